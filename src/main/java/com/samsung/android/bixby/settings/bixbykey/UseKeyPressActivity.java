/*
 * Hosts UseKeyPressFragment and frames it with a title and description for either the single or
 * the double press of the Bixby key. The mode comes from the access_voice_main preference, where 1
 * means single press and any other value double press. It is read again on each resume. Leaving by
 * back returns RESULT_OK with a toast flag and the toolbar title.
 */
package com.samsung.android.bixby.settings.bixbykey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.data.BixbyVoiceGeneralSettingsData;
import com.samsung.android.bixby.settings.util.SettingsUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UseKeyPressActivity extends BixbyKeyBaseActivity {

    /**
     * Holds no state, and its constructor argument is unused.
     */
    public static final Companion companion = new Companion(null);

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_bixby_key_use_key_press;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleFromRes(getTitleRes());

        Fragment fragment  = new UseKeyPressFragment();
        // The fragment reads EXTRA_FROM_BIXBY_SETTINGS from these arguments. With no extras it
        // falls back to false.
        fragment.setArguments(getIntent().getExtras());
        SettingsUtils.replaceFragment(this, ViewIds.use_key_press_fragment, fragment);

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with setLocale in onResume, so the saved locale is back in place whenever this
        // screen is not in front.
        applySavedLocale();
    }

    private int getTitleRes() {
        // The mode is read fresh on each call, so title and description follow the preference as
        // stored at that moment.
        return isSinglePressMode()? StringResources.settings_bixby_key_use_single_press: StringResources.settings_bixby_key_use_double_press;
    }

    @Override
    public void onBackPressed() {
        LogModule.Settings.info("UseKeyPressActivity", "onBackPressed()");
        Intent intent = new Intent();
        // In single-press mode needToast comes from isDoublePressToastNeeded, which checks the
        // single-key settings. Otherwise it comes from isSinglePressQuickCommand, which checks the
        // double-key settings.
        intent.putExtra("needToast", isSinglePressMode()? isDoublePressToastNeeded(): isSinglePressQuickCommand());
        // currentKey is the toolbar title as shown, so it matches whatever updateView last set.
        intent.putExtra("currentKey",findExtendedAppBar().getToolbar().getTitle().toString());
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    private void updateView() {
        LogModule.Settings.info("UseKeyPressActivity", "updateView()");
        // Locale and title are refreshed only when requiresProvision() is false. The description
        // below is set either way.
        if (!requiresProvision()) {
            setLocale(DeviceInfoUtils.getLocale());
            setTitleRes(getTitleRes());
        }

        TextView descTv = findViewById(ViewIds.use_key_press_description);
        descTv.setText(isSinglePressMode() ? getSinglePressDescription() : getDoublePressDescription());
    }

    private boolean isSinglePressMode() {
        return SettingsDataManager.getIntPreference("access_voice_main") == 1;
    }

    private String getSinglePressDescription() {
        return getString(StringResources.settings_bixby_key_select_what_you_want_to_do_single_press) + " " + getString(StringResources.settings_bixby_key_fuction_can_be_disabled);
    }

    private String getDoublePressDescription() {
        return getString(StringResources.settings_bixby_key_select_what_you_want_to_do_double_press) + " " + getString(StringResources.settings_bixby_key_fuction_can_be_disabled);
    }

    private boolean isDoublePressToastNeeded() {
        // True when the single key is enabled and its type is 0.
        return BixbyVoiceGeneralSettingsData.getInstance().isSingleBixbyKeyEnabled() && BixbyVoiceGeneralSettingsData.getInstance().getSingleBixbyKeyType() == 0;
    }

    private boolean isSinglePressQuickCommand() {
        // True when the double key is enabled and its type is 1.
        return BixbyVoiceGeneralSettingsData.getInstance().isDoubleBixbyKeyEnabled() && BixbyVoiceGeneralSettingsData.getInstance().getDoubleBixbyKeyType() == 1;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
