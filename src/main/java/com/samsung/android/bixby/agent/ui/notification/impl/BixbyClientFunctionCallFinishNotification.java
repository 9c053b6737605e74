/*
 * Carries a ClientFunctionCallInfo as payload under type code 0. The protected constructor leaves
 * the field null, so the creator must assign it before posting.
 */
package com.samsung.android.bixby.agent.ui.notification.impl;

import com.samsung.android.bixby.agent.ui.ClientFunctionCallInfo;

public class BixbyClientFunctionCallFinishNotification extends BixbyUiNotification {

    public ClientFunctionCallInfo clientFunctionCallInfo;

    protected BixbyClientFunctionCallFinishNotification() {
        super(0);
    }

    @Override
    public ClientFunctionCallInfo getRawData() {
        return clientFunctionCallInfo;
    }

    public String toString() {
        return super.toString();
    }
}
