/*
 * Drives the start of a voice session. It builds the launch bundle for the current input source,
 * asks WindowHelper for the matching UI, and starts recognition or recording through the
 * VoiceServiceController held by SessionHost. Callers set the edge case, AOM wake-up, AEC and key
 * code beforehand, because bundle building and recognition start read them later. UI creation goes
 * through ExecutionHelper.executeAsync, so it runs on the main thread and only once the core
 * service is bound and initialized. Any edge case other than forced listening stops the start and
 * shows EdgeCaseChecker's screen instead.
 */
package com.samsung.android.bixby.agent.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseChecker;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseType;
import com.samsung.android.bixby.agent.impl.ForcedListeningActivity;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.inputhandler.SessionHost;
import com.samsung.android.bixby.agent.keymap.KeyCodeProvider;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.agent.api.VoiceServiceController.EndpointMode;
import com.samsung.android.bixby.agent.api.VoiceServiceController.RecognitionMode;
import com.samsung.android.bixby.agent.v1.sqe.SqeAutoTestUtils;
import com.samsung.android.bixby.agent.v1.sqe.SqeAutoTestUtils.UiTextType;

import com.samsung.phoebus.audio.AudioUtils;

import io.reactivex.schedulers.Schedulers;

public class RecordingStartHelper {
    private final Context context;
    private final ExecutionHelper executionHelper;
    private final WindowHelper windowHelper;
    private final SessionHost sessionHost;
    /**
     * Defaults to NO_EDGE_CASE, so recognition proceeds if checkEdgeCase was never called.
     */
    private EdgeCaseType edgeCase = EdgeCaseType.NO_EDGE_CASE;
    /**
     * getBundleForCurrentSource clears this whenever the source is not WAKEUP, and
     * startRecognizing passes it to setInputEnabled.
     */
    private boolean aomWakeup;
    private boolean isAec;
    /**
     * Raw key code; mapKeyCode turns it into the code used for BUILTIN_MIC launches.
     */
    private int keyCode;

    public RecordingStartHelper(Context context, ExecutionHelper executionHelper, WindowHelper windowHelper, SessionHost sessionHost) {
        this.context = context;
        this.executionHelper = executionHelper;
        this.windowHelper = windowHelper;
        this.sessionHost = sessionHost;
    }

    public void prepare(LegacyInputType type, boolean isSilent, boolean isPrompt) {
        // Without a controller nothing can start, so this only logs and returns.
        if (this.sessionHost.getVoiceServiceController() == null) {
            LogModule.CoreSvc.error("RecordingStartHelper", "prepare() called, but mControllerUtils.getBixbyCoreService() == null");
            return;
        }

        // onEnd runs only for non-prompt starts, and always before the session starts with the
        // same flags.
        if (!isPrompt) {
            this.sessionHost.getVoiceServiceController().getResultHandler().onEnd();
        } else {
            LogModule.CoreSvc.error("RecordingStartHelper", "skip clearTtsEvent isSilent true..");
        }
        this.sessionHost.getVoiceServiceController().getVoiceSessionController().startWithType(type, isSilent, isPrompt);
    }

    public void setEdgeCase(EdgeCaseType edgeCase) {
        this.edgeCase = edgeCase;
    }

    public void checkEdgeCase(LegacyInputType type, boolean isEverWakeUp) {
        // Stores EdgeCaseChecker's verdict for the later startRecognizingAfterEdgeCaseCheck.
        setEdgeCase(EdgeCaseChecker.getEdgeCase(this.context, type, isEverWakeUp));
        LogModule.CoreSvc.info("RecordingStartHelper", "EdgeCase result : " + this.edgeCase);
    }

