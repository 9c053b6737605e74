/*
 * Shows a capsule by passing the latest driving mode display to client listeners and dismissing
 * the keyguard. Each event's display is stored in a field. If the decision handler is ready, the
 * notification runs at once; otherwise it is queued on the handler to run later. A pending exit on
 * the device command controller suppresses both actions.
 */
package com.samsung.android.bixby.agent.coreservice.capsule.subscriber;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.config2.KeyguardUtil;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.viv.event.BaseEvent;
import com.samsung.android.bixby.agent.viv.event.DrivingModeDisplayEvent;
import com.tellerix.protos.viv.DrivingModeDisplay;

public class CapsuleShowSubscriber
        extends BaseSubscriber
        implements Subscriber<BaseEvent> {

    private static final String TAG = "CapsuleShowSubscriber";

    /**
     * Overwritten on every event and read only when the notification runs, so a queued
     * notification sends the display of the latest event, not the one that queued it.
     */
    private DrivingModeDisplay drivingModeDisplay;
    private final QuickCommandDecisionHandler stateChecker;
    private final ExtendedVoiceServiceController controller;

    public CapsuleShowSubscriber(ExtendedVoiceServiceController controller,
            QuickCommandDecisionHandler stateChecker) {
        super(controller);
        this.controller = controller;
        this.stateChecker = stateChecker;
    }

    private void applyDrivingMode(AgentListener listener) {
        listener.onDrivingModeDisplay(drivingModeDisplay);
    }

    private void notifyOnCapsuleShow() {
        LogModule.CoreSvc.info(TAG, "notifyOnCapsuleShowNotification");
        if (!controller.getDeviceCommandController().isPendingExit()) {
            dispatchToClient(listener -> applyDrivingMode(listener));
            KeyguardUtil.dismissKeyguard();
        }
    }

    @Override
    public void onEvent(BaseEvent event) {
        LogModule.CoreSvc.info(TAG, "handleEvent");
        drivingModeDisplay = ((DrivingModeDisplayEvent) event).getDrivingModeDisplay();
        if (stateChecker.isReady()) {
            notifyOnCapsuleShow();
            return;
        }

        // Each event that arrives while the handler is not ready queues a separate method
        // reference.
        stateChecker.enqueue(this::notifyOnCapsuleShow);
    }
}
