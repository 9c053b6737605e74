/*
 * Shows an intro animation and a timed progress caption while the presenter loads onboarding
 * configuration, then acts on the result. The presenter reports back through onLoadData or
 * onError. If the intro animation is still playing or has not started, that result waits for the
 * animation's end, so navigation or dialogs never cut it short. Errors lead to dialogs, account
 * sign-in or token activities, a microphone permission request or navigation, and each successful
 * retry goes through reLoad back to the presenter. A success either opens the app update screen or
 * applies the default language, navigates on and messages nearby connected nodes.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.android.gms.wearable.Wearable
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.onboarding.R
import com.samsung.android.bixby.onboarding.databinding.OnboardingConfigurationFragmentBinding
import com.samsung.android.bixby.onboarding.wear.ui.base.ErrorContract
import com.samsung.android.bixby.onboarding.wear.ui.base.ProvisionBaseError
import com.samsung.android.bixby.onboarding.wear.ui.base.ProvisionBaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class ConfigurationFragment :
    ProvisionBaseFragment<ConfigurationContract.View,
            ConfigurationContract.Presenter,
            OnboardingConfigurationFragmentBinding>(),
    ConfigurationContract.View {

    companion object {
        private const val TAG = "ConfigurationFragment"

        /**
         * Request codes passed to startActivityForResult, so onActivityResult can tell a sign-in
         * result from a token result.
         */
        const val SA_SIGNIN_CHECK = 5000
        const val SA_TOKEN_CHECK = 5001

        /**
         * Captions shown in order by startProgress, each after its own 5-second wait: step 2
         * appears at 5 s and step 3 at 10 s.
         */
        private val progressText = arrayOf(R.string.onboarding_progress_step_2,
            R.string.onboarding_progress_step_3)
    }

    /**
     * Parent of every progress coroutine; cancelling it stops any caption changes still pending.
     */
    private val progressJob = Job()

    /**
     * Rebuilt on each read, so coroutines run on the main thread, where they may touch views, as
     * children of progressJob.
     */
    private val mainContext: CoroutineContext
        get() = Dispatchers.Main + progressJob

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.OnBoarding.d(TAG, "onViewCreated")

        // Without a context, neither progress nor loading is started.
        context ?: return

        // With "without_anim" set, progress starts at once; otherwise it starts when the intro
        // animation ends.
        if (arguments?.getBoolean("without_anim") == true) {
            startProgress()
        } else {
            with(binding.introImage) {
                playAnimation()
                addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        startProgress()
                    }
                })
            }
        }

        // Loading starts at the same time as the animation, so a result can arrive before the
        // animation finishes; onLoadData and onError handle that case.
        presenter.loadData(requireContext())
    }

    override fun onError(error: ErrorContract) {
        Log.OnBoarding.d(TAG, "onError $error")
        // A progress of 0 means the animation has not begun yet. Clearing the listeners also drops
        // the startProgress listener, so an early result replaces the progress step rather than
        // following it.
        if (arguments?.getBoolean("without_anim") != true &&
            (binding.introImage.isAnimating || binding.introImage.progress == 0f)) {
            binding.introImage.removeAllAnimatorListeners()
            binding.introImage.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    handleError(error)
                }
            })
        } else {
            handleError(error)
        }
    }

    override fun onLoadData() {
        Log.OnBoarding.d(TAG, "onLoadData")
        // Same deferral as in onError, but on success.
        if (arguments?.getBoolean("without_anim") != true &&
            (binding.introImage.isAnimating || binding.introImage.progress == 0f)) {
            binding.introImage.removeAllAnimatorListeners()
            binding.introImage.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    handleData()
                }
            })
        } else {
            handleData()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.onboarding_configuration_fragment
    }

    private fun handleData() {
        Log.OnBoarding.i(TAG, "handleData")
        // Skipped if the fragment lost its context or was detached in the meantime. Hiding
        // progress also cancels progressJob.
        activity?.runOnUiThread {
            context ?: return@runOnUiThread
            if (isDetached) {
                return@runOnUiThread
            }
            setProgressVisible(false)
            // presenter.canUpdate picks between the update screen and finishing onboarding here.
            if (presenter.canUpdate()) {
                showUpdate()
            } else {
                onComplete()
            }
        }
    }

    private fun showUpdate() {
        Log.OnBoarding.d(TAG, "showUpdate")
        // Finishing the host activity ends onboarding once the update screen has been launched.
        startActivity(Intent("com.samsung.android.bixby.onboarding.action.UPDATE_APPS"))
        activity?.finish()
    }

    private fun onComplete() {
        val defaultLanguage = presenter.getDefaultLanguage()
        Log.OnBoarding.i(TAG, "onComplete defaultLanguage : ${defaultLanguage?.getLanguageCode()}")
        // A language code such as "ko" becomes the tag-based Locale "ko" and is also stored in the
        // view model for later screens.
        defaultLanguage?.let {
            val newLocale = Locale.forLanguageTag(defaultLanguage.getLanguageCode())
            changeLocale(newLocale)
            viewModel.selectedLanguageCode = defaultLanguage.getLanguageCode()
        }
        goNext()
        // Runs after navigation has been requested; its outcome is only logged.
        context?.let { syncAliasName(it) }
    }

    private fun goNext() {
        // skip country and skip T&C go to setup; skip country alone goes to T&C; otherwise
        // welcome, whatever the T&C flag is.
        if (viewModel.isSkipCountry) {
            if (viewModel.isSkipTnc) {
                navigate(R.id.setup)
            } else {
                navigate(R.id.tnc)
            }
        } else {
            navigate(R.id.welcome)
        }
    }

    private fun handleError(error: ErrorContract) {
        Log.OnBoarding.i(TAG, "handleError, errorType : $error")
        // Every branch first hides progress, which also stops the caption coroutine.
        activity?.runOnUiThread {
            setProgressVisible(false)
            when (error) {
                ConfigurationContract.Error.NETWORK_UNAVAILABLE -> {
                    showAlertDialog(
                            null,
                            getString(R.string.onboarding_no_network_alert_dialog_message)
                    )
                }

                ConfigurationContract.Error.TOKEN_NEEDED -> {
                    val intent = SaHelper.createRequestTokenIntent()
                    try {
                        startActivityForResult(intent, SA_TOKEN_CHECK)
                    } catch (e: ActivityNotFoundException) {
                        Log.OnBoarding.e(TAG, "Failed to request token, " + e.message)
                        showTokenErrorDialog()
                    }
                }

                ConfigurationContract.Error.SIGN_IN_NEEDED -> {
                    val intent = SaHelper.createSignInIntent()
                    try {
                        startActivityForResult(intent, SA_SIGNIN_CHECK)
                    } catch (e: ActivityNotFoundException) {
                        Log.OnBoarding.e(TAG, "Failed to sign in SA, $e")
                        // Goes back through onError as UNKNOWN, which lands in the else branch
                        // below and is passed to handleBaseError.
                        onError(ProvisionBaseError.UNKNOWN)
                    }
                }

                ConfigurationContract.Error.REQUEST_TOKEN_FAILED -> {
                    showTokenErrorDialog()
                }

                ConfigurationContract.Error.VOICE_SERVICE_OFF,
                ConfigurationContract.Error.VOICE_SERVICE_OFF_BY_MODEL -> {
                    showAlertDialog(
                            null,
                            getString(R.string.onboarding_provision_intro_bixby_is_not_available)
                    )
                }

                ConfigurationContract.Error.CN_SECURITY_DIALOG_NEEDED -> {
                    showCNSecurityDialog()
                }

                ConfigurationContract.Error.ANDROID_PERMISSION_NEEDED -> {
                    requestAndroidPermission()
                }

                ConfigurationContract.Error.PERMISSION_CHECK -> {
                    showPermissionCheck()
                }

                ConfigurationContract.Error.GDPR_RESTRICTED_USER -> {
                    showGdprRestrict()
                }
                else -> handleBaseError(error)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.OnBoarding.i(TAG, "onActivityResult, requestCode : $requestCode, resultCode : $resultCode")

        // After sign-in, a cancel is treated as an unknown error; after a token request, a cancel
        // closes the activity. Other request codes are ignored here.
        when (requestCode) {
            SA_SIGNIN_CHECK -> {
                if (resultCode == Activity.RESULT_OK) {
                    reLoad()
                } else {
                    onError(ProvisionBaseError.UNKNOWN)
                }
            }
            SA_TOKEN_CHECK -> {
                if (resultCode == Activity.RESULT_OK) {
                    reLoad()
                } else {
                    activity?.finish()
                }
            }
        }
    }

    private fun setProgressVisible(visibility: Boolean) {
        if (visibility) {
            binding.progress.visibility = View.VISIBLE
        } else {
            binding.progress.visibility = View.GONE
            // Hiding progress is final for the caption sequence, because the shared job is
            // cancelled.
            progressJob.cancel()
        }
    }

    private fun startProgress() {
        binding.progress.visibility = View.VISIBLE
        // Each step first waits 5000 ms and then sets its caption, so the coroutine ends 10 s
        // after start, after the last string.
        CoroutineScope(mainContext).launch {
            progressText.forEach {
                delay(5000L)
                binding.progressText.text = getString(it)
            }
        }
    }

    /**
     * By this time the intro animation has normally finished, so the new result is handled at
     * once, without deferral.
     */
    private fun reLoad() {
        context ?: return
        setProgressVisible(true)
        presenter.loadData(requireContext())
    }

    override fun onDetach() {
        // Cancelled before the fragment detaches, so no pending caption update runs on a detached
        // fragment.
        progressJob.cancel()
        super.onDetach()
    }

    private fun showTokenErrorDialog() {
        showAlertDialog(
                getString(R.string.onboarding_provision_intro_failed_to_get_token),
                getString(R.string.onboarding_provision_intro_check_network_connection))
    }

    private fun showCNSecurityDialog() {
        // Layout: the main message with the app name inserted, a blank line, then the location,
        // phone number and contacts lines, one per line.
        val message = String.format(
                "%s\n\n%s\n%s\n%s",
                getString(R.string.onboarding_provision_intro_bixby_combined_popup_message,
                        getString(R.string.onboarding_provision_intro_bixby_app_name)),
                getString(R.string.onboarding_provision_intro_bixby_combined_popup_location),
                getString(R.string.onboarding_provision_intro_bixby_combined_popup_phone_number),
                getString(R.string.onboarding_provision_intro_bixby_combined_popup_contacts))

        showAlertDialog(
                getString(R.string.onboarding_provision_intro_bixby_combined_popup_title),
                message,
                {
                    // Accepting records consent through the presenter and loads again; declining
                    // closes the activity.
                    presenter.agreeCNSecurity()
                    reLoad()
                },
                {
                    activity?.finish()
                }
        )
    }

    private fun requestAndroidPermission() {
        Log.OnBoarding.d(TAG, "requestAndroidPermission")
        // Request code 1 is the one matched in onRequestPermissionsResult.
        requestPermissions(arrayOf("android.permission.RECORD_AUDIO"), 1)
    }

    private fun showPermissionCheck() {
        Log.OnBoarding.d(TAG, "showPermissionCheck")
        navigate(R.id.permission_check)
    }

    private fun showGdprRestrict() {
        Log.OnBoarding.d(TAG, "showGdprRestrict")
        navigate(R.id.gdpr_restrict)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        Log.OnBoarding.d(TAG, "onRequestPermissionsResult")
        when (requestCode) {
            1 -> {
                // Only the first grant result is checked. An empty array, for example after an
                // interrupted request, counts as a denial.
                if (grantResults.isNotEmpty() &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Even with the permission granted, onboarding goes on only when a non-empty
                    // device ID is available; otherwise the activity closes.
                    val isDeviceIdValid = !TextUtils.isEmpty(ProvisionDataManager.getDeviceId())
                    if (!isDeviceIdValid) {
                        Log.OnBoarding.e(TAG, "getDeviceId failed")
                        activity?.finish()
                    } else {
                        reLoad()
                    }
                } else {
                    Log.OnBoarding.e(TAG, "User denied Android permissions")
                    activity?.finish()
                }
            }
            else -> return
        }
    }

    override fun createPresenter(): ConfigurationContract.Presenter {
        Log.OnBoarding.d(TAG, "createPresenter")
        // The presenter gets the same view model the fragment reads for its skip flags and
        // language.
        return ConfigurationPresenter(viewModel)
    }

    private fun syncAliasName(context: Context) {
        // If the node query fails, nothing is sent. Each nearby node gets a message on the
        // watch-info path with no payload, and each send result is only logged.
        Wearable.getNodeClient(context).connectedNodes.addOnCompleteListener {
            (if (it.isSuccessful) it.result else null)?.forEach { node ->
                if (node.isNearby) {
                    Wearable.getMessageClient(context)
                        .sendMessage(node.id, "/bixby/watchManager/watchInfo/GET", null)
                        .addOnCompleteListener { messageTask ->
                            Log.OnBoarding.i(TAG, "syncAliasName(${messageTask.isSuccessful})")
                        }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
