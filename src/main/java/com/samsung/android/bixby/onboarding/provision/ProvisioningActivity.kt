/*
 * Hosts an onboarding provisioning screen. onCreate runs a fixed chain of gate checks, and any of
 * them can show a toast and finish early. If all pass, it binds the layout to a
 * ProvisioningViewModel and dispatches on the launch intent's action to start the matching
 * provisioning work. The locale in localeHolder is pushed into the activity's Resources by
 * getResources and applyLocale, and onDestroy resets it for launches that are not valid sessions.
 * Configuration values captured at the end of setup are compared in onConfigurationChanged to
 * decide whether to relaunch, rebuild the current fragment or only reapply layout settings.
 */
package com.samsung.android.bixby.onboarding.provision

import analytics.AnalyticsLogger
import android.app.ActivityManager
import android.app.AlarmManager
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.r0
import backpress.BackPressedCallback
import base.BaseActivity
import base.DimenRes
import base.IdRes
import base.LayoutRes
import caller.CallerUtils
import com.samsung.android.bixby.onboarding.provision.service.BackgroundBixby3OnboardingService
import com.samsung.context.sdk.samsunganalytics.internal.sender.b_2
import com.tellerix.nl.rules.match.pattern.PatternMatcher
import common.ActivityStarter
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag
import commonui.AnimRes
import companioncountry.CompanionCountryHandler
import contract.IntentResultContract
import coroutine.CoroutineHelper
import country.CountryCodeTask
import databinder.DataBinder
import datasource.CountryCodeBlock
import datasource.DisposableHolder
import datasource.ListenerNotifyTask
import datasource.RegistrationHelper
import functional.FunctionWrapper
import grant.PermissionResult
import injection.ProvisioningDependencies
import java.util.Locale
import java.util.Optional
import java.util.stream.Collectors
import java.util.stream.Stream
import locale.LocaleUtils
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import message.MessageSupplier
import parental.FeatureFlags
import permission.PermissionRequester
import preference.PreferenceManager
import preferencestore.PreferenceStore
import provisionflow.ActivityCallback
import provisionflow.BlockScreenCallback
import provisionflow.CompanionCountryCallback
import provisionflow.DelayedRunnable
import provisionflow.ErrorMessage
import provisionflow.FinishRunnable
import provisionflow.LocaleListener
import provisionflow.ProvisionResult
import provisionflow.ProvisioningNavigator
import provisionflow.ReconsentCallbackI
import restriction.RestrictionChecker
import scheduling.ListUtils
import session.UserSessionHolder
import settings.SettingsReader
import supplier.NonNullFilter
import viewbinding.EnabledCapsuleMapper

class ProvisioningActivity : BaseActivity() {
    /**
     * Created first in onCreate, before any gate check, so gate messages such as the
     * launch-blocked toast can already read from it.
     */
    lateinit var viewModel: ProvisioningViewModel
    /**
     * Stays null until setContentView near the end of onCreate, so onConfigurationChanged checks
     * for null before touching the guidelines.
     */
    var binding: EnabledCapsuleMapper? = null
    var requestHandler: ProvisioningDependencies? = null
    /**
     * These five values are a configuration snapshot taken after inflation in onCreate;
     * onConfigurationChanged compares the incoming configuration against them and updates them as
     * changes are handled.
     */
    var uiMode = 0
    var densityDpi = 0
    var orientation = 0
    var screenWidthDp = 0
    var screenHeightDp = 0
    /**
     * Set once in onCreate from UserSessionHolder.isValid applied to the launch intent's trigger
     * source type.
     */
    var isSetupIntent = false
    /**
     * The locale that the activity's resources must follow; getResources rewrites the
     * configuration whenever the resources' primary locale differs from it.
     */
    val localeHolder: ProvisioningNavigator = ProvisioningNavigator()
    /**
     * If set, finish dismisses this dialog before handing off the finish, so it is not left
     * attached to a finishing activity.
     */
    var dialog: DialogInterface? = null

    /**
     * Receives results in onRequestPermissionsResult; while it is null, every result is logged as
     * null and nothing else happens.
     */
    var permissionRequester: PermissionRequester? = null