    void checkPocketMode(boolean isSilent) {
        // Expects sessionHost to hold a controller, because there is no null guard here.
        InputMethodType currentRecognizeType = this.sessionHost.getVoiceServiceController().getInputMethod();
        boolean now_recognition_mode_is_button = currentRecognizeType == InputMethodType.BUILTIN_MIC;
        // WAKEUP counts only when aomWakeup is set; BLUETOOTH and EARPHONE always count.
        boolean now_recognition_mode_is_wakeup =
                (currentRecognizeType == InputMethodType.WAKEUP && isAomWakeup())
                        || currentRecognizeType == InputMethodType.BLUETOOTH
                        || currentRecognizeType == InputMethodType.EARPHONE;

        // && binds tighter than ||, so the check runs when the flag is false on the built-in mic,
        // or when the screen is off on a wake-up-style source. For example, BLUETOOTH with the
        // screen off checks whatever the flag, while BUILTIN_MIC with the flag true never checks,
        // since it is not wake-up-style.
        boolean needToCheckPocketMode = !isSilent && now_recognition_mode_is_button
                || (!DeviceInfoUtils.isScreenOn(this.context) && now_recognition_mode_is_wakeup);
        LogModule.CoreSvc.info("RecordingStartHelper", "needToCheckPocketMode : " + needToCheckPocketMode);

        if (needToCheckPocketMode) {
            this.sessionHost.getVoiceServiceController().checkPocketMode();
        }
    }

    public void createSilentUi(boolean drivingTpo, RecognitionMode silentRecordingMode) {
        LogModule.CoreSvc.info("RecordingStartHelper", "createSilentUi");
        // Through executeAsync the UI is built on the main thread, and not before the core service
        // is initialized.
        this.executionHelper.executeAsync(() -> showSilentUi(drivingTpo, silentRecordingMode));
    }

    private void showSilentUi(boolean drivingTpo, RecognitionMode silentRecordingMode) {
        Bundle conversationBundle = getBundleForCurrentSource();
        conversationBundle.putBoolean("driving_tpo", drivingTpo);
        conversationBundle.putBoolean("silent_recording", true);
        // Stored as the enum ordinal, so readers depend on RecognitionMode's declaration order.
        conversationBundle.putInt("silent_recording_mode", silentRecordingMode.ordinal());

        this.windowHelper.prepareConversationUi(conversationBundle);
    }

    public void createRecordingUi(boolean drivingTpo, boolean isPreIntentFromWakeup) {
        LogModule.CoreSvc.info("RecordingStartHelper", "createRecordingUi");
        this.executionHelper.executeAsync(() -> showRecordingUi(drivingTpo, isPreIntentFromWakeup));
    }

    private void showRecordingUi(boolean drivingTpo, boolean isPreIntentFromWakeup) {
        Bundle bundle = getBundleForCurrentSource();
        bundle.putBoolean("driving_tpo", drivingTpo);
        bundle.putBoolean("pre_intent_from_wakeup", isPreIntentFromWakeup);

        this.windowHelper.prepareConversationUi(bundle);
    }

    public void createWakeUpLessUi(Bundle bundle) {
        LogModule.CoreSvc.info("RecordingStartHelper", "createWakeUpLessUi");
        this.executionHelper.executeAsync(() -> showWakeUpLessUi(bundle));
    }

    private void showWakeUpLessUi(Bundle bundle) {
        // Ends the current result, then uses the caller's bundle as is, without the source-based
        // launch bundle.
        this.sessionHost.getVoiceServiceController().getResultHandler().onEnd();

        this.windowHelper.prepareConversationUi(bundle);
    }

    public void startRecognizingAfterEdgeCaseCheck(EndpointMode mode, boolean isDrivingMode, boolean isPrompt, boolean isSilent) {
        LogModule.CoreSvc.debug("RecordingStartHelper", "startRecognizingAfterEdgeCaseCheck");
        // Reads the edge case stored by checkEdgeCase or setEdgeCase.
        EdgeCaseType edgeCaseType = this.edgeCase;
        // Any edge case except FORCED_LISTENING blocks recognition and shows EdgeCaseChecker's
        // screen instead.
        if (edgeCaseType != EdgeCaseType.NO_EDGE_CASE && edgeCaseType != EdgeCaseType.FORCED_LISTENING) {
            EdgeCaseChecker.showEdgeCase(this.context, edgeCaseType);
        } else {
            // isDrivingMode becomes checkPocketMode's flag, so in driving mode the built-in-mic
            // pocket check is skipped.
            checkPocketMode(isDrivingMode);
            // Forced mode comes from the stored edge case, not from a parameter.
            startRecognizing(mode, this.edgeCase == EdgeCaseType.FORCED_LISTENING, isPrompt, isSilent);
        }
    }

