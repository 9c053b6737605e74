/*
 * Starts listening from an earphone trigger. It returns early while the recording UI is showing,
 * and that check comes before the activation start is tracked, so ignored triggers leave no
 * tracking event. After the setup and permission checks and the call-ringing check, audio is
 * routed to the hands-free sink. The core service is then set to the earphone input method, and
 * endpoint-detection listening is requested from the EARPHONE source.
 */
package com.samsung.android.bixby.receiver.controller.helper.invokehandler;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.bluetooth.BTHeadSetHelper;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

public class HandsFreeHandler {

	public void handle(final Context context, 
			final ControllerUtils controllerUtils) {
		
		Log.CoreSvc.i("HandsFreeHandler", "onHandsFree()");

		if(controllerUtils.isRecordingUiState()) {
	        return;
	    }
        BixbyTracker.trackEvent(TrackingEvent.ACTIVATION_START, System.currentTimeMillis());
        Bundle bundle = controllerUtils.checkProvisionNeeded(4);
        if(bundle != null || !controllerUtils.isMandatoryPermissionGranted()) {
            controllerUtils.launchVoiceMain(bundle);
            return;
        }
		controllerUtils.checkCallRingingStatus();
		// The sink is selected before listening is requested, so recording starts on the routed
		// device.
		BTHeadSetHelper.selectHandsFreeSinkDevice(context);
		// set input method type for earphone
		controllerUtils.runCommand(() -> {
			controllerUtils.getBixbyCoreService().initMaxNoneSpeechDuration();
			controllerUtils.getBixbyCoreService().setCoreInputMethodType(CoreInputMethodType.EARPHONE);
		});

		BixbyTracker.trackEvent(TrackingEvent.CONNECTED_DEVICE, "earphone");
		BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, CoreInputMethodType.EARPHONE.name());
		controllerUtils.getRecordingRequester().requestListening(CoreInputSourceType.EARPHONE, IBixbyCoreService.RecordingMode.ENDPOINT_DETECTION);
	}
}
