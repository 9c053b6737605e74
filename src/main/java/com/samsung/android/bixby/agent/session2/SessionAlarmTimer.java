/*
 * Implements SessionTimer as a one-shot RxJava timer that runs for a fixed 510,000 ms. When it
 * fires, each registered listener's onTimeout is posted to the Handler paired with it, and then
 * the onExpired callback runs. start replaces any pending timer. cancel stops the timer but keeps
 * the listeners, while clear also drops the listener map, so a later expiry does nothing.
 */
package com.samsung.android.bixby.agent.session2;

import android.content.Context;
import android.os.Handler;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.config2.CoreUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SessionAlarmTimer implements SessionTimer {
    private final Context context;
    /**
     * 30 s plus 8 min gives 30,000 + 480,000 = 510,000 ms.
     */
    private static final long DEFAULT_TIMEOUT_MS =
            TimeUnit.SECONDS.toMillis(30)
                    + TimeUnit.MINUTES.toMillis(8);
    private final long timeoutMillis;
    private final Runnable onExpired;
    private final CompositeDisposable timerSubscription;
    /**
     * Not final because clear() sets it to null; while it is null, expiry neither notifies
     * listeners nor runs onExpired.
     */
    private Map<AgentListener, Handler> handlers;

    public SessionAlarmTimer(Context context, Map<AgentListener, Handler> handlers, Runnable onExpired) {
        this.context = context;
        this.handlers = handlers;
        this.onExpired = onExpired;
        timerSubscription = new CompositeDisposable();
        timeoutMillis = computeTimeout(context);
    }

    /**
     * The tick value is ignored. Notification runs on the thread that emits the timer (RxJava's
     * computation scheduler by default), and each onTimeout is moved onto its own Handler.
     */
    private void onTimerExpired(Long tick) {
        LogModule.CoreSvc.info("SessionAlarmTimer", "Session timer expired");
        Map<AgentListener, Handler> currentHandlers = handlers;
        if (currentHandlers != null) {
            currentHandlers.forEach((listener, handler) -> {
                CoreUtil.runOnHandler(listener::onTimeout, handler);
            });
            Runnable expiredCallback = onExpired;
            if (expiredCallback != null)
                expiredCallback.run();
        }
    }

    /**
     * Returns the fixed default whatever the context holds, so every timer lasts 510,000 ms.
     */
    private long computeTimeout(Context context) {
        return DEFAULT_TIMEOUT_MS;
    }

    @Override
    public void start() {
        // Clearing first disposes any pending timer, so calling start twice restarts the countdown
        // instead of leaving two timers running; clear(), unlike dispose(), leaves the container
        // usable.
        timerSubscription.clear();
        timerSubscription.add(Single.timer(
                        timeoutMillis, TimeUnit.MILLISECONDS
                )
                .doOnSubscribe(ignored ->
                        LogModule.CoreSvc.info(
                                "SessionAlarmTimer",
                                "kick Session timer"
                        )
                ).subscribe(
                        this::onTimerExpired,
                        error ->
                                LogModule.CoreSvc.error(
                                        "SessionAlarmTimer",
                                        "Session timer onError: " + error.getMessage()
                                )
                ));
    }

    @Override
    public void cancel() {
        LogModule.CoreSvc.info("SessionAlarmTimer", "cancel()");
        // Stops the timer but, unlike clear(), keeps the listeners for a later start().
        timerSubscription.clear();
    }

    @Override
    public void clear() {
        LogModule.CoreSvc.info("SessionAlarmTimer", "clear()");
        timerSubscription.clear();
        // After this, a later start() still fires but only logs, because onTimerExpired finds no
        // handlers.
        handlers = null;
    }
}
