/*
 * Supplies the key guide page with its app list and its key-guide flag. Each constant of the
 * GuideApp enum is looked up in the package manager. An installed app yields its own icon and
 * label, and a missing one yields a null icon plus a fallback label from string resources. The
 * flag reports whether provisioning was headless.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ActiveKeyGuidePresenter extends ProvisionBasePresenter implements ActiveKeyGuideContract {

    /**
     * Apps the guide lists, in display order. Each pairs a package name with the string resource
     * used as its label when the package is absent.
     */
    private enum GuideApp {
        Messages("com.samsung.android.messaging", StringResources.app_name_messages);

        private final String mPackageName;
        private final int mLabelRes;

        GuideApp(String pkg, int label) {
            mPackageName = pkg;
            mLabelRes = label;
        }

        public int getLabelRes() {
            return mLabelRes;
        }

        public String getPackageName() {
            return mPackageName;
        }
    }

    /**
     * Returns null both when there is no package manager and when the package is not installed,
     * and logs only the second case. Flags 0 asks for no extra metadata.
     */
    private ApplicationInfo findApplicationInfo(final PackageManager pm, final String packageName) {
        if (pm == null) {
            return null;
        }

        try {
            return pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogModule.OnBoarding.error("ActiveKeyGuidePresenter",
                    "Failed to get application info, " + packageName);
            return null;
        }
    }

    private void addAppEntry(final PackageManager pm, final List<Pair<Drawable, String>> apps,
                                final Context context, final GuideApp app) {
        ApplicationInfo ai = findApplicationInfo(pm, app.getPackageName());
        // A null ai also covers a null pm, so pm is dereferenced only when it is non-null. The
        // null icon in the fallback pair is what makes the fragment place this app in its
        // not-installed list.
        apps.add(ai != null
                ? new Pair<>(pm.getApplicationIcon(ai), pm.getApplicationLabel(ai).toString())
                : new Pair<>(null,
                context.getResources().getString(app.getLabelRes())));
    }

    @Override
    public boolean isKeyGuideEnabled() {
        return ProvisionDataManager.isHeadlessProvisioned();
    }

    @Override
    public List<Pair<Drawable, String>> getGuideApps(Context context) {
        final List<Pair<Drawable, String>> apps = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();

        // Adds one entry per enum constant, in declaration order; with only Messages defined, the
        // result always holds exactly one pair.
        Stream.of(GuideApp.values())
                .collect(Collectors.toList())
                .forEach(app -> addAppEntry(packageManager, apps, context, app));

        return apps;
    }
}
