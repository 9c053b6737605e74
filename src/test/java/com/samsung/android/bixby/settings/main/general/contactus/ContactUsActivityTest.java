/*
 * Opens the main page through SettingsMainPage and clicks its contact-us row. It builds
 * ContactUsActivity from the intent that the click started and checks which of its rows show. It
 * then checks that the FAQ row starts a VIEW intent whose targetUrl query parameter names the FAQ
 * search page.
 */
package com.samsung.android.bixby.settings.main.general.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.main.SettingsMainPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Test
    public void contactUsFromTheGeneralRowsShowsItsRowsAndTheFaqRowOpensTheFaqPage() throws Exception {
        try (SettingsMainPage main = SettingsMainPage.open()) {
            // Row keys are string resources, so they are read through getString.
            String contactUsRow = main.activity.getString(StringResources.pref_key_voice_contact_us);
            // isShown is true only if the row and every parent group are visible.
            assertTrue(main.rows.findPreference(contactUsRow).isShown());
            // click returns the next started intent, or null if the row started none.
            Intent opened = main.click(contactUsRow);
            assertEquals(ContactUsActivity.class.getName(), opened.getComponent().getClassName());

            // Built from the started intent, so any extras the row set reach the screen.
            ContactUsActivity contactUs = Robolectric.buildActivity(ContactUsActivity.class, opened).setup().get();
            PreferenceFragmentCompat rows = (PreferenceFragmentCompat) contactUs.getSupportFragmentManager()
                    .findFragmentById(ViewIds.settings_contact_us_fragment);
            assertNotNull(rows);
            Preference faq = rows.findPreference(contactUs.getString(StringResources.pref_key_contact_us_faq));
            assertTrue(faq.isShown());
            assertTrue(rows.findPreference(contactUs.getString(StringResources.pref_key_contact_us_ask_questions)).isShown());
            assertTrue(rows.findPreference(contactUs.getString(StringResources.pref_key_contact_us_my_questions)).isShown());
            // The customer service row is for countries with a known number only.
            assertFalse(rows.findPreference(contactUs.getString(StringResources.pref_key_contact_us_call_customer_service)).isShown());

            faq.performClick();
            // The FAQ page is started from the screen and recorded on the application's list of
            // started activities.
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // getQueryParameter decodes the parameter, so the expected path is compared as plain
            // text.
            assertEquals("/faq/searchFaq.do", Uri.parse(page.getDataString()).getQueryParameter("targetUrl"));
        }
    }
}
