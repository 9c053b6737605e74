package com.samsung.android.bixby.agent.mainui.view.authorization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.AuthorizationEvent;

/**
 * Opens the authorization screen for an authorization event of the flex window: the event travels
 * in the "key_authorization_bundle" extra that FlexAuthorizationActivity reads. The screen is
 * named by class name, as it is built apart from the window classes.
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
        bundle.putParcelable("key_authorization_event", event);
        Intent intent = new Intent().setClassName(context,
                "com.samsung.android.bixby.agent.mainui.authorization.view.FlexAuthorizationActivity");
        intent.putExtra("key_authorization_bundle", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
