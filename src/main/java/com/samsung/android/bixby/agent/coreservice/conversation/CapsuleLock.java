/*
 * Acquiring hands the lock request to the history, while releasing resets the on-device context,
 * records a dummy request and restarts the session.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.api.DeviceCommandController;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

public class CapsuleLock {
    private final ExtendedVoiceServiceController capsuleSession;
    private final BixbyHistory accountStore;
    private final OnDeviceCesConnection rendererHolder;

    public CapsuleLock(ExtendedVoiceServiceController capsuleSession, BixbyHistory accountStore, OnDeviceCesConnection rendererHolder) {
        this.capsuleSession = capsuleSession;
        this.accountStore = accountStore;
        this.rendererHolder = rendererHolder;
    }

    public void acquireCapsuleLock() {
        LogModule.CoreSvc.info("CapsuleLock", "acquireCapsuleLock");
        this.accountStore.reacquireCapsuleLock();
    }

    /**
     * The cancelled flag goes only to the dummy request. The session starts before the device
     * command controller is checked, and the controller is resumed only if paused.
     */
    public void releaseCapsuleLock(boolean cancelled) {
        LogModule.CoreSvc.info("CapsuleLock", "releaseCapsuleLock");
        this.rendererHolder.getOnDeviceContext().reset();
        this.accountStore.addDummyRequest(cancelled);
        this.capsuleSession.startSession();
        DeviceCommandController controller = this.capsuleSession.getDeviceCommandController();
        if (controller.isPaused()) {
            controller.resume();
        }
    }
}
