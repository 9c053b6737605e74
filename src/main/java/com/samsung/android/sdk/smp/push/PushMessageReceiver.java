/*
 * Handles incoming push payloads from FCM (a data map) and SPP (a Bundle) and queues an
 * acknowledgement for them. Each entry point extracts a request id and a message, then sends SMP
 * payloads to handleSmpMessage and other messages to the callback's onGeneralMessage. After that
 * it may call sendAck, which saves the ack through AckManager and dispatches a SEND_ACK task. A
 * general message on a transport other than the registered ptype is not delivered and is acked
 * with error EACK001.
 */
package com.samsung.android.sdk.smp.push;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.click.MarketingHandler;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.gdpr.GdprManager;
import com.samsung.android.sdk.smp.push.ack.AckManager;
import com.samsung.android.sdk.smp.task.Task;
import com.samsung.android.sdk.smp.task.TaskScheduler;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class PushMessageReceiver {
    private static final String TAG = "c";

    public interface MessageCallback {
        void onMarketingMessage(String message, String extra);

        void onGeneralMessage();

        boolean isMarketingDisplayEnabled(String extra);
    }

    /**
     * Trims a raw id down to the request id. A leading match of smp-<letters/digits>-<digits> is
     * kept and the rest dropped, e.g. "smp-ab12-345@x" gives "smp-ab12-345". Failing that, an SPP
     * id is cut at its last '@', e.g. "n1@foo" gives "n1", and any other id is returned whole.
     * Null or empty gives null, which makes sendAck skip the ack.
     */
    private String extractRequestId(String pushType, String rawId) {
        if (TextUtils.isEmpty(rawId)) {
            return null;
        }
        Matcher matcher = Pattern.compile("^(smp)-[a-zA-Z0-9]*-[0-9]*").matcher(rawId);
        if (matcher.find()) {
            return rawId.substring(0, matcher.end());
        }
        if ("spp".equals(pushType) && rawId.contains("@")) {
            return rawId.substring(0, rawId.lastIndexOf(64));
        }
        return rawId;
    }

    /**
     * The return value tells the caller whether to ack. It is false when SMP is deactivated,
     * nothing is registered, SPP activation is forced, the JSON is invalid or the type is unknown.
     * It is also false for marketing, passive and test messages, so only system_gdpr returns true.
     */
    private boolean handleSmpMessage(Context context, String message, MessageCallback callback) {
        boolean displayDisabled = false;
        if (SmpPrefs.getInstance(context).isDeactivateSmp()) {
            SmpLog.infoSmp(TAG, "message received but deactivated");
            return false;
        } else if (!PushManager.isPushRegistered(context)) {
            SmpLog.infoSmp(TAG, "message received but push registration is not done");
            return false;
        } else if (DeviceUtils.isSppActivationForced()) {
            SmpLog.infoSmp(TAG, "message received but not supported : spp force activation feature");
            return false;
        } else {
            String tag = TAG;
            SmpLog.info(tag, message);
            try {
                JSONObject json = new JSONObject(message);
                // A missing "type" throws and lands in the outer catch, so the message is dropped
                // without an ack.
                String type = json.getString("type");
                int messageType;
                switch (type) {
                    case "marketing":
                        messageType = 0;
                        break;
                    case "passive":
                        messageType = 1;
                        break;
                    case "test":
                        messageType = 2;
                        break;
                    case "system_gdpr":
                        messageType = 3;
                        break;
                    default:
                        messageType = -1;
                        break;
                }
                if (messageType == 0 || messageType == 1 || messageType == 2) {
                    String extra = json.optString("extra", null);
                    try {
                        // The display flag is computed before MarketingHandler runs, so it can
                        // pass the flag on. If isMarketingDisplayEnabled throws, displayDisabled
                        // stays false.
                        displayDisabled = !callback.isMarketingDisplayEnabled(extra);
                    } catch (Exception e) {
                        SmpLog.errorSmp(tag, "Error while handling isMarketingDisplayEnabledImpl. " + e.toString());
                    }
                    MarketingHandler.handleMessage(context, message, displayDisabled);
                    try {
                        callback.onMarketingMessage(message, extra);
                    } catch (Exception e) {
                        SmpLog.error(tag, "Error while handling marketingMessageReceivedImpl. " + e.toString());
                    }
                    return false;
                } else if (messageType != 3) {
                    SmpLog.error(tag, "Invalid message. wrong type : " + type);
                    return false;
                } else {
                    GdprManager.notifyGdprMessage(context, json);
                }
                return true;
            } catch (Exception e) {
                SmpLog.error(TAG, "Invalid message. " + e.toString());
                return false;
            }
        }
    }

    /**
     * An empty request id sends nothing. Registered devices save the ack first, then cancel any
     * SEND_ACK alarm and dispatch the task through the application context. Unregistered devices
     * only log.
     */
    private void sendAck(Context context, String pushType, String requestId, String errorCode, String receivedPushType) {
        if (TextUtils.isEmpty(requestId)) {
            SmpLog.infoSmp(TAG, "reqId is empty. do not send ack");
            return;
        }
        String tag = TAG;
        SmpLog.info(tag, "message received [reqId:" + requestId + "]");
        if (PushManager.isPushRegistered(context)) {
            AckManager.saveAck(context, requestId, pushType, errorCode, receivedPushType);
            Task task = new Task(Task.SystemTaskType.SEND_ACK, null);
            TaskScheduler.cancelAlarm(context.getApplicationContext(), task);
            TaskScheduler.dispatchService(context.getApplicationContext(), task);
            return;
        }
        SmpLog.infoSmp(tag, "message received but push registration is not done");
    }

    /**
     * The "ppmt" key marks an SMP payload. receivedPushType becomes null whenever the message is
     * handled and stays "fcm" only for a mismatched general message, so the ack carries a type
     * only together with EACK001. General messages are always acked; SMP messages are acked only
     * when handleSmpMessage returns true.
     */
    public void onFcmMessage(Context context, Map<String, String> data, MessageCallback callback) {
        String errorCode = null;
        String receivedPushType = "fcm";
        String requestId;
        String smpMessage;
        // A null map gives a null request id and takes the general path, so sendAck then skips the
        // ack.
        if (data == null) {
            requestId = extractRequestId("fcm", null);
            smpMessage = null;
        } else {
            smpMessage = data.get("ppmt");
            requestId = extractRequestId("fcm", data.get("smp-requestID"));
        }
        boolean shouldSendAck;
        if (smpMessage != null) {
            SmpLog.infoSmp(TAG, "message received : smp");
            shouldSendAck = handleSmpMessage(context, smpMessage, callback);
            receivedPushType = null;
        } else {
            String tag = TAG;
            SmpLog.infoSmp(tag, "message received : general");
            String ptype = SmpPrefs.getInstance(context).getPtype();
            if ("fcm".equals(ptype)) {
                // Unlike the SMP callbacks, onGeneralMessage is not wrapped in try, so an
                // exception from it propagates and the ack is not sent.
                callback.onGeneralMessage();
                receivedPushType = null;
            } else {
                SmpLog.infoSmp(tag, "message received but type mismatched. type : " + ptype);
                SmpLog.error(tag, "error : " + requestId + " will not be delivered");
                errorCode = "EACK001";
            }
            shouldSendAck = true;
        }
        if (shouldSendAck) {
            sendAck(context, "fcm", requestId, errorCode, receivedPushType);
        }
    }

    /**
     * Follows the same flow as onFcmMessage, but an SMP payload is marked by msg equal to "ppmt"
     * and its JSON comes from "appData". A null bundle takes the general path and, with no request
     * id, sends no ack.
     */
    public void onSppMessage(Context context, Bundle bundle, MessageCallback callback) {
        String errorCode = null;
        String receivedPushType = "spp";
        String requestId;
        String msg;
        if (bundle == null) {
            requestId = extractRequestId("spp", null);
            msg = null;
        } else {
            requestId = extractRequestId("spp", bundle.getString("notificationId"));
            msg = bundle.getString("msg");
        }
        boolean shouldSendAck;
        if ("ppmt".equals(msg)) {
            SmpLog.infoSmp(TAG, "message received : smp");
            shouldSendAck = handleSmpMessage(context, bundle.getString("appData"), callback);
            receivedPushType = null;
        } else {
            String tag = TAG;
            SmpLog.infoSmp(tag, "message received : general");
            String ptype = SmpPrefs.getInstance(context).getPtype();
            if ("spp".equals(ptype)) {
                callback.onGeneralMessage();
                receivedPushType = null;
            } else {
                SmpLog.infoSmp(tag, "message received but type mismatched. type : " + ptype);
                SmpLog.error(tag, "error : " + requestId + " will not be delivered");
                errorCode = "EACK001";
            }
            shouldSendAck = true;
        }
        if (shouldSendAck) {
            sendAck(context, "spp", requestId, errorCode, receivedPushType);
        }
    }
}
