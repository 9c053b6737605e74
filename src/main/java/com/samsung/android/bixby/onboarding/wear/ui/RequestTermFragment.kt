/*
 * Shows a wearable screen that lists terms of service and records whether the user agrees. The
 * presenter loads the terms and calls back: onLoadData builds the screen through initTermList, and
 * onTncUpdated enables the buttons and reads a spoken prompt aloud. Tapping the positive button
 * has two outcomes. If every term is optional, the choices are saved and the activity closes.
 * Otherwise the presenter requests a token and reports the result through onTokenFailed,
 * onCompleteSucceed or onCompleteFailed. initTermList sets screenId and the event ids that the
 * click handlers later read, so it must run before any button is tapped.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.os.SystemClock
import android.text.SpannableString
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.wear.widget.SwipeDismissFrameLayout
import com.samsung.android.bixby.agent.common.dataclear.DataClearManager
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper
import com.samsung.android.bixby.agent.common.util.AuthHelper
import com.samsung.android.bixby.agent.common.util.EndpointUtils
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog
import com.samsung.android.bixby.agent.common.wear.ScreenWakerActivity
import com.samsung.android.bixby.agent.commonui.utils.AlertDialogUtil
import com.samsung.android.bixby.framework.manager.AuthorizedServerTtsPlayer
import com.samsung.android.bixby.onboarding.OnBoardingConstants.SAUILog.EventId.GDPRAndNonGDPROptionalMultiItem
import com.samsung.android.bixby.onboarding.OnBoardingConstants.SAUILog.EventId.GDPRMandatoryAndOptionalItems
import com.samsung.android.bixby.onboarding.OnBoardingConstants.SAUILog.EventId.GDPRMandatoryOnlyOptional
import com.samsung.android.bixby.onboarding.OnBoardingConstants.SAUILog.EventId.NonGDPRMandatoryAndOptionalItems
import com.samsung.android.bixby.onboarding.OnBoardingConstants.SAUILog.EventId.NonGDPRMandatoryOnlyOptional
import com.samsung.android.bixby.onboarding.R
import com.samsung.android.bixby.onboarding.databinding.OnboardingRequestTermFragmentBinding
import com.samsung.android.bixby.onboarding.model.entity.Term
import com.samsung.android.bixby.onboarding.provision.util.TermsUtils
import com.samsung.android.bixby.onboarding.util.TncUtils
import com.samsung.android.bixby.onboarding.wear.ui.base.ProvisionBaseFragment
import com.samsung.recognizer.EndPoint
import java.util.function.Predicate
import java.util.function.Supplier

/**
 * Implements the view side of RequestTermContract; ProvisionBaseFragment supplies the presenter,
 * the layout binding and the layout inflation driven by getLayoutId.
 */
