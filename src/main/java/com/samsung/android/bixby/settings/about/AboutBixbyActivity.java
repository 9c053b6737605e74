/*
 * Hosts the about screen by placing an AboutBixbyFragment in the content container and painting
 * the collapsing toolbar, the toolbar and the bottom area with one background color. It also
 * replaces the first toolbar menu item with a custom app-info view. A tap on that view opens the
 * system app-details page, and repeated long presses show a toast with the version code. A copy of
 * the last configuration lets onConfigurationChanged rebuild the fragment only when the
 * layout-relevant fields differ. The clickCount field is shared by both listeners and is reset in
 * onResume.
 */
package com.samsung.android.bixby.settings.about;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.resources.ColorResources;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.MenuIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

public final class AboutBixbyActivity extends SettingsBaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * Private copy of the configuration seen last; the next onConfigurationChanged compares
     * against it.
     */
    private Configuration lastConfiguration;
    /**
     * Long presses counted since the last tap, resume or toast; it is never larger than 10.
     */
    private int clickCount;

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_about_bixby;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Configuration configuration = this.lastConfiguration;
        // If no configuration was stored yet, all three flags are false and the fragment is always
        // rebuilt. For example, orientation 1 changing to 2 clears equalOrientation alone, which
        // is enough to trigger a rebuild.
        boolean equalOrientation = (configuration != null && configuration.orientation == newConfig.orientation);
        boolean equalScreenLayout = (configuration != null && configuration.screenLayout == newConfig.screenLayout);
        boolean equalScreenheightDp = (configuration != null && configuration.screenHeightDp == newConfig.screenHeightDp);
        // Reload the content when the layout-relevant configuration changed
        if (!equalOrientation || !equalScreenLayout || !equalScreenheightDp) {
            AboutBixbyFragment fragment = new AboutBixbyFragment();
            // commitAllowingStateLoss lets the replace go through even after the activity state
            // was saved, where commit() would throw IllegalStateException.
            getSupportFragmentManager().beginTransaction().replace(ViewIds.settings_about_bixby_content, fragment).commitAllowingStateLoss();
        }

        // The copy is stored after the comparison, so the next change is judged against this one
        // and not against the original start-up configuration.
        this.lastConfiguration = new Configuration(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutBixbyFragment fragment = new AboutBixbyFragment();
        SettingsUtils.replaceFragment(this, ViewIds.settings_about_bixby_content, fragment);

        // Baseline for the first onConfigurationChanged; without it the first change of any kind
        // would always rebuild the fragment.
        this.lastConfiguration = new Configuration(getResources().getConfiguration());

        setTitleFromRes(StringResources.settings_about_bixby_app_name);
        setTitle("");

        FrameLayout collapsingToolbarLayout = findExtendedAppBar().getCollapsingToolbarLayout();
        int viewBackgroundColorResId = ColorResources.settings_about_page_background;
        collapsingToolbarLayout.setBackgroundColor(getColor(viewBackgroundColorResId));

        Toolbar toolbar = findExtendedAppBar().getToolbar();
        toolbar.setBackgroundColor(getColor(viewBackgroundColorResId));

        // Must run before setupAppInfoMenu, which reads item 0 of this same menu and does nothing
        // while the menu is empty.
        getMenuInflater().inflate(MenuIds.settings_about_bixby_more_menu, toolbar.getMenu());

        Menu menu = toolbar.getMenu();
        setupAppInfoMenu(menu);

        setBottomBackgroundColor(getColor(viewBackgroundColorResId));

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Long presses do not carry over when the user leaves the screen and comes back; counting
        // restarts from zero.
        this.clickCount = 0;
    }

    /**
     * Turns the first menu item into an always-shown action view whose tap and long-press
     * listeners drive the app-info and version-code behaviour.
     */
    private final void setupAppInfoMenu(Menu menu) {
        LogModule.Settings.debug("AboutBixbyActivity", "onPrepareOptionsMenu()");
        // With an empty menu nothing is set up and no listeners exist.
        if (menu.size() > 0) {
            MenuItem item = menu.getItem(0);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            View appInfoMenu = View.inflate(this, LayoutIds.settings_about_app_info_menu, null);

            appInfoMenu.setOnClickListener(view -> {
                // The package URI built from this app's own package name makes the settings app
                // open the details page of this app.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);

                LaunchUtils.startActivity(view.getContext(), intent);

                // A tap breaks the long-press series, so the count restarts at zero.
                this.clickCount = 0;
                AnalyticsUiLog.logScreenEvent("690", "6908");
            });

            // Ten long presses in a row show the version code
            appInfoMenu.setOnLongClickListener(view -> {
                ++this.clickCount;
                // Presses 1 through 9 only raise the count; the 10th resets it to 0 and shows the
                // toast, so the 20th press shows it again.
                if (this.clickCount >= 10) {
                    this.clickCount = 0;
                    try {
                        Toast t = Toast.makeText(this,
                                "versionCode: " + PackageUtils.getVersionCode(getPackageName()), Toast.LENGTH_LONG);
                        t.show();
                    } catch (Exception e) {
                        LogModule.Settings.error("AboutBixbyActivity", "Getting versionCode failed:" + e);
                    }
                }

                return false;
            });

            // The listeners live on this view, so they work only once it becomes the item's action
            // view.
            item.setActionView(appInfoMenu);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
