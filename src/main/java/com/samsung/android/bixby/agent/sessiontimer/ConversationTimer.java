/*
 * Notifies every registered listener through onConversationTimerExpired eight minutes after the
 * most recent kick. kick hands the work to a single-thread executor, which cancels any pending
 * alarm and schedules one exact RTC alarm, so repeated kicks only push the deadline forward. The
 * alarm is delivered on a handler bound to the thread that built the timer, and each listener is
 * then run on its own handler. cancel drops the pending alarm; clear also stops the executor and
 * detaches the listener map, so a late alarm does nothing.
 */
package com.samsung.android.bixby.agent.sessiontimer;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.latencylog.LogLatency;
import com.samsung.android.bixby.agent.util.CoreUtil;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ConversationTimer implements ISessionTimer {

    public static final long DURATION_8_MINUTES = TimeUnit.MINUTES.toMillis(8);

    public final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    public final Handler mHandler;
    public final AlarmManager mAlarmManager;
    public Map<IBixbyCapsuleListener, Handler> mBixbyCapsuleListenerMap;

    public ConversationTimer(Context context,
                             Map<IBixbyCapsuleListener, Handler> bixbyCapsuleListenerMap) {
        mBixbyCapsuleListenerMap = bixbyCapsuleListenerMap;
        // Binds to the constructing thread's looper, so the timer must be created on a thread that
        // has one for alarms to be delivered.
        mHandler = new Handler(Looper.myLooper());
        mAlarmManager = context.getSystemService(AlarmManager.class);
    }

    @Override
    public void kick() {
        Log.CoreSvc.i("ConversationTimer", "kick()");
        mExecutorService.execute(this::kickInternal);
    }

    public final void kickInternal() {
        Log.CoreSvc.i("ConversationTimer", "kickInternal()");

        LogLatency.writeLog("ConversationTimer", "conversation_timer_kick");

        // The same listener object identifies the alarm, so cancelling first leaves only one
        // pending. Example: kicks at minute 0 and minute 5 leave a single alarm at minute 13.
        mAlarmManager.cancel(mOnAlarmListener);
        // RTC uses wall-clock time and does not wake a sleeping device, so delivery can wait until
        // the device wakes.
        mAlarmManager.setExact(AlarmManager.RTC, System.currentTimeMillis() + DURATION_8_MINUTES,
                "ConversationTimer", mOnAlarmListener, mHandler);
    }

    @Override
    public void cancel() {
        Log.CoreSvc.i("ConversationTimer", "cancel()");
        mAlarmManager.cancel(mOnAlarmListener);
    }

    @Override
    public void clear() {
        Log.CoreSvc.i("ConversationTimer", "clear()");

        mAlarmManager.cancel(mOnAlarmListener);
        mExecutorService.shutdownNow();
        mBixbyCapsuleListenerMap = null;
    }

    public final AlarmManager.OnAlarmListener mOnAlarmListener = () -> {
        Log.CoreSvc.i("ConversationTimer", "Conversation timer expired");

        // The map is null after clear(), so an alarm that still fires is ignored.
        if (mBixbyCapsuleListenerMap != null) {
            mBixbyCapsuleListenerMap.forEach((listener, handler) -> {
                CoreUtil.runOnHandler(listener::onConversationTimerExpired, handler);
            });
        }
    };
}
