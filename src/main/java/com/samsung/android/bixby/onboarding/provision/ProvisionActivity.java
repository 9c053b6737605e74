/*
 * Hosts the provisioning flow as a series of fragment pages shown in one container. onCreate first
 * runs a chain of checks (setup finished, folded state, active call, locked keyguard, short press
 * with terms accepted), and each of them can finish the activity early. It then inflates the
 * content and branches on the intent action: an account token request, fetching or changing the
 * companion country, a home controller start, or the default flow. showNextScreen and showSuccess
 * build a PageController from the trigger source type, and showPage takes each next fragment from
 * it. The presenter calls back through the ProvisionCallback and view methods, which read and
 * change the shared flow, controller, locale and binding state.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.VisiblePackageFinder;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.wakeup.TtsManager;
import com.samsung.android.bixby.agent.common.wakeup.WakeUpListener;
import com.samsung.android.bixby.onboarding.AnimResources;
import com.samsung.android.bixby.onboarding.ColorResources;
import com.samsung.android.bixby.onboarding.DimenResourceIds;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingBaseActivity;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.databinding.FragmentHostBinding;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBaseFragment;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionCallback;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import java.util.Locale;

/**
 * An activity which hosts the Bixby provisioning flow
 * <pre>
 *     This activity is responsible to
 *     - Show page according to page controller
 *     - Handle Back Key
 *     - Handle provisioning intent actions
 * </pre>
 */
