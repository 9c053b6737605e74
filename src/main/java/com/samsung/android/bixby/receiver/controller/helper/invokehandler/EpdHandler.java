/*
 * Starts an endpoint-detection recording session. A session is refused when setup or permissions
 * are missing, and skipped when the recording UI is already up. Inside runCommand, the source code
 * and follow-up flag pick the input method and the input source type. The requester is then driven
 * in a fixed order: create the UI, prepare, record, recognize.
 */
package com.samsung.android.bixby.receiver.controller.helper.invokehandler;

import android.os.Bundle;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

public class EpdHandler {

	/**
	 * speechMargin becomes the core service's max none-speech duration. Sources 7 and 9 are
	 * handled explicitly, and every other value is treated as an icon launch or a follow-up.
	 */
	public void handle(boolean followUp, int source, int speechMargin,  
			ControllerUtils utils) {

		Log.CoreSvc.i("EpdHandler", "onEpdStart()");
		
		Bundle bundle = utils.checkProvisionNeeded(1);
        if(bundle != null || !utils.isMandatoryPermissionGranted()) {
            utils.launchVoiceMain(bundle);
            return;
        }
        // If the recording UI is already showing, this returns without starting a second session.
        if(utils.isRecordingUiState()) {
            return;
        }
        utils.runCommand(() -> {
		    RecordingRequester requester = utils.getRecordingRequester();
        	
	    	utils.getBixbyCoreService().setMaxNoneSpeechDuration(speechMargin);
	    	
	    	CoreInputSourceType coreInputSourceType;
	    	
    		if(source == 7) {
    		    utils.getBixbyCoreService().setCoreInputMethodType(CoreInputMethodType.HOME_KEY);
    			// Only this branch sets a key code on the requester.
    			requester.setKeyCode(KeyEvent.KEYCODE_HOME);
                coreInputSourceType = CoreInputSourceType.BUILTIN_MIC;
                BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, CoreInputMethodType.BUILTIN_MIC.name());
	    	} else if(source == 9) {
	    	    utils.getBixbyCoreService().setCoreInputMethodType(CoreInputMethodType.EARPHONE);
	    		coreInputSourceType = CoreInputSourceType.BUILTIN_MIC;
	    		BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "SQE_TEST");
	    	} else {
	    		// Extract the coreInputSourceType of starting client
        		
        		CoreInputMethodType coreInputMethodType = utils.getBixbyCoreService().getCoreInputMethodType();
        		// Both values are read before any branch writes, so a follow-up can reuse the
        		// previous session's source.
        		CoreInputSourceType prevCoreInputSourceType = utils.getBixbyCoreService().getCoreInputSourceType();
        		
        		// Of all the branches, only a fresh icon launch tracks an activation start.
        		if(!followUp) {
        		    utils.getBixbyCoreService().setCoreInputMethodType(CoreInputMethodType.BIXBY_ICON);
                    coreInputSourceType = CoreInputSourceType.BUILTIN_MIC;
                    BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, CoreInputMethodType.BIXBY_ICON.name());
                    BixbyTracker.trackEvent(TrackingEvent.ACTIVATION_START, System.currentTimeMillis());
        		} else {        		    	
		            // Example: the previous method was WAKEUP with source WAKEUP, so the follow-up
		            // records from BUILTIN_MIC. The previous method was BLUETOOTH with source
		            // BLUETOOTH, so it keeps BLUETOOTH.
		            if(coreInputMethodType == CoreInputMethodType.WAKEUP) {
		            	coreInputSourceType =  CoreInputSourceType.BUILTIN_MIC;
		            } else {
		            	coreInputSourceType = prevCoreInputSourceType;
		            }
		            BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "FOLLOWUP");
		        }
	    	}
	    	// The UI is created before prepare, and recording and recognizing both use
	    	// ENDPOINT_DETECTION.
	    	requester.createRecordingUi(false);
	    	requester.requestPrepare(coreInputSourceType, followUp);
	    	requester.requestRecording(IBixbyCoreService.RecordingMode.ENDPOINT_DETECTION);
	    	requester.requestRecognizing(IBixbyCoreService.RecordingMode.ENDPOINT_DETECTION);
        });
	}	
}
