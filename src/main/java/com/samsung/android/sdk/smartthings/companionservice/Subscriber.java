/*
 * Contract for one subscription: it supplies its request code and JSON, receives event JSON and
 * errors, and feeds them into an RxJava Flowable emitter.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

interface Subscriber<U extends SubscriptionResponse> extends FlowableOnSubscribe<U> {
    void dispose();

    int what();

    String getRequestJson();

    void onEvent(String json);

    void onError(Throwable e);

    @Override
    void subscribe(FlowableEmitter<U> emitter);
}
