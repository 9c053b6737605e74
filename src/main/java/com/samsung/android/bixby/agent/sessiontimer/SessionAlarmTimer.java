/*
 * Runs a restartable eight-minute timeout that notifies listeners through onSessionTimerExpired
 * and then runs an optional reset action. kick queues kickInternal on a single-thread executor,
 * which replaces any pending exact RTC alarm with one at now plus the configured duration. The
 * alarm is delivered on a handler bound to the constructing thread's looper, hands each listener
 * to its own handler and finally runs resetRunnable. clear cancels the alarm, shuts the executor
 * down and detaches the listeners; a later kick has its RejectedExecutionException logged instead
 * of thrown.
 */
package com.samsung.android.bixby.agent.sessiontimer;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.util.CoreUtil;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public class SessionAlarmTimer implements ISessionTimer {

    public static final long DURATION_8_MIN = TimeUnit.MINUTES.toMillis(8);

    public final Handler mHandler;
    public final AlarmManager mAlarmManager;
    public final ExecutorService mExecutorService;
    public final Runnable resetRunnable;
    public final long mTimeoutDuration;

    public Map<IBixbyCapsuleListener, Handler> mBixbyCapsuleListenerMap;

    public SessionAlarmTimer(Context context,
                             Map<IBixbyCapsuleListener, Handler> bixbyCapsuleListenerMap,
                             Runnable resetRunnable) {
        this.mExecutorService = Executors.newSingleThreadExecutor();
        this.mHandler = new Handler(Looper.myLooper());
        this.mBixbyCapsuleListenerMap = bixbyCapsuleListenerMap;
        this.resetRunnable = resetRunnable;
        this.mAlarmManager = context.getSystemService(AlarmManager.class);
        // Read once here; every later kick reuses this value.
        this.mTimeoutDuration = loadTimeoutDuration(context);
    }

    /**
     * Ignores the context and always returns eight minutes, that is 480000 ms.
     */
    public final long loadTimeoutDuration(Context context) {
        long timeout;
        timeout = DURATION_8_MIN;
        return timeout;
    }

    @Override
    public void kick() {
        try {
            // submit wraps the task in a Future that is discarded, so an exception thrown inside
            // kickInternal stays in that Future and is not logged.
            mExecutorService.submit(this::kickInternal);
        } catch (RejectedExecutionException e) {
            Log.CoreSvc.e("SessionAlarmTimer", e.getMessage());
        }
    }

    public void kickInternal() {
        // Cancelling the same listener first keeps at most one alarm pending; each kick moves the
        // deadline to now plus mTimeoutDuration, for example 480000 ms ahead.
        mAlarmManager.cancel(mAlarmListener);
        mAlarmManager.setExact(
                AlarmManager.RTC,
                System.currentTimeMillis() + mTimeoutDuration,
                "SessionAlarmTimer",
                mAlarmListener,
                mHandler
        );
    }

    @Override
    public void cancel() {
        Log.CoreSvc.i("SessionAlarmTimer", "cancel()");
        mAlarmManager.cancel(mAlarmListener);
    }

    @Override
    public void clear() {
        Log.CoreSvc.i("SessionAlarmTimer", "clear()");
        mAlarmManager.cancel(mAlarmListener);
        mExecutorService.shutdownNow();
        mBixbyCapsuleListenerMap = null;
    }

    public final AlarmManager.OnAlarmListener mAlarmListener = new AlarmManager.OnAlarmListener() {
        @Override
        public void onAlarm() {
            Log.CoreSvc.i("SessionAlarmTimer", "Session timer expired");

            // Returning here after clear() also skips resetRunnable.
            if (mBixbyCapsuleListenerMap == null) {
                return;
            }
            mBixbyCapsuleListenerMap.forEach((bixbyCapsuleListener, handler) ->
                    CoreUtil.runOnHandler(bixbyCapsuleListener::onSessionTimerExpired, handler));

            // resetRunnable may be null; when present it runs on the alarm handler's thread after
            // every listener has been passed to runOnHandler.
            if (resetRunnable != null) {
                resetRunnable.run();
            }
        }
    };
}
