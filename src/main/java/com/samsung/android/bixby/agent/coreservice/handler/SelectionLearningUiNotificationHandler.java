/*
 * Handles selection-learning notifications in two steps. It first asks the core to set the idle
 * state if its conditions allow, then forwards the raw data, cast to ExecutionDecisions, to the
 * capsule listeners. That cast runs inside the lambda, so a wrong payload fails during dispatch.
 * getType reports 7.
 */
package com.samsung.android.bixby.agent.coreservice.handler;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.ui.notification.IBixbyUiNotification;
import com.tellerix.protos.viv.ExecutionDecisions;

public class SelectionLearningUiNotificationHandler implements IBixbyUiNotificationHandler {
    @Override
    public void handleEvent(IBixbyUiNotification event, IBixbyUiHandler core) {
        core.setIdleStateAfterCheckCondition();
        core.notifyEventToCapsuleListener(bixbyCapsuleListener -> bixbyCapsuleListener.onSelectionLearning((ExecutionDecisions) event.getRawData()));
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public String getTypeString() {
        return "TYPE_SELECTION_LEARNING";
    }
}
