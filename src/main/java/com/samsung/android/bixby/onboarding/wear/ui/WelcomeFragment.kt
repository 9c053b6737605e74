/*
 * Shows the onboarding welcome screen. The title is the welcome string formatted with the base
 * name string, and the next button navigates to the country-selection destination through the
 * navigation controller found from the root view.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.os.Bundle
import android.view.View

import androidx.navigation.Navigation

import com.samsung.android.bixby.onboarding.R
import com.samsung.android.bixby.onboarding.databinding.OnboardingWelcomeFragmentBinding
import com.samsung.android.bixby.onboarding.wear.ui.base.BaseFragment

class WelcomeFragment : BaseFragment<OnboardingWelcomeFragmentBinding>() {

    override val layoutId: Int
        get() = R.layout.onboarding_welcome_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.next.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.select_country)
        }
        binding.title.let {
            it.text = getString(R.string.onboarding_tnc_title_welcome, getString(R.string.onboarding_base_bixby))
        }
    }
}
