package com.samsung.android.sdk.smartthings.companionservice;

final class SubscriberImpl<U extends SubscriptionResponse> implements Subscriber<U> {
    private final SubscriberAggregate mSubscriberAggregate;
    private final Subscription<U> mSubscription;
    private final String mTag;

    /**
     * Assigned in subscribe before register is posted, so events arriving after the remote
     * registration find it.
     */
    private Vp.i_2 mEmittor;

    private SubscriberImpl(SubscriberAggregate subscriberAggregate, Subscription<U> subscription) {
        mTag = "Subscriber::" + subscription.getClass().getSimpleName();
        if (DebugHelper.DEBUG) Logger.i(mTag, "Constructor");
        mSubscriberAggregate = subscriberAggregate;
        mSubscription = subscription;
    }

    @Override
    public void dispose() {
        mSubscriberAggregate.unregister(this);
    }

    @Override
    public int what() {
        return mSubscription.what();
    }

    @Override
    public String getRequestJson() {
        // Built afresh from the subscription params on every call.
        return GsonHelper.toJson(mSubscription.getParams(), Request.TYPE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(String json) {
        if (((fq.e_2) mEmittor).b.d()) {
            return;
        }

        U result = (U) GsonHelper.fromJson(json, mSubscription.getResponseType());
        // A remoteException in the payload is wrapped in a RuntimeException, and the event skips
        // accept and dispose.
        if (null != result.remoteException) {
            ((fq.e_2) mEmittor).e(new RuntimeException(result.remoteException));
            return;
        }

        // dispose is checked before accept. The event that ends the subscription is still emitted
        // if accepted. Unregistering is posted, so it happens after this returns.
        boolean shouldDispose = mSubscription.dispose(result);
        if (mSubscription.accept(result)) {
            mEmittor.onNext(result);
        }

        if (shouldDispose) {
            Logger.i(mTag, "dispose by condition");
            dispose();
        }
    }

    @Override
    public void onError(Throwable err) {
        if (null != mEmittor && !((fq.e_2) mEmittor).b.d()) {
            mEmittor.a(err);
        }
    }

    static public <U extends SubscriptionResponse> Subscriber<U> createSubscriber(
            SubscriberAggregate subscriberAggregate, Subscription<U> subscription) {
        return new SubscriberImpl<>(subscriberAggregate, subscription);
    }

    static public void onDispose(Subscriber subscriber) {
        subscriber.dispose();
    }

    static public <U extends SubscriptionResponse> mt.a_2 createFlowable(Vp.j_2 source) {
        Vp.a_2 mode = Vp.a_2.BUFFER;
        int bufferSize = Vp.h_2.a;
        bq.e_2.b(source, "source is null");
        bq.e_2.b(mode, "mode is null");
        return new fq.i_2(source, mode);
    }

    @Override
    public void subscribe(Vp.i_2 emitter) {
        mEmittor = emitter;
        mSubscriberAggregate.register(this);
    }
}
