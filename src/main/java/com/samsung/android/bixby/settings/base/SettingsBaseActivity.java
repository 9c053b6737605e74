/*
 * Base activity for settings screens. It wraps each subclass layout in a frame flanked by start
 * and end margin views. It keeps those margins, the bottom corner rounding and a 1.3 font-scale
 * cap in step with configuration changes, and applies the app locale. When provisioning is still
 * needed, onCreate launches the provision screen and finishes. Subclasses supply getLayoutRes and
 * may override requiresProvision, which also controls volume-key handling and the locale used by
 * setupExtendedAppBar. The extended app bar, when present, carries the title and the back
 * navigation.
 */
package com.samsung.android.bixby.settings.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.BixbyVolumeUtils;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.commonui.base.CommonBaseActivity;
import com.samsung.android.bixby.agent.commonui.utils.ApiCompatUtils;
import com.samsung.android.bixby.agent.commonui.utils.RoundedCornerUtils;
import com.samsung.android.bixby.agent.commonui.utils.UiLayoutUtils;
import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode.AppBarMode;
import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.resources.DrawableResources;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;

import java.util.Locale;
import java.util.Optional;

public abstract class SettingsBaseActivity
        extends CommonBaseActivity {

    private int currentSideMargin = 0;
    private View startMargin;
    private View endMargin;
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Per-subclass log tag, for example BaseAppCompatActivity_DescriptionActivity.
        tag = "BaseAppCompatActivity_" + getClass().getSimpleName();
        LogModule.Settings.debug(tag, "onCreate()");
        ApiCompatUtils.setShortEdgeDisplayCutout(getWindow().getAttributes());
        CommonUtils.applyBixbyLocale(this);

        // Stops setup when the window has no content root; the margin views then stay null and the
        // margin helpers cannot be used.
        View content = findViewById(android.R.id.content);
        if (content == null) {
            LogModule.Settings.error(tag, "content not found in BaseActivity");
            return;
        }

        // The wrapper layout replaces the content, and the subclass layout goes into its
        // activity_content frame, so subclass findViewById calls work after super.onCreate.
        setContentView(LayoutIds.settings_common_activity_with_sidemargin);
        startMargin = findViewById(ViewIds.start_margin);
        endMargin = findViewById(ViewIds.end_margin);

        FrameLayout contentView = findViewById(ViewIds.activity_content);
        getLayoutInflater().inflate(getLayoutRes(), contentView, true);

        updateSideMargin();
        updateBottomRoundedCorner();
        clampFontScale();

        // Runs after the layout is built. Subclass code after its super.onCreate call still runs
        // after finish().
        if (ProvisionHelper.isProvisionNeeded() && requiresProvision()) {
            LogModule.Settings.info(tag, "Provision is needed : " + getIntent().getAction());
            final int targetVersionIndex = 1;
            final int currentVersionIndex = 11;
            ProvisionHelper.launchProvisionScreen(targetVersionIndex, currentVersionIndex);
            finish();
        }
    }

    /**
     * Defaults to true. It also decides whether volume keys are intercepted and whether
     * setupExtendedAppBar switches to the device locale.
     */
    protected boolean requiresProvision() {
        return true;
    }

    /**
     * Clears the frame before re-inflating, so repeated calls do not stack copies of the layout.
     */
    protected void inflateContent() {
        FrameLayout contentView = findViewById(ViewIds.activity_content);
        contentView.removeAllViews();
        getLayoutInflater().inflate(getLayoutRes(), contentView, true);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogModule.Settings.debug(tag, "onConfigurationChanged()");
        CommonUtils.applyBixbyLocale(this);
        updateSideMargin();
        updateBottomRoundedCorner();
        clampFontScale();
    }

    /**
     * Caps the configuration font scale at 1.3: 1.5 becomes 1.3, and 1.1 is left unchanged.
     */
    private void clampFontScale() {
        final float TARGET_FONT_SCALE = 1.3f;
        Configuration configuration = getResources().getConfiguration();
        if (configuration.fontScale > TARGET_FONT_SCALE) {
            configuration.fontScale = TARGET_FONT_SCALE;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
    }

    private void updateSideMargin() {
        LogModule.Settings.info(tag, "setSideMargin()");
        // Resizes only when the padding changed. Because currentSideMargin starts at 0, a first
        // value of 0 leaves the inflated widths. Both views receive the same LayoutParams
        // instance, so they share the new width.
        int newSideMargin = UiLayoutUtils.getHorizontalPaddingPx(this);
        if (currentSideMargin != newSideMargin) {
            currentSideMargin = newSideMargin;
            ViewGroup.LayoutParams lp = startMargin.getLayoutParams();
            lp.width = newSideMargin;
            startMargin.setLayoutParams(lp);
            endMargin.setLayoutParams(lp);
        }
    }

    protected void applySavedLocale() {
        // An empty or missing saved locale leaves resources alone; otherwise the stored tag, such
        // as en-US, is parsed with Locale.forLanguageTag.
        String locale = SettingsDataManager.getStringPreference("bixby_locale");
        if (!TextUtils.isEmpty(locale)) {
            setLocale(Locale.forLanguageTag(locale));
        }
    }

    protected void setLocale(Locale locale) {
        LogModule.Settings.info(tag, "setLocale()");
        // Both the activity and the application resources are updated, so strings loaded through
        // either follow the locale.
        CommonUtils.setResourcesLocale(getResources(), locale);
        CommonUtils.setResourcesLocale(getApplicationContext().getResources(), locale);
    }


    protected final Toolbar findFixedAppBar() {
        return findViewById(ViewIds.setting_fixed_app_bar);
    }

    protected final CommonExtendedAppBar findExtendedAppBar() {
        return findViewById(ViewIds.setting_extended_app_bar);
    }

    /**
     * Shows the fixed toolbar as the support action bar and hides the extended bar; either may be
     * absent from the layout.
     */
    protected void setupAppBar() {
        Optional.ofNullable(findFixedAppBar())
                .ifPresent(this::showFixedToolbar);

        Optional.ofNullable(findExtendedAppBar())
                .ifPresent(t -> t.setVisibility(View.GONE));
    }

    private void showFixedToolbar(Toolbar toolbar) {
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
    }

    protected void setupExtendedAppBar(String title) {
        LogModule.Settings.info(tag, "setExtendedAppBar() : " + title);
        // Hides the support action bar even when the layout has no extended bar, which is the case
        // that returns early below.
        Optional.ofNullable(getSupportActionBar())
                .ifPresent(ActionBar::hide);

        CommonExtendedAppBar extendedAppBar = findExtendedAppBar();
        if (extendedAppBar == null) {
            return;
        }

        // set up navigation
        extendedAppBar.getToolbar().setNavigationIcon(DrawableResources.settings_ic_back);
        // Screens that skip provisioning switch to the device locale here, before the navigation
        // description resource is set.
        if (!requiresProvision()) {
            setLocale(DeviceInfoUtils.getLocale());
        }
        extendedAppBar.getToolbar()
                .setNavigationContentDescription(StringResources.settings_tooltip_navigate_up);

        extendedAppBar.setNavigationOnClickListener(this::onNavigateUpClicked);
        // setTitle also fills the extended bar's title and content, and setExpanded(false) starts
        // it collapsed.
        setTitle(title);
        extendedAppBar.setExpanded(false);
    }

    /**
     * Requires onCreate to have found the margin views.
     */
    protected void setBottomBackgroundColor(int color) {
        startMargin.setBackgroundColor(color);
        endMargin.setBackgroundColor(color);
    }

    protected void updateBottomRoundedCorner() {
        LogModule.Settings.info(tag, "updateBottomRoundedCorner()");
        // Drops the rounding only when the gesture hint is hidden and not enabled; every other
        // combination rounds the bottom corners of the content root.
        if (UiLayoutUtils.isGestureHintWhileHidden(getContentResolver()) &&
                !UiLayoutUtils.isGestureHintEnabled(getContentResolver())) {
            setNoRoundedCorner();
        } else {
            setBottomRoundedCorner();
        }
    }

    protected void setBottomRoundedCorner() {
        applyRoundedCorner(AppBarMode.Bottom);
    }

    protected void setNoRoundedCorner() {
        applyRoundedCorner(AppBarMode.None);
    }

    private void applyRoundedCorner(AppBarMode mode) {
        Optional.<View>ofNullable(findViewById(android.R.id.content))
                .ifPresent(content -> RoundedCornerUtils.applyRoundedCornersTo(content, mode));
    }

    private void onNavigateUpClicked(View view) {
        onBackPressed();
    }

    protected void setTitleFromRes(int resId) {
        setupExtendedAppBar(getString(resId));
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        CommonExtendedAppBar extendedAppBar = findExtendedAppBar();
        if (extendedAppBar == null) {
            return;
        }

        // A null title becomes a single space for both the title and the expanded content.
        String compatTitle = Optional.ofNullable(title)
                .map(CharSequence::toString)
                .orElse(" ");
        extendedAppBar.setTitle(compatTitle);
        extendedAppBar.setContent(compatTitle);
    }

    protected abstract int getLayoutRes();

    @Override
    protected void onResume() {
        super.onResume();
        LogModule.Settings.debug(tag, "onResume()");
        // Reapplies the saved locale on every resume, so a change made elsewhere shows on return.
        applySavedLocale();
    }

    @Override
    protected void onDestroy() {
        LogModule.Settings.debug(tag, "onDestroy()");
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LogModule.Settings.info(tag, "onOptionsItemSelected()");

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // After the default back handling, a root activity also removes its task.
        if (isTaskRoot()) {
            LogModule.Settings.info(tag, "remove ActivityTask because of isTaskRoot");
            finishAndRemoveTask();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Volume keys consumed by the volume helper stop here, but only on screens that require
        // provision.
        if (requiresProvision() &&
                BixbyVolumeUtils.onVolumeKeyEvent(getApplicationContext(), event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
