/*
 * A web view screen that shows the lock-screen guide. It gives GuideWebViewActivity a title that
 * matches PersonalResultsActivity and a guide path whose page depends on the IS_HOME_HUB_SUPPORTED
 * feature flag.
 */
package com.samsung.android.bixby.settings.personalresults;

import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.base.GuideWebViewActivity;
import com.samsung.android.bixby.settings.main.GeneralSettingsUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PersonalResultsGuideActivity extends GuideWebViewActivity {
    public static final Companion COMPANION = new Companion(null);

    @Override
    public int getTitleRes() {
        return GeneralSettingsUtil.instance.isTabletDevice() ? StringResources.settings_use_while_tablet_locked_title : StringResources.settings_use_while_phone_locked_title;
    }

    @Override
    public String getGuidePath() {
        // The "hc-" page is chosen when the flag is enabled. Both paths end in an empty lang=
        // query parameter.
        return FeatureFlag.IS_HOME_HUB_SUPPORTED.isEnabled() ? "/draft/html/hc-usebixbyoverlockscreen/index.html?lang=" : "/draft/html/usebixbyoverlockscreen/index.html?lang=";
    }

    /**
     * Holds no members; this is only a static holder.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
