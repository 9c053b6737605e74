package com.samsung.android.bixby.companion.repository.data.remote.api;

import com.samsung.android.bixby.bridge.FeatureBridge;
import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.data.remote.api.exception.ExceptionFactory;
import com.samsung.android.bixby.companion.repository.data.remote.api.exception.TokenInvalidException;

import f.d.Completable;
import f.d.Maybe;
import f.d.Observable;
import f.d.Single;
import f.d.e0.Disposable;
import f.d.g0.Consumer;
import f.d.l0.Schedulers;

import java.lang.reflect.Type;

import m.Call;
import m.CallAdapter;

/**
 * Wraps the standard RxJava2 adapter and adds error conversion, a token check on subscribe, a
 * scheduler and retry handling.
 */
public class RxJava2BixbyCallAdapter<R> implements CallAdapter<R, Object> {
    private final CallAdapter<R, Object> delegate;
    private final boolean checkToken;

    public RxJava2BixbyCallAdapter(CallAdapter<R, Object> callAdapter, boolean checkToken) {
        delegate = callAdapter;
        this.checkToken = checkToken;
    }

    @Override
    public Type a() {
        return delegate.a();
    }

    /**
     * Throws on subscribe when checkToken is set, Bixby is enabled and review is disabled. The
     * exception has empty code and message.
     */
    private void checkTokenOnSubscribe(Disposable d) {
        LogBridge.info("RxJava2BixbyCallAdapter", "onSubscribe()");
        if (checkToken && FeatureBridge.isBixbyEnabled() && !FeatureBridge.isReviewEnabled()) {
            LogBridge.info("RxJava2BixbyCallAdapter", "token error");
            throw new TokenInvalidException("", "");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object b(Call<R> call) {
        // Single, Observable, Completable and Maybe each get the error mapper first, then the
        // subscribe check, the scheduler and the retry mapper. Only Observable uses its own retry
        // mapper; the other three share the Flowable one.
        Object o = delegate.b(call);
        if (o instanceof Single) {
            return ((Single)o)
                .E(ExceptionFactory.singleErrorMapper())
                .o(createSubscribeConsumer())
                .M(Schedulers.c())
                .H(ExceptionFactory.flowableRetryMapper());
        } else if (o instanceof Observable) {
            return ((Observable)o)
                .t0(ExceptionFactory.observableErrorMapper())
                .J(createSubscribeConsumer())
                .G0(Schedulers.c())
                .x0(ExceptionFactory.observableRetryMapper());
        } else if (o instanceof Completable) {
            return ((Completable)o)
                .D(ExceptionFactory.completableErrorMapper())
                .p(createSubscribeConsumer())
                .J(Schedulers.c())
                .E(ExceptionFactory.flowableRetryMapper());
        } else if (o instanceof Maybe) {
            return ((Maybe) o)
                .s(ExceptionFactory.maybeErrorMapper())
                .h(createSubscribeConsumer())
                .y(Schedulers.c())
                .t(ExceptionFactory.flowableRetryMapper());
        }
        // Any other adapted type is returned without the extra handling.
        return o;
    }

    private Consumer<Disposable> createSubscribeConsumer() {
        return this::checkTokenOnSubscribe;
    }
}
