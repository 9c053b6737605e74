/*
 * Handles "/PerformIntentRequest" deeplinks on home-controller devices by forwarding an intent
 * event to BixbyController. It needs non-empty "intent" and "intentType" parameters; "from" is
 * passed through even when absent. The optional boolean flags decide whether processing is hidden
 * and whether the conversation is reset first.
 */
package com.samsung.android.bixby.agent.externalactor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.controller.BixbyController;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;

public class PerformIntentRequestLauncher extends DeeplinkLauncher {

    private boolean isHomeControllerSupported() {
        return FeatureFlag.IS_HOME_HUB_SUPPORTED.isEnabled()
                || FeatureFlag.IS_HEADLESS_HC.isEnabled();
    }

    @Override
    public void launch(Context context, Uri deeplink) {
        if (!isHomeControllerSupported()) {
            LogModule.CoreSvc.info("PerformIntentRequestDeeplinkLauncher", "It is supported only for HomeController");
            return;
        }

        String intent = deeplink.getQueryParameter("intent");
        String intentType = deeplink.getQueryParameter("intentType");
        String from = deeplink.getQueryParameter("from");
        // parseBoolean is true only for "true", ignoring case. Any other value, and absence, gives
        // false.
        boolean hideProcessing = deeplink.getQueryParameter("hideProcessing") != null ?
                Boolean.parseBoolean(deeplink.getQueryParameter("hideProcessing"))
                : false;
        // Same rule as hideProcessing: only "true" (any case) turns it on.
        boolean newSession = deeplink.getQueryParameter("newSession") != null
                && Boolean.parseBoolean(deeplink.getQueryParameter("newSession"));

        if (TextUtils.isEmpty(intent) || TextUtils.isEmpty(intentType)) {
            LogModule.CoreSvc.info("PerformIntentRequestDeeplinkLauncher", "intentRequest[" + intent + "] or intentType[" + intentType + "] is null or empty");
            return;
        }

        LogModule.CoreSvc.info("PerformIntentRequestDeeplinkLauncher", "newSession : " + newSession);
        // The reset happens before notifyEvent, so the event starts in a fresh conversation.
        if (newSession) {
            ConversationSession.getInstance().resetConversation();
        }

        // The activity is passed as the context.
        BixbyController.getInstance(context).notifyEvent(intent, intentType, from, hideProcessing);
    }

    @Override
    public String getPathPrefix() {
        return "/PerformIntentRequest";
    }
}
