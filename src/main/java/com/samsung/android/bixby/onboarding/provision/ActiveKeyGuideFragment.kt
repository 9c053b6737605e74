/*
 * Shows a provisioning guide page whose item lists are built when the view is created.
 * onCreateContentView must run first: it creates the fragment-scoped view model and the
 * data-binding layout, and it wires the view model, the view lifecycle and a click handler into
 * the binding. onViewCreated then maps every ActiveKeyItemType value through a_2 and fills the
 * model's primary and secondary lists from that one result. onConfigurationChanged reads the
 * binding, so it needs the layout to be inflated already.
 */
package com.samsung.android.bixby.onboarding.provision

import actions.FragmentClickHandler
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import binding.ActiveKeyGuideBinding
import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseFragment
import com.samsung.android.phoebus.datastream.tracks.a_2
import com.tellerix.nl.rules.match.pattern.c_2
import databinding.BindingInflater
import onboarding.Anims
import onboarding.Dimens
import onboarding.Layouts
import provisioning.ActiveKeyItemType
import provisioning.ProvisioningNavigator
import sequence.ProvisioningDependencies
import java.util.Arrays
import java.util.stream.Collectors

class ActiveKeyGuideFragment(
    pageSequence: ProvisioningDependencies,
    provisionLocale: ProvisioningNavigator
) : ProvisioningBaseFragment(pageSequence, provisionLocale) {

    /**
     * Assigned only in onCreateContentView; onViewCreated reads it, so any access before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ActiveKeyGuideViewModel
    lateinit var binding: ActiveKeyGuideBinding

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment's own viewModelStore is the scope, so the same instance is returned after a
        // configuration change and is not shared with the host activity.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[ActiveKeyGuideViewModel::class]

        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = BindingInflater.inflate(
            inflater,
            Layouts.onboarding_provision_active_key_guide_fragment,
            container,
            false
        ) as ActiveKeyGuideBinding
        binding.setViewModel(viewModel)
        // The view's lifecycle owner is used, not the fragment's, so the binding's observation
        // stops when the view is destroyed even if the fragment instance stays.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setListener(FragmentClickHandler(this, 15))
        return binding.rootView
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val titleLayoutParams = binding.title.layoutParams as RelativeLayout.LayoutParams
        // The dimension is read again from the current resources so the margin follows the new
        // configuration's qualifiers; the params are assigned back to the view so the new margin
        // is applied to the layout.
        titleLayoutParams.topMargin = resources.getDimensionPixelSize(Dimens.onboarding_active_key_title_margin_top)
        binding.title.layoutParams = titleLayoutParams
    }

    /**
     * Entering pages fade in and leaving pages get the no-animation resource; transit and nextAnim
     * are ignored.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        val animId =
            if (enter) Anims.onboarding_base_page_fade_in else Anims.onboarding_base_no_animation
        return AnimationUtils.loadAnimation(requireContext(), animId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        val context = requireContext()
        val packageManager = context.packageManager
        // Map every item type to its state, then split the result into the two lists of the guide
        val items = Arrays.stream(ActiveKeyItemType.values())
            .map(a_2(model, 5, context, packageManager))
            .collect(Collectors.toList())
        // Both lists filter the same mapped list with separate predicates, so one item may land in
        // both lists, in one, or in neither.
        model.primaryItems.i(items.stream().filter(c_2(16)).collect(Collectors.toList()))
        model.secondaryItems.i(items.stream().filter(c_2(17)).collect(Collectors.toList()))
        // Set last, after both lists have been assigned.
        model.itemsLoaded.i(true)
    }
}
