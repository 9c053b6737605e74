/*
 * Static helpers the main UI uses to signal other components. Close requests go out as in-process
 * local broadcasts, and the capsule detail screen is started through an explicit intent. UI-state
 * reads and writes go through whichever UiController the ObjectInjector holds at call time. When
 * no controller is bound, writes are dropped and reads report UiState.NONE, so callers need no
 * null checks. EPD start requests likewise prefer the injected IBixbyController and fall back to
 * CommonUtils.sendEpdRequest.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.IBixbyController;
import com.samsung.android.bixby.agent.UiController;
import com.samsung.android.bixby.agent.UiState;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.ObjectInjector;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;

public class Utils {

    /*
     *  CallerType.MESSAGE_WINDOW : hideConversationView caller is from MessageWindow
     *  CallerType.NONE : hideConversationView caller is not set
     */
    public enum CallerType {
        MESSAGE_WINDOW,
        NONE,
    }

    public static void hideConversationView(Context context) {
        hideConversationView(context, Utils.CallerType.NONE);
    }

    /**
     * Only MESSAGE_WINDOW adds the from_message_window extra; for NONE the intent carries no
     * extras at all.
     */
    public static void hideConversationView(Context context, CallerType callerType) {
        Log.MainUi.i("Utils", "hideConversationView");
        Intent requestHideIntent = new Intent("close_conversation_view");
        if (CallerType.MESSAGE_WINDOW == callerType) {
            requestHideIntent.putExtra("from_message_window", true);
        }
        // LocalBroadcastManager delivers only to receivers registered with the same manager inside
        // this app process, not to other apps.
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(requestHideIntent);
    }

    public static void closeCapsuleActivity(Context context) {
        // Passes a null bundle, so the close broadcast goes out without the key_intent_bundle
        // extra.
        closeCapsuleActivity(context, null);
    }

    /**
     * Send a local broadcast requesting the capsule activity to close
     *
     * @param context The context
     * @param bundle  optional bundle attached to the request
     */
    public static void closeCapsuleActivity(Context context, Bundle bundle) {
        Intent requestCloseCapsuleIntent = new Intent("com.samsung.android.bixby.intent.action.CLOSE_CAPSULE_ACTIVITY");
        if (bundle != null) {
            requestCloseCapsuleIntent.putExtra("key_intent_bundle", bundle);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(requestCloseCapsuleIntent);
    }

    /**
     * Launch capsule detail activity of bixby store in assistant home app
     *
     * @param context   use general activity context. If uses application context instead of activity context,
     *                  new task flag should be added when intent is set.
     * @param capsuleId capsule id to start capsule detail activity
     */
    public static void launchCapsuleDetail(Activity context, String capsuleId) {
        // A null activity is logged and ignored instead of throwing.
        if (context == null) {
            Log.MainUi.i("Utils", "startCapsuleDetails, context is null");
            return;
        }
        Log.MainUi.i("Utils", "startCapsuleDetails : " + capsuleId);

        Intent intent = new Intent("com.samsung.android.bixby.assistanthome.CAPSULE_DETAIL");
        intent.putExtra("intent_extra_capsule_id", capsuleId);
        // setClassName with a Context takes the package name from that context, so the target
        // class must live in the running app's own package.
        intent.setClassName(context,
                "com.samsung.android.bixby.assistanthome.marketplace.capsule.CapsuleDetailActivity");
        context.startActivity(intent);
    }

    /**
     * Set main UI state
     */
    public static void setMainUiState(@NonNull UiState uiState, Bundle bundle) {

        // The controller is looked up on every call, so one bound or replaced later is picked up;
        // with none bound the state change is silently dropped.
        UiController uiController = ObjectInjector.getInstance().get(UiController.class);
        if (uiController != null) {
            uiController.setCurrentState(uiState, bundle);
        }
    }

    public static UiState getMainUiState() {

        UiController uiController = ObjectInjector.getInstance().get(UiController.class);
        if (uiController != null) {
            return uiController.getCurrentState();
        } else {
            // Callers comparing against CANCELED or ERROR get NONE here, so they proceed as if no
            // state were set.
            return UiState.NONE;
        }
    }

    /**
     * Goes to the controller's single-argument setter; BixbyUiStateController forwards that with a
     * null bundle.
     */
    public static void setMainUiState(@NonNull UiState uiState) {
        UiController uiController = ObjectInjector.getInstance().get(UiController.class);
        if (uiController != null) {
            uiController.setCurrentState(uiState);
        }
    }

    public static boolean isScreenOff(@NonNull Context context) {
        // Reported as off whenever the power manager says the device is not interactive.
        return !DeviceInfoUtils.isPowerManagerInteractive(context);
    }

    public static void showEdgeCaseMessage(String message) {

        Bundle bundle = new Bundle();
        bundle.putString("key_message", message);
        // Display type 1 is passed unchanged to whatever handles EDGE_CASE.
        bundle.putInt("key_edge_case_display_type", 1);

        // Goes through setMainUiState, so nothing is shown when no UiController is bound.
        Utils.setMainUiState(UiState.EDGE_CASE, bundle);
    }

    public static void onEpdStart(Context context, boolean startUt, long epdTimeout, int type) {
        IBixbyController bixbyController = ObjectInjector.getInstance().get(IBixbyController.class);
        // With no controller injected, the request goes out through CommonUtils instead.
        if (bixbyController == null) {
            CommonUtils.sendEpdRequest(context, startUt, epdTimeout, type);
        } else {
            // The argument order differs from this method's, and the long timeout is cast to int.
            // The cast keeps only the low 32 bits, so a timeout above Integer.MAX_VALUE wraps.
            bixbyController.onEpdStart(startUt, type, (int) epdTimeout);
        }
    }
}
