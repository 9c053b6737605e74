/*
 * Runs a re-consent flow that asks the user to accept updated terms and finishes when there is
 * nothing left to accept. When the headless feature is on, onCreate only broadcasts a provisioning
 * status change and finishes. Otherwise it builds the view model and helpers, registers result
 * launchers, and then either requests required consent for the account or calls showDialog with
 * the repository's updated terms. showDialog hands the terms to showChildTermsDialog, which picks
 * a child dialog, a voice-term dialog or the general dialog built by showReconsentDialog, and then
 * asks the repository for terms again. The dialog fields let finish, onDestroy and
 * handleLegalGuardian close whatever is on screen, and a missing guardian ends the process.
 */
package com.samsung.android.bixby.onboarding.provision

import account.AccountProvider
import accessibility.CheckBoxAccessibilityDelegate
import accountutil.AccountUtils
import actions.ConsentLauncher
import actions.TermLinkAction
import alert.AlertBuilder
import analytics.EventLogger
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.f_2
import androidx.appcompat.app.j_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backpress.ActivityBackCallback
import base.BaseActivity
import com.samsung.android.bixby.onboarding.R
import callbacks.ResultCallbackHolder
import com.samsung.android.bixby.onboarding.provision.util.TermsTextUtils
import com.samsung.android.phoebus.datastream.tracks.PartitionConsumer
import com.samsung.android.rubin.sdk.module.fence.ListAccessor
import com.samsung.sdk.bixby.voice.onboarding.repository.vo.LegalGuardian
import com.samsung.sdk.bixby.voice.onboarding.vo.Term
import com.tellerix.nl.rules.match.pattern.FilterPredicate
import consent.ConsentManager
import contracts.ResultContract
import dialogs.ChildDialogShowListener
import dialogs.ChildTermsDialog
import dialogs.DialogAction
import dialogs.DialogButtonListener
import dialogs.DialogCancelAction
import dialogs.DialogCancelListener
import dialogs.DialogEnabledAction
import dialogs.DialogKeyListener
import dialogs.DialogShowListener
import dialogs.IndexedTermFunction
import dialogs.IndexedTermTitleFunction
import dialogs.ReconsentTermsDialog
import dialogs.RespondToMyVoiceDialog
import dialogs.StringJoinOperator
import dialogs.TermPredicate
import dialogs.TermTitleFunction
import dialogs.TermValueFunction
import dialogs.TermsDialog
import dialogs.UpdatedTermsAdapter
import dialogs.ViewClickAction
import feature.Feature
import functions.PresentAction
import helpers.ServiceHelper
import helpers.TermsHelper
import java.util.ArrayList
import java.util.Optional
import java.util.stream.Collectors
import java.util.stream.IntStream
import links.LinkClickAction
import locale.LocaleUtils
import com.samsung.android.bixby.agent.common.logging.LogModule
import process.ProcessKiller
import reconsent.ActivityAction
import reconsent.ActivityCallback
import reconsent.ActivityCancelListener
import reconsent.ActivityKeyListener
import reconsent.BoundCallback
import reconsent.RequiredConsentListener
import reconsent.RunnableClickListener
import reconsent.SplitTermsCallback
import reconsent.TermsCallback
import reconsent.ViewModelSuccessCallback
import registration.RegistrationRequest
import repository.RegistrationInfo
import repository.TermsRepository
import result.RegisteredLauncher
import results.ActivityResultAction
import terms.TermTypes

/**
 * Holds the view model, the helpers and the launcher created in onCreate, plus a reference to each
 * dialog shown. All of them are nullable public fields and stay null when the headless feature
 * makes onCreate finish early.
 */
class ReconsentActivity : BaseActivity() {

    /**
     * Obtained from the activity's ViewModelStore, so it survives configuration changes. Several
     * methods below use !! on it and would throw if onCreate had taken the headless branch.
     */
    @JvmField
    var viewModel: ReconsentViewModel? = null

    @JvmField
    var intentHandler: ActivityAction? = null

    @JvmField
    var termsHelper: TermsHelper? = null

    @JvmField
    var serviceHelper: ServiceHelper? = null

