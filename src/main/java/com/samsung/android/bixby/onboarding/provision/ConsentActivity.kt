/*
 * Gets the user's agreement to the required terms before onboarding finishes. onCreate leaves
 * early through completeOnboarding when onboarding is already marked complete or when there are no
 * required terms. Otherwise it shows the consent dialog with its progress bar on and asks the
 * repository whether consent is needed; the results come back through ConsentResultCallback
 * objects bound to this activity. terms, consentStatus and legalGuardian decide the dialog's
 * wording. The two dialog fields are cleared when their dialog is dismissed, and
 * requestRegistration stores its PendingTask on the view model so the task can be cancelled when
 * the model is cleared.
 */
package com.samsung.android.bixby.onboarding.provision

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import backpress.BackPressedCallback
import callback.RegistrationCallback
import com.samsung.android.bixby.onboarding.provision.util.TermsUtil
import com.samsung.context.sdk.samsunganalytics.internal.sender.b_2
import com.samsung.sdk.bixby.voice.onboarding.repository.vo.LegalGuardian
import com.samsung.sdk.bixby.voice.onboarding.vo.Term
import config.SettingsProvider
import consent.ProvisionError
import consent.RegistrationOptions
import contract.LauncherContract
import device.DeviceUtils
import dialog.AlertDialogBuilder
import flow.PostOnboardingTask
import handlers.ResultHandler
import helpers.ActivityHelper
import helpers.ReceiverHelper
import history.HistoryAnalytics
import history.HistoryFeedbackUtil
import launcher.ResultLauncher
import links.TermLinkClickListener
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import onboarding.BaseActivity
import onboarding.Ids
import onboarding.Layouts
import onboarding.Strings
import provisioning.ConsentDialogCancelListener
import provisioning.ConsentDialogClickListener
import provisioning.ConsentResultCallback
import registration.RegistrationFinishedHandler
import starter.ActivityStarter
import state.RegistrationStateCallback
import tasks.PendingTask
import ui.ConsentDialogShowListener

class ConsentActivity : BaseActivity() {

    companion object {
        /**
         * True only for the three guardian-related errors; a null code gives false.
         */
        @JvmStatic
        fun isLegalGuardianRequired(errorCode: ProvisionError?) = errorCode == ProvisionError.NEEDS_LEGAL_GUARDIAN ||
            errorCode == ProvisionError.NEEDS_PARENTAL_CARE ||
            errorCode == ProvisionError.NEEDS_CHILD_CONSENT_FIRST
    }

    /**
     * Left unassigned when onCreate returns early, which is why requestRegistration and
     * onTermsChecked check isInitialized before using it.
     */
    lateinit var viewModel: ConsentViewModel

    var consentDialog: AlertDialog? = null
    var termsAgreedDialog: AlertDialog? = null

    /**
     * The required, non-optional terms the dialog currently lists; null until onCreate fills it,
     * and replaced by onTermsChecked.
     */
    var terms: List<Term>? = null

    /**
     * Read by showConsentDialog and getTopDescription to choose the parental-consent wording.
     */
    var consentStatus: ProvisionError? = null
    var legalGuardian: LegalGuardian? = null

    var activityHelper: ActivityHelper? = null
    var receiverHelper: ReceiverHelper? = null
    var permissionLauncher: ResultLauncher? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initActivity()

        // This check runs before the view model exists, so the early path never reads terms.
        if (SettingsProvider.getInstance().isSaUnifiedPnOnboardingCompleted()) {
            AppLogger.OnBoarding.info("ConsentActivity", "SA unified pn onboarding is already completed")
            completeOnboarding()
            return
        }

        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[ConsentViewModel::class]

