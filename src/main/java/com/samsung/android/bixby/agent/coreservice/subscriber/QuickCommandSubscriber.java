/*
 * Handles a quick command response unless busy. It restarts, holds input for hands-free sources
 * when no session is open, tells clients the current interaction is cancelled, and marks the
 * prompt shown.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;

/**
 * Quick command 에 대해서 처리 하는 subscriber 입니다.
 */
public class QuickCommandSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {

    public QuickCommandSubscriber(ExtendedVoiceServiceController service) {
        super(service);
    }

    private void handleWakeupDevice() {
        if (isSessionOpen()) {
            return;
        }

        if (isHandsFreeSource()) {
            agentService.getDeviceCommandController().setHoldingInput(true);
        }
    }

    /**
     * Hands-free means wakeup, earphone or Bluetooth input.
     */
    private boolean isHandsFreeSource() {
        InputMethodType type = agentService.getInputMethod();
        return InputMethodType.WAKEUP.equals(type)
                || InputMethodType.EARPHONE.equals(type)
                || InputMethodType.BLUETOOTH.equals(type);
    }

    @Override
    public void onEvent(VivResponseEntry entry) {
        if (rejectIfBusy()) {
            return;
        }

        restart();
        handleWakeupDevice();
        // Clients are told of the cancellation only after the restart and the holding-input
        // update.
        dispatchToClient(AgentListener::onCancelled);
        agentService.getPromptStatus().setPromptShown(true);
    }
}