    @JvmField
    var consentLauncher: ConsentLauncher? = null

    /**
     * Not assigned in this class. showDialog uses it through Optional only when the term list is
     * empty.
     */
    @JvmField
    var resultReceiver: ResultReceiver? = null

    /**
     * Set by showReconsentDialog and by the voice branch of showChildTermsDialog. It is cleared by
     * dismissTermsDialog.
     */
    @JvmField
    var currentTermsDialog: TermsDialog? = null

    /**
     * Closed and cleared only by dismissLegacyDialog, which onDestroy calls.
     */
    @JvmField
    var legacyDialog: j_2? = null

    /**
     * Set by showTermsUpdatedDialog. finish and handleLegalGuardian dismiss it only while it still
     * has a window and is showing.
     */
    @JvmField
    var updatedTermsDialog: j_2? = null

    /**
     * Set only by the branch of showChildTermsDialog for a minor with no guardian.
     * setDialogsEnabled and dismissChildDialog act on it when it is present.
     */
    @JvmField
    var childTermsDialog: ChildTermsDialog? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        // In headless mode the activity only announces a provisioning status change and closes, so
        // none of the fields are set.
        if (Feature.IS_HEADLESS_HC.isEnabled()) {
            val intent = Intent("com.samsung.android.bixby.agent.action.PROVISIONING_STATUS_CHANGED")
            // setPackage limits the broadcast to receivers inside this app's own package.
            intent.setPackage(this.packageName)
            sendBroadcast(intent)
            finish()
        } else {
            viewModel = ViewModelProvider(
                viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras
            )[ReconsentViewModel::class.java]
            intentHandler = ActivityAction(this, 8)
            termsHelper = TermsHelper(this)
            serviceHelper = ServiceHelper(this)

            // The same holder instance goes both to the registered result callback and to
            // ConsentLauncher, so both refer to one shared object.
            val activityResultCallback = ResultCallbackHolder(8)
            // Registered during onCreate. The returned launcher is cast to RegisteredLauncher for
            // ConsentLauncher, and the cast throws if the type differs.
            val launcher = registerLauncher(ResultContract(4), BoundCallback(5, this, activityResultCallback))
            consentLauncher = ConsentLauncher(
                this,
                11,
                activityResultCallback,
                launcher as RegisteredLauncher
            )

            // The intent handler action runs only when the activity has a launch intent.
            Optional.ofNullable(intent).ifPresent(ActivityAction(this, 4))

            // Tying the callback to this lifecycle owner means back presses reach
            // ActivityBackCallback only while the activity is at least started, and the callback
            // is removed on destroy.
            onBackPressedDispatcher.addCallback(this, ActivityBackCallback(this, 9))

            // The feature flag is checked first, so needsRequiredConsent is not called when the
            // feature is off. Without required consent, the updated terms are shown directly.
            if (Feature.SUPPORT_SA_CONSENT_AGREEMENT.isEnabled() && viewModel!!.needsRequiredConsent()) {
                LogModule.OnBoarding.i("ReconsentActivity", "requestRequiredConsent")
                // This second launcher is registered only on this branch and is handed to the
                // listener passed to ConsentManager.
                val consentResultLauncher = registerLauncher(ResultContract(4), ActivityResultAction(this, 10))
                AccountProvider.getInstance()
                val accountId = AccountUtils.getAccountId()
                val listener = RequiredConsentListener(this, consentResultLauncher as RegisteredLauncher)
                ConsentManager.INSTANCE.requestRequiredConsent(accountId, listener)
            } else {
                showDialog(TermsRepository.getUpdatedTerms())
            }
        }
    }

    /**
     * Dismisses the dialog and clears the field only when the dialog exists, has a window and is
     * showing. A dialog that was created but is hidden stays referenced.
     */
    fun dismissLegacyDialog() {
        if (legacyDialog != null && legacyDialog!!.window != null && legacyDialog!!.isShowing) {
            legacyDialog!!.dismiss()
            legacyDialog = null
        }
    }

    /**
     * Applies PresentAction to the current dialog when it is present, then clears the reference in
     * every case, so a second call finds nothing to act on.
     */
    fun dismissTermsDialog() {
        Optional.ofNullable(currentTermsDialog).ifPresent(PresentAction(12))
        currentTermsDialog = null
    }

    /**
     * Applies the same PresentAction used by dismissTermsDialog to childTermsDialog when it is
     * present.
     */
    fun dismissChildDialog() {
        Optional.ofNullable(childTermsDialog).ifPresent(PresentAction(12))
        currentTermsDialog = null
    }

    /**
     * Sends an event only when str is non-null and the view model exists. str and str2 become the
     * second and fourth arguments of sendEvent, and the repository's current country code is the
     * last.
     */
    fun logEvent(str: String?, str2: String?) {
        if (str != null && viewModel != null) {
            EventLogger.sendEvent(
                null,
                str,
                null,
                str2,
                TermsRepository.getCountryCode()
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, and only when the view model exists, which it does not in headless
        // mode.
        Optional.ofNullable(viewModel).ifPresent(PresentAction(14))
    }

    fun showDialog(list: List<Term>) {
        LogModule.OnBoarding.i("ReconsentActivity", "showDialog")
        // An empty list means nothing needs consent. The result receiver, if set, gets
        // PresentAction, and the activity finishes without showing a dialog or requesting terms.
        if (list.isEmpty()) {
            LogModule.OnBoarding.i("ReconsentActivity", "There are no terms to present, so finish")
            Optional.ofNullable(resultReceiver).ifPresent(PresentAction(13))
            finish()
            finish()
            return
        }
        // The dialog is shown and enabled first. Only then is the repository asked for terms, with
        // callbacks that pair the view model with one of two ActivityAction instances.
        showChildTermsDialog(list)
        setDialogsEnabled(true)
        val reconsentViewModel = viewModel!!
        val onSuccess = ActivityAction(this, 6)
        val onFailure = ActivityAction(this, 7)
        val successCallback = BoundCallback(6, reconsentViewModel, onSuccess)
        val failureCallback = BoundCallback(7, reconsentViewModel, onFailure)
        // The guardian stored on the view model goes with the request and may still be null here,
        // since handleLegalGuardian is where this class sets it.
        val legalGuardian = reconsentViewModel.legalGuardian
        reconsentViewModel.termsRepository.requestTerms(successCallback, failureCallback, legalGuardian)
    }

    /**
     * Applies the flag to both the current terms dialog and the child dialog, skipping any that is
     * null, so callers need not know which dialog is up.
     */
    fun setDialogsEnabled(enabled: Boolean) {
        Optional.ofNullable(currentTermsDialog).ifPresent(DialogEnabledAction(enabled, 16))
        Optional.ofNullable(childTermsDialog).ifPresent(DialogEnabledAction(enabled, 14))
    }

    /**
     * Stores a new RegistrationRequest on the view model before sending it. Success goes through
     * ViewModelSuccessCallback to an ActivityCallback, and failure goes through BoundCallback to a
     * TermsCallback that keeps the same term list.
     */
    fun requestRegistration(list: List<Term>) {
        val reconsentViewModel = viewModel
        if (reconsentViewModel != null) {
            val registrationCallback = ActivityCallback(this, 2)
            val termsCallback = TermsCallback(this, list, 2)
            LogModule.OnBoarding.i("ReconsentViewModel", "requestRegistration")
            val registrationRequest = RegistrationRequest(false)
            reconsentViewModel.registrationRequest = registrationRequest
            val onSuccess = ViewModelSuccessCallback(3, reconsentViewModel, registrationCallback)
            val onFailure = BoundCallback(8, reconsentViewModel, termsCallback)
            RegistrationInfo()
            // Sends the current registration info, the stored guardian and the term list together
            // with the two callbacks.
            registrationRequest.request(
                onSuccess,
                onFailure,
                RegistrationInfo.current(),
                reconsentViewModel.legalGuardian,
                list
            )
            // After the request has been sent, the current terms dialog gets PresentAction if it
            // is present.
            Optional.ofNullable(currentTermsDialog).ifPresent(PresentAction(16))
        } else {
            LogModule.OnBoarding.e("ReconsentActivity", "requestRegistration failed: null ViewModel")
        }
    }

    /**
     * Closes the updated-terms dialog and the current terms dialog before the activity finishes.
     * overridePendingTransition(0, 0) removes the exit animation.
     */
    override fun finish() {
        if (updatedTermsDialog != null && updatedTermsDialog!!.window != null && updatedTermsDialog!!.isShowing) {
            updatedTermsDialog!!.dismiss()
            updatedTermsDialog = null
        }
        dismissTermsDialog()
        super.finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    /**
     * Each dismiss method copes with a field that is already null, so running them after finish
     * has already cleared the dialogs does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissTermsDialog()
        dismissLegacyDialog()
        dismissChildDialog()
    }

    /**
     * Builds a plain alert whose OK button runs the given runnable through RunnableClickListener.
     * The cancel and key listeners are both bound to this activity.
     */
    fun showTermsUpdatedDialog(runnable: Runnable?) {
        val replace = getString(
            R.string.onboarding_provision_terms_updated_title_placeholder,
            getString(R.string.onboarding_base_bixby)
        )
        val string2 =
            getString(R.string.onboarding_provision_common_to_continue_need_guardian_verification)
        val okListener = RunnableClickListener(runnable, 0)
        val builder = AlertBuilder(this)
        // TextUtils.isEmpty treats both null and an empty string as empty, so an empty formatted
        // title is stored as null.
        val str3 = if (TextUtils.isEmpty(replace)) null else replace
        val params = builder.params as f_2
        params.d = str3
        params.f = string2
        builder.setPositiveButton(android.R.string.ok, okListener)
        params.n = ActivityCancelListener(this, 0)
        params.p = ActivityKeyListener(this, 0)

        // Keeping the reference lets finish and handleLegalGuardian close the dialog. Touching
        // outside it does not cancel it.
        updatedTermsDialog = builder.create()
        updatedTermsDialog!!.setCanceledOnTouchOutside(false)
        updatedTermsDialog!!.show()
    }

    /**
     * Builds the general reconsent dialog from a custom layout. The title and description depend
     * on parental consent, GDPR and containsOnlySaPnTerms. Optional terms go in a list, with an
     * agree-to-all row when there are several. screenId and outside-touch cancelling depend on how
     * many terms match TermPredicate(0).
     */
    fun showReconsentDialog(list: List<Term>) {
        val countryCode = TermsRepository.getCountryCode()
        val isGdpr = TermsRepository.isGdpr()
        // Parental consent needs user type 1, a minor and a stored guardian. Because &&
        // short-circuits, viewModel!! is evaluated only when the first two conditions hold.
        val isParentalConsent =
            ConsentManager.getUserType() == 1 && TermsRepository.isMinor() && viewModel!!.legalGuardian != null
        val onShowCallback = TermsCallback(this, list, 1)
        val onShowAction = ActivityAction(this, 1)
        val onCancelCallback = TermsCallback(this, list, 0)
        val agreeAllAction = ActivityAction(this, 0)
        val termsDialog = ReconsentTermsDialog(this)
        // Counts the terms matching TermPredicate(0). Example: three terms with one match give
        // requiredCount 1, so hasNoRequired is false, and isSingleRequired is false because the
        // list size is 3, not 1.
        val requiredCount = list.stream().filter(TermPredicate(0)).count().toInt()
        val hasNoRequired = requiredCount == 0
        val isSingleRequired = list.size == 1 && requiredCount == 1
        val builder = AlertBuilder(this)
        val languageTag = LocaleUtils.getLocale(this).toLanguageTag()
        // Built here but attached only when there is more than one optional term.
        val agreeAllCallback = DialogAction(0, termsDialog, agreeAllAction)
        val view = (getSystemService("layout_inflater") as LayoutInflater)
            .inflate(R.layout.onboarding_provision_updated_term_dialog, null)
        // Under parental consent the layout title is hidden and the builder title is set further
        // down. When every term passes containsOnlySaPnTerms a fixed text is used; otherwise the
        // placeholder is filled with the onboarding_base_bixby string.
        if (isParentalConsent) {
            view.findViewById<View>(R.id.title).visibility = View.GONE
        } else if (TermTypes.containsOnlySaPnTerms(list)) {
            view.findViewById<TextView>(R.id.title)
                .setText(R.string.onboarding_provision_terms_updated_title_only_for_sa_pn)
        } else {
            view.findViewById<TextView>(R.id.title).text = getString(
                R.string.onboarding_provision_terms_updated_title_placeholder,
                getString(R.string.onboarding_base_bixby)
            )
        }
        // With an empty list the body stays as inflated, and only the buttons, screen id and
        // listeners are set.
        if (list.isEmpty()) {
            LogModule.OnBoarding.i("ReconsentDialogView", "term list is empty")
        } else {
            // Two separate filters, TermPredicate(1) and FilterPredicate(29), build the mandatory
            // and optional lists.
            val mandatoryTerms = list.stream().filter(TermPredicate(1)).collect(Collectors.toList())
            val optionalTerms = list.stream().filter(FilterPredicate(29)).collect(Collectors.toList())
            // The result is reused below to decide whether the single-optional layout applies.
            val empty = mandatoryTerms.isEmpty()
            if (!empty) {
                val description: SpannableString
                // One format is used when the mandatory terms all pass containsOnlySaPnTerms. A
                // single term gets a GDPR or non-GDPR single-item format. Several terms list all
                // titles but the last, then the last one separately.
                if (TermTypes.containsOnlySaPnTerms(mandatoryTerms)) {
                    description = SpannableString(
                        getString(
                            R.string.onboarding_provision_terms_updated_description_only_for_sa_pn,
                            getString(TermsTextUtils.getTitleResId(mandatoryTerms[0]))
                        )
                    )
                } else if (mandatoryTerms.size == 1) {
                    description = SpannableString(
                        getString(
                            if (isGdpr) R.string.onboarding_provision_terms_updated_gdpr_description
                            else R.string.onboarding_provision_terms_updated_description_with_single_item,
                            getString(TermsTextUtils.getTitleResId(mandatoryTerms[0]))
                        )
                    )
                } else {
                    val formatRes = if (isGdpr) R.string.onboarding_provision_terms_updated_gdpr_multiple_description
                    else R.string.onboarding_provision_terms_updated_description_with_multiple_items
                    // Example: four mandatory terms give range(0, 3), so indexes 0, 1 and 2 are
                    // each mapped by IndexedTermTitleFunction and joined with ", ".
                    val leadingTitles = IntStream.range(0, mandatoryTerms.size - 1)
                        .mapToObj(IndexedTermTitleFunction(this, mandatoryTerms, 0))
                        .collect(Collectors.joining(", "))
                    val lastTitle = getString(
                        TermsTextUtils.getTitleResId(ListAccessor.getFromEnd(1, mandatoryTerms) as Term)
                    )
                    description = SpannableString(getString(formatRes, leadingTitles, lastTitle))
                }
                // Receives the built description, the mandatory_description view, the locale tag,
                // the mandatory terms and LinkClickAction(1).
                TermsTextUtils.setTermsLinks(
                    this,
                    view.findViewById<TextView>(R.id.mandatory_description),
                    description,
                    languageTag,
                    mandatoryTerms,
                    LinkClickAction(1)
                )
                // With no optional terms, the consent description is hidden only for GDPR or for
                // lists that pass containsOnlySaPnTerms. Otherwise the optional description is
                // shown, worded for exactly one or for more than one optional term.
                if (optionalTerms.isEmpty()) {
                    if (isGdpr || TermTypes.containsOnlySaPnTerms(list)) {
                        view.findViewById<View>(R.id.consent_description).visibility = View.GONE
                    }
                } else {
                    view.findViewById<View>(R.id.optional_terms_description).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.optional_terms_description).setText(
                        if (optionalTerms.size > 1)
                            R.string.onboarding_provision_terms_updated_multiple_optional_terms_description
                        else
                            R.string.onboarding_provision_terms_updated_single_optional_terms_description
                    )
                }
            }
            // This block runs whether or not mandatory terms exist, so a list with only optional
            // terms still shows them.
            if (!optionalTerms.isEmpty()) {
                view.findViewById<View>(R.id.terms).visibility = View.VISIBLE
                // A lone optional term with no mandatory ones is shown pre-agreed without a selector
                val singleOptional = empty && optionalTerms.size == 1
                val recyclerView = view.findViewById<RecyclerView>(R.id.terms)
                recyclerView.layoutManager = LinearLayoutManager(this)
                // Example: one mandatory plus one optional term gives singleOptional false, so the
                // select item layout is used and the term's agreed state is left unchanged.
                val itemLayout = if (singleOptional) R.layout.onboarding_provision_updated_terms_item
                else R.layout.onboarding_provision_updated_terms_select_item
                recyclerView.adapter = UpdatedTermsAdapter(itemLayout, languageTag, countryCode, optionalTerms)
                if (singleOptional) {
                    optionalTerms[0].setAgreed(true)
                }
                // Shown only for two or more optional terms. The checkbox and the title share one
                // click listener. Both are hidden from accessibility, and the agree_to_all view
                // gets a delegate built around the checkbox, so assistive services find one
                // element.
                if (optionalTerms.size > 1) {
                    val agreeAllListener = ViewClickAction(3, recyclerView, agreeAllCallback)
                    view.findViewById<View>(R.id.agree_to_all_container).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.agree_to_all_checkbox).setOnClickListener(agreeAllListener)
                    view.findViewById<View>(R.id.agree_to_all_title).setOnClickListener(agreeAllListener)
                    val agreeAllView = view.findViewById<View>(R.id.agree_to_all)
                    val box = view.findViewById<CheckBox>(R.id.agree_to_all_checkbox)
                    agreeAllView.accessibilityDelegate = CheckBoxAccessibilityDelegate(box)
                    view.findViewById<View>(R.id.agree_to_all_checkbox).importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    view.findViewById<View>(R.id.agree_to_all_title).importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }
            }
        }
        builder.setView(view)
        // Under parental consent this builder title stands in for the hidden layout title.
        if (isParentalConsent) {
            builder.setTitle(R.string.onboarding_provision_terms_parental_consent)
        }
        // Example: an empty list or no TermPredicate(0) match gives "115", a single matching term
        // gives "112", and two terms with one match give "113".
        if (hasNoRequired) {
            termsDialog.screenId = "115"
        } else if (isGdpr && isSingleRequired) {
            termsDialog.screenId = "112"
        } else if (isSingleRequired) {
            termsDialog.screenId = "112"
        } else {
            termsDialog.screenId = "113"
        }
        // Both buttons get null listeners. The only handlers this method attaches are the show and
        // cancel listeners below.
        builder.setPositiveButton(R.string.onboarding_provision_terms_continue, null)
        // The close-app button is added only for the US country code, compared case-insensitively,
        // or under parental consent.
        if ("US".equals(countryCode, ignoreCase = true) || isParentalConsent) {
            builder.setNegativeButton(R.string.onboarding_base_close_app, null)
        }
        val created = builder.create()
        termsDialog.dialog = created
        // Tapping outside cancels the dialog only when no term matches TermPredicate(0). That
        // cancel then reaches the listener holding onCancelCallback.
        created.setCanceledOnTouchOutside(hasNoRequired)
        termsDialog.dialog.setOnShowListener(DialogShowListener(termsDialog, onShowCallback, onShowAction, 0))
        termsDialog.dialog.setOnCancelListener(DialogCancelListener(0, termsDialog, onCancelCallback))
        // Stored before show so that setDialogsEnabled and dismissTermsDialog can reach it.
        currentTermsDialog = termsDialog
        termsDialog.show()
    }

    /**
     * For user type 1 with a minor and no stored guardian, shows a child dialog and returns.
     * Otherwise it splits the terms with PartitionConsumer and shows the voice-term dialog if the
     * first group is non-empty, or else the general dialog for the other terms.
     */
    fun showChildTermsDialog(list: List<Term>) {
        val userType = ConsentManager.getUserType()
        var termsDescription = ""
        if (userType == 1) {
            // viewModel!! is reached only when the user type is 1 and the repository reports a
            // minor.
            if (TermsRepository.isMinor() && viewModel!!.legalGuardian == null) {
                val onShowAction = DialogAction(8, this, list)
                val childDialog = ChildTermsDialog(this, 1)
                val view = (getSystemService("layout_inflater") as LayoutInflater)
                    .inflate(R.layout.onboarding_provision_updated_term_child_dialog, null)
                val messageView = view.findViewById<TextView>(R.id.message)
                val builder = StringBuilder()
                // One term uses its title and two use both titles. Three or more use the first
                // title, the joined middle titles and the last title. An empty list leaves the
                // description empty.
                if (!list.isEmpty()) {
                    if (list.size == 1) {
                        termsDescription = getString(
                            R.string.onboarding_provision_terms_updated_description_for_child_for_one_term,
                            getString(TermsTextUtils.getTitleResId(list[0]))
                        )
                    } else if (list.size == 2) {
                        termsDescription = getString(
                            R.string.onboarding_provision_terms_updated_description_for_child_for_two_terms,
                            getString(TermsTextUtils.getTitleResId(list[0])),
                            getString(TermsTextUtils.getTitleResId(list[1]))
                        )
                    } else {
                        // Example: five terms give range(1, 4), so indexes 1, 2 and 3 are mapped
                        // to titles and reduced from "" with StringJoinOperator(0).
                        val middleTitles = IntStream.range(1, list.size - 1)
                            .mapToObj(IndexedTermFunction(list, 0))
                            .map(TermTitleFunction(this, 0))
                            .reduce("", StringJoinOperator(0)) as String
                        val formatRes =
                            R.string.onboarding_provision_terms_updated_description_for_child_for_multiple_terms
                        val firstTitle = getString(TermsTextUtils.getTitleResId(list[0]))
                        val lastTitle = getString(
                            TermsTextUtils.getTitleResId(ListAccessor.getFromEnd(1, list) as Term)
                        )
                        termsDescription = getString(formatRes, firstTitle, middleTitles, lastTitle)
                    }
                }
                // Joins the term description and the top description with one space. With an empty
                // list the message therefore starts with that space.
                val message = builder.append(termsDescription).append(" ")
                    .append(getString(R.string.onboarding_provision_terms_top_description)).toString()
                // Takes the locale tag from the first configuration locale, whereas the other
                // dialogs use LocaleUtils.
                TermsTextUtils.setTermsLinks(
                    this,
                    messageView,
                    SpannableString(message),
                    resources.configuration.locales.get(0).toLanguageTag(),
                    list,
                    LinkClickAction(1)
                )
                val dialogBuilder = AlertBuilder(this)
                val title = getString(
                    R.string.onboarding_provision_terms_updates_to_ps_policies,
                    getString(R.string.onboarding_base_bixby)
                )
                val params = dialogBuilder.params as f_2
                params.d = title
                dialogBuilder.setView(view)
                dialogBuilder.setPositiveButton(R.string.onboarding_provision_terms_continue, null)
                // Only the close-app button gets a listener. The cancel and key events are also
                // routed to the child dialog.
                dialogBuilder.setNegativeButton(
                    R.string.onboarding_base_close_app,
                    DialogButtonListener(childDialog, 1)
                )
                params.n = DialogCancelAction(childDialog, 1)
                params.p = DialogKeyListener(childDialog, 0)
                val created = dialogBuilder.create()
                childDialog.dialog = created
                created.setOnShowListener(ChildDialogShowListener(0, childDialog, onShowAction))
                // Stored so that setDialogsEnabled and dismissChildDialog can reach it. The return
                // skips the voice and general dialogs.
                childTermsDialog = childDialog
                childDialog.show()
                return
            }
        }
        val voiceTerms = ArrayList<Term>()
        val otherTerms = ArrayList<Term>()
        // Each term is passed to PartitionConsumer(28), which holds both lists.
        list.forEach(PartitionConsumer(28, voiceTerms, otherTerms))
        // With no terms in the first list, the general dialog gets the other terms, even when that
        // list is empty too.
        if (voiceTerms.isEmpty()) {
            showReconsentDialog(otherTerms)
            return
        }
        // Two SplitTermsCallback instances, each carrying both lists, go to the show listener
        // below.
        val onAgree = SplitTermsCallback(this, voiceTerms, otherTerms, 0)
        val onDisagree = SplitTermsCallback(this, voiceTerms, otherTerms, 1)
        val backKeyCallback = ActivityCallback(this, 0)
        val voiceDialog: TermsDialog = RespondToMyVoiceDialog(this)
        // voiceTerms is non-empty here, so index 0 exists. If TermValueFunction yields null, the
        // value falls back to "".
        val termValue = Optional.ofNullable(voiceTerms[0]).map(TermValueFunction(1)).orElse("") as String
        val languageTag = LocaleUtils.getLocale(this).toLanguageTag()
        val view = (getSystemService("layout_inflater") as LayoutInflater)
            .inflate(R.layout.onboarding_provision_updated_respond_to_my_voice_term_dialog, null)
        val descriptionView = view.findViewById<TextView>(R.id.mandatory_description)
        val string = getString(R.string.onboarding_provision_terms_title_respond_to_my_voice_detail)
        // The whole detail string serves both as the displayed text and as the link text.
        TermsTextUtils.setLinkText(
            descriptionView,
            SpannableString(string),
            getString(R.string.onboarding_provision_terms_title_respond_to_my_voice_detail),
            TermLinkAction(this, 1, languageTag, termValue)
        )
        val builder = AlertBuilder(this)
        builder.setView(view)
        builder.setPositiveButton(R.string.onboarding_provision_respond_to_my_voice_terms_agree, null)
        builder.setNegativeButton(R.string.onboarding_provision_respond_to_my_voice_terms_disagree, null)
        val created = builder.create()
        voiceDialog.dialog = created
        // Because the dialog is not cancelable, back presses do not dismiss it and reach only the
        // key listener holding ActivityCallback.
        created.setCancelable(false)
        voiceDialog.dialog.setOnKeyListener(DialogKeyListener(backKeyCallback, 2))
        voiceDialog.dialog.setOnShowListener(DialogShowListener(voiceDialog, onAgree, onDisagree, 1))
        currentTermsDialog = voiceDialog
        voiceDialog.show()
    }

    /**
     * Saves the optional-term choices to the repository under the "Reconsent" label, but only when
     * the view model exists. The view model itself is not part of the call.
     */
    fun handleOptionalTerms(list: List<Term>) {
        if (viewModel != null) {
            TermsRepository.updateOptionalTerms("Reconsent", list)
        } else {
            LogModule.OnBoarding.e("ReconsentActivity", "handleOptionalTerms failed: null ViewModel")
        }
    }

    /**
     * A non-null guardian is stored on the view model, all dialogs are disabled, and the runnable,
     * if any, gets PresentAction. A null guardian closes the updated-terms and current dialogs and
     * then calls exitProcess.
     */
    fun handleLegalGuardian(legalGuardian: LegalGuardian?, runnable: Runnable?) {
        if (legalGuardian != null) {
            if (viewModel != null) {
                viewModel!!.legalGuardian = legalGuardian
            } else {
                LogModule.OnBoarding.e(
                    "ReconsentActivity",
                    "handleLegalGuardian - setLegalGuardian failed: null ViewModel"
                )
            }
            setDialogsEnabled(false)
            Optional.ofNullable(runnable).ifPresent(PresentAction(2))
            return
        }
        if (updatedTermsDialog != null && updatedTermsDialog!!.window != null && updatedTermsDialog!!.isShowing) {
            updatedTermsDialog!!.dismiss()
            updatedTermsDialog = null
        }
        dismissTermsDialog()
        exitProcess()
    }

    /**
     * Asks ProcessKiller to exit the app. A SecurityException or NullPointerException from that
     * call leads to killing the current process instead.
     */
    fun exitProcess() {
        try {
            ProcessKiller.INSTANCE.exitApp(this)
        } catch (unused: SecurityException) {
            // Fall back to killing our own process when the app cannot be closed normally
            android.os.Process.killProcess(android.os.Process.myPid())
        } catch (unused2: NullPointerException) {
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
