/*
 * Hosts the home platform testing screen: with the layout from getLayoutRes, onCreate sets the
 * title, places a new BixbyHomePlatformFragment into the bixby_home_platform_fragment view and
 * labels the test mode switch bar.
 */
package com.samsung.android.bixby.settings.devoptions.bixbyhomeplatform

import com.samsung.android.bixby.settings.util.SettingsUtils
import com.samsung.android.bixby.resources.StringIds
import com.samsung.android.bixby.resources.ViewIds
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.settings.base.SettingsBaseActivity
import android.os.Bundle
import com.samsung.android.bixby.settings.customview.CustomTextSeslSwitchBar
import ek.BixbyHomePlatformFragment

class BixbyHomePlatformTestingActivity : SettingsBaseActivity() {

    override fun getLayoutRes(): Int {
        return LayoutIds.settings_bixby_home_platform_testing_activity
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setTitleRes(StringIds.settings_bixby_home_platform_testing_title)
        SettingsUtils.replaceFragment(this, ViewIds.bixby_home_platform_fragment, BixbyHomePlatformFragment(),)

        // The typed findViewById result is used without a null check, so the layout must contain
        // test_mode_switch or this line throws.
        findViewById<CustomTextSeslSwitchBar>(ViewIds.test_mode_switch)
            .setLabel(getString(StringIds.settings_bixby_home_platform_testing_test_mode))
    }
}
