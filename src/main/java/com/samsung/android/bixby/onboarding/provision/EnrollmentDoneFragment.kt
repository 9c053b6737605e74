/*
 * Shows the enrollment-done page as Compose content driven by a fragment-scoped view model.
 * Creating the view logs screen "129" each time it runs. On every start the fragment clears a
 * window flag on its host activity, if one is attached.
 */
package com.samsung.android.bixby.onboarding.provision

import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseFragment
import provisioning.ProvisioningNavigator
import sequence.ProvisioningDependencies

class EnrollmentDoneFragment(
    pageSequence: ProvisioningDependencies,
    provisionLocale: ProvisioningNavigator
) : ProvisioningBaseFragment(pageSequence, provisionLocale) {

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AnalyticsLogger.logScreen("129")

        val model = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[EnrollmentDoneViewModel::class]
        return ComposeView(requireContext()).apply {
            // The same model instance is passed into the composable, so the screen's state
            // survives a configuration change.
            setContent { EnrollmentDoneScreen(model) }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs after the base onStart, on every start, and does nothing while the fragment has no
        // activity or the activity has no window.
        activity?.window?.clearFlags(128)
    }
}