public class ProvisionActivity
        extends OnboardingBaseActivity
        implements ProvisionCallback,
        WakeUpListener,
        ProvisionActivityView {

    private static final String TAG = "ProvisionActivity";

    /** page flow controller */
    private PageController flow;

    // Wakeup
    private TtsManager wakeupManager;

    /**
     * Snapshot of the configuration taken in initContent; onConfigurationChanged compares against
     * it so the current page is rebuilt only when density, orientation or screen size really
     * changed.
     */
    private int lastDensityDpi;
    private int lastOrientation;
    private int lastScreenWidthDp;
    private int lastScreenHeightDp;

    /** presenter handling business logic */
    private ProvisionPresenterContract controller;
    /**
     * The locale last pushed to the presenter; applyLocaleOverride pushes it again whenever the
     * locale reported by OnboardingUtils has moved away from it.
     */
    private Locale currentLocale;

    /** Root layout for progress indicator and fragment container*/
    private FragmentHostBinding binding;
	
    /**
     * Stays null until setWindowBackground runs; onNextPressed checks it so the window background
     * is set only once.
     */
    private ColorDrawable backgroundDrawable;

    /**
     * True when the launch came from a short key press; onBackPressed then tells the presenter to
     * stop its requests.
     */
    private boolean hasPendingCompanion;

    @Override
    public void updateLocale(Locale locale, boolean reloadPage) {
        // applyLocale does nothing while controller is null, so a call before onCreate creates the
        // presenter also leaves currentLocale unchanged.
        applyLocale(locale);
        if (reloadPage) {
            replaceCurrentFragment();
        }
    }

    private void applyLocale(Locale locale) {
        if (controller == null) {
            return;
        }
        controller.applyLocale(this, locale);
        currentLocale = locale;
    }

    private void showInitialPage() {
        showPage(null);
    }

    /**
     * return fragment in view container
     */
    private ProvisionBaseFragment currentFragment() {
        // The cast expects the container to hold only ProvisionBaseFragment pages, which is what
        // showPage places there.
        return (ProvisionBaseFragment) getSupportFragmentManager().findFragmentById(OnboardingViewIds.fragment_container);
    }

    @Override
    public void onLocaleChanged(Locale locale) {
        // The locale is applied without rebuilding the page that is already showing.
        updateLocale(locale, false);
    }

    /**
     * Finish with the given result code.
     */
    @Override
    public void showError(int type) {
        // type is used directly as the result code, for example RESULT_CANCELED from
        // onDialogDismissed or RESULT_OK from onComplete.
        setResult(type);
        finish();
    }

    /**
     * Create the page flow controller and handle initial view.
     *
     * If there is no more page to show and provisioning already succeeded,
     * start provisioning and finish.
     *
     * If there are more pages to show, starts page flow.
     */
    @Override
    public void showNextScreen() {
        wakeupManager = new TtsManager();

        flow = new PageController(controller.getTriggerSourceType(getIntent()));
        // Provisioning starts with no UI only when the status is 0 and the flow has no pages; if
        // either condition fails, the first page is shown instead.
        if (ProvisionHelper.getProvisionStatus(false) == 0 &&
                flow.isEmpty()) {
            controller.startProvision(this);
            ProvisionActivity.this.finish();
            return;
        }

        // An intro page gets the solid window background before it appears, which also makes a
        // later onNextPressed do nothing.
        if (flow.hasIntro()) {
            setWindowBackground();
        }
        showInitialPage();
    }

    @Override
    public void showSuccess() {
        // Same as showNextScreen, but without the provision status check and the intro background.
        wakeupManager = new TtsManager();

        flow = new PageController(controller.getTriggerSourceType(getIntent()));
        showInitialPage();
    }

    @Override
    public void onExtrasReceived(Bundle extras) {
        LogModule.OnBoarding.info(TAG, "onNext");
        // An empty flow means every page is done; otherwise the extras from the page that just
        // ended become the next page's arguments.
        if (flow.isEmpty()) {
            onComplete();
        } else {
            showPage(extras);
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        LogModule.OnBoarding.info(TAG, "onProgress");
        setLoading(visible);
    }

    @Override
    public void navigateTo(PageType pageType) {
        LogModule.OnBoarding.info(TAG, "onSkip, " + pageType);
        // Only drops the page from the flow and shows nothing, so the skipped page never appears
        // when onExtrasReceived later shows the next page.
        flow.removePage(pageType);
    }

    @Override
    public void onRetry() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        int eventType = controller.getTriggerSourceType(intent);
        // The session is reset only for long-press triggers; every other source leaves it
        // unchanged.
        if (controller.isLongPress(eventType)) {
            controller.resetSession();
        }
    }

    @Override
    public void onDialogDismissed() {
        LogModule.OnBoarding.info(TAG, "onError");
        // The two actions whose callers read a result get RESULT_CANCELED; every other launch just
        // finishes with whatever result was set before.
        if ("com.samsung.android.bixby.onboarding.action.CHANGE_COMPANION_COUNTRY".equals(getIntent().getAction())
                || "com.samsung.android.bixby.onboarding.action.START_HOME_CONTROLLER_PROVISION".equals(getIntent().getAction())) {
            showError(Activity.RESULT_CANCELED);
        } else {
            finish();
        }
    }

    @Override
    public void onNextPressed() {
        // Once a background has been set, further calls do nothing.
        if (backgroundDrawable != null) {
            return;
        }

        setWindowBackground();
    }

    @Override
    public void stopListening() {
        LogModule.OnBoarding.info(TAG, "onRelease");
        if (wakeupManager != null) {
            wakeupManager.release(this);
        }
    }

    @Override
    public void playResource(int resId, Completion completion) {
        LogModule.OnBoarding.info(TAG, "onPlay");
        // Playback is skipped when the activity is not resumed, when the progress overlay is
        // showing, or when no TtsManager exists yet (before showNextScreen or showSuccess);
        // completion is not invoked on these paths.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            LogModule.OnBoarding.info(TAG, "Activity is not resumed");
            return;
        }
        if (binding.progressContainer.getVisibility() == View.VISIBLE) {
            LogModule.OnBoarding.info(TAG, "Progress is shown");
            return;
        }
        if (wakeupManager == null) {
            return;
        }
        wakeupManager.play(this, resId, completion);
    }

    @Override
    public void onFinished() {
        LogModule.OnBoarding.info(TAG, "onFinish");
        if ("com.samsung.android.bixby.onboarding.action.CHANGE_COMPANION_COUNTRY".equals(getIntent().getAction())) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The top package is checked after super.finish(); when it is the one named here, the
        // default exit transition is kept, and otherwise the custom animations below replace it.
        String topPackage = VisiblePackageFinder.getTopPackageName(this);
        if ("com.samsung.android.app.galaxyfinder".equals(topPackage)) {
            return;
        }

        overridePendingTransition(AnimResources.common_ui_base_activity_app_enter_other,
                AnimResources.common_ui_base_activity_app_exit_other);
    }

    @Override
    public void onResult(int resultCode) {
        // resultCode is passed on as the resource to play, with no completion callback.
        playResource(resultCode, null);
    }

    public void onComplete() {
        LogModule.OnBoarding.info(TAG, "onComplete");
        // A home controller launch ends at once with RESULT_OK; any other launch first resets the
        // session for long presses and then hands the launch to the presenter.
        if ("com.samsung.android.bixby.onboarding.action.START_HOME_CONTROLLER_PROVISION".equals(getIntent().getAction())) {
            showError(Activity.RESULT_OK);
        } else {
            onRetry();
            controller.handleLaunch(this);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // binding is null until initContent inflates the layout, so loading requests that arrive
        // earlier are ignored.
        if (this.binding == null) {
            return;
        }

        this.binding.progressContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void applyLocaleOverride() {
        Locale locale = OnboardingUtils.getLocale(this);
        // Nothing is reapplied when either locale is unknown; comparing language tags means only a
        // real change of locale reapplies currentLocale.
        if (locale == null || currentLocale == null) {
            return;
        }

        if (!locale.toLanguageTag().equals(currentLocale.toLanguageTag())) {
            applyLocale(currentLocale);
        }
    }

    @Override
    protected void onDestroy() {
        // The default locale is restored unless provisioning ran headless; the presenter is
        // released only after super.onDestroy.
        if (!ProvisionDataManager.isHeadlessProvisioned()) {
            applyLocale(Locale.getDefault());
        }
        super.onDestroy();

        if (controller != null) {
            controller.release(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the presenter, including request code 5001 from
        // requestSamsungAccountToken.
        controller.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        ProvisionBaseFragment fragment = currentFragment();
        // While a validity-check page reports ready, the Back key is ignored.
        if (fragment instanceof ValidityCheck && ((ValidityCheck) fragment).isReady()) {
            return;
        }

        // A side-key page that was added to the back stack is popped, and its class is inserted
        // into the flow again so it is shown again later; for example, going back from page B
        // after page A returns to A and puts B back in the flow.
        if (fragment != null && fragment.usesSideKey() && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            flow.insertPage(fragment.getClass());
            return;
        }

        // In every other case Back leaves the whole flow, and a change-country launch reports
        // RESULT_CANCELED.
        finishAfterTransition();
        OnboardingUtils.resetPush();
        if (hasPendingCompanion) {
            controller.stopRequests();
        }
        if ("com.samsung.android.bixby.onboarding.action.CHANGE_COMPANION_COUNTRY".equals(getIntent().getAction())) {
            setResult(Activity.RESULT_CANCELED);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        applyLocaleOverride();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopListening();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (binding != null) {
            binding.startGuideline.setGuidelinePercent(ResourcesCompat.getFloat(getResources(), DimenResourceIds.onboarding_base_screen_padding_start));
            binding.endGuideline.setGuidelinePercent(ResourcesCompat.getFloat(getResources(), DimenResourceIds.onboarding_base_screen_padding_end));
        }
        applyLocaleOverride();
        limitFontScale();
        applyScreenLayout();

        updateFullscreenFlag(newConfig.orientation);

        // The else-if chain causes at most one refresh per change, and each branch updates only
        // the snapshot values it compared.
        if (lastDensityDpi != newConfig.densityDpi) {
            lastDensityDpi = newConfig.densityDpi;
            replaceCurrentFragment();
        } else if (lastOrientation != newConfig.orientation) {
            lastOrientation = newConfig.orientation;
            replaceCurrentFragment();
        } else if (lastScreenWidthDp != newConfig.screenWidthDp ||
                lastScreenHeightDp != newConfig.screenHeightDp) {
            lastScreenWidthDp = newConfig.screenWidthDp;
            lastScreenHeightDp = newConfig.screenHeightDp;
            replaceCurrentFragment();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            // If saving state throws IllegalStateException, the activity finishes instead of
            // crashing.
            super.onSaveInstanceState(outState);
        } catch (IllegalStateException e) {
            LogModule.OnBoarding.error(TAG, "Failed to save instance state, " + e.getMessage());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState stops FragmentManager from restoring old
        // fragments, so the flow is always rebuilt from the intent.
        super.onCreate(null);

        // Each of the following checks finishes the activity before any content is inflated or the
        // start broadcast is sent.
        if (!DeviceInfoUtils.isDeviceProvisioned(this)) {
            LogModule.OnBoarding.info(TAG, "Device provisioning (SetupWizard) not completed!");
            finish();
            return;
        }

        if (DeviceInfoUtils.isBloomFamilyFolded()) {
            LogModule.OnBoarding.info(TAG, "Bloom is folded");
            finish();
            return;
        }

        controller = new ProvisionActivityPresenter(this);
        if (controller.isCallActive(this)) {
            String message = getString(StringResources.onboarding_provision_intro_cant_talk_to_bixby_during_calls);
            controller.showToast(this, message, Toast.LENGTH_SHORT);
            finish();
            return;
        }

        // A locked keyguard always finishes the activity, and the toast is shown only when the
        // device is also secure.
        if (DeviceInfoUtils.isKeyguardLocked(this)) {
            if (DeviceInfoUtils.isDeviceSecure(this)) {
                String message = getString(getNotYetSetUpMessageId());
                controller.showToast(this, message, Toast.LENGTH_LONG);
            }
            finish();
            return;
        }

        int keyPressType = controller.getKeyPressType(getIntent());
        hasPendingCompanion = controller.isShortPress(keyPressType);
        // A short press after the terms were accepted shows a message, logs the start and
        // finishes, so no page is shown.
        if (hasPendingCompanion && controller.isTncAccepted()) {
            String message = getShortKeyDisabledMessage();
            controller.showToast(this, message, Toast.LENGTH_LONG);
            controller.logStart();
            finish();
            return;
        }

        if (!DeviceInfoUtils.isScreenOn(this)) {
            LogModule.OnBoarding.info(TAG, "Turn on Screen");
            controller.openSettings(this);
        }

        // The content is inflated before any action branch runs, so setLoading and playResource
        // have a binding once the presenter calls back.
        initContent();

        String action = getIntent().getAction();
        if ("com.samsung.android.bixby.onboarding.action.REQUEST_SA_TOKEN".equals(action)) {
            requestSamsungAccountToken();
        } else if ("com.samsung.android.bixby.onboarding.action.SELECT_COMPANION_COUNTRY".equals(action)) {
            controller.fetchDeviceList();
        } else if ("com.samsung.android.bixby.onboarding.action.CHANGE_COMPANION_COUNTRY".equals(action)) {
            String country = getIntent().getStringExtra("changed_companion_country");
            String mcc = getIntent().getStringExtra("changed_companion_mcc");
            // Both the country and the MCC extras are required; if either is empty, the activity
            // returns RESULT_CANCELED and skips the start broadcast.
            if (TextUtils.isEmpty(country) || TextUtils.isEmpty(mcc)) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            controller.requestProvision(this, country, mcc);
        } else if ("com.samsung.android.bixby.onboarding.action.START_HOME_CONTROLLER_PROVISION".equals(action)) {
            // The value 16 is written into the intent before showNextScreen reads the trigger
            // source type back from it to build the PageController.
            getIntent().putExtra("bixby_trigger_source_type", 16);
            setWindowBackground();
            showNextScreen();
        } else {
            controller.logResult(controller.getTriggerSourceType(getIntent()), keyPressType);
            showNextScreen();
        }

        // Sent on every launch that gets past the checks, whatever the action was.
        controller.sendStartProvisionBroadcast(this);
    }

    /**
     * initialize views and configuration with locale update
     */
    private void initContent() {
        // Locale, font scale and screen layout are applied before setContentView, so the views are
        // inflated with them.
        applyWindowAttributes();
        if (DeviceInfoUtils.isTouchExplorationEnabled(this)) {
            setTitle(null);
        }
        String language = OnboardingUtils.getBixbyLocale();
        if (!TextUtils.isEmpty(language)) {
            Locale locale = Locale.forLanguageTag(language);
            applyLocale(locale);
        }
        limitFontScale();
        applyScreenLayout();
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.onboarding_provision_activity);

        lastDensityDpi = getResources().getConfiguration().densityDpi;
        lastOrientation = getResources().getConfiguration().orientation;
        lastScreenWidthDp = getResources().getConfiguration().screenWidthDp;
        lastScreenHeightDp = getResources().getConfiguration().screenHeightDp;
        updateFullscreenFlag(lastOrientation);
    }

    private void requestSamsungAccountToken() {
        Intent intent = SaHelper.getProfileIntent();
        try {
            // The token result comes back through onActivityResult to the presenter; if no
            // activity can handle the intent, this activity finishes.
            startActivityForResult(intent, 5001);
        } catch (ActivityNotFoundException e) {
            LogModule.OnBoarding.error(TAG, "Failed to request token, " + e);
            finish();
        }
    }

    private String getShortKeyDisabledMessage() {
        return getString(
                FeatureFlag.IS_BIXBY_SUPPORTED_BY_SIDE_KEY.isEnabled() ?
                    StringResources.onboarding_provision_intro_short_key_disabled_message_from_side_key :
                    StringResources.onboarding_provision_intro_short_key_disabled_message,
                getString(StringResources.onboarding_base_bixby));
    }

    private int getNotYetSetUpMessageId() {
        // Uses the general message unless the side-key feature is on, in which case a tablet or
        // phone variant is chosen.
        int resId = StringResources.onboarding_provision_intro_bixby_not_yet_set_up;
        if (FeatureFlag.IS_BIXBY_SUPPORTED_BY_SIDE_KEY.isEnabled()) {
            resId = DeviceInfoUtils.isTablet()
                    ? StringResources.onboarding_provision_intro_bixby_not_yet_set_up_from_side_key_tablet
                    : StringResources.onboarding_provision_intro_bixby_not_yet_set_up_from_side_key;
        }
        return resId;
    }

    private void showPage(Bundle extras) {
        ProvisionBaseFragment fragment = flow.createNextView();
        // When the flow gives no next page, the activity finishes.
        if (fragment == null) {
            finish();
            return;
        }
        if (extras != null) {
            fragment.setArguments(extras);
        }
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // A page goes on the back stack only when it uses the side key and another page is
            // already shown, so the first page is never added and Back from it leaves the flow.
            if (!fm.getFragments().isEmpty() && fragment.usesSideKey()) {
                transaction.addToBackStack(null);
            }
            transaction.setCustomAnimations(
                    AnimResources.onboarding_base_page_enter_from_right,
                    AnimResources.onboarding_base_page_exit_to_left,
                    AnimResources.onboarding_base_page_enter_from_left,
                    AnimResources.onboarding_base_page_exit_to_right);
            transaction.replace(OnboardingViewIds.fragment_container, fragment);
            transaction.commit();
        } catch (IllegalStateException e) {
            LogModule.OnBoarding.error(TAG, "Unable to attach fragment, " + e);
        }
    }

    /**
     * Set fullscreen flag on window
     */
    private void updateFullscreenFlag(int layoutOrientation) {
        // Unfolded foldables, tablets and multi-window mode never use fullscreen, whatever the
        // orientation.
        if ((DeviceInfoUtils.isFoldableDevice() && !DeviceInfoUtils.isFolded())
                || DeviceInfoUtils.isTablet() || isInMultiWindowMode()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return;
        }

        // fullscreen only in landscape
        if (layoutOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void applyScreenLayout() {
        if (!DeviceInfoUtils.isTablet()) {
            return;
        }

        Configuration configuration = getResources().getConfiguration();
        // On tablets the screen layout is forced to XLARGE, both at startup and on every
        // configuration change that calls this.
        configuration.screenLayout = Configuration.SCREENLAYOUT_SIZE_XLARGE;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    private void setWindowBackground() {
        backgroundDrawable = new ColorDrawable(getColor(ColorResources.onboarding_base_background));
        getWindow().setBackgroundDrawable(backgroundDrawable);
    }

    /**
     * Refresh the current fragment, except the intro page
     */
    private void replaceCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment currentFragment = fm.findFragmentById(OnboardingViewIds.fragment_container);
        if (currentFragment == null) {
            return;
        }

        // The intro page is left as it is instead of being rebuilt.
        if (currentFragment instanceof IntroFragment) {
            return;
        }

        // Detaching and then attaching in two separate commits rebuilds the fragment's view with
        // the new resources, while keeping the same fragment instance and its arguments.
        fm.beginTransaction().detach(currentFragment).commit();
        fm.beginTransaction().attach(currentFragment).commit();
    }
}
