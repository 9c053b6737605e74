/*
 * Drives wake-word activation. handlePreIntent creates the recording UI in its recognize state.
 * handle skips when the recording UI is already showing, and checks setup, permissions and call
 * ringing. Inside runCommand it then applies speech parameters, sets the WAKEUP method and resets
 * the max none-speech duration. Finally it requests listening from the WAKEUP source in the mode
 * given by getRecordingMode.
 */
package com.samsung.android.bixby.receiver.controller.helper.invokehandler;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;
import com.samsung.android.bixby.agent.speech.SpeechParameters;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

public class WakeUpHandler {

	public void handlePreIntent(ControllerUtils controllerUtils) {
		Log.CoreSvc.i("WakeUpHandler", "handlePreIntent()");

		controllerUtils.runCommand(() -> {
			RecordingRequester recordingRequester = controllerUtils.getRecordingRequester();
			// Passes true, unlike EpdHandler, which creates the UI with false.
			recordingRequester.createRecordingUi(true);
		});
	}
	
    public void handle(final Context context, SpeechParameters speechParameters, 
    		final ControllerUtils controllerUtils) {
        Log.CoreSvc.i("WakeUpHandler", "onWakeup()");

        if (controllerUtils.isRecordingUiState()) {
            return;
        }

        BixbyTracker.trackEvent(TrackingEvent.ACTIVATION_START, System.currentTimeMillis());

        Bundle bundle = controllerUtils.checkProvisionNeeded(1);
        if (bundle != null || !controllerUtils.isMandatoryPermissionGranted()) {
            controllerUtils.launchVoiceMain(bundle);
            return;
        }
        controllerUtils.checkCallRingingStatus();
        controllerUtils.runCommand(() -> {
            boolean isAecEnabled = false;
            // Null parameters leave the core service's current speech parameters in place, and AEC
            // counts as off.
            if (speechParameters != null) {
                controllerUtils.getBixbyCoreService().setSpeechParameter(speechParameters);
                isAecEnabled = speechParameters.getBooleanValue("isAEC", false);
            }

            controllerUtils.getBixbyCoreService().setCoreInputMethodType(CoreInputMethodType.WAKEUP);
            BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, CoreInputMethodType.WAKEUP.name());
            controllerUtils.getBixbyCoreService().initMaxNoneSpeechDuration();

            RecordingRequester recordingRequester = controllerUtils.getRecordingRequester();
            // The "isAEC" flag is forwarded as the music-in-progress state. For example, isAEC
            // true gives setIsMusicInProgress(true), and a missing key gives false.
            recordingRequester.setIsMusicInProgress(isAecEnabled);
            recordingRequester.requestListening(CoreInputSourceType.WAKEUP, getRecordingMode());
        });
    }

	/**
	 * Always ENDPOINT_DETECTION. Being final, the method cannot be overridden to pick another
	 * mode.
	 */
	public final IBixbyCoreService.RecordingMode getRecordingMode() {
		return IBixbyCoreService.RecordingMode.ENDPOINT_DETECTION;
	}
}
