/*
 * Runs the setup-wizard provisioning screens. In onCreate the activity exits early with result
 * 1010 in some cases; otherwise it gets SuwProvisioningViewModel, collects its screenState flow
 * and installs the fragment layout. Each emitted screen goes to navigate, which sets the header,
 * the progress overlay and the action buttons. For Permission it launches a permission activity,
 * for Done it finishes, and for Error it builds an error dialog from provisionError. The
 * progressView, alertDialog and permissionLauncher fields keep state across calls: the overlay is
 * reused, an older dialog is replaced, and the launcher is available once onCreate has finished.
 */
package com.samsung.android.bixby.onboarding.provision.suw

import account.AccountErrors
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.f_2
import androidx.fragment.app.a_2
import androidx.fragment.app.r0
import androidx.lifecycle.lifecycleScope
import base.SuwBaseActivity
import callbacks.PermissionResultCallback
import commonres.CommonStrings
import components.BackPressedCallback
import components.ViewModelFactory
import config.FeatureFlags
import contracts.ResultContract
import coroutines.launch
import dialog.AlertDialogBuilder
import launcher.ResultLauncher
import listeners.DialogClickListener
import listeners.DialogDismissListener
import listeners.LayoutChangeListener
import log.Logger
import network.NetworkState
import provision.ProvisionError
import res.Drawables
import res.Ids
import res.Layouts
import res.Strings
import screen.NoOpClickListener
import screen.ScreenClickListener
import screen.SuwScreen
import scroll.ScrollChangeListener
import util.ActivityStarter
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag
import viewmodel.ModelProvider

class SuwProvisioningActivity : SuwBaseActivity() {

    /**
     * Assigned in onCreate only after both early-exit checks pass. navigate, the button setters
     * and onConfigurationChanged all read it.
     */
    lateinit var suwProvisioningViewModel: SuwProvisioningViewModel
    /**
     * Null until the end of onCreate. While it is null, navigating to Permission launches nothing
     * because of the safe call.
     */
    var permissionLauncher: ResultLauncher? = null
    /**
     * Created lazily by showProgress. onConfigurationChanged sets it back to null so that the
     * rebuilt layout gets a freshly inflated overlay.
     */
    var progressView: View? = null
    /**
     * Holds the last error dialog so that showErrorDialog can dismiss it before showing a new one.
     */
    var alertDialog: AlertDialog? = null

    /**
     * The label follows the scroll position at the moment of the call: "next" once the content is
     * scrolled to the end, otherwise "more". It does not change until setPrimaryActionButton runs
     * again.
     */
    fun getPrimaryActionButtonText(): Int {
        Logger.OnBoarding.log(TAG, "getPrimaryActionButtonText ${isScrolledToEnd()}")
        return if (isScrolledToEnd()) Strings.onboarding_base_next else Strings.onboarding_base_more
    }

