/*
 * Relays an EaBeginNotification to the capsule listeners, forwarding only its reason. The reason
 * is read inside the lambda, so it is fetched when the dispatcher invokes a listener rather than
 * when handleEvent runs. getType reports 47, paired with TYPE_EA_BEGIN.
 */
package com.samsung.android.bixby.agent.coreservice.handler;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.ui.notification.IBixbyUiNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.EaBeginNotification;

public class EaBeginUiNotificationHandler implements IBixbyUiNotificationHandler {
    @Override
    public void handleEvent(IBixbyUiNotification event, IBixbyUiHandler core) {
        EaBeginNotification rEvent = (EaBeginNotification) event;
        core.notifyEventToCapsuleListener(bixbyCapsuleListener -> bixbyCapsuleListener.onEaBeginNotification(rEvent.getReason()));
    }

    @Override
    public int getType() {
        return 47;
    }

    @Override
    public String getTypeString() {
        return "TYPE_EA_BEGIN";
    }
}
