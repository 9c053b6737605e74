/*
 * Schedules delayed refresh actions on an RxJava timer that runs on the given executor, and keeps
 * them in step with text-to-speech playback. submitRefresh computes a delay, builds a timer that
 * records the current request ID when it is subscribed, and replaces any earlier timer with it.
 * When the timer fires, refreshNow drops the action if the provider is stopped or the request ID
 * has changed; it waits for TTS to finish if speech is playing, and otherwise runs the action at
 * once. onStart and onStop toggle the enabled flag, and cancel disposes all timers.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.api.ProgressListener;
import com.samsung.android.bixby.agent.tts.TtsEvent;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

public class TimestampProvider implements ProgressListener, LifecycleCallback {
    private final ExecutorService executor;
    private final RequestIdProvider requestIdProvider;
    private final Supplier<TtsEvent> ttsSupplier;
    /**
     * Holds the subscription of the live timer; clearing it disposes that timer.
     */
    private final CompositeDisposable disposables;

    /**
     * Starts true, so refreshes run before any onStart; onStop sets it false, and refreshNow then
     * ignores timers that fire.
     */
    private boolean enabled = true;
    /**
     * Non-null only between building the timer in submitRefresh and subscribing it in
     * cancelPending.
     */
    private Single<Long> pendingRequest;
    /**
     * The action held until the TTS listener's onComplete runs it; each new wait overwrites it.
     */
    private Action pendingAction;
    /**
     * Set when the TTS wait begins; onComplete logs the milliseconds elapsed since then.
     */
    private long startTime;
    /**
     * The request ID captured when the timer is subscribed; refreshNow compares it with the
     * current ID to detect a newer request.
     */
    private long lastRequestId;


    public TimestampProvider(ExecutorService executor, RequestIdProvider requestIdProvider, Supplier<TtsEvent> ttsSupplier) {
        this.executor = executor;
        this.requestIdProvider = requestIdProvider;
        this.ttsSupplier = ttsSupplier;
        disposables = new CompositeDisposable();
    }

    /**
     * Converts the requested seconds to milliseconds. A non-negative value gets 100 ms of buffer
     * added and is then truncated, so 1.5 becomes 1600 and 0 becomes 100. A negative value, or NaN
     * (which fails the test), uses 100 ms when a TTS event still needs playback and 2000 ms
     * otherwise.
     */
    private long computeDelay(double delaySeconds) {
        long delay;

        long MILLISECONDS_PER_SECOND = 1000L;
        long BUFFER_TIME_AFTER_TTS = 100L;
        long DEFAULT_DELAY_TIME = 2000L;
        if (delaySeconds >= 0) {
            delay = (long) (delaySeconds * MILLISECONDS_PER_SECOND + BUFFER_TIME_AFTER_TTS);
            LogModule.CoreSvc.info("RefreshIntentExecutor", "delay for " + delay + " milliseconds: capsule specified time");
        } else {
            TtsEvent ttsEvent = ttsSupplier.get();
            if (ttsEvent != null && ttsEvent.needsTtsPlayback()) {
                delay = BUFFER_TIME_AFTER_TTS;
                LogModule.CoreSvc.info("RefreshIntentExecutor", "delay for " + delay + " milliseconds: min time");
            } else {
                delay = DEFAULT_DELAY_TIME;
                LogModule.CoreSvc.info("RefreshIntentExecutor", "delay for " + delay + " milliseconds: default time");
            }
        }

        return delay;
    }

    // Disposes any earlier timer, subscribes the pending timer, keeps its subscription in the
    // composite and clears the reference.
    private void cancelPending() {
        if (pendingRequest != null) {
            // clear() disposes the earlier subscriptions, so at most one timer submitted here is
            // live at a time.
            disposables.clear();
            disposables.add(pendingRequest.subscribe());
            pendingRequest = null;
        }
    }

    private void startTimer(long delay, Disposable disposable) {
        LogModule.CoreSvc.info("RefreshIntentExecutor", "Start timer for " + delay + " milliseconds");
        // Captured at subscription time, which submitRefresh reaches at once through
        // cancelPending.
        lastRequestId = requestIdProvider.currentRequestId();
    }

    private void runAction(Action action, Long aLong) throws Exception {
        refreshNow(action);
    }

    // Remember the action and register a TTS listener that runs it when playback is done.
    private void waitForTts(Action action, TtsEvent ttsEvent) {
        startTime = System.currentTimeMillis();
        pendingAction = action;

        ttsEvent.registerAudioPlayListener(ttsListener);
    }

    private void refreshNow(Action action) throws Exception {
        // Timers that fire after onStop are dropped here rather than cancelled, because onStop
        // disposes nothing.
        if (!enabled) {
            LogModule.CoreSvc.info("RefreshIntentExecutor", "ignore refresh intent");
            return;
        }
        long currentRequestId = requestIdProvider.currentRequestId();
        // For example, a timer subscribed while the request ID was 42 may fire after the ID has
        // become 43; the IDs differ, so the action is logged and dropped.
        if (currentRequestId == lastRequestId) {
            TtsEvent ttsEvent = ttsSupplier.get();
            // While TTS is still playing, the action is deferred to the listener instead of
            // running during the speech.
            if (ttsEvent != null && ttsEvent.isPlaying()) {
                LogModule.CoreSvc.info("RefreshIntentExecutor", "Execute action after tts play is finished");
                waitForTts(action, ttsEvent);
            } else {
                LogModule.CoreSvc.info("RefreshIntentExecutor", "Execute action now");
                action.run();
            }
        } else {
            LogModule.CoreSvc.error("RefreshIntentExecutor", "Bad! Last request ID = " + lastRequestId + ", but updated = " + currentRequestId);
        }
    }

    /**
     * One shared listener, registered each time waitForTts runs. Only onComplete runs the pending
     * action; failure and cancellation just log, so in those cases the refresh is dropped.
     */
    private final TtsEvent.TtsEventListener ttsListener = new TtsEvent.TtsEventListener() {
        @Override
        public void onStart() {
            LogModule.CoreSvc.warn("RefreshIntentExecutor", "onStart");
        }

        @Override
        public void onComplete() {
            LogModule.CoreSvc.warn("RefreshIntentExecutor", "onDone");
            try {
                LogModule.CoreSvc.info("RefreshIntentExecutor", "extra delay time[" + (System.currentTimeMillis() - startTime) + "] millisecond(s)");
                // Runs the stored action as it is; the enabled flag and the request ID were
                // checked in refreshNow before the wait began. Any exception from the action is
                // caught and logged.
                pendingAction.run();
            } catch (Exception e) {
                LogModule.CoreSvc.error("RefreshIntentExecutor", "Exception : " + e.getMessage());
            }
        }

        @Override
        public void onFail() {
            LogModule.CoreSvc.warn("RefreshIntentExecutor", "onError: Do not send refresh request");
        }

        @Override
        public void onCancel() {
            LogModule.CoreSvc.warn("RefreshIntentExecutor", "onStop: Do not send refresh request");
        }
    };

    @Override
    public void submitRefresh(double delaySeconds, Action action) {
        LogModule.CoreSvc.info("RefreshIntentExecutor", "submit mRefreshRequest with delay[" + delaySeconds + "] second(s)");

        long delay = computeDelay(delaySeconds);
        // Nothing starts yet: the Single is cold, and the timer begins only when cancelPending
        // subscribes it on the executor-backed scheduler.
        pendingRequest = Single.timer(delay, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.from(executor))
                .doOnSubscribe(disposable -> startTimer(delay, disposable))
                .doOnError(e -> LogModule.CoreSvc.error("RefreshIntentExecutor", "onError(): " + e.getMessage()))
                .doOnSuccess(aLong -> runAction(action, aLong));

        cancelPending();
    }

    @Override
    public void onStart() {
        enabled = true;
    }

    @Override
    public void cancel() {
        LogModule.CoreSvc.info("RefreshIntentExecutor", "cancel RefreshIntentExecutor");
        // Disposes every live timer so that no queued refresh fires; pendingRequest is normally
        // already null after submitRefresh.
        disposables.clear();
        pendingRequest = null;
    }

    @Override
    public void onStop() {
        enabled = false;
        LogModule.CoreSvc.info("RefreshIntentExecutor", "onDestroy");
    }

    @FunctionalInterface
    public interface RequestIdProvider {
        long currentRequestId();
    }

}
