/*
 * Turns a deeplink carrying a request id and a response hint into a broadcast inside this app. It
 * acts only when a home-hub or headless home-controller feature flag is on. If either query
 * parameter is missing or empty, it logs and sends nothing.
 */
package com.samsung.android.bixby.agent.externalactor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

public class CreateHintAutomationLauncher extends DeeplinkLauncher {
    /**
     * Identical to the check in PerformIntentRequestLauncher; the two must be kept in step.
     */
    private boolean isHomeControllerSupported() {
        return FeatureFlag.IS_HOME_HUB_SUPPORTED.isEnabled()
                || FeatureFlag.IS_HEADLESS_HC.isEnabled();
    }

    @Override
    public void launch(Context context, Uri deeplink) {
        if (!isHomeControllerSupported()) {
            LogModule.CoreSvc.info("CreateHintAutomationDeeplinkLauncher", "It is supported only for HomeController");
            return;
        }

        String requestId = deeplink.getQueryParameter("requestId");
        String responseHint = deeplink.getQueryParameter("response");

        // TextUtils.isEmpty treats both a missing parameter (null) and an empty value as absent.
        if (TextUtils.isEmpty(requestId) || TextUtils.isEmpty(responseHint)) {
            LogModule.CoreSvc.info("CreateHintAutomationDeeplinkLauncher", "requestId[" + requestId + "] or response[" + responseHint + "] is null or empty");
            return;
        }

        Intent intent = new Intent();
        intent.setAction("com.samsung.android.bixby.action.ACTION_CREATE_HINT_AUTOMATION");
        // setPackage limits delivery to receivers inside this app's own package.
        intent.setPackage(context.getPackageName());
        intent.putExtra("requestId", requestId);
        intent.putExtra("response", responseHint);
        context.sendBroadcast(intent);
    }

    @Override
    public String getPathPrefix() {
        return "/CreateHintAutomation";
    }
}
