/*
 * Helpers built around one broadcast action that opens a hearable device's settings.
 * queryAomReceivers asks the package manager for the receivers of that action, with their
 * metadata. The other methods read package and plugin names from the results, pick a display name
 * by count, or send the action to one package. Methods that need the receiver list query it again
 * on each call; nothing is cached.
 */
package com.samsung.android.bixby.settings.hearable;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.resources.StringResources;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HearableUtil {
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getMarketingName() {
            // The name depends on the count. One receiver gives its plugin_name, two or more give
            // the generic marketing-name string, and none gives an empty string.
            List<ResolveInfo> queryAomReceivers = queryAomReceivers();
            int size = queryAomReceivers.size();
            if (1 == size) {
                return getPluginName(queryAomReceivers.get(0));
            }
            if (size != 0) {
                String string = ContextHolder.getContext().getString(StringResources.settings_voice_wakeup_by_hearable_marketing_name);
                Intrinsics.checkNotNullExpressionValue(string, "getApplicationContext()!!\n                    .getString(R.string.settings_voice_wakeup_by_hearable_marketing_name)");
                return string;
            }
            return "";
        }

        public final String getPackageName(ResolveInfo resolveInfo) {
            Intrinsics.checkNotNullParameter(resolveInfo, "resolveInfo");
            String packageName = resolveInfo.activityInfo.packageName;
            Intrinsics.checkNotNullExpressionValue(packageName, "resolveInfo.activityInfo.packageName");
            return packageName;
        }

        public final String getPluginName(ResolveInfo resolveInfo) {
            Intrinsics.checkNotNullParameter(resolveInfo, "resolveInfo");
            // metaData is null when the receiver declares none; both that case and a missing
            // plugin_name key give an empty string.
            String string = resolveInfo.activityInfo.metaData == null ? "" : resolveInfo.activityInfo.metaData.getString("plugin_name", "");
            Intrinsics.checkNotNullExpressionValue(string, "resolveInfo.activityInfo.metaData.getString(\"plugin_name\", \"\")");
            return string;
        }

        public final void launchAomSetting(String packageName) {
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            LogModule.Settings.info("HearableUtil", Intrinsics.stringPlus("launchAomSetting:", packageName));
            // setPackage limits delivery to that one package, so only the chosen device's settings
            // open even when several packages listen for the action. The packageName extra repeats
            // the target for the receiver.
            Intent intent = new Intent("com.samsung.accessory.earbuds.action.AOM_SETTING_LAUNCH");
            intent.setPackage(packageName);
            intent.putExtra("packageName", packageName);
            ContextHolder.getContext().sendBroadcast(intent);
        }

        public final List<ResolveInfo> queryAomReceivers() {
            PackageManager packageManager = ContextHolder.getContext().getPackageManager();
            // 192 = GET_RESOLVED_FILTER | GET_META_DATA
            List<ResolveInfo> queryBroadcastReceivers = packageManager.queryBroadcastReceivers(new Intent("com.samsung.accessory.earbuds.action.AOM_SETTING_LAUNCH"), 192);
            Intrinsics.checkNotNullExpressionValue(queryBroadcastReceivers, "getApplicationContext()!!.packageManager.queryBroadcastReceivers(\n                Intent(ACTION_AOM_SETTING_LAUNCH), PackageManager.GET_RESOLVED_FILTER or PackageManager.GET_META_DATA\n            )");
            return queryBroadcastReceivers;
        }

        public final boolean launchIfSingle() {
            List<ResolveInfo> queryAomReceivers = queryAomReceivers();
            // With zero or several receivers this returns false and the caller shows the list.
            // With exactly one it sends that package the broadcast and returns true.
            if (queryAomReceivers.size() != 1) {
                return false;
            }
            launchAomSetting(getPackageName(queryAomReceivers.get(0)));
            return true;
        }
    }
}
