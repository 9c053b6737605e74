/*
 * Maps the input source or input method a request came from to the values the speech recording
 * path needs: an Android MediaRecorder audio source, a core-service recording mode, and an integer
 * input-type code. Each method is a stateless static lookup that can be called from any thread. A
 * null argument never throws: it logs a warning and returns the fallback, which is MIC, NORMAL or
 * 0.
 */
package com.samsung.android.bixby.agent.coreservice.delegator;

import android.media.MediaRecorder;

import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;

public final class SpeechRecognizerHelper {


    /**
     * Starts from MIC, which is also the null result. There is no default branch, so any source
     * that no case matches keeps MIC. For example, WAKEUP gives UNPROCESSED and BLUETOOTH gives
     * VOICE_RECOGNITION.
     */
    public static int getAudioSourceByInputSourceType(CoreInputSourceType inputSourceType) {
        int audioType = MediaRecorder.AudioSource.MIC;
        if (inputSourceType == null) {
            Log.CoreSvc.w("SpeechRecognizerHelper", "getAudioSourceByInputSourceType(): inputSourceType is null");
            return audioType;
        }

        switch (inputSourceType) {
            case BUILTIN_MIC:
                audioType = MediaRecorder.AudioSource.MIC;
                break;
            case EARPHONE:
                audioType = MediaRecorder.AudioSource.MIC;
                break;
            case BLUETOOTH:
                audioType = MediaRecorder.AudioSource.VOICE_RECOGNITION;
                break;
            case WAKEUP:
                audioType = MediaRecorder.AudioSource.UNPROCESSED;
                break;
        }

        return audioType;
    }


    /**
     * Only BUILTIN_MIC, null and unmatched sources record in NORMAL mode. EARPHONE, BLUETOOTH and
     * WAKEUP all get ENDPOINT_DETECTION.
     */
    public static IBixbyCoreService.RecordingMode getRecordingModeByInputSourceType(
            CoreInputSourceType inputSourceType) {
        if (inputSourceType == null) {
            Log.CoreSvc.w("SpeechRecognizerHelper", "getRecordingModeByInputSourceType() : inputSourceType is null");
            return IBixbyCoreService.RecordingMode.NORMAL;
        }

        IBixbyCoreService.RecordingMode mode;
        switch (inputSourceType) {
            case BUILTIN_MIC:
                mode = IBixbyCoreService.RecordingMode.NORMAL;
                break;
            case EARPHONE:
                mode = IBixbyCoreService.RecordingMode.ENDPOINT_DETECTION;
                break;
            case BLUETOOTH:
                mode = IBixbyCoreService.RecordingMode.ENDPOINT_DETECTION;
                break;
            case WAKEUP:
                mode = IBixbyCoreService.RecordingMode.ENDPOINT_DETECTION;
                break;
            default:
                mode = IBixbyCoreService.RecordingMode.NORMAL;
                break;
        }
        return mode;
    }

    /**
     * The codes do not follow case order: WAKEUP is 5 and HOME_KEY is 6. Null and any unmatched
     * method, such as the TEXT type used for typed requests, give 0.
     */
    public static int getInputTypeByInputMethodType(CoreInputMethodType inputMethodType) {
        if (inputMethodType == null) {
            Log.CoreSvc.w("SpeechRecognizerHelper", "getInputTypeByInputMethodType() : inputMethodType is null");
            return 0;
        }

        int inputType;

        switch (inputMethodType) {
            case BUILTIN_MIC:
                inputType = 1;
                break;
            case EARPHONE:
                inputType = 2;
                break;
            case BLUETOOTH:
                inputType = 3;
                break;
            case BIXBY_ICON:
                inputType = 4;
                break;
            case HOME_KEY:
                inputType = 6;
                break;
            case WAKEUP:
                inputType = 5;
                break;
            default:
                inputType = 0;
                break;
        }
        return inputType;
    }
}
