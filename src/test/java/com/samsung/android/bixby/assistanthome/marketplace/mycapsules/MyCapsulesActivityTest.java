package com.samsung.android.bixby.assistanthome.marketplace.mycapsules;

import static com.samsung.android.bixby.assistanthome.ContentStandIns.awaitShown;
import static com.samsung.android.bixby.assistanthome.ContentStandIns.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.assistanthome.devicespecific.items.LinkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCapsulesActivityTest {

    @Test
    public void theDevicePagesLinkListsTheCapsulesOfThisDevice() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            LinkType.MY_CAPSULES.createAction("service-1").accept(RuntimeEnvironment.getApplication());
            Activity myCapsules = ContentStandIns.openStarted();

            assertTrue(myCapsules instanceof MyCapsulesActivity);
            assertTrue(awaitShown(myCapsules, "Weather", "Acme Forecast"));
            assertFalse(shows(myCapsules, "Acme Tunes"));
        }
    }
}
