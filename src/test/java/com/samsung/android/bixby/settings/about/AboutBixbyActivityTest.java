/*
 * Opens the About screen through the intent that the settings main page's About row starts. It
 * checks that the version line joins the app's own version name with the user type in parentheses.
 */
package com.samsung.android.bixby.settings.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.main.SettingsMainPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutBixbyActivityTest {

    @Test
    public void theAboutRowShowsTheOwnVersionWithTheUserType() throws Exception {
        try (SettingsMainPage main = SettingsMainPage.open()) {
            // The user type is set after the main page opens and before the About screen is built,
            // so the screen reads "BETA" when it fills its views.
            ProvisionDataManager.setUserType("BETA");
            // The row key is a string resource, and click returns the intent that the row starts.
            Intent open = main.click(main.activity.getString(StringResources.pref_key_voice_about_bixby));
            AboutBixbyActivity activity = Robolectric.buildActivity(AboutBixbyActivity.class, open).setup().get();

            // Resolving the intent proves the row itself targets AboutBixbyActivity, not only that
            // the activity can be built from it.
            assertEquals(AboutBixbyActivity.class.getName(), open.resolveActivityInfo(activity.getPackageManager(), 0).name);
            assertFalse(activity.isFinishing());
            TextView version = activity.findViewById(ViewIds.about_app_version);
            // For a version name V, the expected text is "Version V (BETA)".
            assertEquals("Version " + PackageUtils.getOwnVersionName() + " (BETA)", version.getText().toString());
        }
    }
}
