/*
 * Carries a reason string under type code 0. The protected constructor leaves reason null until
 * the creator sets it, and getRawData returns the instance.
 */
package com.samsung.android.bixby.agent.ui.notification.impl;

public class EaBeginNotification extends BixbyUiNotification {

    public String reason;

    protected EaBeginNotification() {
        super(0);
    }

    public String getReason() {
        return reason;
    }

    public String toString() {
        return super.toString();
    }

    @Override
    public Object getRawData() {
        return this;
    }
}
