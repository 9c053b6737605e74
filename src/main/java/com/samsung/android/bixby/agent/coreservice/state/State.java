/*
 * Lists the recording commands that each core state, such as RecordingState and RecognizingState,
 * implements. By extending CoreServiceErrorListener, each state also gets the onError callback,
 * which those two states send to their cancel paths.
 */
package com.samsung.android.bixby.agent.coreservice.state;

import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.coreservice.delegator.CoreServiceErrorHandler;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;

public interface State extends CoreServiceErrorHandler.CoreServiceErrorListener {

    void prepareRecording(CoreInputSourceType coreInputSourceType);

    void startRecording(IBixbyCoreService.RecordingMode recordingMode);

    void startRecognizing(IBixbyCoreService.RecordingMode recordingMode);

    void cancelRecording();

    void stopRecording();
}
