/*
 * Checks that four settings screens, built on a device marked as provisioned, stay open and carry
 * the title of the expected string resource. The setup method seeds the cached provision value and
 * the raw stored id before each test, so each screen's provision check passes. opensUnder builds
 * the activity through setup and compares its title with the resolved string.
 */
package com.samsung.android.bixby.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.bixbydictation.BixbyDictationActivity;
import com.samsung.android.bixby.settings.main.general.contactus.ContactUsActivity;
import com.samsung.android.bixby.settings.ondevicebixby.OnDeviceModeActivity;
import com.samsung.android.bixby.settings.ondevicebixby.withoutwakeup.TalkToBixbyWithoutWakeupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings screens that open under their own title once the device is provisioned. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTitleScreensTest {

    /**
     * Runs before every test, because each test starts with a fresh application and its
     * preferences.
     */
    @Before
    public void provisioned() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
    }

    /**
     * title is a string resource id, resolved through the activity itself so that it matches the
     * locale the screen uses.
     */
    private static void opensUnder(Class<? extends Activity> screen, int title) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();

        // A finishing screen would mean it handed over elsewhere, as an unprovisioned device does
        // in SettingsBaseActivityTest.
        assertFalse(activity.isFinishing());
        // getTitle returns a CharSequence, so it is turned into a String before the equality
        // check.
        assertEquals(activity.getString(title), activity.getTitle().toString());
    }

    @Test
    public void onDeviceModeScreen() {
        opensUnder(OnDeviceModeActivity.class, StringResources.settings_ondevice_bixby_title);
    }

    @Test
    public void talkWithoutWakeupScreen() {
        opensUnder(TalkToBixbyWithoutWakeupActivity.class, StringResources.settings_bixby_without_wakeup);
    }

    @Test
    public void dictationScreen() {
        opensUnder(BixbyDictationActivity.class, StringResources.settings_dictation_title);
    }

    @Test
    public void contactUsScreen() {
        opensUnder(ContactUsActivity.class, StringResources.settings_contact_us_title);
    }
}
