/*
 * Shows the selectable voice styles during provisioning and loads them once per view model from a
 * repository keyed by language. onCreateContentView must run first, since it fetches the view
 * model and inflates the binding that every later callback reads through binding!!. onViewCreated
 * sets up the title, adapter and list and registers the fragment as a layout listener on its root
 * view. The first layout with a positive height then does the size-dependent title work once, and
 * onStop stops the view model's disposables.
 */
package com.samsung.android.bixby.onboarding.provision

import actions.VoiceStyleItemAction
import analytics.ScreenLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.VoiceStyleFragmentBinding
import bindingutil.BindingInflater
import com.samsung.android.bixby.onboarding.model.entity.VoiceStyleItem
import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseFragment
import lifecyclesupport.ViewModelProviderCreator
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import onboardingui.LayoutChangeCallback
import onboardingui.VoiceStyleAdapter
import provisioncore.ProvisionLocale
import provisionflow.PageSequence
import registration.RegistrationHelper
import res.RBool
import res.RDimen
import res.RLayout
import res.RString
import voicestyle.VoiceStyleRepository

class VoiceStyleFragment(
    pageSequence: PageSequence,
    provisionLocale: ProvisionLocale,
) : ProvisioningBaseFragment(pageSequence, provisionLocale), View.OnLayoutChangeListener {

    @JvmField
    var binding: VoiceStyleFragmentBinding? = null
    lateinit var viewModel: VoiceStyleViewModel
    @JvmField
    val adapter = VoiceStyleAdapter()

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view model is kept in this fragment's own store.
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val provider = ViewModelProviderCreator.create(extras, "defaultCreationExtras", store, factory, extras)
        val modelClass = VoiceStyleViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The lookup key is the fixed prefix joined to the qualified class name, so for this class
        // it ends in provision.VoiceStyleViewModel.
        viewModel = provider.get(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className
        ) as VoiceStyleViewModel
        // Inflated with attachToRoot false so the caller attaches the returned root; the binding
        // stays in the nullable field until onDestroyView clears it.
        binding = BindingInflater.inflate(
            inflater,
            RLayout.onboarding_provision_voice_style_fragment,
            container,
            false
        ) as VoiceStyleFragmentBinding
        binding!!.setViewModel(viewModel)
        // Bound to the view's lifecycle owner, so LiveData observation ends with the view while
        // the view model lives on.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the old view tree is not held; until the next
        // onCreateContentView any binding!! read would throw.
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
        // Layout passes without height return early and keep the listener; e.g. height 0 returns
        // here, and a later pass with height 1800 continues.
        if (view.height <= 0) return
        // Removed at once so the work below runs a single time per registration.
        view.removeOnLayoutChangeListener(this)
        if (resources.getBoolean(RBool.support_collapsing_toolbar)) {
            // With a collapsing toolbar the follow-up is left to a callback listening on the app
            // bar.
            binding!!.appBar.addOnLayoutChangeListener(
                LayoutChangeCallback(
                    this,
                    3
                )
            )
        } else {
            val layoutParams = binding!!.titleView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin =
                percentHeight(resources.getFloat(RDimen.onboarding_base_title_margin_top_ratio))
            // Assigning the params back makes the view request a new layout; changing topMargin on
            // the object alone would not.
            binding!!.titleView.layoutParams = layoutParams
        }
    }

    override fun onStop() {
        super.onStop()
        val vm = viewModel
        AppLogger.OnBoarding.log("VoiceStyleViewModel", "stopTts")
        vm.disposables.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (resources.getBoolean(RBool.support_collapsing_toolbar)) {
            binding!!.collapsingToolbar.visibility = View.VISIBLE
            binding!!.collapsingToolbar.title = getString(RString.onboarding_provision_select_voice_style_title)
            binding!!.titleView.visibility = View.GONE
        } else {
            binding!!.collapsingToolbar.visibility = View.GONE
            binding!!.titleView.visibility = View.VISIBLE
            binding!!.titleView.text = getString(RString.onboarding_provision_select_voice_style_title)
        }
        binding!!.voiceStyleList.adapter = adapter
        binding!!.voiceStyleList.layoutManager = LinearLayoutManager(context)
        val vm = viewModel
        // Loading runs only while the list is empty, so a recreated view with the same view model
        // keeps its items and skips the screen log; if the repository yields no styles, loading
        // repeats on each onViewCreated.
        if (vm.voiceStyles.isEmpty()) {
            // A saved language wins; otherwise the provisioning locale is used.
            RegistrationHelper()
            val language =
                RegistrationHelper.getLanguage().ifEmpty { vm.provisionLocale.locale.toLanguageTag() }
            // Each loaded style is paired with a VoiceStyleItemAction built from the view model
            // and that style.
            vm.voiceStyles = VoiceStyleRepository().loadVoiceStyles(vm.getApp().applicationContext, language)
                .map { VoiceStyleItem(it, VoiceStyleItemAction(13, vm, it)) }.toList()
            vm.voiceStylesData.i(vm.voiceStyles)
            ScreenLogger.sendScreenLog("120")
        }
        view.addOnLayoutChangeListener(this)
    }
}
