/*
 * Builds the greeting screen of the setup-wizard onboarding: onCreateView inflates a data-bound
 * layout, creates a fragment-scoped GreetingViewModel and attaches layout-change and click
 * callbacks, then onViewCreated starts loading the terms. The SuwProvisioningViewModel is scoped
 * to the hosting activity, so every fragment of that activity that asks for it gets the same
 * instance. Its screen value decides whether the terms are requested at all. Both lateinit fields
 * are only set in onCreateView, so reading them earlier throws.
 */
package com.samsung.android.bixby.onboarding.provision.suw

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import callbacks.SuccessCallback
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag
import databinding.OnboardingSuwProvisionGreetingFragmentBinding
import handlers.ErrorCallback
import listeners.ClickListenerCallback
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import provisioning.Callback
import provisioning.SuwScreen
import com.samsung.android.bixby.resources.R
import terms.TermsLoader

class GreetingFragment : Fragment() {

    lateinit var viewModel: GreetingViewModel
    lateinit var binding: OnboardingSuwProvisionGreetingFragmentBinding
    /**
     * The lazy delegate resolves on first access and needs the fragment attached to an activity,
     * so read it only from lifecycle callbacks after attach.
     */
    val provisionViewModelLazy = activityViewModels<SuwProvisioningViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ViewModelProvider(this) scopes the model to this fragment, so it survives configuration
        // changes but is not shared with the activity.
        viewModel = ViewModelProvider(this)[GreetingViewModel::class.java]
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.onboarding_suw_provision_greeting_fragment,
            container,
            false
        )
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views; the
        // view lifecycle stops observation when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // The cast is nullable, and when no window manager comes back the layout listener is never
        // attached.
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (windowManager != null) {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            // The metrics are read once here, and this same object is handed to the listener for
            // every later layout change.
            binding.contentLayout.addOnLayoutChangeListener(Callback(this, displayMetrics))
        }
        binding.actionButton.setOnClickListener(ClickListenerCallback(this, 9))
        return binding.root
    }

    fun getProvisionViewModel(): SuwProvisioningViewModel {
        return provisionViewModelLazy.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On any other screen value, neither callback is created and no terms are requested.
        if (getProvisionViewModel().screen != SuwScreen.Prepare) {
            AppLogger.OnBoarding.log("GreetingFragment", "Do nothing if not Screen.Prepare")
            return
        }

        val onTermsLoaded = SuccessCallback(this, 10)
        val onError = ErrorCallback(this, 3)
        // The first flag follows the unified PN feature flag. Results reach this fragment only
        // through the success and error callbacks passed to load.
        TermsLoader(
            FeatureFlag.SUPPORT_SA_UNIFIED_PN.isEnabled(),
            true
        ).load(onTermsLoaded, onError, null)
    }
}
