/*
 * Keeps one process-wide record of the current wake-up-less session: whether a ringing is active
 * and which sender started it. The sender is stored lower-cased and mapped to a caption mode for
 * speech recognition and to a continuous conversation mode for requests. updateRinging reports
 * only real changes of the flag, so callers can drop repeated intents, and clear puts both values
 * back to their starting state.
 */
package com.samsung.android.bixby.receiver;

import android.text.TextUtils;

import app.pelvalin.client.CaptionClient;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.tellerix.protos.viv.VivRequest;

import java.util.HashMap;

public class WakeupLessHelper {
    /**
     * Keys are lower-case because setSender lower-cases every non-empty sender before storing it,
     * so "Alarm" and "ALARM" both match "alarm".
     */
    private static HashMap<String, CaptionClient.CaptionMode> senderModes = new HashMap<String, CaptionClient.CaptionMode>() {{
        put("alarm", CaptionClient.CaptionMode.Alarm);
        put("timer", CaptionClient.CaptionMode.Timer);
        put("call", CaptionClient.CaptionMode.Call);
    }};

    /**
     * The instance is built when this holder class is first initialised, which happens on the
     * first getInstance call.
     */
    private static class InstanceHolder {
        private static final WakeupLessHelper instance = new WakeupLessHelper();
    }
    private boolean ringing = false;
    private String sender = "";

    private WakeupLessHelper() {}

    public static WakeupLessHelper getInstance() {
        return WakeupLessHelper.InstanceHolder.instance;
    }

    /**
     * Returns true only if ringing was true before the call, because updateRinging reports whether
     * the flag changed.
     */
    public boolean clear() {
        LogModule.CoreSvc.info("WakeupLessHelper", "clear");
        setSender("");
        return updateRinging(false);
    }

    public String getSender() {
        LogModule.CoreSvc.info("WakeupLessHelper", "getSender: " +sender);
        return sender;
    }

    /**
     * A sender of "Timer" is stored as "timer" and gives Timer; an empty, null or unknown sender
     * such as "music" is not in the map and falls back to Call.
     */
    public CaptionClient.CaptionMode getSenderMode() {
        CaptionClient.CaptionMode mode = senderModes.get(sender);
        if (mode == null) {
            LogModule.CoreSvc.error("WakeupLessHelper", "invalid mode; use default mode: call");
            mode = CaptionClient.CaptionMode.Call;
        } else {
            LogModule.CoreSvc.info("WakeupLessHelper", "getSenderMode: " + mode);
        }
        return mode;
    }

    /**
     * Returns true only on a transition, false to true or true to false; a repeated value changes
     * nothing and returns false.
     */
    public boolean updateRinging(boolean isRinging) {
        if (ringing == isRinging) {
            LogModule.CoreSvc.info("WakeupLessHelper", "ignore isRinging: " + isRinging);
            return false;
        } else {
            LogModule.CoreSvc.info("WakeupLessHelper", "[UPDATE] isRinging: " + ringing + " -> " + isRinging);
            ringing = isRinging;
            return true;
        }
    }

    /**
     * A null or empty sender is stored unchanged, so the field can later be null; later lookups
     * treat null like an unknown sender.
     */
    public void setSender(String sender) {
        if (TextUtils.isEmpty(sender)) {
            LogModule.CoreSvc.warn("WakeupLessHelper", "sender is null or empty");
        } else {
            // This assigns the parameter, which hides the field; the field is set on the next
            // line. The lower-casing uses the default locale.
            sender = sender.toLowerCase();
        }
        this.sender = sender;
        LogModule.CoreSvc.info("WakeupLessHelper", "setSender: " + sender);
    }

    /**
     * Returns null when there is no sender and for any sender other than alarm or timer, including
     * "call".
     */
    public VivRequest.Metadata.ContinuousConversationMode getContinuousConversationMode() {
        if (TextUtils.isEmpty(sender)) {
            LogModule.CoreSvc.error("WakeupLessHelper", "no sender");
            return null;
        }
        switch (sender) {
            case "alarm":
                return VivRequest.Metadata.ContinuousConversationMode.WAIT_FOR_ALARM_SNOOZE;

            case "timer":
                return VivRequest.Metadata.ContinuousConversationMode.WAIT_FOR_TIMER_SNOOZE;

            default:
                LogModule.CoreSvc.error("WakeupLessHelper", "no validate sender: " + sender);
                return null;
        }
    }
}
