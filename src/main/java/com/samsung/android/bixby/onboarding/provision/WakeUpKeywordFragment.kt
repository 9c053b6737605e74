/*
 * Shows the wake-up keyword choices during provisioning, building the list from a stored previous
 * choice or, without one, from feature and resource checks. The flow matches the voice-style
 * screen: onCreateContentView sends a screen log, gets the view model and inflates the binding;
 * onViewCreated sets the title, description, list and next button; and the first sized layout
 * picks toolbar handling or the title margin. Unlike the voice-style screen, the keyword list is
 * rebuilt on every onViewCreated, and onStart clears the keep-screen-on window flag.
 */
package com.samsung.android.bixby.onboarding.provision

import analytics.ScreenLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.WakeUpKeywordFragmentBinding
import bindingutil.BindingInflater
import com.bumptech.glide.e_2
import com.samsung.android.bixby.agent.common.util.datamanager.LabsFeatureManager
import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseFragment
import lifecyclesupport.ViewModelProviderCreator
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import onboardingui.LayoutChangeCallback
import onboardingui.WakeUpKeywordAdapter
import preference.PreferenceStore
import preferenceimpl.PreferenceAccessor
import provisioncore.ClickListenerCallback
import provisioncore.ProvisionLocale
import provisionflow.PageSequence
import res.RBool
import res.RDimen
import res.RLayout
import res.RString
import wakeup.CustomWakeupResource

class WakeUpKeywordFragment(
    pageSequence: PageSequence,
    provisionLocale: ProvisionLocale,
) : ProvisioningBaseFragment(pageSequence, provisionLocale), View.OnLayoutChangeListener {

    @JvmField
    var binding: WakeUpKeywordFragmentBinding? = null
    lateinit var viewModel: WakeUpKeywordViewModel
    @JvmField
    val adapter = WakeUpKeywordAdapter()

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Sent each time the content view is created, not only on the first load.
        ScreenLogger.sendScreenLog("128")
        // The view model is kept in this fragment's own store.
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val provider = ViewModelProviderCreator.create(extras, "defaultCreationExtras", store, factory, extras)
        val modelClass = WakeUpKeywordViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.get(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className
        ) as WakeUpKeywordViewModel
        binding = BindingInflater.inflate(
            inflater,
            RLayout.onboarding_provision_wake_up_keyword_fragment,
            container,
            false
        ) as WakeUpKeywordFragmentBinding
        binding!!.setViewModel(viewModel)
        // Unlike the voice-style screen, the fragment itself is the lifecycle owner, so the
        // binding follows the fragment's lifecycle rather than its view's.
        binding!!.setLifecycleOwner(this)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Passes without height keep the listener; the first pass with a positive height does the
        // work and unregisters.
        if (view.height <= 0) return
        view.removeOnLayoutChangeListener(this)
        if (resources.getBoolean(RBool.support_collapsing_toolbar)) {
            // The app bar callback takes over when the collapsing toolbar is used.
            binding!!.appBar.addOnLayoutChangeListener(LayoutChangeCallback(this, 4))
        } else {
            val layoutParams = binding!!.titleView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin =
                percentHeight(resources.getFloat(RDimen.onboarding_base_title_margin_top_ratio))
            binding!!.titleView.layoutParams = layoutParams
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the host window never keeps the screen on while this page is
        // shown; if there is no activity or window, the ?. chain skips the call.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(RString.onboarding_provision_select_wake_up_keywords_title)
        if (resources.getBoolean(RBool.support_collapsing_toolbar)) {
            binding!!.collapsingToolbar.visibility = View.VISIBLE
            binding!!.collapsingToolbar.title = title
            binding!!.titleView.visibility = View.GONE
        } else {
            binding!!.collapsingToolbar.visibility = View.GONE
            binding!!.titleView.visibility = View.VISIBLE
            binding!!.titleView.text = title
        }
        // The description string is formatted with another string resource as its argument.
        binding!!.descriptionView.text = getString(
            RString.onboarding_provision_select_wake_up_keywords_description,
            getString(RString.onboarding_base_bixby)
        )
        binding!!.keywordList.adapter = adapter
        binding!!.keywordList.layoutManager = LinearLayoutManager(context)
        val vm = viewModel
        // Fails with IllegalStateException while e_2.k_2 is null, before PreferenceStore is read.
        if (e_2.k_2 == null) {
            throw IllegalStateException("PreferencesProvider not injected yet")
        }
        val preferences =
            PreferenceStore.get("preference_bixby_common_provision").preferences as PreferenceAccessor
        // A missing or null value becomes empty; a stored "custom" gives the fixed first entry
        // plus custom without any checks, the other known value gives the default pair, and
        // anything else, empty included, gives the default pair with custom appended only when the
        // checks below pass.
        val previousKeyword = preferences.getString("provision_onboarding_previous_keyword", "") ?: ""
        // Without a previous choice the custom keyword is offered only when its resources are ready.
        val arrayList = when (previousKeyword) {
            "custom" -> arrayListOf("hibixby", "custom")
            "bixby" -> arrayListOf("hibixby", "bixby")
            else -> arrayListOf("hibixby", "bixby").also {
                val labsFeatureManager = LabsFeatureManager()
                // Custom is considered only when the labs feature is both supported and available;
                // either false leaves the default pair.
                if (labsFeatureManager.isSupported("labs_custom_wakeup") &&
                    labsFeatureManager.isAvailable("labs_custom_wakeup")
                ) {
                    val logger = AppLogger.Common
                    logger.log("SettingsWakeupUtils", "isCustomWakeupAvailable, custom wakeup is turned on")
                    val keyword = CustomWakeupResource.getCustomKeyword()
                    logger.log(
                        "SettingsWakeupUtils",
                        "isCustomWakeupAvailable, custom keyword $keyword"
                    )
                    // An empty custom keyword ends the checks here, so the resource state is never
                    // read.
                    if (keyword.isNotEmpty()) {
                        val resourceState = CustomWakeupResource.getResourceState()
                        logger.log(
                            "SettingsWakeupUtils",
                            com.samsung.android.rubin.sdk.module.fence.a_2.h(
                                resourceState,
                                "isCustomWakeupAvailable, custom wakeup resource state "
                            )
                        )
                        // Only states 100 and 101 count as ready; e.g. state 101 yields three
                        // entries, while any other state leaves two.
                        val isResourceReady = resourceState == 100 || resourceState == 101
                        if (isResourceReady) {
                            it.add("custom")
                        }
                    }
                }
            }
        }
        // The list is replaced on each onViewCreated, so a change to the stored previous keyword
        // shows on the next view.
        vm.keywords = arrayList
        vm.keywordsData.i(arrayList)

        binding!!.bottomBar.nextButton.setText(RString.onboarding_base_next)
        // Clicks on the next button go to a ClickListenerCallback built around this fragment.
        binding!!.bottomBar.nextButton.setOnClickListener(ClickListenerCallback(this, 4))
        view.addOnLayoutChangeListener(this)
    }
}
