/*
 * Hosts BixbyNotSupportedKeyFragment, hands the intent extras to it as arguments, and applies the
 * device locale on every resume.
 */
package com.samsung.android.bixby.settings.bixbykey;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;

public class BixbyNotSupportedKeyActivity extends BixbyKeyBaseActivity {
    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_bixby_not_supported_key_activity;
    }

    /**
     * A new fragment is created on each onCreate and put into the container through
     * SettingsUtils.replaceFragment.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleRes(StringResources.settings_access_to_voice_main);
        Fragment bixbyNotSupportedKeyFragment = new BixbyNotSupportedKeyFragment();
        bixbyNotSupportedKeyFragment.setArguments(getIntent().getExtras());
        SettingsUtils.replaceFragment(this, ViewIds.settings_bixby_not_supported_key_fragment, bixbyNotSupportedKeyFragment);
    }

    /**
     * The locale is read again each time the screen returns, not only at creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setLocale(DeviceInfoUtils.getLocale());
    }
}
