/*
 * Base for requests that stream events: always asynchronous, with a filter deciding which events
 * are emitted and an optional end condition.
 */
package com.samsung.android.sdk.smartthings.companionservice;

/**
 * Subscription.
 */
abstract class Subscription<U extends SubscriptionResponse> extends Request<U> {
    public Subscription() {
        super();
    }

    @Override
    public final boolean isAsync() {
        return true;
    }

    abstract public boolean accept(U subscriptionResponse);

    public boolean dispose(U subscriptionResponse) {
        return false;
    }
}