    /**
     * An empty container, the intro fragment and the enrollment recording fragment are left alone.
     * Any other fragment goes through two back-stack transactions on the same instance. The first
     * is committed with g(true, true) before the second, built around r0(fragment, 7), is built
     * and committed the same way.
     */
    fun replaceFragmentOnConfigChange() {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentById(IdRes.fragment_container)
        if (fragment == null || fragment is IntroFragment || fragment is EnrollmentRecordingFragment) {
            return
        }
        var backStackRecord = BackStackRecord(fragmentManager)
        backStackRecord.h(fragment)
        backStackRecord.g(true, true)

        backStackRecord = BackStackRecord(fragmentManager)
        backStackRecord.c(
            r0(
                fragment,
                7
            )
        )
        backStackRecord.g(true, true)
    }

    /**
     * Maps the current locale through the function built from localeHolder. Only a true result
     * skips the update, so a null locale (empty Optional, orElse false) or a false result forces
     * the resources to localeHolder.locale.
     */
    fun applyLocale() {
        val locale = LocaleUtils.getLocale(this)
        val locale2 = localeHolder
        if (!(Optional.ofNullable(locale).map(FunctionWrapper(locale2, 2)).orElse(
                false
            ) as Boolean)
        ) {
            val resources = getResources()
            val configuration: Configuration = resources.getConfiguration()
            configuration.setLocale(locale2.locale)
            resources.updateConfiguration(configuration, resources.getDisplayMetrics())
        }
    }

    // Fullscreen only in landscape on phones outside multi-window
    fun updateFullScreenFlags(orientation: Int) {
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN and 2 is
        // Configuration.ORIENTATION_LANDSCAPE. Folded foldables, tablets and multi-window always
        // clear the flag, so orientation matters only in the remaining cases.
        if (ActivityStarter.isFoldable() && !ActivityStarter.isUnfolded() || FeatureFlag.IS_TABLET.isEnabled() || isInMultiWindowMode) {
            window.clearFlags(1024)
        } else if (orientation == 2) {
            window.addFlags(1024)
        } else {
            window.clearFlags(1024)
        }
    }

    /**
     * Tablet only. It replaces the whole screenLayout field with 4
     * (Configuration.SCREENLAYOUT_SIZE_XLARGE), so any other bits in that field are dropped, then
     * pushes the change into the resources.
     */
    fun forceTabletScreenLayout() {
        if (!FeatureFlag.IS_TABLET.isEnabled()) {
            return
        }
        val configuration: Configuration = getResources().getConfiguration()
        configuration.screenLayout = 4
        getResources().updateConfiguration(
            configuration,
            getResources().getDisplayMetrics()
        )
    }

