/*
 * Base for the Bixby key settings screens. It reads whether the launching intent came from Bixby
 * settings, requires provisioning only in that case, and puts one string resource into both the
 * title and the content of the app bar.
 */
package com.samsung.android.bixby.settings.bixbykey;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

public abstract class BixbyKeyBaseActivity extends SettingsBaseActivity {

    /**
     * The extra defaults to false, so an intent without it counts as not coming from Bixby
     * settings.
     */
    protected final boolean isFromBixbySettings() {
        return getIntent().getBooleanExtra(BixbyKeyContract.EXTRA_FROM_BIXBY_SETTINGS, false);
    }

    @Override
    protected boolean requiresProvision() {
        return isFromBixbySettings();
    }

    protected final void setTitleRes(int titleResId) {
        String title = getString(titleResId);
        CommonExtendedAppBar appBar = findExtendedAppBar();
        appBar.setTitle(title);
        appBar.setContent(title);
    }
}
