/*
 * Static helpers for the conversation window: analytics logging of wake-up sources and window
 * states, local broadcasts announcing show, hide and stop-TTS, an accessibility delegate, a
 * view-model lookup and a one-shot text-to-speech call. Wake-up logging resolves a trigger source
 * type to a KeySourceEvent id. It then adjusts that id for side-key support, AEC wake-up and
 * driving mode, and attaches fold and device parameters before logging. Most logging methods pick
 * a different screen and event code pair when MainUiUtils reports driving mode. The only shared
 * state is the static TextToSpeech engine, which speakText creates and releaseEngine releases.
 */
package com.samsung.android.bixby.agent.mainui.view.conversation;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.analytics.KeySourceEvent;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.conversation.rx.LocalBroadcastObservables;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.viewmodel.ConversationViewModel;
import com.samsung.android.bixby.agent.mainui.viewmodel.ConversationViewModelFactory;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.ViewModelProviderFactory;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.HashMap;

public class ConversationWindowHelper {

    /**
     * Holds the engine created by the most recent speakText. releaseEngine clears it only when it
     * still refers to the engine being released.
     */
    private static TextToSpeech textToSpeech;

    /**
     * Writes one Fold entry into the given map and returns the same map. The two checked device
     * families get folding or unfolding; any other device gets Unfoldable.
     */
    private static HashMap<String, String> addFoldState(HashMap<String, String> params) {
        if (DeviceInfoUtils.isKnownDeviceFamily() || DeviceInfoUtils.isBloomFamily()) {
            if (DeviceInfoUtils.isSpecialDevice() || DeviceInfoUtils.isBloomFamilyFolded()) {

                params.put("Fold", "Foldable_Folding");
            } else {
                params.put("Fold", "Foldable_Unfolding");
            }
        } else {
            params.put("Fold", "Unfoldable");
        }
        return params;
    }

    // In driving mode the event ids are replaced by their driving counterparts
    private static String mapSourceTypeToEventId(String eventId) {
        // Outside driving mode, ids pass through unchanged. In driving mode, 2005 becomes 2905 and
        // 2103 becomes 2918, for example, and an id not listed also passes through.
        if (!MainUiUtils.isDrivingMode()) return eventId;
        String drivingEventId;
        switch (eventId) {
            case "2001":
                drivingEventId = "2901";
                break;
            case "2004":
                drivingEventId = "2904";
                break;
            case "2005":
                drivingEventId = "2905";
                break;
            case "2006":
                drivingEventId = "2906";
                break;
            case "2007":
                drivingEventId = "2907";
                break;
            case "2008":
                drivingEventId = "2908";
                break;
            case "2009":
                drivingEventId = "2909";
                break;
            case "2103":
                drivingEventId = "2918";
                break;
            default:
                drivingEventId = eventId;
        }
        return drivingEventId;
    }

    static String checkSupportedSideKey(String currentEventId) {
        LogModule.MainUi.info("ConversationWindowHelper", "checkSupportedSideKey");
        // Example: on a beta device 2005 is reported as 2009; every other id, and every other
        // device, keeps the given id.
        if (currentEventId.equals("2005")) {
            if (DeviceInfoUtils.isBetaDevice()) {
                return "2009";
            }
        }
        return currentEventId;
    }

