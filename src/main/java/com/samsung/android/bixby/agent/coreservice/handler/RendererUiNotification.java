/*
 * Passes renderer notifications to the capsule listeners unchanged. The event is cast to
 * BixbyRendererNotification, and that same object goes to onRendererNotification. A notification
 * of another class fails on the cast before any dispatch. getType reports 57, paired with
 * TYPE_RENDERER_EVENT.
 */
package com.samsung.android.bixby.agent.coreservice.handler;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.ui.notification.IBixbyUiNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyRendererNotification;

public class RendererUiNotification implements IBixbyUiNotificationHandler {
    @Override
    public void handleEvent(IBixbyUiNotification event, IBixbyUiHandler core) {
        BixbyRendererNotification rEvent = (BixbyRendererNotification) event;
        core.notifyEventToCapsuleListener(iBixbyCapsuleListener -> iBixbyCapsuleListener.onRendererNotification(rEvent));
    }

    @Override
    public int getType() {
        return 57;
    }

    @Override
    public String getTypeString() {
        return "TYPE_RENDERER_EVENT";
    }
}