    /**
     * Called for every screenState emission and again from onConfigurationChanged. Prepare and
     * Registering show the progress overlay, while Greeting and Error hide it. Permission and Done
     * leave the layout as it is.
     */
    fun navigate(screen: SuwScreen) {
        Logger.OnBoarding.log(TAG, "navigate $screen")
        when (screen) {
            SuwScreen.Prepare -> {
                showProgress(true)
                setBixbyHeader()
                setPrimaryActionButton(screen)
            }
            SuwScreen.Greeting -> {
                showProgress(false)
                setBixbyHeader()
                setPrimaryActionButton(screen)
                setSecondaryActionButton(screen)
            }
            SuwScreen.Registering -> {
                showProgress(true)
                setBixbyHeader()
                setPrimaryActionButton(screen)
                setSecondaryActionButton(screen)
            }
            SuwScreen.Permission -> {
                permissionLauncher?.launch(
                    Intent().apply {
                        action = "com.samsung.android.bixby.onboarding.action.SHOW_SUW_PERMISSION"
                        `package` = packageName
                    }
                )
            }
            SuwScreen.Done -> {
                // Done uses the same result code as the early exits in onCreate.
                setResult(1010)
                finish()
            }
            SuwScreen.Error -> {
                showProgress(false)
                setBixbyHeader()
                setPrimaryActionButton(screen)
                setSecondaryActionButton(screen)

                // A null value is cast to null and becomes ordinal -1 below. No enum ordinal
                // matches -1, so that case lands in the final else branch.
                val error = suwProvisioningViewModel.provisionError.d() as ProvisionError?
                Logger.OnBoarding.log(TAG, "Error type $error")
                when (error?.ordinal ?: -1) {
                    ProvisionError.ErrorSamsungAccount.ordinal, ProvisionError.ErrorGetToken.ordinal -> {
                        // Both account-related errors look at the last account error code. Only
                        // the two listed codes get their own message; any other code falls to the
                        // generic text.
                        val errorCode = AccountErrors.getLastErrorCode()
                        Logger.OnBoarding.log(TAG, "Samsung account error $errorCode")
                        when (errorCode) {
                            "SAC_0204" -> {
                                val status = getString(Strings.onboarding_provision_intro_failed_to_get_token)
                                val errorDescription = getString(Strings.onboarding_provision_intro_samsung_account_is_not_active_because_not_verified_yet)
                                showErrorDialog(status, errorDescription)
                            }
                            "SAC_0301" -> {
                                val status = getString(Strings.onboarding_provision_intro_failed_to_get_token)
                                val errorDescription = getString(Strings.onboarding_provision_intro_check_your_network_connection)
                                showErrorDialog(status, errorDescription)
                            }
                            else -> {
                                val status = getString(Strings.onboarding_provision_intro_failed_to_get_token)
                                val errorDescription = status
                                // The title is null here, so the dialog shows only the message,
                                // which is the same text as status.
                                showErrorDialog(null, errorDescription)
                            }
                        }
                    }
                    ProvisionError.ProvisionDisallowed.ordinal -> {
                        val status = getString(Strings.onboarding_provision_dialog_can_not_use, getString(Strings.onboarding_base_bixby))
                        val errorDescription = getString(Strings.onboarding_provision_dialog_bixby_not_available_in_your_country)
                        showErrorDialog(status, errorDescription)
                    }
                    ProvisionError.ProvisionRestricted.ordinal -> {
                        val status = getString(Strings.onboarding_provision_dialog_can_not_use, getString(Strings.onboarding_base_bixby))
                        val errorDescription = getString(Strings.onboarding_provision_dialog_bixby_not_available)
                        showErrorDialog(status, errorDescription)
                    }
                    ProvisionError.StateError.ordinal, ProvisionError.ServerError.ordinal -> {
                        val status = getString(CommonStrings.common_withdrawn_dialog_message)
                        val errorDescription = status
                        // As with the generic account error, there is no title and the message
                        // repeats status.
                        showErrorDialog(null, errorDescription)
                    }
                    ProvisionError.Dropped.ordinal -> {
                        val status = getString(Strings.onboarding_provision_dialog_network_error, getString(Strings.onboarding_base_bixby))
                        val errorDescription = getString(
                            if (NetworkState.isNetworkRestricted()) {
                                Strings.onboarding_provision_intro_check_network_connection
                            } else if (ActivityStarter.isWifiOnly(this)) {
                                Strings.onboarding_provision_intro_check_wifi_for_unknown_network
                            } else {
                                Strings.onboarding_provision_intro_check_network_for_unknown_network
                            }
                        )
                        showErrorDialog(status, errorDescription)
                    }
                    ProvisionError.ErrorCountry.ordinal -> {
                        val status = getString(Strings.onboarding_provision_dialog_network_error, getString(Strings.onboarding_base_bixby))
                        val errorDescription = getString(Strings.onboarding_provision_dialog_no_country_information)
                        showErrorDialog(status, errorDescription)
                    }
                    ProvisionError.ErrorDataProcessingRestricted.ordinal -> {
                        val status = getString(Strings.onboarding_provision_gdpr_restricted_dialog_title)
                        val errorDescription = getString(Strings.onboarding_provision_gdpr_restricted_dialog_message)
                        showErrorDialog(status, errorDescription)
                    }
                    else -> {
                        val status = getString(Strings.onboarding_provision_dialog_network_error, getString(Strings.onboarding_base_bixby))
                        // For unlisted errors or a missing error, the message is the
                        // check-your-network text when the device is not connected and the
                        // unknown-error text when it is.
                        val errorDescription = if (!ActivityStarter.isNetworkConnected(this)) {
                            getString(Strings.onboarding_provision_intro_check_your_network_connection)
                        } else {
                            getString(Strings.onbaording_base_unknown_error)
                        }
                        showErrorDialog(status, errorDescription)
                    }
                }
            }
        }
    }