        terms = viewModel.getRequiredTerms()
        if (terms.isNullOrEmpty()) {
            AppLogger.OnBoarding.info("ConsentActivity", "No terms to be agreed")
            completeOnboarding()
            return
        }

        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 7))

        activityHelper = ActivityHelper(this)
        receiverHelper = ReceiverHelper(this)
        // The launcher is only registered when DeviceUtils.needsResultLauncher says this device
        // needs it; otherwise the field stays null.
        if (DeviceUtils.needsResultLauncher(this)) {
            permissionLauncher = registerResultLauncher(LauncherContract(4), ResultHandler(this, 7)) as ResultLauncher
        }

        // The dialog must be showing first, since setProgressVisible returns without doing
        // anything while consentDialog is null. The buttons then stay disabled until the consent
        // check answers.
        showConsentDialog()
        setProgressVisible(visible = true)

        val model = viewModel
        val onConsentChecked = ConsentResultCallback(this, 0)
        val onConsentFailed = ConsentResultCallback(this, 4)
        AppLogger.OnBoarding.info("ConsentViewModel", "isConsentNeeded")
        model.termsRepository.checkConsentNeeded(
            ResultHandler(onConsentChecked, 8),
            ResultHandler(onConsentFailed, 9),
            null
        )
    }

    fun showConsentDialog() {
        val layout = LayoutInflater.from(this).inflate(Layouts.onboarding_provision_consent_dialog, null)

        // Requires both a known guardian and one of two statuses; NEEDS_LEGAL_GUARDIAN alone
        // passes isLegalGuardianRequired but does not switch to the parental title.
        val isForParentalConsent = isLegalGuardianRequired(consentStatus) &&
            legalGuardian != null &&
            (consentStatus == ProvisionError.NEEDS_CHILD_CONSENT_FIRST || consentStatus == ProvisionError.NEEDS_PARENTAL_CARE)
        if (isForParentalConsent) {
            layout.findViewById<TextView>(Ids.title).text =
                getString(Strings.onboarding_provision_greeting_parental_consent_title,
                    getString(Strings.onboarding_base_bixby))
        }

        // Without this view, no dialog is built or shown and consentDialog is left unchanged.
        val description = layout.findViewById<TextView>(Ids.consent_description) ?: return
        // Only KR names every term. For KR terms A, B, C, the first slot gets "A, B" and the last
        // slot gets "C". TR and all other countries name only the first term.
        val descriptionSpannable = when (viewModel.termsRepository.getCountryCode()) {
            "KR" -> {
                if (terms!!.size > 1) {
                    val model = (0 until terms!!.size - 1)
                        .joinToString(", ") { TermsUtil.getTermNameRes(terms!![it]).let { getString(it) } }
                    val text = getString(Strings.onboarding_provision_terms_updated_description_with_multiple_items,
                        model, TermsUtil.getTermNameRes(terms!![terms!!.size - 1]).let { getString(it) }) +
                        " " + getTopDescription()

                    SpannableString(text)
                } else {
                    val text = getString(Strings.onboarding_provision_terms_updated_description_with_single_item,
                        TermsUtil.getTermNameRes(terms!![0]).let { getString(it) }) +
                        " " + getTopDescription()

                    SpannableString(text)
                }
            }
            "TR" -> {
                val text = getString(Strings.onboarding_provision_terms_tur_privacy_notice_single_description,
                    TermsUtil.getTermNameRes(terms!![0]).let { getString(it) }) +
                    " " + getString(Strings.onboarding_provision_terms_gdpr_additional_description)

                SpannableString(text)
            }
            else -> {
                val text = getString(Strings.onboarding_provision_terms_global_privacy_notice_description,
                    TermsUtil.getTermNameRes(terms!![0]).let { getString(it) }) +
                    " " + getString(Strings.onboarding_provision_terms_top_description)

                SpannableString(text)
            }
        }
        // The first configured locale is passed as a language tag, such as "en-US".
        TermsUtil.setTermsLinks(
            this,
            description,
            descriptionSpannable,
            resources.configuration.locales[0].toLanguageTag(),
            terms,
            TermLinkClickListener(22)
        )

        consentDialog = AlertDialogBuilder(this).apply {
            setView(layout)
            // No click listener is attached to the positive button here.
            setPositiveButton(Strings.onboarding_provision_terms_continue, null)
            // A negative button is added only for US, or for KR in the parental case; the two
            // cases cannot both hold because the country codes differ.
            if (viewModel.termsRepository.getCountryCode() == "US") {
                setNegativeButton(getString(Strings.onboarding_base_cancel), ConsentDialogClickListener(this@ConsentActivity, 3))
            }
            if (viewModel.termsRepository.getCountryCode() == "KR" && isForParentalConsent) {
                setNegativeButton(getString(Strings.onboarding_base_close_app), ConsentDialogClickListener(this@ConsentActivity, 4))
            }
        }.create().apply {
            setOnCancelListener(ConsentDialogCancelListener(this@ConsentActivity, 2))
            setOnShowListener(ConsentDialogShowListener(this@ConsentActivity, 2))
            show()
        }
    }

    /**
     * Does nothing when there is no dialog or progress bar, or when the bar already has the
     * requested visibility. Otherwise it toggles the bar and, while the bar is visible, disables
     * both buttons and dims them to alpha 0.4.
     */
    fun setProgressVisible(visible: Boolean) {
        val dialog = consentDialog ?: return
        val progressbar = dialog.findViewById<View>(Ids.progress_bar) ?: return

        val visibility = if (visible) View.VISIBLE else View.GONE
        if (progressbar.visibility == visibility) {
            return
        }

        progressbar.visibility = visibility
        consentDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
            this.isEnabled = !visible
            this.alpha = if (visible) 0.4f else 1.0f
        }
        consentDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.apply {
            this.isEnabled = !visible
            this.alpha = if (visible) 0.4f else 1.0f
        }
    }

    /**
     * The field is cleared only when a dialog that is still attached and showing gets dismissed.
     */
    fun dismissConsentDialog() {
        var dialog = consentDialog
        dialog?.run {
            if (window != null) {
                if (isShowing) {
                    dismiss()
                    consentDialog = null
                }
            }
        }
    }

    fun dismissTermsAgreedDialog() {
        var dialog = termsAgreedDialog
        dialog?.run {
            if (window != null) {
                if (isShowing) {
                    dismiss()
                    termsAgreedDialog = null
                }
            }
        }
    }

    /**
     * Both dialogs are dismissed before super.onDestroy so neither dialog window outlives the
     * activity.
     */
    public override fun onDestroy() {
        dismissConsentDialog()
        dismissTermsAgreedDialog()
        super.onDestroy()
    }

    fun completeOnboarding() {
        AppLogger.OnBoarding.info("ConsentActivity", "completeSaUnifiedPnOnboarding")

        // PostOnboardingTask starts only when the provision state equals 1.
        if (SettingsProvider.getInstance().getProvisionState() == 1) {
            PostOnboardingTask.start(this)
        }

        // Continue to the screen that matches the trigger source
        when (intent.getIntExtra("bixby_trigger_source_type", -1)) {
            // A missing extra gives -1, which matches no branch, so the activity just finishes.
            0, 1, 2, 8 -> b_2.c0(this)
            13 -> {
                // Trigger source 13 opens the full-screen action in this package in typing mode,
                // as a fresh task that replaces any existing one.
                Intent("com.samsung.android.bixby.mainui.action.FULL_SCREEN").apply {
                    `package` = packageName
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("typing_mode", true)
                }.also { ActivityStarter.start(this, it) }
            }
            15 -> b_2.c0(this)
        }

        // Reached on every path, whichever screen follows.
        finish()
    }

    /**
     * Starts registration with the current terms and guardian, then shows progress so the buttons
     * stay disabled while the task runs.
     */
    fun requestRegistration() {
        if (!this::viewModel.isInitialized) {
            AppLogger.OnBoarding.error("ConsentActivity", "requestRegistration failed: ViewModel is null")
            return
        }

        val agreedCheckedTerms = terms!!.filter { it.isOptional }.toList()
        val model = viewModel
        val onFinished = RegistrationFinishedHandler(this, 25)
        val onResult = ConsentResultCallback(this, 1)
        val guardian = legalGuardian
        AppLogger.OnBoarding.info("ConsentViewModel", "requestRegistration")
        val task = PendingTask(false)
        // Stored on the view model before register runs, so onCleared can cancel the task even
        // while it is still in flight.
        model.registrationTask = task
        task.register(
            RegistrationCallback(onFinished, 5),
            RegistrationStateCallback(29, model, onResult),
            RegistrationOptions().build(),
            guardian,
            agreedCheckedTerms
        )

        setProgressVisible(visible = true)
    }

    fun getTopDescription(): String {
        var str = getString(Strings.onboarding_provision_terms_top_description)
        // Parental consent is still pending without a guardian: append its notice
        if ((consentStatus == ProvisionError.NEEDS_PARENTAL_CARE || consentStatus == ProvisionError.NEEDS_CHILD_CONSENT_FIRST)) {
            if (legalGuardian == null) {
                str = str + " " + getString(Strings.onboarding_provision_greeting_parental_consent_description)
            }
        }

        return str
    }

    /**
     * Only the consent dialog is dismissed here; the terms-agreed dialog is handled by onDestroy
     * and exitApp.
     */
    override fun finish() {
        dismissConsentDialog()
        super.finish()
    }

    /**
     * Dismisses both dialogs, then asks HistoryFeedbackUtil to finish the app. If that throws
     * SecurityException or NullPointerException, the activity's own process is killed instead.
     */
    fun exitApp() {
        dismissConsentDialog()
        dismissTermsAgreedDialog()
        try {
            val deleteHelper = HistoryAnalytics.deleteHelper
            HistoryFeedbackUtil.instance.finishApp(this)
        } catch (e: SecurityException) {
            Process.killProcess(Process.myPid())
        } catch (e: NullPointerException) {
            Process.killProcess(Process.myPid())
        }
    }

    /**
     * A true flag refreshes terms and rebuilds the dialog only when the terms changed or the call
     * came from the registration button. False or null replaces the consent dialog with an
     * already-agreed notice.
     */
    fun onTermsChecked(unchanged: Boolean?, fromBtnRequestRegistration: Boolean) {
        if (unchanged == true) {
            // Skips the update when the dialog is already gone or onCreate left before creating
            // the view model.
            if (consentDialog == null || !this::viewModel.isInitialized) {
                return
            }

            setProgressVisible(visible = false)

            val newTerms = viewModel.getRequiredTerms()
            // The count or the types of the required terms changed since the dialog was shown
            val isTermsUpdated = terms!!.size != newTerms.size ||
                !newTerms.all { newTerm -> terms!!.any { it.type == newTerm.type } }
            terms = newTerms

            if (isTermsUpdated || fromBtnRequestRegistration) {
                dismissConsentDialog()
                showConsentDialog()
            }
        } else {
            dismissConsentDialog()

            termsAgreedDialog = AlertDialogBuilder(this).apply {
                setMessage(Strings.onboarding_provision_terms_already_agreed)
                setPositiveButton(Strings.onboarding_base_ok, ConsentDialogClickListener(this@ConsentActivity, 5))
            }.create().apply {
                setOnCancelListener(ConsentDialogCancelListener(this@ConsentActivity, 3))
            }.also { it.show() }
        }
    }
}
