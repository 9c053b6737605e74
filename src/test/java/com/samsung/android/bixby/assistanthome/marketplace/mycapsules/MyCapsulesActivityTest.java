/*
 * Follows the path from a device's page to its "My capsules" list. The test sets the assistant
 * locale, then opens DeviceSpecificActivity with the action and service id that its deep link
 * uses. It taps the link by its text and takes the activity that the tap started. That screen must
 * be a MyCapsulesActivity that lists this device's capsules but not the speaker's.
 */
package com.samsung.android.bixby.assistanthome.marketplace.mycapsules;

import static com.samsung.android.bixby.assistanthome.ContentStandIns.awaitShown;
import static com.samsung.android.bixby.assistanthome.ContentStandIns.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.devicespecific.DeviceSpecificActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCapsulesActivityTest {

    @Test
    public void theDevicePagesLinkListsTheCapsulesOfThisDevice() throws Exception {
        // The servers stay up only for the length of this block and are closed even when an
        // assertion fails.
        try (ContentStandIns servers = ContentStandIns.start()) {
            // This phone's assistant speaks British English, as the member server hears from the phone's own requests.
            SettingsDataManager.setStringValue("bixby_locale", "en-GB");
            // This device's page, as its deep link opens it, and its "My capsules" link.
            Activity device = Robolectric.buildActivity(DeviceSpecificActivity.class,
                    new Intent("com.samsung.android.bixby.assistanthome.DEVICE_SPECIFIC").putExtra("service_id", "service-1"))
                    .setup().get();
            // Reading the label from the string resource keeps the check tied to whatever text the
            // page shows, rather than to a fixed English word.
            String link = device.getString(StringResources.assi_home_myprofile_capsules_my_capsules);
            assertTrue(awaitShown(device, link));
            ContentStandIns.tap(device, link);
            // openStarted yields the activity that the tap launched. The type check next confirms
            // the link leads to MyCapsulesActivity and not some other screen.
            Activity myCapsules = ContentStandIns.openStarted();

            assertTrue(myCapsules instanceof MyCapsulesActivity);
            assertTrue(awaitShown(myCapsules, "Weather", "Acme Forecast"));
            // "Acme Tunes" is the speaker's capsule, so its absence shows the list is limited to
            // this device.
            assertFalse(shows(myCapsules, "Acme Tunes"));
        }
    }
}
