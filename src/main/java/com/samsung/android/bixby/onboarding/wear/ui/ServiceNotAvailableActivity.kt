/*
 * Tells the user the service cannot be used here and closes the app when OK is pressed. The
 * message depends on whether the provisioning repository reports the block as coming from the
 * device model. The locale call runs before the layout is inflated and the strings are read.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.app.Activity
import android.os.Bundle

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.onboarding.R
import com.samsung.android.bixby.onboarding.databinding.ServiceNotAvailableActivityBinding
import com.samsung.android.bixby.onboarding.model.Injection

class ServiceNotAvailableActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CommonUtils.applyBixbyLocale(this)

        val binding: ServiceNotAvailableActivityBinding = ServiceNotAvailableActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.message.text = getString(if (isBlockedByModel()) R.string.onboarding_provision_intro_bixby_is_not_available_on_this_device
        else R.string.onboarding_provision_intro_bixby_is_not_available)
        binding.okButton.setOnClickListener {
            exit()
        }
    }

    fun isBlockedByModel(): Boolean {
        // Kotlin == is null-safe, so a null blockedBy gives false and the general message is
        // shown.
        return (SVC_UNAVAILABLE_MODEL_NAME == Injection.provideProvisioningRepository().blockedBy)
    }

    fun exit() {
        // The task is removed first, so the app leaves the recents list even if the exit below is
        // refused.
        finishAndRemoveTask()
        try {
            System.exit(0)
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        } catch (e: SecurityException) {
            Log.OnBoarding.e(TAG, "Failed to close app,${e.message}")
        }
    }

    companion object {
        private const val TAG = "ServiceNotAvailableActivity"
        private const val SVC_UNAVAILABLE_MODEL_NAME = "SVC_UNAVAILABLE_MODEL_NAME"
    }
}