    // Exposes a click action to accessibility services
    public static View.AccessibilityDelegate createAccessibilityDelegate() {
        return new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null));
            }
        };
    }

    public static Observable<Boolean> observeSkipProcessingEnd(Context context, BixbyWindow window) {
        // Emits once per broadcast of either action, but only if the window is shown when the
        // intent arrives. The value is the intent's skip_processing_end_animation extra, false
        // when absent.
        return LocalBroadcastObservables.observeLocalActions(
                        context,
                        "close_conversation_view",
                        "com.samsung.android.bixby.agent.intent.action.EDGE_LIGHTING_APP_LAUNCH")
                .filter(intent -> window.isShown())
                .map(intent -> intent.getBooleanExtra("skip_processing_end_animation", false));
    }

    private static String getEventIdForSourceType(int sourceType) {
        // findAny returns one matching entry if several share a source type. No match throws
        // IllegalArgumentException, which logWakeupSource catches and logs, so no event is sent
        // for that wake-up.
        return Arrays.stream(KeySourceEvent.values())
                .filter(e -> e.getSourceType() == sourceType)
                .findAny()
                .map(KeySourceEvent::getEventId)
                .map(ConversationWindowHelper::checkSupportedSideKey)
                .orElseThrow(()-> new IllegalArgumentException("there is no event id for source type: " + sourceType));
    }

    public static ConversationViewModel getViewModel(BixbyWindow window) {
        return ViewModelProviderFactory.createViewModelProvider(
                window,
                new ConversationViewModelFactory()).get(ConversationViewModel.class);
    }

    private static boolean isAecWakeup(int sourceType, Bundle bundle) {
        // AEC wake-up applies only to source type 1 with the isAec extra set.
        return sourceType == 1 && bundle.getBoolean("isAec", false);
    }

    public static void speakText(Context context, String text) {
        // The engine initialises asynchronously. The text is spoken only on success, and only
        // through whatever engine the static field holds at that moment; QUEUE_FLUSH drops
        // anything queued before it.
        TextToSpeech.OnInitListener listener = status -> {
            if (status == TextToSpeech.SUCCESS) {
                TextToSpeech tts = textToSpeech;
                if (tts != null) {
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speakText");
                }
            }
        };
        // Starting a new utterance shuts the previous engine down first, so only one engine is
        // kept.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        TextToSpeech engine = new TextToSpeech(context, listener);
        textToSpeech = engine;
        // The engine releases itself when its utterance finishes or fails.
        engine.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                releaseEngine(engine);
            }

            @Override
            public void onError(String utteranceId) {
                releaseEngine(engine);
            }
        });
        // Speech is tagged with speech content type and accessibility usage.
        textToSpeech.setAudioAttributes(new AudioAttributes.Builder()
                                                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                                .setUsage(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY)
                                                .build());
    }

    private static void releaseEngine(TextToSpeech engine) {
        engine.shutdown();
        // The identity check keeps an older engine's completion from clearing a newer engine
        // started by a later speakText.
        if (textToSpeech == engine) {
            textToSpeech = null;
        }
    }

    static void logWakeupSource(Context context, Bundle extras) {
        // Without the trigger source extra, nothing is logged.
        if(extras != null && extras.containsKey("bixby_trigger_source_type")) {
            try {
                int sourceType = extras.getInt("bixby_trigger_source_type");
                // Order matters: the side-key check runs inside getEventIdForSourceType, then AEC
                // overrides the id, and the driving-mode mapping is applied only when logging.
                // Example: source type 1 with isAec true gives 2007, logged as 2907 in driving
                // mode.
                String eventId = getEventIdForSourceType(sourceType);

                if(isAecWakeup(sourceType, extras)) {
                    eventId = "2007";
                }
                HashMap<String, String> params = new HashMap<>();
                // Fold state is left out only for 2005. A 2005 already turned into 2009 on a beta
                // device still gets it.
                if (!eventId.equals("2005")) {
                    addFoldState(params);
                }

                AnalyticsUiLog.addDeviceInfo(context, params);
                // For 2006, the voice-unlock setting is added and the wake-up mode is chosen in
                // this order: enroll available, then AOM wake-up from the extras, then plain. Each
                // branch logs exactly once.
                if(eventId.equals("2006")) {
                    params.put("Voice unlock",
                               WakeUpSettingUtil.isSpeakerVerifyEnabled(context) ? "ON" : "OFF");

                    if(WakeUpSettingUtil.isEnrollAvailable(context)) {
                        params.put("Wakeup mode", "hibixbyseamless");
                        MainUiAnalytics.logEvent290(mapSourceTypeToEventId(eventId), params);
                        return;
                    } else if(extras.getBoolean("aomWakeup", false)) {
                        params.put("Wakeup mode", "hibixby(AOM)");
                        MainUiAnalytics.logEvent290(mapSourceTypeToEventId(eventId), params);
                        return;
                    } else {
                        params.put("Wakeup mode", "hibixby");
                    }
                }
                MainUiAnalytics.logEvent290(mapSourceTypeToEventId(eventId), params);
            } catch (Throwable e) {
                LogModule.MainUi.error("ConversationWindowHelper", e.getMessage());
            }
        }
    }

    static void logState(Context context, ConversationState state, int triggerSource) {
        // LISTENING logs a full event with fold, device and source-type parameters. STREAMING and
        // every other state log only a screen event, each with a driving-mode variant.
        if (state == ConversationState.LISTENING) {
            HashMap<String, String> params = new HashMap<>();
            addFoldState(params);

            AnalyticsUiLog.addDeviceInfo(context, params);

            AnalyticsUiLog.putSourceType(triggerSource, params);
            if(MainUiUtils.isDrivingMode()) {
                AnalyticsUiLog.logEventFull("290", null, "2918", null, params);

            } else {
                AnalyticsUiLog.logEventFull("210", null, "2103", null, params);
            }
        } else if(state == ConversationState.STREAMING) {
            if(MainUiUtils.isDrivingMode()) {
                AnalyticsUiLog.logScreenEvent("291", "2913");

            } else {
                AnalyticsUiLog.logScreenEvent("211", "2113");
            }
        } else {
            if(MainUiUtils.isDrivingMode()) {
                AnalyticsUiLog.logScreenEvent("292", "2923");

            } else {
                AnalyticsUiLog.logScreenEvent("212", "2123");
            }
        }
    }

    static void sendHideBroadcast(Context context, boolean isProcessingEnd) {
        // Shares its action with sendShowBroadcast and sendStopTtsBroadcast; receivers tell them
        // apart by the extra_key_window_visibility value or the stop_tts_playing extra.
        Intent intent = new Intent("com.samsung.android.bixby.agent.intent.action.CONVERSATION_VIEW_VISIBILITY_CHANGED");
        intent.putExtra("extra_key_window_visibility",
                "hide");
        intent.putExtra("is_processing_end", isProcessingEnd);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    static void logStandByState() {
        // Same driving and non-driving split as logState, with codes specific to stand-by.
        if (MainUiUtils.isDrivingMode()) {
            AnalyticsUiLog.logScreenEvent("291",
                    "2911");
        } else {
            AnalyticsUiLog.logScreenEvent("211",
                    "2111");
        }
    }

    static void sendShowBroadcast(Context context,
            int streamingTextLine,
            int streamingTextLineHeight,
            boolean isFinalAsr,
            boolean skipCancelAppLaunch) {
        // Along with show, receivers get the streaming text line count and height, whether the ASR
        // result is final, and whether to skip cancelling an app launch.
        Intent intent = new Intent("com.samsung.android.bixby.agent.intent.action.CONVERSATION_VIEW_VISIBILITY_CHANGED");
        intent.putExtra("extra_key_window_visibility",
                "show");
        intent.putExtra("streaming_text_line_count",
                streamingTextLine);
        intent.putExtra("streaming_text_line_height",
                streamingTextLineHeight);
        intent.putExtra("is_final_asr", isFinalAsr);
        intent.putExtra("skip_cancel_app_launch", skipCancelAppLaunch);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    static void logStreamingState(ConversationState state) {
        // Only the STREAMING state is logged; any other state is ignored.
        if (state == ConversationState.STREAMING) {
            if (MainUiUtils.isDrivingMode()) {
                AnalyticsUiLog.logScreenEvent("291",
                        "2912");
            } else {
                AnalyticsUiLog.logScreenEvent("211",
                        "2112");
            }
        }
    }

    public static void sendStopTtsBroadcast(Context context) {
        // Unlike the show and hide broadcasts, this carries no extra_key_window_visibility value,
        // only stop_tts_playing.
        Intent intent = new Intent("com.samsung.android.bixby.agent.intent.action.CONVERSATION_VIEW_VISIBILITY_CHANGED");
        intent.putExtra("stop_tts_playing", true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    static void dismissTouchLock(Context context) {
        // Unlike the other broadcasts, this is a system broadcast, delivered only to receivers
        // that hold the named permission.
        context.sendBroadcast(
                new Intent("com.samsung.intent.action.DISMISS_TOUCH_LOCK"),
                "com.samsung.android.bixby.agent.permission.RECEIVE_DISMISS_TOUCH_LOCK");
    }

    static void logUnlockManually(Bundle extras) {
        // extras must be non-null. The event is logged only when unlock_manually is set, as
        // showProcessingMoment in ConversationViewController does.
        if (extras.getBoolean("unlock_manually", false)) {
            AnalyticsUiLog.logScreenEvent("212",
                                          "2406");
        }
    }
}
