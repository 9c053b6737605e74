/*
 * Holds the response string, which getRawData returns, together with the URL and callback URL read
 * from the payment gateway invocation. All three are final and set once when the notification is
 * constructed.
 */
package com.samsung.android.bixby.agent.ui.notification.impl;

import com.tellerix.protos.viv.PaymentGatewayInvocation;

public class BixbyPaymentGatewayNotification extends BixbyUiNotification {

    public final String response;
    public final String url;
    public final String callback;

    public BixbyPaymentGatewayNotification(PaymentGatewayInvocation invocation, boolean success, String response, int status, Exception e) {
        super(24);

        this.response = response;
        this.url = invocation.getUrl();

        this.callback = invocation.getCallbackUrl();
    }

    @Override
    public String getRawData() {
        return this.response;
    }

}
