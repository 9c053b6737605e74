/*
 * Decides what the device command controller does when a capsule request finishes. The choice
 * depends on the controller's pending exit, paused and holding flags, and on the response's prompt
 * flag.
 */
package com.samsung.android.bixby.agent.coreservice.capsule.subscriber;

import com.samsung.android.bixby.agent.api.DeviceCommandController;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;

public class CapsuleRequestFinishedSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {

	public CapsuleRequestFinishedSubscriber(ExtendedVoiceServiceController controller) {
		super(controller);
	}

	/**
	 * Clears the holding-session and holding-input flags, each only when it is set.
	 */
	private void resetPromptState(DeviceCommandController deviceCommandController) {
		if (deviceCommandController.isHoldingSession()) {
			deviceCommandController.setHoldingSession(false);
		}
		if (deviceCommandController.isHoldingInput()) {
			deviceCommandController.setHoldingInput(false);
		}
	}

	@Override
	public void onEvent(VivResponseEntry vivResponseEntry) {
		DeviceCommandController commandController = agentService.getDeviceCommandController();

		// A pending exit ends the session here instead of handling the finished request
		if (commandController.isPendingExit()) {
			agentService.getSessionHandler().finishSession();
			return;
		}

		// A paused controller ignores the finished request, leaving all flags unchanged.
		if (commandController.isPaused()) {
			return;
		}

		// For a non-prompt finish, a held session or input is released and both flags are cleared;
		// with neither held, a quick command is processed with both arguments false. A prompt
		// finish only clears the flags, without a release.
		if (!vivResponseEntry.getResponse().getCapsuleRequestFinished().getIsPrompt()) {
			if (commandController.isHoldingSession() || commandController.isHoldingInput()) {
				commandController.release();
				resetPromptState(commandController);
			} else {
				commandController.processQuickCommand(false, false);
			}
		} else {
			resetPromptState(commandController);
		}
	}
}
