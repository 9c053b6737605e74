/*
 * Base activity that checks provisioning first, applies the app locale and a capped font scale on
 * create and on every configuration change, and gives subclasses hooks for content setup, locale
 * changes, deep-link analytics and margin views. onCreate either starts provisioning and finishes,
 * or runs onSetupContent. onResume compares four values with those seen on the previous resume and
 * calls onLanguageChanged when any differs. Up navigation from the home item or navigateUp goes
 * through goToParent.
 */
package com.samsung.android.bixby.assistanthome.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.TaskStackBuilder;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.BixbyVolumeUtils;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.commonui.base.CommonBaseActivity;
import com.samsung.android.bixby.agent.commonui.utils.ApiCompatUtils;
import com.samsung.android.bixby.agent.commonui.utils.UiLayoutUtils;
import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

import java.util.Optional;
import java.util.stream.IntStream;

public abstract class BaseActivity
        extends CommonBaseActivity {
    private static final String TAG = "BaseActivity";

    /**
     * The four last* strings hold the values read on the previous onResume; they start empty and
     * are compared only once every one of them is non-empty.
     */
    private String lastLanguage = "";
    private String lastRegion = "";
    private String lastCarrier = "";
    private String lastModelName = "";
    /**
     * Holds the horizontal padding in pixels that updateMargins last applied; 0 until the first
     * application.
     */
    private int lastScreenWidthDp = 0;

    protected boolean needsProvisioning() {
        return ProvisionHelper.isProvisionNeeded();
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // An event consumed by the volume utility never reaches the default dispatch; subclasses
        // opt out by returning false from shouldInterceptKeyEvents.
        if (shouldInterceptKeyEvents() && BixbyVolumeUtils.onVolumeKeyEvent(getApplicationContext(), event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    protected boolean shouldInterceptKeyEvents() {
        return true;
    }

    /**
     * Does nothing when no parent activity is declared.
     */
    protected void navigateUp() {
        Intent upIntent = getParentActivityIntent();
        if (upIntent != null) {
            goToParent(upIntent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LogModule.AssiHome.info(TAG, "onConfigurationChanged()");
        super.onConfigurationChanged(newConfig);
        // The locale and font-scale cap are applied again so they hold under the new
        // configuration, then margins are recomputed.
        CommonUtils.applyBixbyLocale(this);
        clampFontScale();
        updateMargins();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When provisioning is needed the activity starts it, finishes and returns, so
        // onSetupContent is skipped; code a subclass runs after super.onCreate still executes on
        // the finishing activity.
        if (needsProvisioning()) {
            LogModule.AssiHome.info(TAG, "Provision is needed");
            ProvisionHelper.startProvision();
            finish();
            return;
        }
        ApiCompatUtils.setShortEdgeDisplayCutout(getWindow().getAttributes());
        CommonUtils.applyBixbyLocale(this);
        clampFontScale();
        // Subclasses build their views here, after the locale and font cap are in place.
        onSetupContent(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        LogModule.AssiHome.info(TAG, "onOptionsItemSelected()");
        // The onClickHomeAsUp hook runs first. When there is no parent intent, the event falls
        // through to super.
        if (item.getItemId() == android.R.id.home) {
            onClickHomeAsUp();

            // A parent intent means the home item is consumed here and true is returned.
            final Intent upIntent = getParentActivityIntent();
            if (upIntent != null) {
                goToParent(upIntent);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Margins are first applied here, once content views exist and findViewById can resolve
        // the ids.
        updateMargins();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All four values are read on every resume; only the first is passed to onLanguageChanged.
        final String language = AssistantHomeUtils.getBixbyLocale();
        final String region = NetUtils.getDebugServerUrl();
        final String carrier = NetUtils.getCountryCode();
        final String modelName = PrefPermissionUtils.getCurrentPermissionState();

        // Example: on the first resume every stored value is empty, so the else branch only
        // records them; on a later resume where only the country code differs, all four are
        // updated and onLanguageChanged runs once. If any getter returns an empty string, the next
        // resume only records again and reports no change.
        if (!TextUtils.isEmpty(lastLanguage) && !TextUtils.isEmpty(lastRegion) && !TextUtils.isEmpty(lastCarrier) && !TextUtils.isEmpty(lastModelName)) {
            if (!lastLanguage.equals(language) || !lastRegion.equals(region) || !lastCarrier.equals(carrier) || !lastModelName.equals(modelName)) {
                lastLanguage = language;
                lastRegion = region;
                lastCarrier = carrier;
                lastModelName = modelName;
                onLanguageChanged(language);
            }
        } else {
            lastLanguage = language;
            lastRegion = region;
            lastCarrier = carrier;
            lastModelName = modelName;
        }

        // A non-empty deep link is logged as a screen view on every resume, including each return
        // to this activity.
        final String deepLink = getDeepLink();
        if (!TextUtils.isEmpty(deepLink)) {
            AnalyticsUiLog.logScreenOnly(deepLink);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected void onSetupContent(Bundle savedInstanceState) {

    }

    protected void onLanguageChanged(final String language) {

    }

    protected String getDeepLink() {
        return "";
    }

    protected void goToParent(Intent upIntent) {
        LogModule.AssiHome.info(TAG, "goToParent()");
        // If the parent must live in a new task, a synthesized back stack ending at the parent is
        // started; otherwise the parent is brought forward with the activities above it cleared,
        // and this activity finishes.
        if (shouldUpRecreateTask(upIntent)) {
            TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
        } else {
            upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            LaunchUtils.startActivity(this, upIntent);
            finish();
        }
    }

    protected void onClickHomeAsUp() {
        LogModule.AssiHome.info(TAG, "onClickHomeAsUp()");
    }

    protected void setActionBarTitleRes(int titleRes) {
        configureActionBar(getString(titleRes));
    }

    protected void configureActionBar(final String title) {
        final ActionBar actionBar = getSupportActionBar();
        // Without a support action bar, the setup is skipped.
        if (actionBar == null) {
            return;
        }

        actionBar.setTitle(title);
        // Shows the up arrow with the title and clears any custom view set earlier.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setCustomView(null);
    }

    private void clampFontScale() {
        final Configuration config = getResources().getConfiguration();
        // Example: a font scale of 1.5 is lowered to 1.3, while 1.2 is left untouched.
        if (config.fontScale > 1.3f) {
            config.fontScale = 1.3f;
            getResources().updateConfiguration(config, getResources()
                    .getDisplayMetrics());
        }
    }

    protected void setupExtendedAppBar(final CommonExtendedAppBar extendedAppBar,
                                       final int titleRes,
                                       final boolean expanded,
                                       final boolean displayHomeAsUpEnabled) {
        setTitle(titleRes);

        extendedAppBar.setTitle(titleRes);
        extendedAppBar.setContent(getString(titleRes));
        extendedAppBar.setExpanded(expanded);

        // The toolbar must become the support action bar before getSupportActionBar can return it;
        // Optional covers the null case.
        setSupportActionBar(extendedAppBar.getToolbar());
        Optional.ofNullable(getSupportActionBar()).ifPresent(actionBar -> actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled));
    }

    private void updateMargins() {
        final int[] marginViewIds = getMarginViewIds();
        if (marginViewIds == null) {
            return;
        }

        final int margin = UiLayoutUtils.getHorizontalPaddingPx(this);
        // Example: a padding of 48 on the first call differs from the initial 0 and is set on
        // every listed view; a later call that again gives 48 changes nothing, while 96 after
        // rotation re-applies. A padding of 0 on the first call is never applied.
        if (lastScreenWidthDp != margin) {
            lastScreenWidthDp = margin;
            IntStream.of(marginViewIds).forEach(id -> applyMarginIfChanged(margin, id));
        }
    }

    private void applyMarginIfChanged(int margin, int id) {
        setViewMargin(id, margin);
    }

    private void setViewMargin(int id, int margin) {
        final View view = findViewById(id);
        // Ids absent from the current layout are skipped.
        if (view == null) {
            return;
        }

        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only views whose layout params support margins take the padding as start and end
        // margins; others are logged and left unchanged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMarginStart(margin);
            marginLayoutParams.setMarginEnd(margin);
            view.setLayoutParams(layoutParams);
        } else {
            LogModule.AssiHome.error(TAG, "Unable to set margin - %s", layoutParams);
        }
    }

    /**
     * Ids of views that should receive the screen-dependent horizontal padding; null disables
     * margin handling.
     */
    protected int[] getMarginViewIds() {
        return null;
    }
}
