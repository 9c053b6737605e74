package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.assistanthome.marketplace.mycapsules.MyCapsulesActivity;

/**
 * Opens the screen of a named feature ("GoToFeature?featureName=...&targetDevice=..."). The same
 * lookup tells the tutorial page and the capsule action whether a feature can be opened.
 */
public class GoToFeatureLauncher extends DeepLinkLauncher {
    private static final String TAG = "GoToFeatureLauncher";

    /**
     * A feature the link can open; a non-empty block reason says why it cannot be opened now.
     */
    public static class FeatureItem {
        private final Class<?> screen;
        private final String blockReason;

        FeatureItem(Class<?> screen, String blockReason) {
            this.screen = screen;
            this.blockReason = blockReason;
        }

        public Class<?> getScreen() {
            return screen;
        }

        public String getBlockReason() {
            return blockReason;
        }
    }

    public GoToFeatureLauncher() {
        pathPrefix = "/GoToFeature";
    }

    /**
     * The feature of that name, or null for a name no screen answers to. The feature is blocked
     * while the device still needs provisioning.
     */
    public static FeatureItem findFeature(Context context, String feature) {
        Class<?> screen = null;
        if ("AllServices".equals(feature)) {
            screen = MyCapsulesActivity.class;
        }
        if (screen == null) {
            return null;
        }
        return new FeatureItem(screen, ProvisionHelper.isProvisionNeeded() ? "ProvisionNeeded" : null);
    }

    @Override
    public void launch(Context context, Uri uri) {
        String feature = uri.getQueryParameter("featureName");
        FeatureItem item = findFeature(context, feature);
        if (item == null || !TextUtils.isEmpty(item.getBlockReason())) {
            LogModule.AssiHome.info(TAG, "cannot open " + feature + (item == null ? "" : ": " + item.getBlockReason()));
            return;
        }
        Intent intent = new Intent(context, item.getScreen());
        intent.putExtra("service_id", uri.getQueryParameter("targetDevice"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LaunchUtils.startActivity(context, intent);
    }
}
