/*
 * Reports playback events to an HTTP endpoint described by the first ReportingItem. When an event
 * has a matching RatingItem, the caller's thread builds a request map: URL, token, HTTP type and a
 * filled-in body template. That map is posted to a background HandlerThread, which passes it to
 * ReportingEventProcessor. startThread must run before events arrive; until then dispatchEvent
 * drops them. The elapsed-time timer is configured from the TIME_ELAPSED rating item, if one
 * exists.
 */
package com.samsung.android.bixby.agent.mediaagent.reporting;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.v4.media.session.MediaControllerCompat;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mediaagent.data.RatingItem;
import com.samsung.android.bixby.agent.mediaagent.data.ReportingItem;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class DeviceReportingHandler extends ReportingHandler {
    private HandlerThread handlerThread2;
    /**
     * Null until startThread runs; dispatchEvent uses this to decide whether to send.
     */
    private DeviceEventHandler handler3;
    private ReportingItem[] items;

    public DeviceReportingHandler(MediaControllerCompat controller, Context context, ReportingItem[] items) {
        super(controller, context);
        this.items = items;

        // Without a TIME_ELAPSED item, elapsedMs stays 0, and startTimer then logs an error and
        // does nothing.
        RatingItem ratingTimeElapsedItem = findRatingItem(ReportingEvent.EVENT_TIME_ELAPSED);

        if (ratingTimeElapsedItem != null) {
            setElapsedConfig(ratingTimeElapsedItem.getTimeElapsed() * 1000,
                    ratingTimeElapsedItem.isRecurring());
        }
    }

    public void startThread() {
        handlerThread2 = new HandlerThread("DeviceReportingHandler", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread2.start();
        handler3 = new DeviceEventHandler(handlerThread2.getLooper());
    }

    private static class DeviceEventHandler extends Handler {
        DeviceEventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what carries the event's ordinal, set in dispatchEvent, and maps it back to the
            // constant.
            ReportingEvent event = ReportingEvent.values()[msg.what];
            LogModule.MediaAgent.info("DeviceReportingHandler", "Event Handled:" + event);
            HashMap<String, String> data = (HashMap<String, String>) msg.obj;
            ReportingEventProcessor.getInstance().processEvent(event, data);
        }
    }


    /**
     * Only items[0] is searched. Its first RatingItem whose type equals the event's getValue wins;
     * for example, EVENT_PAUSE matches the type "PAUSE".
     */
    private RatingItem findRatingItem(ReportingEvent event) {
        if (items == null || items.length == 0 || items[0] == null || items[0].getRatingItems() == null) {
            return null;
        }

        for (int i = 0; i < items[0].getRatingItems().length; i++) {
            RatingItem ratingItem = items[0].getRatingItems()[i];
            if (ratingItem.getType() != null && ratingItem.getType().equals(event.getValue())) {
                return ratingItem;
            }
        }
        return null;
    }

    private HashMap<String, String> buildRequest(ReportingEvent event) {
        HashMap<String, String> request = new HashMap<>();
        request.put("href", items[0].getHref());
        request.put("accessToken", items[0].getAccessToken());
        request.put("httpType", items[0].getHttpType());

        HashMap<String, String> replaceMap = new HashMap<>();

        // Playback position in whole seconds, so 95500 ms becomes "95"; a null controller yields
        // 0.
        replaceMap.put("elapsed", Long.toString(mediaController == null ? 0 : (int) mediaController.getPlaybackState().getPosition() / 1000));
        replaceMap.put("timestamp", currentTimestamp());

        RatingItem ratingItem = findRatingItem(event);

        if (ratingItem != null && ratingItem.getBody() != null) {
            Gson serializer = new Gson();
            // The body is serialized to JSON first, and then its placeholders are filled in.
            request.put("Template", fillTemplate(replaceMap, serializer.toJson(ratingItem.getBody())));
        }
        return request;
    }

    private void dispatchEvent(ReportingEvent event) {
        if (handler3 != null) {
            HashMap<String, String> request = buildRequest(event);
            Message msg = Message.obtain(handler3, event.ordinal(), request);
            handler3.sendMessage(msg);
        }
    }

    private String fillTemplate(HashMap<String, String> replaceMap, String templateBody) {
        for (Map.Entry<String, String> entry : replaceMap.entrySet()) {
            // Each key is matched as a bracketed literal, so a body {"pos":"[elapsed]"} becomes
            // {"pos":"95"}. The value is used as a regex replacement string, where $ and \ have
            // special meaning.
            templateBody = templateBody.replaceAll("\\[" + entry.getKey() + "\\]", entry.getValue());
        }

        return templateBody;
    }

    @Override
    public void release() {
        super.release();
        if (handlerThread2 != null) {
            // quitSafely lets already-due messages finish and drops those scheduled later.
            handlerThread2.quitSafely();
        }
    }

    @Override
    public void onEvent(ReportingEvent reportingEvent) {
        LogModule.MediaAgent.debug("DeviceReportingHandler", "reporting event: " + reportingEvent.toString());
        // Events with no matching rating item are ignored.
        if (findRatingItem(reportingEvent) != null) {
            dispatchEvent(reportingEvent);
        }
    }
}
