/*
 * Static helpers that connect the main UI to the rest of the agent. Conversation state goes
 * through the ConversationStateListener, which is looked up in ObjectRegistry on every call; when
 * none is registered, each of these helpers does nothing or returns a default such as NONE or
 * false. Closing, moving and hiding UI uses in-process LocalBroadcastManager broadcasts, while the
 * unlock and capsule-detail flows hand PendingIntents to the keyguard. The remaining helpers read
 * display size and orientation in dp and the driving and continuous-conversation settings, and
 * send timer events either to AgentController or, when there is none, as an EPD request.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.animation.LayoutTransition;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.PathInterpolator;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.InternalWakeupConsumer;
import com.samsung.android.bixby.agent.AgentController;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.conversation3.ConversationStateListener;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.sdk.cover.ScoverManager;
import com.samsung.android.sdk.cover.ScoverState;

import java.util.Optional;

public class MainUiUtils {

    /**
     * The event is silently dropped when no ConversationStateListener is registered.
     */
    public static void sendCapsuleEvent(ConversationState eventId, Bundle bundle) {
        ConversationStateListener capsuleManager = getCapsuleManager();
        if (capsuleManager != null) {
            capsuleManager.onStateChanged(eventId, bundle);
        }
    }

    public static void applyLayoutTransition(ViewGroup viewGroup) {
        // The control points (0.22, 0.25) and (0, 1) are shared by the appear, change and
        // disappear animations.
        PathInterpolator interpolator = new PathInterpolator(0.22f, 0.25f, 0f, 1f);
        // viewGroup must already have a LayoutTransition, for example from animateLayoutChanges;
        // otherwise this returns null and the next call throws.
        LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
        // CHANGING is disabled by default in LayoutTransition, so it must be switched on here
        // before size and position changes of siblings will animate.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        layoutTransition.setDuration(240);
        layoutTransition.setInterpolator(LayoutTransition.APPEARING, interpolator);
        layoutTransition.setInterpolator(LayoutTransition.CHANGING, interpolator);
        layoutTransition.setInterpolator(LayoutTransition.DISAPPEARING, interpolator);
    }

    public static void showEdgeCaseMessage(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("key_message", message);
        bundle.putInt("key_edge_case_display_type", 1);
        sendCapsuleEvent(ConversationState.EDGE_CASE, bundle);
    }

    public static String stripQuotes(String text) {
        // Removes at most one quote from each end: a quoted "hi" becomes hi, a text made of a
        // single quote character becomes the empty string, and a text with two trailing quotes
        // keeps one. text must be non-null.
        if (text.startsWith("\"")) {
            text = text.substring(1);
        }
        if (text.endsWith("\"")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    public static void unregisterUnlockReceiver(Context context) {
        // Sent as a normal broadcast restricted to this package, not through LocalBroadcastManager
        // like the close and move helpers.
        context.sendBroadcast(new Intent("action_unregister_unlock_receiver").setPackage(context.getPackageName()));
    }

    public static void closeCapsule(Context context) {
        closeCapsuleWithExtras(context, null);
    }

    /**
     * Extras travel nested under "key_intent_bundle", and the key is absent when extras is null;
     * the broadcast stays inside this process.
     */
    public static void closeCapsuleWithExtras(Context context, Bundle extras) {
        Intent intent = new Intent("com.samsung.android.bixby.intent.action.CLOSE_CAPSULE_ACTIVITY");
        if (extras != null) {
            intent.putExtra("key_intent_bundle", extras);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void closeCoverActivity(Context context) {
        closeCoverActivityWithExtras(context, null);
    }

    public static void closeCoverActivityWithExtras(Context context, Bundle extras) {
        Intent intent = new Intent("com.samsung.android.bixby.intent.action.CLOSE_COVER_ACTIVITY");
        if (extras != null) {
            intent.putExtra("key_intent_bundle", extras);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static ScoverState getCoverState(ScoverManager scoverManager) {
        return scoverManager.getCoverState();
    }

    public static int getScreenWidth(Context context) {
        // Width in dp is taken from the real display size, which includes areas such as the
        // navigation bar. The configuration's screenWidthDp is used only when no WindowManager is
        // available.
        return Optional.ofNullable(getRealDisplaySize(context))
                .map(size -> size.x).orElse(context.getResources().getConfiguration().screenWidthDp);
    }

    public static ConversationState getCapsuleState() {
        ConversationStateListener capsuleManager = getCapsuleManager();
        // Returns NONE when no listener is registered.
        return capsuleManager != null ? capsuleManager.getState() : ConversationState.NONE;
    }

    public static int getDisplayOrientation(Context context) {
        // Returns landscape only when the width is strictly greater than the height, so a square
        // display, or one with no WindowManager, reports portrait.
        return Optional.ofNullable(getRealDisplaySize(context))
                .filter(size -> size.x > size.y).map(size -> Configuration.ORIENTATION_LANDSCAPE)
                .orElse(Configuration.ORIENTATION_PORTRAIT);
    }

    private static Point getRealDisplaySize(Context context) {
        return Optional.ofNullable((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .map(wm -> {
                    Point size = new Point();
                    // getRealSize gives pixels; dividing by density converts to dp and truncates,
                    // so 1080 px at density 2.625 gives 411 dp.
                    wm.getDefaultDisplay().getRealSize(size);
                    float density = context.getResources().getDisplayMetrics().density;
                    size.x = (int) (size.x / density);
                    size.y = (int) (size.y / density);
                    return size;
                }).orElse(null);
    }

    private static ConversationStateListener getCapsuleManager() {
        return ObjectRegistry.getInstance().get(ConversationStateListener.class);
    }

    public static void hideConversationView(Context context, boolean skipProcessingEndAnimation) {
        LogModule.MainUi.info("Utils", "hideConversationView : " + skipProcessingEndAnimation);
        Intent clsIntent = new Intent("close_conversation_view");
        clsIntent.putExtra("skip_processing_end_animation", skipProcessingEndAnimation);
        LocalBroadcastManager.getInstance(context).sendBroadcast(clsIntent);
    }

    public static boolean isDrivingMode() {
        // The listener's isEnabled takes precedence when a listener is registered; stored
        // DrivingModePreferences are read only as a fallback.
        ConversationStateListener capsuleManager = getCapsuleManager();
        if (capsuleManager != null) {
            return capsuleManager.isEnabled();
        }
        Context context = ContextHolder.getContext();
        if (context == null) {
            LogModule.MainUi.error("Utils", "Context is null");
            return false;
        }
        return new DrivingModePreferences(context).isDrivingMode();
    }

    public static boolean isServiceEnabled() {
        return Optional.ofNullable(ObjectRegistry.getInstance().get(AgentController.class))
                .map(AgentController::isReady).orElse(false);
    }

    public static boolean isContinuousConversationEnabled() {
        BixbyConfigPreferences bixbyConfigPreferences = new BixbyConfigPreferences();
        boolean enable = bixbyConfigPreferences.isDebugResultContinuousConversation();
        LogModule.MainUi.info("Utils", "isResultContinuousConversationEnabled : " + enable);
        // Both the debug preference and home hub support are required; the logged value shows the
        // preference alone.
        return enable && DeviceInfoUtils.isHomeHubSupported();
    }

    public static boolean isTalkWithoutWakeupEnabled() {
        return SettingsDataManager.getBooleanPreference("talk_to_bixby_without_wakeup_enable");
    }

    public static void startCapsuleDetails(Context context, String capsuleId) {
        if (context == null) {
            LogModule.MainUi.info("Utils", "startCapsuleDetails, context is null");
        } else if (!DeviceInfoUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, MainUiStrings.couldnt_connect_to_network, Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent("com.samsung.android.bixby.assistanthome.CAPSULE_DETAIL");
            intent.putExtra("intent_extra_capsule_id", capsuleId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (DeviceInfoUtils.isKeyguardLocked(context)) {
                LogModule.MainUi.info("Utils", "startCapsuleDetails after unlock : " + capsuleId);
                // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 0 and
                // an equal intent, so the extras carry the latest capsule id.
                PendingIntent pi = PendingIntent.getActivity(context, 0, intent, NewApiWrapper.getPendingIntentFlags(true)
                        | PendingIntent.FLAG_CANCEL_CURRENT);
                DeviceInfoUtils.requestKeyguardUnlock(context, pi);
            } else {
                LogModule.MainUi.info("Utils", "startCapsuleDetails : " + capsuleId);
                context.startActivity(intent);
            }
        }
    }

    public static void moveCapsuleActivity(Context context, Bundle extras) {
        Intent intent = new Intent("com.samsung.android.bixby.intent.action.MOVE_CAPSULE_ACTIVITY");
        if (extras != null) {
            intent.putExtra("key_intent_bundle", extras);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void notifyBixbyActivityVisible(Context context, boolean visible) {
        LogModule.MainUi.info("Utils", "notifyBixbyActivityVisible : " + visible);
        Intent intent = new Intent("com.samsung.android.bixby.agent.intent.action.ACTION_BIXBY_ACTIVITY_VISIBILITY_CHANGED");
        intent.putExtra("is_visible", visible);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void dispatchTimerEvent(Context context, boolean timerStart, long timeoutMillis, int timeSpentInExecution) {
        AgentController agentController = ObjectRegistry.getInstance().get(AgentController.class);
        // Without an AgentController, the event is sent as an EPD request intent. The two paths
        // take their arguments in different orders: createEpdIntent takes timeoutMillis before
        // timeSpentInExecution, and updateState takes them the other way round.
        if (agentController == null) {
            InternalWakeupConsumer.sendEpdRequest(context.getApplicationContext(),
                    CommonUtils.createEpdIntent(context, timerStart, timeoutMillis, timeSpentInExecution));
        } else {
            // timeoutMillis is narrowed to int here, so values above 2,147,483,647 ms wrap.
            agentController.updateState(timerStart, timeSpentInExecution, (int) timeoutMillis);
        }
    }

    public static void scheduleUnlockBroadcast(Context context) {
        // The PendingIntent targets UnregisteredReceiver, whose onReceive only logs. Request code
        // 0 with FLAG_CANCEL_CURRENT replaces any pending intent created earlier for it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, UnregisteredReceiver.class),
                NewApiWrapper.getPendingIntentFlags(true) | PendingIntent.FLAG_CANCEL_CURRENT);
        DeviceInfoUtils.requestKeyguardUnlock(context, pendingIntent);
    }

    public static void setCapsuleState(ConversationState newState) {
        ConversationStateListener capsuleManager = getCapsuleManager();
        if (capsuleManager != null) {
            capsuleManager.setState(newState);
        }
    }

    /**
     * This is the target class for the PendingIntent built in scheduleUnlockBroadcast; its body
     * only writes a debug log.
     */
    private static class UnregisteredReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogModule.MainUi.debug("Utils", "This should not be called. This receiver is not registered!!");
        }
    }
}
