package com.samsung.android.sdk.smartthings.companionservice;

interface Subscriber<U extends SubscriptionResponse> extends Vp.j_2 {
    void dispose();

    /**
     * Keys above What.SUBSCRIPTION2 get their own listener; the rest share one per key.
     */
    int what();

    String getRequestJson();

    void onEvent(String json);

    void onError(Throwable e);

    @Override
    void subscribe(Vp.i_2 emitter);
}
