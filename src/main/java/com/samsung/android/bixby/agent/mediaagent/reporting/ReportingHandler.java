/*
 * Base for reporting handlers: holds the media controller and context and runs an elapsed-time
 * timer. startTimer starts a thread whose ElapsedTimeHandler compares the playback position with a
 * target carried in arg2. Once the target is reached, it calls the subclass onEvent with
 * EVENT_TIME_ELAPSED and, when repeating, schedules a new target one interval later. While
 * playback is not playing, the next message is parked in pendingMessage until sendPendingMessage
 * reposts it. setElapsedConfig must be called before startTimer.
 */
package com.samsung.android.bixby.agent.mediaagent.reporting;

import android.content.Context;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.session.MediaControllerCompat;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class ReportingHandler {
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * At most one parked message; parking a new one replaces the old.
     */
    private Message pendingMessage;

    protected Context context;
    protected MediaControllerCompat mediaController;
    protected int elapsedMs;
    protected boolean repeat;

    private class ElapsedTimeHandler extends Handler {
        /**
         * Gap in milliseconds between repeated elapsed events.
         */
        private int intervalMs = 0;

        ElapsedTimeHandler(Looper looper, int elapsedMs) {
            super(looper);
            intervalMs = elapsedMs;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogModule.MediaAgent.debug("ReportingHandler", "handleMessage() " + msg.what);

            // 100 is the what-code of the elapsed-time message
            if (msg.what == 100) {

                // arg1 carries the repeat flag, and arg2 the target position in milliseconds.
                boolean repeat = msg.arg1 == 1 ? true : false;
                int messageDelay = msg.arg2;

                long position = mediaController.getPlaybackState().getPosition();

                boolean isPlaying = mediaController.getPlaybackState().getState() == PlaybackState.STATE_PLAYING;

                LogModule.MediaAgent.info("ReportingHandler", "Elapsed event position- " + position);

                if (position >= messageDelay) {
                    LogModule.MediaAgent.info("ReportingHandler", "Sending elapsed event");
                    ReportingHandler.this.onEvent(ReportingEvent.EVENT_TIME_ELAPSED);

                    // The next target is measured from the actual position, so at 31000 with a
                    // 30000 interval it becomes 61000.
                    Message pendingMsg = handler.obtainMessage(100, repeat ? 1 : 0,
                            (int) (position + intervalMs));
                    // Without repeat, the timer stops after the first elapsed event.
                    if (repeat) {
                        if (isPlaying) {
                            handler.sendMessageDelayed(pendingMsg, intervalMs);
                        } else {
                            pendingMessage = pendingMsg;
                        }
                    }

                } else {
                    // Too early, so wait out the gap: target 30000 at position 12000 rechecks
                    // after 18000 ms, and the target stays in arg2.
                    int sendMsgIdleDelaySc = (int) (messageDelay - position);
                    LogModule.MediaAgent.info("ReportingHandler", "Elapsed event position- " + sendMsgIdleDelaySc);

                    Message msg1 = obtainMessage(100, repeat ? 1 : 0, messageDelay);

                    if (isPlaying) {
                        LogModule.MediaAgent.info("ReportingHandler", "mMediaPlayer" + ".isPlaying() " + isPlaying);
                        handler.sendMessageDelayed(msg1, sendMsgIdleDelaySc);
                    } else {
                        pendingMessage = msg1;
                    }
                }
            }
        }
    }

    public ReportingHandler(MediaControllerCompat controller, Context context) {
        this.context = context;
        this.mediaController = controller;
    }

    /**
     * Stops only the timer thread; subclasses release their own resources after calling this.
     */
    public void release() {
        if (handlerThread != null) {
            handlerThread.quitSafely();
        }
    }

    protected String formatElapsed() {
        // Whole seconds of playback, so 95500 ms gives "95".
        return Long.toString((int) mediaController.getPlaybackState().getPosition() / 1000);
    }

    protected String currentTimestamp() {
        Date cal = new Date();
        // Local time with a numeric zone offset from the Z pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
        return sdf.format(cal);
    }

    /**
     * Sends the deferred message to arrive when playback reaches arg2, its target position, and
     * clears it so it goes out once.
     */
    public void sendPendingMessage() {
        if (pendingMessage != null && handler != null) {
            LogModule.MediaAgent.info("ReportingHandler", "Sending pending message");
            // Waits only for the remaining gap: target 60000 at position 45000 gives 15000, and a
            // passed target gives 0.
            long delay = pendingMessage.arg2 - mediaController.getPlaybackState().getPosition();
            handler.sendMessageDelayed(pendingMessage, Math.max(0, delay));
            pendingMessage = null;
        }
    }

    public abstract void onEvent(ReportingEvent reportingEvent);

    protected void setElapsedConfig(int elapsedMs, boolean repeat) {
        this.elapsedMs = elapsedMs;
        this.repeat = repeat;
    }

    public void startTimer() {
        // Needs a positive interval, normally set by the subclass constructor.
        if (elapsedMs <= 0) {
            LogModule.MediaAgent.error("ReportingHandler", "elapsedTime not set!!..");
            return;
        }
        handlerThread = new HandlerThread("ReportingHandler");
        handlerThread.start();
        handler = new ElapsedTimeHandler(handlerThread.getLooper(), elapsedMs);
        // The first message targets position elapsedMs and is delayed by the same amount, so 30000
        // means a check 30 s after the start, at position 30000.
        Message msg = handler.obtainMessage(100, repeat ? 1 : 0, elapsedMs);
        handler.sendMessageDelayed(msg, elapsedMs);
    }

}
