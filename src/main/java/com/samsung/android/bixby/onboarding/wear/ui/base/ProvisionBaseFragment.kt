/*
 * Base class for onboarding provisioning screens, which pairs each fragment with a presenter and
 * with the activity-scoped OnboardingViewModel. onCreate builds the presenter through
 * createPresenter and attaches the fragment itself as its view, and onDestroy detaches it.
 * handleBaseError turns ProvisionBaseError values into alert dialogs whose default buttons finish
 * the activity. navigate holds back a destination requested after the state is saved and replays
 * it in onResume.
 */
package com.samsung.android.bixby.onboarding.wear.ui.base

import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.agent.commonui.utils.AlertDialogUtil
import com.samsung.android.bixby.onboarding.R
import com.samsung.android.bixby.onboarding.util.OnboardingUtils
import com.samsung.android.bixby.onboarding.wear.ui.OnboardingViewModel

import java.util.Locale

abstract class ProvisionBaseFragment<V, P: BasePresenter<V>, B: ViewDataBinding> : BaseFragment<B>() {

    lateinit var presenter: P
    lateinit var viewModel: OnboardingViewModel
    /**
     * Starts as a language-only US locale; changeLocale compares against it to skip repeated
     * updates.
     */
    var locale: Locale = Locale(Locale.US.language)
    /**
     * Holds only one pending destination, so a later deferred navigate overwrites an earlier one.
     */
    private var savedNavigateId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.OnBoarding.i(TAG, "onCreate")
        // With no activity at this point, viewModel stays uninitialized and any later read of it
        // throws.
        activity?.let {
            viewModel = ViewModelProvider(it).get(OnboardingViewModel::class.java)
        }
        presenter = createPresenter()
        // Subclasses are expected to implement V; the cast is unchecked, so a mismatch shows up
        // only where the presenter uses the view.
        @Suppress("UNCHECKED_CAST")
        presenter.attachView(this as V)
    }

    override fun onDestroy() {
        Log.OnBoarding.i(TAG, "onDestroy")
        presenter.detachView()
        super.onDestroy()
    }

    abstract fun createPresenter(): P

    open fun handleBaseError(error: ErrorContract) {
        // Both reset errors share one dialog, whose default positive and dismiss actions finish
        // the activity.
        if (error == ProvisionBaseError.RESET_PROGRESS || error == ProvisionBaseError.RESET_USER) {
            showAlertDialog(message = getString(R.string.onboarding_reset_dialog_message))

        } else if (error == ProvisionBaseError.UNKNOWN_NETWORK || error == ProvisionBaseError.BAD_REQUEST_BY_NETWORK) {
            val message = OnboardingUtils.getUnknownNetworkErrorMessage(context)
            showAlertDialog(message = getString(message))

        } else if (error == ProvisionBaseError.NO_BIRTH_INFORMATION) {
            val message = getString(R.string.onboarding_provision_common_no_birth_information_from_samsung_account)

            // Only the positive action is replaced; if createPersonalInfoIntent returns null, the
            // button does nothing, while dismissal keeps the default that finishes the activity.
            showAlertDialog(message = message, actionPositive = {
                val intent = SaHelper.createPersonalInfoIntent()
                if (intent != null) {
                    Log.OnBoarding.i(TAG, "go PersonalInfoIntent")
                    LaunchUtils.startActivity(context, intent)
                    activity?.finish()
                }
            })
        } else if (error == ProvisionBaseError.UNDER_14_YEARS) {
            showAlertDialog(
                    message = getString(R.string.onboarding_provision_common_user_age_under_14_years)
            )
        } else if (error == ProvisionBaseError.UNKNOWN) {
            // UNKNOWN shows no dialog and closes the activity directly; ErrorContract values
            // outside these branches are left unhandled.
            Log.OnBoarding.e(TAG, "handleBaseError $error")
            activity?.finish()
        }
    }

    fun showAlertDialog(
            title: String = "", message: String = "",
            actionNegative: (() -> Unit)? = null,
            actionCancel: (() -> Unit)? = null,
            actionPositive: (() -> Unit)? = { activity?.finish() },
            actionDismiss: (() -> Unit)? = { activity?.finish() }
    ) {
        // context!! throws if this is called while the fragment is detached.
        AlertDialogUtil(context!!, title, message, actionNegative, actionCancel, actionPositive, actionDismiss).show()
    }

    fun changeLocale(locale: Locale) {
        if (this.locale != locale) {
            Log.OnBoarding.i(TAG, "changeLocale $locale")
            this.locale = locale
            CommonUtils.setLocale(context, locale)
        }
    }

    fun navigate(destinationId: Int) {
        // Once the state is saved, navigation is deferred until onResume
        if (isStateSaved) {
            savedNavigateId = destinationId
            Log.OnBoarding.i(TAG, "Ignore navigate because of isStateSaved")
            return
        }
        // Without a view, reading binding would throw, so the request is dropped.
        if (view != null) Navigation.findNavController(binding.root).navigate(destinationId)
    }

    override fun onResume() {
        super.onResume()
        Log.OnBoarding.i(TAG, "onResume $this")
        // Replays the deferred destination once, then clears it so later resumes do not navigate
        // again.
        savedNavigateId?.let {
            Log.OnBoarding.i(TAG, "navigate")
            Navigation.findNavController(binding.root).navigate(it)
            savedNavigateId = null
        }
    }

    companion object {
        private const val TAG = "ProvisionBaseFragment"
    }
}