    void startRecognizing(EndpointMode mode, boolean isForcedMode, boolean isPrompt, boolean isSilent) {
        LogModule.CoreSvc.info("RecordingStartHelper", "startRecognizing()");
        if (this.sessionHost.getVoiceServiceController() == null) {
            LogModule.CoreSvc.error("RecordingStartHelper", "startRecognizing() called, but mControllerUtils.getBixbyCoreService() == null");
            return;
        }

        // Forced listening opens ForcedListeningActivity first; FLAG_ACTIVITY_NO_USER_ACTION stops
        // the launch counting as a user action, so the paused activity gets no onUserLeaveHint.
        if (isForcedMode) {
            LogModule.CoreSvc.info("RecordingStartHelper", "Forced Listening state");
            Intent intent = new Intent(this.context, ForcedListeningActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            LaunchUtils.startActivity(this.context, intent);
        }

        SqeAutoTestUtils.notifyUiText(this.context, UiTextType.INIT_TEXT);
        EdgeCaseChecker.checkAutoDateTime(this.context);
        // Input is enabled from aomWakeup, so setAomWakeup must have run before this call.
        this.sessionHost.getVoiceServiceController().setInputEnabled(isAomWakeup());
        this.sessionHost.getVoiceServiceController().getVoiceSessionController().startRecognition(mode, isPrompt, isSilent);
        // Read after startRecognition, so it reflects the source the controller reports now.
        InputMethodType currentRecognizeType = this.sessionHost.getVoiceServiceController().getInputMethod();
        LegacyInputType legacyInputType = this.sessionHost.getVoiceServiceController().getLegacyInputType();
        // WAKEUP_LESS starts skip the listening UI and the audio-route notice.
        if (currentRecognizeType != InputMethodType.WAKEUP_LESS) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_prompt", isPrompt);
            bundle.putBoolean("silent_recording", isSilent);
            // LED control is skipped for silent starts or wake-up launches; for example, isSilent
            // false with legacy type WAKEUP still gives true.
            bundle.putBoolean("skip_led_control", isSilent || legacyInputType == LegacyInputType.WAKEUP);
            this.windowHelper.showAllUis(bundle);
            // The audio route is announced only for an audible, non-prompt built-in-mic start.
            if (this.sessionHost.getVoiceServiceController().getInputMethod() == InputMethodType.BUILTIN_MIC && !isPrompt && !isSilent) {
                notifyAudioRoute();
            }
        }

    }

    public void startRecording(EndpointMode mode, boolean isPrompt, boolean isSilent) {
        LogModule.CoreSvc.info("RecordingStartHelper", "startRecording()");
        if (this.sessionHost.getVoiceServiceController() == null) {
            LogModule.CoreSvc.error("RecordingStartHelper", "startRecording() called, but mControllerUtils.getBixbyCoreService() == null");
            return;
        }

        // Unlike startRecognizing, no edge-case, pocket or UI step runs here, and the second
        // option is always false.
        this.sessionHost.getVoiceServiceController().getVoiceSessionController().startWithOptions(mode, false, isPrompt, isSilent);
    }

    public void setSilentMode(RecognitionMode mode) {
        LogModule.CoreSvc.info("RecordingStartHelper", "setSilentMode()");
        if (this.sessionHost.getVoiceServiceController() == null) {
            LogModule.CoreSvc.error("RecordingStartHelper", "setSilentMode() called, but mControllerUtils.getBixbyCoreService() == null");
            return;
        }

        this.sessionHost.getVoiceServiceController().getVoiceSessionController().setRecognitionMode(mode);
    }

    private void notifyAudioRoute() {
        // Fire-and-forget on RxJava's io scheduler, so the calling thread does not wait for the
        // audio call.
        io.reactivex.Completable.fromAction(AudioUtils::notifyAudioRoute).subscribeOn(Schedulers.io()).subscribe();
    }

    public boolean isAomWakeup() {
        return this.aomWakeup;
    }

    public void setAomWakeup(boolean aomWakeup) {
        this.aomWakeup = aomWakeup;
    }

