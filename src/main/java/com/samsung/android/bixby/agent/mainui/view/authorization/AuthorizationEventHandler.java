/*
 * Starts the authorization activity for an authorization event by wrapping the event in a bundle
 * and placing that bundle in the intent.
 */
package com.samsung.android.bixby.agent.mainui.view.authorization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.AuthorizationEvent;
import com.samsung.android.bixby.agent.mainui.authorization.view.FlexAuthorizationActivity;

/**
 * Opens the authorization screen for an authorization event of the flex window: the event travels
 * in the "key_authorization_bundle" extra that FlexAuthorizationActivity reads.
 */
public class AuthorizationEventHandler {
    private static final String TAG = "AuthorizationEventHandler";

    private final Context context;

    public AuthorizationEventHandler(Context context) {
        this.context = context;
    }

    public void handleAuthorizationEvent(AuthorizationEvent event) {
        LogModule.MainUi.info(TAG, "handleAuthorizationEvent()");
        Bundle bundle = new Bundle();
        // The event is nested one level down: it is stored under key_authorization_event inside
        // the bundle carried by the key_authorization_bundle extra.
        bundle.putParcelable("key_authorization_event", event);
        Intent intent = new Intent(context, FlexAuthorizationActivity.class);
        intent.putExtra("key_authorization_bundle", bundle);
        // NEW_TASK lets a context that is not an activity start the activity, and SINGLE_TOP
        // reuses an instance already at the top of its task instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
