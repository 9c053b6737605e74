/*
 * Gives the handlers what they need from their controller: setup and permission checks, the core
 * service and the recording requester, UI actions, call-state checks, and runCommand. Most
 * core-service calls in these handlers are wrapped in runCommand.
 */
package com.samsung.android.bixby.receiver.controller.helper.invokehandler;

import android.os.Bundle;

import com.samsung.android.bixby.agent.api.IBixbyCoreService;

public interface ControllerUtils {
	
	Bundle checkProvisionNeeded(int interactionType);	
	
	void runCommand(final Runnable runnable);
	
	IBixbyCoreService getBixbyCoreService();
	
	boolean isProvisionNeeded();
    
	boolean isMandatoryPermissionGranted();
	
	void launchVoiceMain(Bundle passBundle);
	
	RecordingRequester getRecordingRequester();
	
	boolean isRecordingUiState();
	
	void hideAllUis();
	
	void checkCallRingingStatus();
	
	void showConversationUi(Bundle passBundle);
		
	Bundle createBundleWithSourceType(int sourceType);
	
	Bundle createBundleWithSourceType(int sourceType, int type);

}