    /**
     * Every screen that keeps a visible layout calls this, so the header is set again after a
     * configuration change.
     */
    fun setBixbyHeader() {
        layout.setIcon(getDrawable(Drawables.onboarding_suw_provision_bixby_icon))
        layout.setHeaderText(Strings.onboarding_base_bixby)
    }

    /**
     * Greeting attaches a scroll listener and a real click listener. Registering, Error and
     * Prepare get a no-op listener and a disabled button. Any other screen leaves the button
     * unchanged.
     */
    fun setPrimaryActionButton(screen: SuwScreen) {
        Logger.OnBoarding.log(TAG, "setPrimaryActionButton $screen")

        when (screen) {
            SuwScreen.Greeting -> {
                val scrollListener = ScrollChangeListener(this, 6)
                val scrollView: View? = layout.scrollView
                scrollView?.setOnScrollChangeListener(scrollListener)

                setPrimaryButton(getPrimaryActionButtonText(), ScreenClickListener(this, 0))
                // At the end of the scroll, the enabled state comes from the view model's
                // primaryButtonEnabled. Before that point the button stays enabled whatever that
                // value is.
                if (isScrolledToEnd()) {
                    setButtonEnabled(suwProvisioningViewModel.primaryButtonEnabled.d())
                } else {
                    setButtonEnabled(true)
                }
            }
            SuwScreen.Registering, SuwScreen.Error -> {
                setPrimaryButton(getPrimaryActionButtonText(), NoOpClickListener())
                setButtonEnabled(false)
            }
            SuwScreen.Prepare -> {
                setPrimaryButton(getPrimaryActionButtonText(), NoOpClickListener())
                setButtonEnabled(false)
            }
            else -> {}
        }
    }

    fun setSecondaryActionButton(screen: SuwScreen) {
        Logger.OnBoarding.log(TAG, "setSecondaryActionButton $screen")
        // Only an explicit false returns early; a null result from d() still sets up the button.
        if (suwProvisioningViewModel.secondaryButtonEnabled.d() == false) {
            return
        }
        when (screen) {
            SuwScreen.Greeting -> {
                secondaryButton?.c(true)
                setSecondaryButton(Strings.onboarding_base_skip, ScreenClickListener(this, 1))
            }
            SuwScreen.Registering, SuwScreen.Error -> {
                secondaryButton?.c(true)
                setSecondaryButton(Strings.onboarding_base_skip, NoOpClickListener())
            }
            else -> {}
        }
    }

    /**
     * title may be null, which leaves the dialog without a title; message is always set. Touching
     * outside the dialog does not cancel it, so it closes only through its positive button or a
     * dismissal.
     */
    fun showErrorDialog(title: String?, message: String) {
        alertDialog?.dismiss()
        var builder = AlertDialogBuilder(this)
        val params = builder.params as f_2
        title?.let { status ->
            params.d = status
        }
        params.f = message
        builder.setPositiveButton(android.R.string.ok, DialogClickListener(this, 26))
        params.p = DialogDismissListener(this, 6)
        alertDialog = builder.create()
        alertDialog?.setCanceledOnTouchOutside(false)
        alertDialog?.show()
    }

