/*
 * Event for a payment gateway invocation that keeps the locale passed in, plus the page URL and
 * callback URL read from the invocation message.
 */
package com.samsung.android.bixby.agent.viv.event;

import com.tellerix.protos.viv.PaymentGatewayInvocation;

public class PaymentGatewayEvent extends BaseEvent {
    public final String locale;
    public final String url;
    public final String callbackUrl;


    public PaymentGatewayEvent(PaymentGatewayInvocation pgInvocation, boolean useWebView, String locale, int timeout, Exception e) {
        super(24);
        this.locale = locale;
        this.url = pgInvocation.getUrl();
        this.callbackUrl = pgInvocation.getCallbackUrl();
    }
}
