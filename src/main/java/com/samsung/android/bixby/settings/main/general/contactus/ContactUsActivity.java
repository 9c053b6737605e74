/*
 * Screen hosting the contact-us layout with an extended app bar titled from resources. Its
 * navigation button logs an analytics event and goes back.
 */
package com.samsung.android.bixby.settings.main.general.contactus;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsActivity extends SettingsBaseActivity {

   /**
    * Static helper that takes the activity explicitly; it logs the screen event before delegating
    * to onBackPressed.
    */
   private static void onNavigationClick(ContactUsActivity this$0, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      AnalyticsUiLog.logScreenEvent("440", "4401");
      this$0.onBackPressed();
   }

   @Override
   protected int getLayoutRes() {
      return LayoutIds.settings_contact_us_activity;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setupExtendedAppBar(getString(StringResources.settings_contact_us_title));
      CommonExtendedAppBar extendedAppBar = findExtendedAppBar();
      // Either the app bar or its toolbar may be missing, in which case no navigation listener is
      // set.
      if (extendedAppBar != null) {
         Toolbar toolbar = extendedAppBar.getToolbar();
         if (toolbar != null) {
            final ContactUsActivity activity = this;
            toolbar.setNavigationOnClickListener(view -> onNavigationClick(activity, view));
         }
      }
   }
}
