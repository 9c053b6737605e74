/*
 * Sends the locale-change broadcast to this package with a new locale tag. It then checks that the
 * stored renderer content index and content locale are cleared when the language changes from
 * en-US to ko-KR.
 */
package com.samsung.android.bixby.agent.receivers;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BixbySettingsChangeReceiverTest {

    @Test
    public void aNewBixbyLanguageDropsTheRendererContentOfTheOldOne() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        BixbyConfigPreferences preferences = new BixbyConfigPreferences();
        // Any stored index name will do; the test only checks that it is removed.
        preferences.setRrContentIndex("index.3fa9c1.html");
        preferences.setRrContentLocale("en-US");

        // setPackage limits the broadcast to this app, so only receivers of this package can get
        // it.
        app.sendBroadcast(new Intent("bixby.settings.ON_LOCALE_CHANGE").setPackage(app.getPackageName()).putExtra("locale_tag", "ko-KR"));
        // Broadcast receivers run on the main looper, so it is idled before the preferences are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(preferences.getRrContentIndex());
        assertNull(preferences.getRrContentLocale());
    }
}
