package com.samsung.android.bixby.settings.bixbykey;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenAppActivityTest {

    @Test
    public void descriptionFollowsTheStoredKeyPressMode() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        SettingsDataManager.setIntValue("access_voice_main", 1);

        OpenAppActivity activity = Robolectric.buildActivity(OpenAppActivity.class).setup().get();

        TextView description = activity.findViewById(ViewIds.setting_open_app_by_bixby_key);
        assertEquals(activity.getString(StringResources.settings_open_app_by_press_bixby_key_once),
                description.getText().toString());
    }
}
