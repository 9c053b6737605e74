package com.samsung.android.bixby.settings.companion;

import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

/**
 * Base of the screens that set one companion device's language, voice style and voice feedback.
 * The title goes to the extended app bar, as for the other settings screens.
 */
public abstract class DisposingCompanionActivity extends SettingsBaseActivity {

    protected void setToolbarTitle(int titleRes) {
        setTitleFromRes(titleRes);
    }
}
