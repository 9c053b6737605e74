/*
 * Shows a restriction screen whose OK button closes the task and ends the process. If a service id
 * is stored, it shows progress and rechecks the configuration by requesting user type, endpoints
 * for the agreed country, and onboarding in that order. Results are handled on the main thread:
 * success closes the activity unless the status is still restricted; failure only hides progress
 * and leaves the screen open.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.os.Bundle
import android.view.View

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.onboarding.R
import com.samsung.android.bixby.onboarding.databinding.OnboardingGdprRestrictFragmentBinding
import com.samsung.android.bixby.onboarding.model.Injection
import com.samsung.android.bixby.onboarding.wear.ui.base.BaseFragment

import io.reactivex.android.schedulers.AndroidSchedulers

class GdprRestrictFragment : BaseFragment<OnboardingGdprRestrictFragmentBinding>() {
    override val layoutId: Int
        get() = R.layout.onboarding_gdpr_restrict_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // OK exits even while a configuration check is still running.
        binding!!.okButton.setOnClickListener { exit() }

        // Without a service id, no check runs and the screen stays until OK is pressed.
        if (ProvisionDataManager.hasServiceId()) {
            binding!!.progress.visibility = View.VISIBLE
            updateConfiguration()
        }
    }

    fun updateConfiguration() {
        val repository = Injection.provideProvisioningRepository()
        // With andThen, each request starts only after the previous one completes. An error skips
        // the rest and goes to the error callback.
        repository.requestUserType()
            .andThen(repository.requestEndpoints(true, ProvisionDataManager.getAgreedCountryCode()))
            .andThen(repository.requestOnBoarding(true))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Log.OnBoarding.i(TAG, "Configuration check succeeded")
                    // Close the screen unless the provision status is still the restricted one (6)
                    if (ProvisionHelper.getProvisionStatus(false) != 6) {
                        activity?.finish()
                    } else {
                        binding!!.progress.visibility = View.GONE
                    }
                },
                { error ->
                    Log.OnBoarding.i(TAG, "Configuration check failed, " + error.message)
                    binding!!.progress.visibility = View.GONE
                }
            )
    }

    fun exit() {
        // finishAndRemoveTask closes the activity and its task before the process is stopped.
        activity?.finishAndRemoveTask()
        // A SecurityException from System.exit is caught and logged, leaving only the task removal
        // in effect.
        try {
            System.exit(0)
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        } catch (e: SecurityException) {
            Log.OnBoarding.e(TAG, "Failed to close app," + e.message)
        }
    }

    companion object {
        private const val TAG = "GdprRestrictFragment"
    }
}
