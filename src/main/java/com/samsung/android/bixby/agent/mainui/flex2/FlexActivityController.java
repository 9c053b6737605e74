/*
 * Routes conversation state changes for the flexible activity. CAPSULE_WINDOW sends the local
 * broadcast "close_flexible_activity". AUTH_ACTIVITY, when the bundle's activity_type is
 * "auth_activity", passes the parcelable authorization event to AuthorizationEventHandler. Any
 * other state, a missing type or a missing event does nothing.
 */
package com.samsung.android.bixby.agent.mainui.flex2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.AuthorizationEvent;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.view.authorization.AuthorizationEventHandler;

import java.util.Optional;

public class FlexActivityController {
    private final AuthorizationEventHandler authorizationView;
    private final Context context;

    public FlexActivityController(Context context) {
        this.context = context;
        authorizationView = new AuthorizationEventHandler(context);
    }

    private void finishFlexActivity() {
        LogModule.MainUi.info("FlexActivityController", "finishFlexActivity");

        Intent intent = new Intent("close_flexible_activity");
        // LocalBroadcastManager delivers only to receivers registered in this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void handleAuthActivity(Bundle bundle, String activityType) {
        if (activityType.equals("auth_activity")) {
            // A missing event is skipped. A present one is cast to AuthorizationEvent, so a
            // parcelable of another type would throw ClassCastException.
            Optional.ofNullable(bundle.getParcelable("key_authorization_event"))
                    .ifPresent(event ->
                            authorizationView.handleAuthorizationEvent((AuthorizationEvent) event));
        }
    }

    /**
     * bundle is only read in the AUTH_ACTIVITY branch, so a null bundle is fine for CAPSULE_WINDOW
     * and for ignored states.
     */
    public void dispatchEvent(ConversationState state, Bundle bundle) {
        if (state == ConversationState.CAPSULE_WINDOW) {
            finishFlexActivity();
        } else if (state == ConversationState.AUTH_ACTIVITY) {
            Optional.ofNullable(bundle.getString("activity_type"))
                    .ifPresent(
                            activityType -> handleAuthActivity(bundle, activityType)
                    );
        }
    }
}
