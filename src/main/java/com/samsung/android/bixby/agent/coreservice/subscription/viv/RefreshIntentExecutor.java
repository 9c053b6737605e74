/*
 * Runs a refresh action after a delay, on a timer driven by the supplied executor. The action runs
 * only if UiNotifier reports a size above zero and the current request is still the one seen when
 * the timer started. submit builds the delayed Single and starts it at once for a non-negative
 * delay, while a negative delay only stores it. execute subscribes the stored request into a
 * shared CompositeDisposable and forgets it, and cancel disposes every started timer and drops any
 * stored one.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.api.IRefreshIntentExecutor;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.ui.notification.impl.UiNotifier;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class RefreshIntentExecutor implements IRefreshIntentExecutor {
    public ExecutorService mExecutorService;
    public Single<Long> mRefreshRequest;
    public InformationProvider mInformationProvider;
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * The request ID captured when the latest timer was subscribed. Each start overwrites it, so
     * two running timers both compare against the later value.
     */
    public long mLastRequestId;

    @FunctionalInterface
    public interface InformationProvider {
        long getCurrentRequestId();
    }

    public RefreshIntentExecutor(final ExecutorService executorService,
            final InformationProvider provider) {
        mExecutorService = executorService;
        mInformationProvider = provider;
    }

    @Override
    public void submit(final double delaySeconds, final Action action) {
        Log.CoreSvc.i("RefreshIntentExecutor", "submit mRefreshRequest with delay[" + delaySeconds + " second(s)");
        // Delays are padded by 100 ms, e.g. 2.5 s gives 2600 ms and 0 s gives 100 ms. Any negative
        // delay gives 0 ms.
        final long millis = delaySeconds >= 0.0 ? (long)(delaySeconds * 1000 + 100) : 0L;
        // The timer and the action both run on a scheduler built over mExecutorService, so the
        // action is called on that executor.
        mRefreshRequest = Single.timer(millis, TimeUnit.MILLISECONDS,
                Schedulers.from(mExecutorService))
                .doOnSubscribe(disposable -> {
                    Log.CoreSvc.i("RefreshIntentExecutor", "Start timer for " + millis + " milliseconds");
                    mLastRequestId = mInformationProvider.getCurrentRequestId();
                })
                .doOnError(e -> Log.CoreSvc.e("RefreshIntentExecutor", "onError(): " + e.getMessage()))
                .doOnSuccess(id -> run(action));
        // A negative delay only prepares the request; execute() starts it later
        if (delaySeconds >= 0.0) {
            execute();
        }
    }

    /**
     * Skips the action when UiNotifier is empty or the request ID changed since the timer started.
     * For example, recorded 7 but now 8 logs an error and drops the action.
     */
    public final void run(Action action) throws Exception {
        if (UiNotifier.getInstance().size() > 0) {
            final long updatedRequestId = mInformationProvider.getCurrentRequestId();
            if (updatedRequestId == mLastRequestId) {
                Log.CoreSvc.i("RefreshIntentExecutor", "Execute action");
                action.run();
            } else {
                Log.CoreSvc.e("RefreshIntentExecutor", "Bad! Last request ID = " + mLastRequestId +
                        ", but updated = " + updatedRequestId);
            }
        }
    }

    @Override
    public void execute() {
        if (mRefreshRequest != null) {
            // Both subscribe callbacks are empty, so a timer failure is only logged by doOnError.
            // Clearing the field afterwards makes each stored request start at most once.
            mCompositeDisposable.add(mRefreshRequest.subscribe(id -> { }, e -> { }));
            mRefreshRequest = null;
        }
    }

    @Override
    public void cancel() {
        Log.CoreSvc.i("RefreshIntentExecutor", "cancel RefreshIntentExecutor");
        // clear disposes the timers but keeps the composite usable for later execute calls.
        mCompositeDisposable.clear();
        mRefreshRequest = null;
    }
}