class RequestTermFragment : ProvisionBaseFragment<RequestTermContract.View,
        RequestTermContract.Presenter, OnboardingRequestTermFragmentBinding>(), RequestTermContract.View {

    /**
     * Set by playTts and kept so that onDestroy can stop speech that is still playing.
     */
    private var player: AuthorizedServerTtsPlayer? = null
    /**
     * Holds the optional terms as they were when the positive button was tapped; onCompleteSucceed
     * persists them once the presenter finishes.
     */
    private var optionalTerms: List<Term>? = null
    /**
     * Analytics screen code chosen by initTermList; while it stays empty, the event-id lookups
     * below fall through to their default branches.
     */
    private var screenId: String = ""
    /**
     * Assigned in initTermList; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var positiveEventId: String
    /**
     * Holds an empty string when the screen has no negative event, and that empty value also stops
     * the negative click listener from being set.
     */
    private lateinit var negativeEventId: String

    override fun getLayoutId(): Int {
        return R.layout.onboarding_request_term_fragment
    }

    override fun createPresenter(): RequestTermContract.Presenter {
        return RequestTermPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts loading; the results come back through the RequestTermContract.View callbacks
        // below.
        presenter.loadData()
    }

    // RequestTermContract.View
    override fun onEmpty() {
        // The presenter found no terms to show, so the activity closes without further prompts.
        Log.OnBoarding.i("RequestTermFragment", "onEmpty")
        activity?.finish()
    }

    override fun onLoadData(termList: MutableList<Term>) {
        Log.OnBoarding.i("RequestTermFragment", "onLoadData")
        // The progress bar stays visible until onTncUpdated or onRetrieveFailed hides it.
        initTermList(termList)
        showProgress(true)
    }

    override fun onTncUpdated() {
        Log.OnBoarding.i("RequestTermFragment", "onTncUpdated")
        updateButton()
        showProgress(false)
        playTts()
    }

    override fun onAlreadyAgreed() {
        Log.OnBoarding.i("RequestTermFragment", "onAlreadyAgreed")
        val tncAlreadyAgreed = getString(R.string.onboarding_provision_terms_already_agreed)
        // Requires the fragment to be attached because context is dereferenced with !!; closing
        // the dialog through its callback finishes the activity.
        AlertDialogUtil(context!!, null, tncAlreadyAgreed, null, null, {
            activity?.finish()
        }, null).show()
    }

    override fun onRetrieveFailed() {
        Log.OnBoarding.i("RequestTermFragment", "onRetrieveFailed")
        showProgress(false)
    }

    override fun onTokenFailed(needToAuthenticationSamsungAcc: Boolean) {
        // True means the Samsung account must sign in again; the result returns to
        // onActivityResult under request code 5001.
        if (needToAuthenticationSamsungAcc) {
            val intent = SaHelper.createRequestTokenIntent()
            startActivityForResult(intent, 5001)
        } else {
            showTokenErrorDialog()
        }
    }

    override fun onCompleteFailed(dataClear: Boolean) {
        Log.OnBoarding.i("RequestTermFragment", "onCompleteFailed $dataClear")

        // A true value wipes local data and schedules a fresh onboarding run; false closes the
        // whole task.
        if (dataClear) {
            clearDataAndRestartOnBoarding()
        } else {
            exit()
        }
    }

    override fun onCompleteSucceed() {
        Log.OnBoarding.i("RequestTermFragment", "onCompleteSucceed")
        // The caller that launched the activity may pass a ResultReceiver under this key; it
        // receives RESULT_OK before the optional choices are stored.
        val receiver = activity?.intent?.getParcelableExtra<ResultReceiver>("request_term_result_receiver")
        receiver?.send(Activity.RESULT_OK, null)
        updateOptionalTerms(optionalTerms)
        activity?.finish()
    }

    override fun onDestroy() {
        Log.OnBoarding.i("RequestTermFragment", "onDestroy")
        // Stops any TTS that is still playing so it does not outlive the screen.
        player?.stop()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.OnBoarding.i("RequestTermFragment", "onActivityResult, requestCode : $requestCode, resultCode : $resultCode")

        when (requestCode) {
            5001 -> {
                // If account sign-in failed or was cancelled, the task closes; if it succeeded,
                // the token request is retried with progress shown.
                if (resultCode != Activity.RESULT_OK) {
                    exit()
                } else {
                    requestToken()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Chooses the screen variant from the terms and the country flags. Example: in a notify
     * country, a list holding only a mandatory glbPrivacyPolicy has that policy moved into the
     * description, which leaves the list empty, so the screen becomes "111" with an OK button and
     * no rows. termList is changed in place.
     */
    fun initTermList(termList: MutableList<Term>) {
        var positiveButtonTextRes = R.string.onboarding_provision_terms_agree
        var showDisagreeButton = false
        // all() returns true for an empty list, so an empty list is treated as all optional.
        val isAllOptionalTerms = termList.all { term: Term -> !term.isMandatory }
        val isChangeTnc = ProvisionDataManager.isNotifyTncCountry()

        if (!isAllOptionalTerms) {
            if (isChangeTnc) {
                // If no glbPrivacyPolicy term exists, the let block is skipped, leaving screenId
                // empty and the list unchanged.
                val globalPrivacyPolicy = termList.firstOrNull { term: Term? -> term?.tnc == "glbPrivacyPolicy" }

                globalPrivacyPolicy?.let {

                    val privacyNotice = getString(R.string.onboarding_provision_terms_privacy_notice)

                    // The description embeds the privacy notice text, which createClickable turns
                    // into a link whose click only logs.
                    val descriptionText = getString(if (ProvisionDataManager.isNotifyTncCountry())
                        R.string.onboarding_provision_terms_updated_gdpr_description
                    else
                        R.string.onboarding_provision_terms_global_privacy_notice_description, privacyNotice)
                    val description = SpannableString(descriptionText)
                    val mandatoryDescription = binding.mandatoryDescription

                    TncUtils.createClickable(mandatoryDescription, description, privacyNotice) {
                        Log.OnBoarding.i("RequestTermFragment", "onPrivacyNoticeClicked ${globalPrivacyPolicy.tnc}")
                    }
                    // Removing the policy keeps it out of the list rows; the terms that remain
                    // decide between screens 111, 112 and 116.
                    termList.remove(globalPrivacyPolicy)
                    when {
                        termList.isEmpty() -> {
                            binding.consentDescription.visibility = View.GONE
                            positiveButtonTextRes = R.string.onboarding_base_ok
                            screenId = "111"
                        }
                        else -> {
                            binding.optionalTermsDescription.apply {
                                visibility = View.VISIBLE
                                val textBlockId =
                                    if (termList.size > 1)
                                        R.string.onboarding_provision_terms_updated_multiple_optional_terms_description
                                    else R.string.onboarding_provision_terms_updated_single_optional_terms_description
                                setText(textBlockId)
                            }
                            positiveButtonTextRes = R.string.onboarding_provision_terms_continue
                            screenId = "112"
                            val userAgreedTncs = ProvisionDataManager.getUserAgreedTncs()
                            // A term counts as opted in when the user has already agreed to it
                            val isOptInNested = Predicate<Term> { term -> userAgreedTncs?.contains(term.tnc) == true }

                            // When the agreed list is null, the screen stays "112".
                            when (userAgreedTncs) {
                                null -> {
                                }
                                else -> {
                                    val optionalTerms: List<Term> = termList.filter { term: Term? ->
                                        !term!!.isMandatory
                                    }

                                    // Example: the remaining terms are [marketing (optional)] and
                                    // the user already agreed to marketing, so the screen becomes
                                    // "116".
                                    if (optionalTerms.any { term: Term? -> isOptInNested.test(term!!) }) {
                                        screenId = "116"
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Applies outside notify countries; a null agreed list leaves screenId empty and
                // the list untouched.
                val userAgreedTncs = ProvisionDataManager.getUserAgreedTncs()
                // A term counts as opted in when the user has already agreed to it
                val isOptIn = Predicate<Term> { term -> userAgreedTncs?.contains(term.tnc) == true }

                when (userAgreedTncs) {
                    null -> {
                    }
                    else -> {
                        val optionalTerms: List<Term> = termList.filter { term: Term? ->
                            !term!!.isMandatory }

                        when {
                            // When an optional term was agreed before, every term is linked in the
                            // description and all of them stay in the list, giving screen "115".
                            optionalTerms.any { term: Term? -> isOptIn.test(term!!) } -> {
                                val mandatoryDescription = binding.mandatoryDescription
                                context?.let { TncUtils.createMultipleClickable(it, mandatoryDescription, termList) }
                                screenId = "115"
                            }
                            else -> {
                                // Otherwise mandatory terms appear only as description links and
                                // are dropped from the list, so only optional terms remain as
                                // checkable rows.
                                val mandatoryTerms = termList.filter { term: Term? -> term!!.isMandatory }
                                val mandatoryDescription = binding.mandatoryDescription
                                context?.let { TncUtils.createMultipleClickable(it, mandatoryDescription, mandatoryTerms) }

                                termList.removeAll(mandatoryTerms)
                                // Screen "110" is used when optional rows remain and "109" when
                                // none remain.
                                when {
                                    termList.isNotEmpty() -> {
                                        screenId = "110"
                                        binding.optionalTermsDescription.apply {
                                            visibility = View.VISIBLE
                                            val textBlockId =
                                                if (termList.size > 1)
                                                    R.string.onboarding_provision_terms_updated_multiple_optional_terms_description
                                                else
                                                    R.string.onboarding_provision_terms_updated_single_optional_terms_description
                                            setText(textBlockId)
                                        }
                                    }
                                    else -> {
                                        screenId = "109"
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The list is shown only when rows remain after the filtering above.
        if (termList.isNotEmpty()) {
            // Single-select applies only to one all-optional term, and that term is preselected
            // below.
            val singleSelectMode = isAllOptionalTerms && termList.size == 1

            binding.terms.apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(context)
                // Each toggle in the adapter re-checks whether the positive button may be enabled.
                adapter = TncAdapter(termList, {
                            updateButton()
                        },
                        singleSelectMode, true)
                addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }

            // All-optional screens become "113" or "114" and show a Disagree button; screens with
            // mandatory terms keep only the positive button.
            if (isAllOptionalTerms) {
                if (singleSelectMode) {
                    screenId = "113"
                    termList[0].isSelected = true
                } else {
                    screenId = "114"
                }
                showDisagreeButton = true
            }

            // Agree-to-all appears only with two or more rows; it flips the checkbox and then
            // pushes that state to every row in the adapter.
            if (termList.size > 1) {
                binding.agreeToAll.run {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        SamsungAnalyticsUILog.sendScreenEventLog(screenId, null, getAgreeToAllEventId(screenId),
                                ProvisionDataManager.getTncsCountryCode())
                        binding.agreeToAllCheckbox.toggle()

                        with(binding.terms.adapter as TncAdapter) {
                            selectAll(binding.agreeToAllCheckbox.isChecked)
                        }

                        updateButton()
                    }
                }
            }
        }

        binding.positiveButton.run {
            text = getString(positiveButtonTextRes)

            if (showDisagreeButton) {
                binding.negativeButton.text = getString(R.string.onboarding_provision_terms_disagree)
            } else {
                binding.negativeButton.visibility = View.GONE
            }
            // These ids are computed after screenId is final; a null negative id becomes an empty
            // string.
            positiveEventId = getPositiveEventId(screenId)
            negativeEventId = getNegativeEventId(screenId).orEmpty()

            setOnClickListener {
                showProgress(true)
                // Disabling the button blocks repeat taps while the save or the token request is
                // running.
                isEnabled = false
                SamsungAnalyticsUILog.sendScreenEventLog(screenId, null, positiveEventId,
                        ProvisionDataManager.getTncsCountryCode())

                // Captures the selection state at tap time so that onCompleteSucceed stores
                // exactly what the user chose.
                optionalTerms = termList.filter { !it.isMandatory }
                if (isAllOptionalTerms) {
                    // For all-optional screens no token is needed: the choices are saved and the
                    // activity closes.
                    handleOptionalTerms(optionalTerms)
                } else {
                    presenter.requestToken()
                }
            }
        }

        // The id is set only for screens "113" and "114", the same screens where the Disagree
        // button is shown; elsewhere that button is hidden.
        if ("" != negativeEventId) {
            binding.negativeButton.setOnClickListener {
                SamsungAnalyticsUILog.sendScreenEventLog(screenId, null, negativeEventId,
                        ProvisionDataManager.getTncsCountryCode())

                // Deselecting every term before saving records a refusal for each one.
                termList.forEach {
                    it.isSelected = false
                }
                handleOptionalTerms(termList)
            }
        }
        // Swipe-dismiss and the back button both follow the same no-agreement path.
        binding.swipeDismissFrameLayout.addCallback(object : SwipeDismissFrameLayout.Callback() {
            override fun onDismissed(layout: SwipeDismissFrameLayout) {
                Log.OnBoarding.i("RequestTermFragment","onDismissed $isAllOptionalTerms")
                finishWithoutAgree(isAllOptionalTerms, termList)
            }
        })

        (activity as ComponentActivity?)?.onBackPressedDispatcher?.let {
            // Registered with viewLifecycleOwner so the callback is removed when the view is
            // destroyed.
            it.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.OnBoarding.i("RequestTermFragment","handleOnBackPressed $isAllOptionalTerms")
                    finishWithoutAgree(isAllOptionalTerms, termList)
                }
            })
        }
    }

    fun finishWithoutAgree(isAllOptionalTerms: Boolean, termList: List<Term>) {
        // Optional terms are saved as all declined and only this activity closes; with mandatory
        // terms, the whole task closes and nothing is saved.
        if (isAllOptionalTerms) {
            termList.forEach {
                it.isSelected = false
            }
            handleOptionalTerms(termList)
            activity?.finish()
        } else {
            exit()
        }
    }

    fun getPositiveEventId(screenId: String): String {
        // Unknown or empty screen codes map to "1046", and so does "116".
        return when (screenId) {
            "109" -> "1024"
            "110" -> "1025"
            "111" -> "1029"
            "112" -> "1030"
            "113" -> "1034"
            "114" -> "1036"
            "115" -> "1041"
            else -> "1046"
        }
    }

    fun getAgreeToAllEventId(screenId: String): String {
        // Screen "113" falls to the default branch, but that screen has a single row, so
        // agree-to-all is never shown there.
        return when (screenId) {
            "110" -> "1051"
            "112" -> "1052"
            "114" -> "1053"
            "116" -> "1050"
            else -> "1045"
        }
    }

    fun getNegativeEventId(screenId: String): String? {
        // Only the two all-optional screens have a negative event; null disables the Disagree
        // listener.
        return when (screenId) {
            "114" -> "1037"
            "113" -> "1035"
            else -> null
        }
    }

    fun getOptionEventId(screenId: String, option: Int): String {
        // Looks up by index in the OPTIONS table for the screen; an option outside that table's
        // range throws.
        return when (screenId) {
            "110" -> NonGDPRMandatoryOnlyOptional.OPTIONS[option]
            "112" -> GDPRMandatoryOnlyOptional.OPTIONS[option]
            "114" -> GDPRAndNonGDPROptionalMultiItem.OPTIONS[option]
            "115" -> NonGDPRMandatoryAndOptionalItems.OPTIONS[option]
            else -> GDPRMandatoryAndOptionalItems.OPTIONS[option]
        }
    }

    fun requestToken() {
        Log.OnBoarding.i("RequestTermFragment","requestToken")
        // Used after account sign-in succeeds; shows progress and disables both buttons while the
        // presenter fetches the token.
        showRequestTokenProgress()
        presenter.requestToken()
    }

    fun handleOptionalTerms(terms: List<Term>?) {
        // Persists the choices and then closes the activity; callers pass a list whose selection
        // flags already show the decision.
        updateOptionalTerms(terms)
        activity?.finish()
    }

    fun updateOptionalTerms(terms: List<Term>?) {
        // Clears the tnc-updated flag before the optional-term choices are written.
        ProvisionDataManager.setTncsUpdated(false)
        TermsUtils.updateOptionalTerms(terms)
    }

    fun showProgress(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        // Returns early when the progress bar is already in the requested state.
        if (binding.progressBar.visibility == visibility) return

        binding.progressBar.visibility = visibility
    }

    fun updateButton() {
        Log.OnBoarding.i("RequestTermFragment","updateButton")
        // Without an adapter, meaning no rows are shown, the button is always enabled; otherwise
        // adapter.canGoToNext decides.
        val adapter = binding.terms.adapter as TncAdapter? ?: run {
            enableButton(true)
            return
        }

        Log.OnBoarding.i("RequestTermFragment","updateButton return?")
        enableButton(adapter.canGoToNext())
    }

    fun enableButton(enable: Boolean) {
        binding.positiveButton.run {
            isEnabled = enable
            // A disabled positive button is dimmed to 40% opacity; the negative button changes
            // only its enabled state.
            alpha = if (enable) 1.0f else 0.4f
        }
        binding.negativeButton.run {
            isEnabled = enable
        }
    }

    fun playTts() {
        // Offline devices get no spoken prompt.
        if (!DeviceInfoUtils.isNetworkAvailable(context)) return

        // Server TTS over the gRPC host on port 443, using auth headers built from the current
        // context on each request.
        val ttsPlayer =
            AuthorizedServerTtsPlayer(EndPoint(EndpointUtils.getGrpcHostName(), 443),
                Supplier { AuthHelper.generateAuthHeaders(context) })
        // The spoken text is two string resources joined by one space, read with the Bixby locale
        // and voice style from settings.
        val guideMessage = String.format("%s %s",
                getString(R.string.common_privacy_contents_updated),
                getString(R.string.common_review_updated_items))
        ttsPlayer.play(
                guideMessage,
                SettingsDataManager.getString("bixby_locale"),
                SettingsDataManager.getString("feedback_voice_style"),
                true, null, { }
        )
        player = ttsPlayer
    }

    fun showRequestTokenProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.positiveButton.isEnabled = false
        binding.negativeButton.isEnabled = false
    }

    fun showTokenErrorDialog() {
        Log.OnBoarding.i("RequestTermFragment","showTokenErrorDialog")
        // Restores the screen on the UI thread so the user can try again: progress is hidden and
        // updateButton recomputes which buttons are enabled.
        activity?.runOnUiThread {
            showProgress(false)
            updateButton()
        }
    }

    fun exit() {
        Log.OnBoarding.i("RequestTermFragment","exit")
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity.
        activity?.finishAffinity()
    }

    fun clearDataAndRestartOnBoarding() {
        // Local data is wiped first, and the restart is scheduled afterwards so it begins from a
        // clean state.
        DataClearManager.getInstance().clear()
        val intent = Intent("com.samsung.android.bixby.onboarding.action.START_PROVISION").apply {
            putExtra("bixby_trigger_source_type", -1)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val i = Intent(context, ScreenWakerActivity::class.java).putExtra("data", intent)
        // FLAG_CANCEL_CURRENT replaces any earlier pending restart intent before a new one is
        // created.
        val pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT)
        (context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager?)?.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 1000, pendingIntent)
        // The alarm fires 1000 ms after the current elapsedRealtime and wakes the device;
        // ScreenWakerActivity receives the provisioning intent as its "data" extra, and the task
        // closes immediately.
        exit()
    }

    companion object
}
