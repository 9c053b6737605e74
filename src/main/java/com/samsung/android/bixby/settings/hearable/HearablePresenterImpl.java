/*
 * Builds the hearable list from the broadcast receivers that HearableUtil finds, and relays clicks
 * back to the view. The only state is the view reference that getView returns. Both methods skip
 * the view call when getView returns null.
 */
package com.samsung.android.bixby.settings.hearable;

import android.content.pm.ResolveInfo;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.settings.base.BasePresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HearablePresenterImpl extends BasePresenter<HearableView> implements HearablePresenter {
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void loadData() {
        List<HearableItem> resolveList = new ArrayList<>();
        for (ResolveInfo resolveInfo : HearableUtil.COMPANION.queryAomReceivers()) {
            // Items keep the order of the query result, and a receiver without plugin_name
            // metadata gets an empty title.
            resolveList.add(new HearableItem(HearableUtil.COMPANION.getPackageName(resolveInfo), HearableUtil.COMPANION.getPluginName(resolveInfo)));
        }
        LogModule.Settings.info("HearablePresenter", Intrinsics.stringPlus("loadData:", resolveList));
        HearableView hearableView = getView();
        if (hearableView != null) {
            hearableView.showItems(resolveList);
        }
    }

    @Override
    public void onPreferenceClicked(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        LogModule.Settings.info("HearablePresenter", Intrinsics.stringPlus("preferenceClicked:", packageName));
        HearableView hearableView = getView();
        if (hearableView != null) {
            // The click goes back to the view instead of being launched here, so the view decides
            // what selecting a package does.
            hearableView.onPackageSelected(packageName);
        }
    }
}
