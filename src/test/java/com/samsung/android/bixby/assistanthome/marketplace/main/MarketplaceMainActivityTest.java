/*
 * Checks, under Robolectric, that the marketplace's main screen lists only the capsules offered on
 * this phone, and that picking another entry in its device filter widens the list. The test starts
 * the servers, builds the activity with the intent from its own createIntent, and waits for the
 * expected names. It then changes the spinner's selection and waits again for the wider list.
 */
package com.samsung.android.bixby.assistanthome.marketplace.main;

import static com.samsung.android.bixby.assistanthome.ContentStandIns.awaitShown;
import static com.samsung.android.bixby.assistanthome.ContentStandIns.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.assistanthome.marketplace.main.widget.DeviceFilterSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarketplaceMainActivityTest {

    @Test
    public void theMarketplaceListsThisDevicesCapsulesAndOnTheFilterEveryDevices() throws Exception {
        // try-with-resources closes the servers when the test ends, even if an assertion throws
        // first.
        try (ContentStandIns servers = ContentStandIns.start()) {
            MarketplaceMainActivity market = Robolectric.buildActivity(MarketplaceMainActivity.class,
                    MarketplaceMainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            assertTrue(awaitShown(market, "Weather", "Acme Forecast"));
            // A speaker's capsule is not offered on this phone...
            assertFalse(shows(market, "Acme Tunes"));

            // ...but among all devices' capsules.
            DeviceFilterSpinner devices = ContentStandIns.findView(market.getWindow().getDecorView(), DeviceFilterSpinner.class);
            // The test relies on position 1 being the all-devices entry. The wait below passes
            // only once the speaker's capsule appears next to the phone's one.
            devices.setSelection(1);
            assertTrue(awaitShown(market, "Acme Tunes", "Acme Forecast"));
        }
    }
}
