/*
 * Recording actions the handlers request: key-code and music-state setup, UI creation, and the
 * prepare, record and recognize steps that EpdHandler calls in that order. Other handlers use the
 * single requestListening call instead; stop and cancel end a session.
 */
package com.samsung.android.bixby.receiver.controller.helper.invokehandler;

import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;

public interface RecordingRequester {

	void setKeyCode(int keyCode);
	
	void requestCancel();
	
	void requestRecording(IBixbyCoreService.RecordingMode recordingMode);
	
	void requestRecognizing(IBixbyCoreService.RecordingMode recordingMode);
	
	void requestPrepare(final CoreInputSourceType coreInputSourceType, final boolean isFollowUp);
	
	void requestListening(final CoreInputSourceType coreInputSourceType, IBixbyCoreService.RecordingMode recordingMode);
	
	void requestStopRecoding(boolean isDirectly);
	
	void createRecordingUi(boolean recognizeState);
	
	void setIsMusicInProgress(boolean isMusicInProgress);
}