    public void setAec(boolean isAec) {
        this.isAec = isAec;
    }

    public boolean isSemPlatformKeyCode() {
        // Compares with the wink key code from Vendor's property control, while mapKeyCode asks
        // KeyCodeProvider for it.
        return this.keyCode == Vendor.getPropertyControl().getWinkKeyCode();
    }

    public EdgeCaseType getEdgeCase() {
        return this.edgeCase;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    Bundle getBundleForCurrentSource() {
        InputMethodType type = this.sessionHost.getVoiceServiceController().getInputMethod();
        Bundle conversationBundle = null;
        // Runs before the null check, so a null source also clears aomWakeup.
        if (type != InputMethodType.WAKEUP) {
            setAomWakeup(false);
        }

        // Checked before the switch, because switching on a null enum throws NullPointerException;
        // -1 is the fallback code.
        if (type == null) {
            LogModule.CoreSvc.info("RecordingStartHelper", "getBundleWithCurrentSourceType : CoreService has a null mCoreInputMethodType");
            return this.sessionHost.createLaunchBundle(-1);
        }

        LogModule.CoreSvc.info("RecordingStartHelper", "getBundleWithCurrentSourceType: " + type);
        // Each source maps to a fixed code for createLaunchBundle; WAKEUP also carries the AEC and
        // AOM flags.
        switch (type) {
            case WAKEUP:
                conversationBundle = this.sessionHost.createLaunchBundle(1);
                conversationBundle.putBoolean("isAec", this.isAec);
                conversationBundle.putBoolean("aomWakeup", this.aomWakeup);
                conversationBundle.putBoolean("isWakeup", true);
                break;
            case BUILTIN_MIC:
                LogModule.CoreSvc.info("RecordingStartHelper", "KeyCode: " + this.keyCode);
                // For example, KEYCODE_POWER maps to 2, giving createLaunchBundle(2, 2) plus
                // launch_time; an unmapped key leaves the bundle null and falls to the -1 fallback
                // below.
                Integer mappedKeyCode = mapKeyCode(this.keyCode);
                if (mappedKeyCode != null) {
                    conversationBundle = this.sessionHost.createLaunchBundle(mappedKeyCode, 2);
                    conversationBundle.putLong("launch_time", System.currentTimeMillis());
                }
                break;
            case TEXT:
                conversationBundle = this.sessionHost.createLaunchBundle(5);
                break;
            case EARPHONE:
                conversationBundle = this.sessionHost.createLaunchBundle(4);
                break;
            case BLUETOOTH:
                conversationBundle = this.sessionHost.createLaunchBundle(3);
                break;
            case ONBOARDING:
                conversationBundle = this.sessionHost.createLaunchBundle(14);
                break;
            case SIDE_KEY_DOUBLE_PRESS:
                conversationBundle = this.sessionHost.createLaunchBundle(15);
                break;
            case APP_ICON:
                conversationBundle = this.sessionHost.createLaunchBundle(13);
                break;
            case BIXBY_ICON:
                conversationBundle = this.sessionHost.createLaunchBundle(6);
                break;
            case HOME_KEY:
                conversationBundle = this.sessionHost.createLaunchBundle(7);
                break;
            case HOME_HUB:
                conversationBundle = this.sessionHost.createLaunchBundle(17);
                break;
            default:
                // Unlisted sources only log here and end with the -1 bundle below.
                LogModule.CoreSvc.info("RecordingStartHelper", "Invalid Source Type: " + type);
                break;
        }

        // Covers both the default case and an unmapped built-in-mic key, so a bundle from
        // createLaunchBundle is always returned.
        if (conversationBundle == null) {
            return this.sessionHost.createLaunchBundle(-1);
        }
        return conversationBundle;
    }

    Integer mapKeyCode(int keyCode) {
        // The wink key is checked first, so it wins even if it shares a value with HOME or POWER;
        // any other key gives null.
        if (KeyCodeProvider.getInstance().getWinkKeyCode() == keyCode) {
            return 0;
        } else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_HOME:
                    return 7;
                case KeyEvent.KEYCODE_POWER:
                    return 2;
                default:
                    return null;
            }
        }
    }
}