    fun showProgress(visible: Boolean) {
        // The overlay is inflated with no parent and added to android.R.id.content, so it sits
        // over the content layout. Later calls only change its visibility.
        if (progressView == null) {
            progressView = LayoutInflater.from(this).inflate(Layouts.onboarding_suw_provision_progress, null)
            (findViewById<ViewGroup>(android.R.id.content) as ViewGroup).addView(progressView)
        }
        // 0 and 8 are View.VISIBLE and View.GONE.
        progressView!!.setVisibility(if (visible) 0 else 8)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val screen = suwProvisioningViewModel.currentScreen
        // Permission and Done are skipped because replaying navigate would launch the permission
        // activity again or call finish again.
        if (screen == SuwScreen.Permission || screen == SuwScreen.Done) {
            return
        }
        clearLayout()
        // The old overlay is dropped so that showProgress adds a new one to the content that
        // showFragment installs next.
        progressView = null
        showFragment()
        // navigate runs after showFragment because it sets the header and buttons on the layout
        // that showFragment has just set.
        navigate(screen)
    }

    override fun onCreate(bundle: Bundle?) {
        // Saved state is not handed to the superclass, so fragments are not restored.
        super.onCreate(null)
        // With the feature off or setup already complete, the activity exits before any view model
        // or layout is created.
        if (!FeatureFlag.SUPPORTS_BIXBY_ONBOARDING_DURING_SUW.isEnabled() ||
            ActivityStarter.isSetupWizardCompleted(this)
        ) {
            Logger.OnBoarding.log(TAG, "Abnormal state to start activity, isSetupWizardCompleted ${ActivityStarter.isSetupWizardCompleted(this)}")
            setResult(1010)
            finish()
            return
        }
        // Account type 1 exits the same way, with result 1010.
        if (FeatureFlags.getAccountType() == 1) {
            Logger.OnBoarding.log(TAG, "Do not support child account")
            setResult(1010)
            finish()
            return
        }
        val factory = ViewModelFactory(2)
        val provider = ModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
        val modelClass = SuwProvisioningViewModel::class
        // qualifiedName is null for local and anonymous classes, so such a class throws before the
        // lookup.
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key follows the "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus qualified
        // name format, which the default ViewModelProvider.get also uses.
        suwProvisioningViewModel = provider.get(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
        ) as SuwProvisioningViewModel
        lifecycleScope.launch {
            // The view model's init may already have moved to Permission or Done, so the first
            // state collected is not always Prepare.
            suwProvisioningViewModel.screenState.collect { state -> navigate(state.screen) }
        }
        showFragment()
        getOnBackPressedDispatcher().addCallback(this, BackPressedCallback(this, 13))

        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why the registration is made inside onCreate.
        permissionLauncher = registerForActivityResult(ResultContract(4), PermissionResultCallback(this, 4)) as ResultLauncher
    }

    /**
     * Called from onCreate and after each configuration change. Each call sets the content layout
     * again and then fills the container.
     */
    fun showFragment() {
        setContentLayout(Layouts.onboarding_suw_provision_activity)
        val fragment = supportFragmentManager.findFragmentById(Ids.fragment_container)
        // A fragment already found in the container is kept. It goes through a removal transaction
        // followed by a second transaction built from it, instead of a new GreetingFragment being
        // added.
        if (fragment != null) {
            // Remove the existing fragment, then put it back in a second transaction.
            val removeTransaction = a_2(supportFragmentManager)
            removeTransaction.h(fragment)
            removeTransaction.g(true, true)
            val restoreTransaction = a_2(supportFragmentManager)
            restoreTransaction.c(r0(fragment, 7))
            restoreTransaction.g(true, true)
        } else {
            val transaction = a_2(supportFragmentManager)
            transaction.r = false
            // A new GreetingFragment is created from its class only when the container holds no
            // fragment.
            transaction.b(GreetingFragment::class.java, Ids.fragment_container)
            transaction.f()
        }
        // The container view is new after each setContentLayout, so the layout listener is
        // attached again on every call.
        findViewById<View>(Ids.fragment_container)?.addOnLayoutChangeListener(LayoutChangeListener(this, 7))
    }

    companion object {
        const val REQUEST_NONE = 0
        private const val TAG = "SuwProvisioningActivity"
    }
}
