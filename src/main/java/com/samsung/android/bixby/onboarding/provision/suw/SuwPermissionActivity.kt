/*
 * Runs the permission step inside the setup wizard. onCreate either ends at once through complete,
 * or it sets the header, hosts PermissionFragment and wires the scroll, button, layout and
 * back-press callbacks. complete clears the permission-check flag in the provision-status
 * preferences, updates provision state through ProvisionUtil, then sets the result and finishes.
 * After the screen is wired, onCreate also sets the enrollment-with-Bixby-languages flag in the
 * same preferences.
 */
package com.samsung.android.bixby.onboarding.provision.suw

import account.FeatureFlags
import android.app.Activity
import android.os.Bundle
import android.view.View
import base.BaseSuwActivity
import com.samsung.android.bixby.onboarding.provision.util.ProvisionUtil
import common.ActivityStarter
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag
import layouts.LayoutChangeHandler
import listeners.ClickListenerCallback
import listeners.PhPausableRunnable
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import navigation.BackPressedCallback
import preferences.Preferences
import com.samsung.android.bixby.resources.R
import storage.PreferenceWriter

class SuwPermissionActivity : BaseSuwActivity() {

    companion object {
        const val defaultCode = 0
    }

    /**
     * The steps run in a fixed order: preferences and provision state are updated before setResult
     * and finish.
     */
    fun complete(code: Int) {
        AppLogger.OnBoarding.log("SuwPermissionActivity", "complete")
        // A null value throws IllegalStateException, so no flag is written and the activity does
        // not finish.
        if (com.bumptech.glide.e_2.k_2 == null) {
            throw IllegalStateException("PreferencesProvider not injected yet")
        }
        (Preferences.of("preference_bixby_common_provision_status").editor as PreferenceWriter)
            .putBoolean("provision_status_permission_check_is_needed", false)
        ProvisionUtil.updateState(this, false)
        setResult(code)
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(null)

        // Both cases end the step at once with RESULT_OK: the SUW onboarding feature is off, or
        // setup wizard already reports completion. The permission-check flag is still cleared
        // through complete.
        if (!FeatureFlag.SUPPORTS_BIXBY_ONBOARDING_DURING_SUW.isEnabled() || ActivityStarter.isSetupWizardCompleted(
                this
            )
        ) {
            AppLogger.OnBoarding.log(
                "SuwPermissionActivity",
                "Abnormal state to start activity, isSetupWizardCompleted ${
                    ActivityStarter.isSetupWizardCompleted(this)
                }"
            )
            complete(Activity.RESULT_OK)
            return
        }

        // Account type 1 also finishes immediately with RESULT_OK; the logged reason is an
        // unsupported child account.
        if (FeatureFlags.getAccountType() == 1) {
            AppLogger.OnBoarding.log("SuwPermissionActivity", "Do not support child account")
            complete(Activity.RESULT_OK)
            return
        }

        // The product title string is passed as the format argument of the expanded title.
        val headerText = getString(
            R.string.onboarding_permission_expanded_title,
            getString(
                R.string.onboarding_permission_title_samsung_bixby
            )
        )
        setupLayout.setHeaderText(headerText)
        setContentLayout(R.layout.onboarding_suw_provision_activity)

        val supportFragmentManager = this.supportFragmentManager
        val fragmentTransaction = androidx.fragment.app.a_2(supportFragmentManager)
        fragmentTransaction.r = false
        fragmentTransaction.b(PermissionFragment::class.java, R.id.fragment_container)
        fragmentTransaction.f()

        val scrollListener = PhPausableRunnable(this, 5)
        setupLayout.getScrollView()?.setOnScrollChangeListener(scrollListener)
        // The label is chosen from the scroll position at this point: Next if the view is already
        // scrolled to the end, otherwise More.
        setPrimaryButton(
            if (isScrolledToEnd()) R.string.onboarding_base_next else R.string.onboarding_base_more,
            ClickListenerCallback(this, 10)
        )

        val fragmentContainer = findViewById<View>(R.id.fragment_container)
        fragmentContainer.addOnLayoutChangeListener(LayoutChangeHandler(this, 6))

        // Passing this as lifecycle owner ties the callback to the activity lifecycle, so it is
        // removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 12))
        // This is the same check as in complete. The enrollment flag is written only if it passes,
        // after all callbacks are attached.
        if (com.bumptech.glide.e_2.k_2 == null) {
            throw IllegalStateException("PreferencesProvider not injected yet")
        }
        (Preferences.of("preference_bixby_common_provision_status").editor as PreferenceWriter)
            .putBoolean("provision_status_enrollment_with_bixby_languages_option", true)
    }
}
