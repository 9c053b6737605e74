/*
 * Reports a renderer event that carries only a capsule-context flag. getRawData returns null, so
 * listeners must call isCapsuleContext instead.
 */
package com.samsung.android.bixby.agent.ui.notification.impl;

public class BixbyRendererNotification extends BixbyUiNotification {

    public final boolean capsuleContext;

    public BixbyRendererNotification(boolean capsuleContext, String capsuleId, String serverId) {
        super(57);
        this.capsuleContext = capsuleContext;
    }

    @Override
    public Object getRawData() {
        return null;
    }

    public boolean isCapsuleContext() {
        return capsuleContext;
    }

    public String toString() {
        return super.toString();
    }
}
