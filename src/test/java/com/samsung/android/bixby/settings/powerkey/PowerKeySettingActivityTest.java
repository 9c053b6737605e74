/*
 * Checks that the power-key switch bar reflects the power_key_mapping value in Settings.Global: a
 * stored 2 shows as on, and turning the bar off writes 1.
 */
package com.samsung.android.bixby.settings.powerkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import androidx.appcompat.widget.SeslSwitchBar;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PowerKeySettingActivityTest {

    @Test
    public void switchShowsTheStoredMappingAndTurningItOffStoresIt() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // Written before the activity is built, so setup reads it.
        Settings.Global.putInt(app.getContentResolver(), "power_key_mapping", 2);

        PowerKeySettingActivity activity = Robolectric.buildActivity(PowerKeySettingActivity.class).setup().get();

        SeslSwitchBar switchBar = activity.findViewById(ViewIds.power_key_switch_bar);
        assertTrue(switchBar.isChecked());

        // The assert below runs without idling the looper, so the write happens within setChecked.
        switchBar.setChecked(false);

        // The default -1 tells a missing value apart from a stored one.
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "power_key_mapping", -1));
    }
}
