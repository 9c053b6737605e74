/*
 * Bridges one Subscription to an RxJava Flowable. Subscribing stores the emitter and posts a
 * registration to the shared SubscriberAggregate. Each incoming event JSON is parsed into the
 * subscription's response type, filtered, and emitted; a remote exception or the subscription's
 * dispose condition ends the stream. dispose only posts an unregister, so the removal happens
 * later on the aggregate's thread.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

final class SubscriberImpl<U extends SubscriptionResponse> implements Subscriber<U> {
    private final SubscriberAggregate mSubscriberAggregate;
    private final Subscription<U> mSubscription;
    private final String mTag;

    /**
     * Null until subscribe runs, which is why onError checks for null.
     */
    private FlowableEmitter<U> mEmittor;

    private SubscriberImpl(SubscriberAggregate subscriberAggregate, Subscription<U> subscription) {
        mTag = "Subscriber::" + subscription.getClass().getSimpleName();
        if (DebugHelper.DEBUG) Logger.log(mTag, "Constructor");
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
        // The parameters are serialized with Request.TYPE and sent only when this subscriber
        // triggers a remote registration.
        return GsonHelper.toJson(mSubscription.getParams(), Request.TYPE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(String json) {
        // Events that arrive after downstream cancellation are dropped.
        if (mEmittor.isCancelled()) {
            return;
        }

        U result = (U) GsonHelper.fromJson(json, mSubscription.getResponseType());
        // A response that carries a remote exception ends the stream with an error instead of
        // being emitted.
        if (null != result.remoteException) {
            mEmittor.onError(new RuntimeException(result.remoteException));
            return;
        }

        // dispose is evaluated before accept, so the final event can still be emitted before the
        // subscriber unregisters.
        boolean shouldDispose = mSubscription.dispose(result);
        if (mSubscription.accept(result)) {
            mEmittor.onNext(result);
        }

        if (shouldDispose) {
            Logger.log(mTag, "dispose by condition");
            dispose();
        }
    }

    @Override
    public void onError(Throwable err) {
        if (null != mEmittor && !mEmittor.isCancelled()) {
            mEmittor.onError(err);
        }
    }

    static public <U extends SubscriptionResponse> Subscriber<U> createSubscriber(
            SubscriberAggregate subscriberAggregate, Subscription<U> subscription) {
        return new SubscriberImpl<>(subscriberAggregate, subscription);
    }

    static public void onDispose(Subscriber subscriber) {
        subscriber.dispose();
    }

    static public <U extends SubscriptionResponse> Flowable<U> createFlowable(FlowableOnSubscribe<U> source) {
        // BUFFER queues every event while downstream lags instead of dropping events or failing.
        BackpressureStrategy mode = BackpressureStrategy.BUFFER;
        return Flowable.create(source, mode);
    }

    @Override
    public void subscribe(FlowableEmitter<U> emitter) {
        mEmittor = emitter;
        mSubscriberAggregate.register(this);
    }
}