    /**
     * Every resource lookup passes through here, so each one first compares the primary locale
     * with localeHolder.locale. On a mismatch it updates the configuration of this Resources
     * object in place and returns that same object.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val locale2 = localeHolder
        if (locale2.locale ==
            resources.getConfiguration().getLocales()[0]
        ) {
            return resources
        }
        val configuration: Configuration = resources.getConfiguration()
        configuration.setLocale(locale2.locale)
        resources.updateConfiguration(configuration, resources.getDisplayMetrics())
        return resources
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // A uiMode change, such as switching night mode, relaunches the activity with its own
        // intent restricted to this package and skips all other handling below.
        if (configuration.uiMode != uiMode) {
            ActivityStarter.startActivity(this, getIntent().setPackage(getPackageName()))
            return
        }
        // Locale, base configuration, tablet layout and fullscreen flags are reapplied on every
        // other change, before any fragment work.
        applyLocale()
        applyBaseConfiguration()
        forceTabletScreenLayout()
        updateFullScreenFlags(configuration.orientation)
        // Guideline percentages are read from resources again so they follow the new
        // configuration.
        val currentBinding = binding
        if (currentBinding != null) {
            currentBinding.guidelineStart.setGuidelinePercent(
                getResources().getFloat(DimenRes.onboarding_base_screen_padding_start)
            )
            currentBinding.guidelineEnd.setGuidelinePercent(
                getResources().getFloat(DimenRes.onboarding_base_screen_padding_end)
            )
        }
        // Density is checked first, then orientation, then size. Only the first differing value is
        // stored before returning, so each callback rebuilds the fragment at most once.
        if (densityDpi != configuration.densityDpi) {
            densityDpi = configuration.densityDpi
            replaceFragmentOnConfigChange()
            return
        }
        if (orientation != configuration.orientation) {
            orientation = configuration.orientation
            replaceFragmentOnConfigChange()
            return
        }
        if (screenWidthDp != configuration.screenWidthDp || screenHeightDp != configuration.screenHeightDp) {
            screenWidthDp = configuration.screenWidthDp
            screenHeightDp = configuration.screenHeightDp
            replaceFragmentOnConfigChange()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Passes null instead of the saved bundle, so the base class restores no saved state and a
        // recreated activity runs all gates and setup as a fresh launch.
        super.onCreate(null)
        viewModel = ProvisioningViewModel(
            this.getApplication(),
            NonNullFilter(
                this,
                23
            ),
            ActivityCallback(this, 1),
            ActivityCallback(this, 0)
        )

        val intent: Intent = getIntent()
        // Gates run in this order, and each one that trips finishes and returns, so later gates
        // and all layout setup never run. This first gate stops launches when device setup is not
        // complete.
        if (!ActivityStarter.isDeviceProvisioned(this)) {
            AppLogger.OnBoarding.debug("ProvisioningViewModel", "Device provisioning (SetupWizard) not completed!")
            finish()
            return
        }
        // Elements from b_2.H are cast to ActivityManager.RunningServiceInfo and matched on the
        // background onboarding service's class name; a match means onboarding is already running
        // in the background.
        if (b_2.H(this)
                .any { BackgroundBixby3OnboardingService::class.java.name ==
                (it as ActivityManager.RunningServiceInfo).service.className
                }) {
            // DEFAULT_FLAG is 0, which is Toast.LENGTH_SHORT here.
            ProvisioningViewModel.showMessage(
                this,
                MessageSupplier(28),
                DEFAULT_FLAG
            )
            finish()
            return
        }
        // Here DEFAULT_FLAG is the SharedPreferences mode 0 (MODE_PRIVATE). When the debug flag is
        // set, the alarm-scheduled flag is cleared and its PendingIntent cancelled before the
        // background service starts, so the UI is never shown.
        if (getSharedPreferences(
                "debug_endpoints",
                DEFAULT_FLAG
            ).getBoolean("silent_onboarding", false)) {
            ListUtils.setAlarmScheduled(this, false)
            (getSystemService("alarm") as AlarmManager).cancel(ListUtils.getAlarmPendingIntent(this))
            val intent2 = Intent("com.samsung.android.bixby.onboarding.action.START_BACKGROUND_BIXBY_3_ONBOARDING")
            intent2.setClassName(this, "com.samsung.android.bixby.onboarding.provision.service.BackgroundBixby3OnboardingService")
            ActivityStarter.startService(this, intent2)
            ProvisioningViewModel.showMessage(this, MessageSupplier(29), 0)
            finish()
            return
        }
        // Maps the same collection from b_2.H and pattern-matches each element; any match ends the
        // launch with ErrorMessage(0).
        if (b_2.H(this).stream()
                .map(MessageSupplier(27))
                .anyMatch(PatternMatcher(25))) {
            ProvisioningViewModel.showMessage(this, ErrorMessage(0), 0)
            finish()
            return
        }
        if (ActivityStarter.isBloomFolded()) {
            AppLogger.OnBoarding.debug("ProvisioningViewModel", "Bloom is folded")
            finish()
            return
        }
        if (RestrictionChecker.isRestricted(this)) {
            ProvisioningViewModel.showMessage(this, ErrorMessage(1), 0)
            finish()
            return
        }
        val model = viewModel
        if (ActivityStarter.isLaunchBlocked(this)) {
            // The toast text comes from the view model, and duration 1 is Toast.LENGTH_LONG.
            ProvisioningViewModel.showMessage(this, FunctionWrapper(model, 3), 1)
            finish()
            return
        }
        val contentResolver = this.getContentResolver()
        // The manual close limit applies only to key press type 1 and only when not exempt. With a
        // stored provision_manual_close_count of 3 or more, the launch is refused with a long
        // toast and event "1020": a count of 2 continues, a count of 3 stops.
        if (intent.getIntExtra("bixby_key_press_type", 0) == 1) {
            if (!SettingsReader.isManualCloseExempt()) {
                if (com.bumptech.glide.e_2.k_2 == null) {
                    throw IllegalStateException("PreferencesProvider not injected yet")
                }
                val numberManualClose = (PreferenceManager.getProvider("preference_bixby_onboarding_provision")
                    .store as PreferenceStore)
                    .getInt("provision_manual_close_count", 0)
                if (numberManualClose >= 3) {
                    ProvisioningViewModel.showMessage(
                        this,
                        MessageSupplier(model),
                        1
                    )
                    AnalyticsLogger.sendEvent(null, "1020")
                    finish()
                    return
                }
            }
        }

        // Under this feature flag, a system setting value other than 1 (a missing setting counts
        // as 1) reroutes the launch to a switch screen in this package, with the original intent
        // carried in extra_intent.
        if (FeatureFlag.SUPPORT_MIIT_PRELOAD_APP_POLICY.isEnabled()) {
            val settingsGlobalValue = Settings.System.getInt(
                contentResolver,
                "bixby_globalsetting_switch_enabled",
                1
            )
            if (settingsGlobalValue != 1) {
                val switchIntent: Intent = Intent().setClassName(this, "com.samsung.android.bixby.settings.dynamicmenu.switch.SwitchInterimActivity")
                switchIntent.putExtra("extra_intent", intent)
                switchIntent.setPackage(this.getPackageName())
                ActivityStarter.startActivity(this, switchIntent)
                finish()
                return
            }
        }
        if (!ActivityStarter.isScreenOn(this)) {
            AppLogger.OnBoarding.debug("ProvisioningViewModel", "Turn on Screen")
            b_2.W(this)
        }
        localeHolder.listeners.add(LocaleListener(this))
        val attributes: WindowManager.LayoutParams = getWindow().getAttributes()
        // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, so the window may extend into a cutout
        // on the short edges.
        attributes.layoutInDisplayCutoutMode = 1
        if (ActivityStarter.shouldHideTitle(this)) {
            setTitle(null)
        }
        // A non-empty stored language tag becomes localeHolder's locale before the layout is
        // inflated, so getResources serves that locale from the first inflation; an empty tag
        // keeps the current locale.
        RegistrationHelper()
        val s = RegistrationHelper.getLanguageTag()
        if (!TextUtils.isEmpty(s)) {
            localeHolder.setLocale(Locale.forLanguageTag(s))
        }

        applyBaseConfiguration()
        forceTabletScreenLayout()
        // Layout setup comes only after every gate has passed, so a refused launch never inflates
        // anything.
        val binding = DataBinder.setContentView<EnabledCapsuleMapper>(this, LayoutRes.onboarding_provision_activity)
        this.binding = binding
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        // The snapshot is taken after inflation, so later comparisons start from the configuration
        // the layout was actually built with.
        uiMode = getResources().getConfiguration().uiMode
        densityDpi = getResources().getConfiguration().densityDpi
        orientation = getResources().getConfiguration().orientation
        screenWidthDp = getResources().getConfiguration().screenWidthDp
        screenHeightDp = getResources().getConfiguration().screenHeightDp
        updateFullScreenFlags(orientation)
        ActivityStarter.setupToolbar(binding.toolbar)
        getOnBackPressedDispatcher().addCallback(this, BackPressedCallback(this, 8))
        isSetupIntent = UserSessionHolder.isValid(
            ProvisioningViewModel.getTriggerSourceType(
                getIntent()
            )
        )
        val viewModel2 = viewModel
        val intent2 = getIntent()
        val action = intent2.action
        AppLogger.OnBoarding.debug(
            "ProvisioningViewModel",
            "handleIntentAndBroadcastProvisioning: " + action
        )
        // Dispatches on the intent action. Every branch except PARENTAL_BLOCK falls through to the
        // START_PROVISION broadcast at the end.
        when (action) {
            "com.samsung.android.bixby.onboarding.action.PARENTAL_BLOCK" -> {
                viewModel2.processIntentInBackground(null as Intent?)
                return
            }
            "com.samsung.android.bixby.onboarding.action.REQUEST_SA_TOKEN" -> {
                // The token request is handed to uiPoster rather than run inline.
                val delayedRunnable = DelayedRunnable(viewModel2, 1)
                viewModel2.uiPoster.accept(delayedRunnable)
            }
            "com.samsung.android.bixby.onboarding.action.SELECT_COMPANION_COUNTRY" -> {
                // Shows the loading state and reuses one DisposableHolder across requests,
                // creating it only on first use.
                viewModel2.loading.i(true)
                if (viewModel2.companionCountryTask == null) {
                    viewModel2.companionCountryTask = DisposableHolder()
                }
                viewModel2.companionCountryTask!!.subscribe(
                    CompanionCountryHandler(
                        viewModel2,
                        6
                    ),
                    CompanionCountryCallback(
                        viewModel2,
                        0
                    )
                )
            }
            "com.samsung.android.bixby.onboarding.action.CHANGE_COMPANION_COUNTRY" -> {
                // If either extra is empty, changeCompanionCountry reports CANCELED without
                // starting work.
                viewModel2.changeCompanionCountry(
                    this, intent2.getStringExtra("changed_companion_country"),
                    intent2.getStringExtra("changed_companion_mcc")
                )
            }
            "com.samsung.android.bixby.onboarding.action.CHANGE_COMPANION_COUNTRY_BY_DEBUG" -> {
                val newCountryCode = intent2.getStringExtra("changed_companion_country")
                // Accepts exactly two characters, each a letter or a space: "us" or "DE" pass.
                // "U1", "USA" or a missing extra report CANCELED and show a short toast (duration
                // 0).
                if (newCountryCode != null && !TextUtils.isEmpty(newCountryCode) && newCountryCode.length == 2 && newCountryCode.matches(Regex("[a-zA-Z ]+"))) {
                    viewModel2.loading.i(true)
                    val countryCodeTask = CountryCodeTask(
                        viewModel2, 27, newCountryCode,
                        this
                    )
                    val reconsentCallback = ReconsentCallbackI(
                        3,
                        viewModel2,
                        this
                    )
                    // The country change runs as a coroutine on ListenerNotifyTask.dispatcher,
                    // with the reconsent callback passed in CountryCodeBlock alongside the task.
                    val scope = CoroutineHelper.createScope(ListenerNotifyTask.dispatcher)

                    CoroutineHelper.launch(scope, null, null, CountryCodeBlock(countryCodeTask, reconsentCallback, null), 3)
                } else {
                    viewModel2.resultConsumer.accept(ProvisionResult.CANCELED)
                    Toast.makeText(this, "Incorrect country code", 0).show()
                }
            }
            "com.samsung.android.bixby.onboarding.action.START_HOME_CONTROLLER_PROVISION" -> {
                // The extra is written into the activity's own intent, so later
                // getTriggerSourceType(getIntent()) calls, including the one in onDestroy, read
                // 16.
                intent2.putExtra("bixby_trigger_source_type", 16)
                viewModel2.processIntentInBackground(null as Intent?)
            }
            "com.samsung.android.bixby.onboarding.action.START_PROVISION_BY_NOTIFICATION" -> {
                viewModel2.processIntentInBackground(intent2)
            }
            else -> {
                // Analytics only: source type 10 sends "1019". Otherwise key press type 2 sends
                // "1018", type 1 sends "1017", and any other value sends nothing.
                if (ProvisioningViewModel.getTriggerSourceType(intent2) ==
                    10
                ) {
                    AnalyticsLogger.sendEvent(null, "1019")
                } else {
                    when (intent2.getIntExtra("bixby_key_press_type", 0)) {
                        2 -> {
                            AnalyticsLogger.sendEvent(null, "1018")
                        }
                        1 -> {
                            AnalyticsLogger.sendEvent(null, "1017")
                        }
                    }
                }
                viewModel2.processIntentInBackground(null as Intent?)
            }
        }
        // Sent after every branch except PARENTAL_BLOCK, whatever the branch started.
        sendBroadcast(Intent("com.samsung.android.bixby.onboarding.action.START_PROVISION"))
    }

    override fun onDestroy() {
        // Launches whose trigger source is not a valid session reset the held locale to the JVM
        // default when destroyed; session launches keep it.
        if (!UserSessionHolder.isValid(
                ProvisioningViewModel.getTriggerSourceType(
                    getIntent()
                )
            )) {
            localeHolder.setLocale(Locale.getDefault())
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent for later getIntent calls; the gates and the action dispatch in
        // onCreate are not run again for it.
        setIntent(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var result: PermissionResult? = null
        val requester = permissionRequester
        if (requester != null) {
            result = requester.handleResult(requestCode, permissions, grantResults)
        }
        AppLogger.OnBoarding.debug("ProvisioningActivity", "onRequestPermissionsResult - result: $result")
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only at creation.
        applyLocale()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            // An IllegalStateException from the base save is logged, and the activity finishes
            // instead of crashing.
            super.onSaveInstanceState(outState)
        } catch (e: IllegalStateException) {
            AppLogger.OnBoarding.error("ProvisioningActivity", "Failed to save instance state, " + e.message)
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Only above API 35 and when FeatureFlags.isAppBlocked is true. It registers a result
        // launcher, immediately launches the block request and hands the result to
        // BlockScreenCallback.
        if (Build.VERSION.SDK_INT > 35 && FeatureFlags.isAppBlocked()) {
            AppLogger.OnBoarding.debug("ProvisioningActivity", "Show app blocked screen")
            registerForActivityResult(
                IntentResultContract(4),
                BlockScreenCallback(this)
            )
                .launch(Intent("com.samsung.android.app.parentalcare.action.REQUEST_BLOCK")
                    .addCategory("android.intent.category.DEFAULT")
                    .putExtra("applicationId", "pufuBfFBTQ")
                )
        }
    }

    public override fun finish() {
        // The dialog is dismissed first. runOnUiThread then runs FinishRunnable at once when
        // already on the UI thread, and posts it otherwise.
        val dialogInterface: DialogInterface? = dialog
        if (dialogInterface != null) {
            dialogInterface.dismiss()
        }
        runOnUiThread(FinishRunnable(this, 0))
    }

    /**
     * Because finish is overridden, this is the path to the base implementation;
     * finishWithTransition calls it.
     */
    private fun superFinish() {
        super.finish()
    }

    companion object {
        /**
         * Used both as a Toast duration (LENGTH_SHORT) and as a SharedPreferences mode
         * (MODE_PRIVATE), both of which are 0.
         */
        const val DEFAULT_FLAG: Int = 0
        /**
         * Finishes through the base class, then sets the app enter and exit animations unless the
         * calling package equals the one listed here.
         */
        fun finishWithTransition(activity: ProvisioningActivity) {
            activity.superFinish()
            if (!"com.samsung.android.app.galaxyfinder".equals(
                    CallerUtils.getCallingPackage(
                        activity
                    ))) {
                activity.overridePendingTransition(
                    AnimRes.common_ui_base_activity_app_enter_other,
                    AnimRes.common_ui_base_activity_app_exit_other
                )
            }
        }

        /**
         * A null list gives null. Otherwise each element is mapped through MessageSupplier(25) and
         * the results are concatenated with no separator, so an empty list gives "".
         */
        fun joinStrings(list: List<String?>?): String? {
            if (list == null) {
                return null
            }
            @Suppress("UNCHECKED_CAST")
            return (list.stream()
                .map(
                    MessageSupplier(25)
                ) as Stream<CharSequence>)
                .collect(Collectors.joining())
        }
    }
}
