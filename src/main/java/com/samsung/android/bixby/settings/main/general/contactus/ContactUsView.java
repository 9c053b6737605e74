/*
 * Contact-us preference list: three entries open help pages in a browser, and a fourth dials
 * customer service on devices whose country ISO is KR or US. onCreate loads the preferences,
 * registers this fragment as the click listener on each entry that is present, and picks the phone
 * number. onPreferenceClick maps the clicked key to an analytics event and an intent.
 */
package com.samsung.android.bixby.settings.main.general.contactus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.resources.StringIds;
import com.samsung.android.bixby.resources.StringResources;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContactUsView extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener {

   /**
    * Stays empty unless the country matched one of the listed codes in onCreate.
    */
   private String customerServicePhone = "";

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Preferences are added here rather than in onCreatePreferences, which is left empty.
      addPreferencesFromResource(StringIds.settings_contact_us_menu);
      Preference mPref = findPreference(getString(StringResources.pref_key_contact_us_my_questions));
      if (mPref != null) {
         mPref.setOnPreferenceClickListener(this);
      }
      mPref = findPreference(getString(StringResources.pref_key_contact_us_faq));
      if (mPref != null) {
         mPref.setOnPreferenceClickListener(this);
      }
      mPref = findPreference(getString(StringResources.pref_key_contact_us_ask_questions));
      if (mPref != null) {
         mPref.setOnPreferenceClickListener(this);
      }

      // The customer service entry is shown only for countries with a known phone number
      String country = DeviceInfoUtils.getCountryIso();
      if (country != null) {
         // The comparison ignores case, so "kr" also matches.
         if (StringsKt.equals(country, "KR", true)) {
            customerServicePhone = "1500-0000";
         } else if (StringsKt.equals(country, "US", true)) {
            customerServicePhone = "+1-555-010-0000";
         } else {
            // Any other country leaves the call entry untouched and skips setting its listener.
            return;
         }
         mPref = findPreference(getString(StringResources.pref_key_contact_us_call_customer_service));
         if (mPref != null) {
            mPref.setVisible(true);
            mPref.setOnPreferenceClickListener(this);
         }
      }
   }

   private void logEvent(String eventName) {
      AnalyticsUiLog.logScreenEvent("440", eventName);
   }

   @Override
   public boolean onPreferenceClick(Preference p) {
      Intrinsics.checkNotNullParameter(p, "p");

      Context context = getContext();
      // Without an attached context no intent can be built, so the click is reported as unhandled.
      if (context == null) {
         return false;
      }

      Intent intent = null;
      String key = p.getKey();
      // Keys are compared against resource strings. Each help entry builds its URL from
      // ContactUsUtil with its own page type and adds the browsable category.
      if (Intrinsics.areEqual(key, getString(StringResources.pref_key_contact_us_my_questions))) {
         logEvent("4402");
         intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ContactUsUtil.INSTANCE.buildUrl(context, ContactUsUtil.HelpPageType.MyQuestion)));
         intent.addCategory(Intent.CATEGORY_BROWSABLE);
      } else if (Intrinsics.areEqual(key, getString(StringResources.pref_key_contact_us_faq))) {
         logEvent("4403");
         intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ContactUsUtil.INSTANCE.buildUrl(context, ContactUsUtil.HelpPageType.Faq)));
         intent.addCategory(Intent.CATEGORY_BROWSABLE);
      } else if (Intrinsics.areEqual(key, getString(StringResources.pref_key_contact_us_ask_questions))) {
         logEvent("4404");
         intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ContactUsUtil.INSTANCE.buildUrl(context, ContactUsUtil.HelpPageType.ContactUs)));
         intent.addCategory(Intent.CATEGORY_BROWSABLE);
      } else if (Intrinsics.areEqual(key, getString(StringResources.pref_key_contact_us_call_customer_service))) {
         logEvent("4405");
         intent = new Intent(Intent.ACTION_DIAL);
         // The dial action only fills the dialer with the number; it does not place the call.
         intent.setData(Uri.parse(Intrinsics.stringPlus("tel:", getCustomerServicePhone())));
      }

      if (intent != null) {
         // setFlags replaces any flags already on the intent with the new-task flag before
         // launching through LaunchUtils.
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         LaunchUtils.startActivity(context, intent);
      }
      // True is returned even for an unmatched key, which launches nothing.
      return true;
   }

   public final String getCustomerServicePhone() {
      return customerServicePhone;
   }
}
