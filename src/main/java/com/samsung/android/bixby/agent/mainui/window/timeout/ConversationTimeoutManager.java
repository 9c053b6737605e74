/*
 * Runs one conversation timeout on the main thread. Callers store a duration with setTimeout or a
 * start*Timeout method, and applyTimeoutForState then picks the delay that actually runs. The
 * checks run in this order: the skip condition, the cover check, an enabled Voice Assistant,
 * driving mode, default mode, and finally the stored value. Only one timer is pending at a time,
 * because startTimer clears the handler before posting. When the delay ends, handleTimeout calls
 * the callback and sets the stored duration back to -1, which means none is set.
 */
package com.samsung.android.bixby.agent.mainui.window.timeout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.util.NewApiWrapper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

public class ConversationTimeoutManager {

    public interface TimeoutCallback {
        void onTimeout();
    }

    /**
     * Cover and driving both run 4000 ms, default 15000 ms and voice 480000 ms.
     */
    private static final long COVER_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(4);
    private static final long DRIVING_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(4);
    private static final long DEFAULT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(15);
    private static final long VOICE_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(8);

    /**
     * Bound to the main looper, so onTimeout runs on the main thread whichever thread started the
     * timer.
     */
    private final Handler handler;

    private String tag;

    private TimeoutCallback callback;

    /**
     * One Runnable instance is reused for every post, so each timer started here runs the same
     * handleTimeout.
     */
    private final Runnable timeoutRunnable = this::handleTimeout;

    private boolean defaultMode;

    private BooleanSupplier skipCondition;

    /**
     * -1 means no duration is stored, and applyTimeoutForState will not start a timer from it;
     * handleTimeout and clearTimeout put it back to -1.
     */
    private long timeoutMillis;

    private final Context context;

    public ConversationTimeoutManager(Context context, String tag,
                                               TimeoutCallback callback) {
        timeoutMillis = -1;
        defaultMode = false;
        handler = new Handler(Looper.getMainLooper());

        this.context = context;
        this.callback = callback;

        // The caller's tag is appended, so "Main" gives the log tag
        // "ConversationTimeoutManager_Main".
        this.tag = "ConversationTimeoutManager_" + tag;
    }

    private void handleTimeout() {
        if (callback != null) {
            LogModule.MainUi.info(tag, "Conversation timed out("
                    + timeoutMillis + ", default : " + defaultMode + "). doAction()");
            callback.onTimeout();
        } else {
            LogModule.MainUi.error(tag, "There is no callback for Conversation Timeout.");
        }

        // After firing, a later applyTimeoutForState with no new duration and no matching mode
        // logs "Invalid timeout value" instead of repeating the old delay.
        timeoutMillis = -1;
    }

    private void cancelTimer() {
        // A null token removes every callback and message on this handler, not only
        // timeoutRunnable; the handler belongs to this instance, so only its own timer is dropped.
        handler.removeCallbacksAndMessages(null);
    }

    private boolean isSkipped() {
        // check the custom condition to skip the conversation timeout
        return skipCondition != null && skipCondition.getAsBoolean();
    }

    private void startTimer(long timeoutMillis) {
        LogModule.MainUi.info(tag, "startTimer: " + timeoutMillis);
        cancelTimer();
        handler.postDelayed(timeoutRunnable, timeoutMillis);
    }

    public void clearTimeout() {
        LogModule.MainUi.info(tag, "clearTimeout");
        cancelTimer();
        timeoutMillis = -1;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * Cancels the pending timer but keeps timeoutMillis and defaultMode, so a later
     * applyTimeoutForState restarts with the same settings; clearTimeout also forgets the
     * duration.
     */
    public void reset() {
        LogModule.MainUi.info(tag, "reset: " + timeoutMillis + ", default Mode : " + defaultMode);
        cancelTimer();
    }

    public void setDefaultMode(boolean defaultMode) {
        LogModule.MainUi.info(tag, "Default mode set : " + defaultMode);
        this.defaultMode = defaultMode;
    }

    public void setSkipCondition(BooleanSupplier skipCondition) {
        this.skipCondition = skipCondition;
    }

    public void setTimeout(int timeoutInSecond) {
        LogModule.MainUi.info(tag, "setTimeout: " + timeoutInSecond);

        // Converts seconds to milliseconds, e.g. 10 becomes 10000. Nothing is posted until
        // applyTimeoutForState runs.
        timeoutMillis = TimeUnit.SECONDS.toMillis(timeoutInSecond);
    }

    // apply a valid timeout depending on the current situation or status.
    public void applyTimeoutForState() {
        // Returns without cancelling, so a timer that is already posted keeps running.
        if (isSkipped()) {
            LogModule.MainUi.info(tag, "Skipped");
            return;
        }

        // first, check whether the cover mode or not.
        if (CoverWindowController.getInstance(context).isCoverOpen()) {
            LogModule.MainUi.info(tag, "Cover is closed");
            startTimer(COVER_TIMEOUT_MILLIS);
            return;
        }

        // A running screen reader (Voice Assistant) gives the 8-minute timeout and outranks driving and default mode.
        if (NewApiWrapper.isVoiceAssistantEnabled(context)) {
            LogModule.MainUi
                    .info(tag, "Voice Assistant is enabled. Set Time to TIME_LONG: " + VOICE_TIMEOUT_MILLIS);
            startTimer(VOICE_TIMEOUT_MILLIS);
            return;
        }

        // check whether the driving mode or not.
        if (MainUiUtils.isDrivingMode()) {
            LogModule.MainUi.info(tag, "DRIVING mode is ON");
            startTimer(DRIVING_TIMEOUT_MILLIS);
            return;
        }

        // check whether the default mode or not.
        if (defaultMode) {
            LogModule.MainUi.info(tag, "DEFAULT mode is ON");
            startTimer(DEFAULT_TIMEOUT_MILLIS);
            return;
        }

        // finally, set the timeout with timeoutMillis
        if (timeoutMillis == -1) {
            LogModule.MainUi.error(tag, "Invalid timeout value");
            return;
        }

        startTimer(timeoutMillis);
    }

    /**
     * Each start* method stores its constant and then applies it, but any earlier check still
     * wins. For example, with the cover check false and Voice Assistant on, startCoverTimeout
     * posts 480000 ms.
     */
    public void startCoverTimeout() {
        timeoutMillis = COVER_TIMEOUT_MILLIS;
        applyTimeoutForState();
    }

    public void startDefaultTimeout() {
        timeoutMillis = DEFAULT_TIMEOUT_MILLIS;
        applyTimeoutForState();
    }

    public void startDrivingTimeout() {
        timeoutMillis = DRIVING_TIMEOUT_MILLIS;
        applyTimeoutForState();
    }
}
