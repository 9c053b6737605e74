package com.samsung.android.bixby.settings.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.samsung.android.bixby.resources.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsMainActivityTest {

    @Test
    public void withASignedInAccountTheMainPageShowsThisDevicesSettingsWithoutTheSignInRow() throws Exception {
        try (SettingsMainPage main = SettingsMainPage.open()) {
            assertNotNull("this device's rows are filled in", main.rows.findPreference("pref.voice.voices").getSummary());
            assertFalse(main.rows.findPreference(main.activity.getString(StringResources.pref_key_samsung_account)).isVisible());
        }
    }

    @Test
    public void theUseWhileLockedSwitchIsWhatTheSettingsProviderAnswers() throws Exception {
        try (SettingsMainPage main = SettingsMainPage.open()) {
            main.click("pref.voice.allow_lockscreen.only.switch");
            assertEquals("false", SettingsMainPage.answer("settings_allow_on_lock_screen"));
            main.click("pref.voice.allow_lockscreen.only.switch");
            assertEquals("true", SettingsMainPage.answer("settings_allow_on_lock_screen"));
        }
    }
}
