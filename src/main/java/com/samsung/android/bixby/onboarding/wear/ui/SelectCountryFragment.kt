/*
 * Offers two choices for the terms country: the country of the other registered devices, or the
 * country stored for this device. The picked code is saved into the shared viewModel before moving
 * on. If the viewModel says to skip the country step, it goes straight to the tnc destination
 * without loading anything. Otherwise onViewCreated shows progress and asks the presenter to load
 * devices. onLoadData then fills the other-country row, then the current-country row, and hides
 * progress. Next stays disabled until one of the two rows is tapped.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.os.Bundle
import android.view.View

import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog
import com.samsung.android.bixby.onboarding.R
import com.samsung.android.bixby.onboarding.databinding.OnboardingSelectCountryFragmentBinding
import com.samsung.android.bixby.onboarding.util.OnboardingUtils
import com.samsung.android.bixby.onboarding.wear.ui.base.ProvisionBaseError
import com.samsung.android.bixby.onboarding.wear.ui.base.ProvisionBaseFragment

class SelectCountryFragment : ProvisionBaseFragment<SelectCountryContract.View, SelectCountryContract.Presenter, OnboardingSelectCountryFragmentBinding>(),
    SelectCountryContract.View {

    /**
     * Starts empty, and the Next button is enabled only by the row click handlers that set it, so
     * the empty value is replaced before Next can be pressed.
     */
    var selectedCountryCode: String = ""
    /**
     * Taken from the first device in the loaded list, even when later devices carry other country
     * codes.
     */
    var otherCountryCode: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.isSkipCountry) {
            Log.OnBoarding.i(TAG, "Skip Select Country")
            Navigation.findNavController(view).navigate(R.id.tnc)
            // Returning here keeps the presenter load and the click listeners from being set up on
            // a view that is being left.
            return
        }

        // Kept disabled until the user taps one of the two country rows.
        binding.next.isEnabled = false
        binding.next.setOnClickListener {
            Log.OnBoarding.i(TAG, "clicked next $selectedCountryCode")
            // Stored in the shared viewModel before navigating so that the next destination can
            // read it.
            viewModel.selectedCountryCode = selectedCountryCode
            Navigation.findNavController(view).navigate(R.id.country)
            SamsungAnalyticsUILog.sendScreenEventLog(
                "104",
                "1013"
            )
        }

        binding.countryWarning.text = getString(R.string.onboarding_provision_service_country_description_03,
            getString(R.string.onboarding_provision_terms_privacy_notice))
        // The two description strings are joined with a newline into a single text.
        binding.countryDesc.text = String.format("%s\n%s", getString(R.string.onboarding_select_country_desc1), getString(R.string.onboarding_select_country_desc2))
        // Progress stays visible until onLoadData hides it, and onError in this class does not
        // hide it.
        showProgress(true)
        presenter.loadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.onboarding_select_country_fragment
    }

    override fun createPresenter(): SelectCountryContract.Presenter {
        return SelectCountryPresenter(viewModel)
    }

    override fun onError() {
        handleBaseError(ProvisionBaseError.UNKNOWN)
    }

    /**
     * The other-country row is filled before the current-country row, and progress is hidden only
     * after both are set.
     */
    override fun onLoadData(deviceList: List<CountryContract.Device>) {
        Log.OnBoarding.i(TAG, "onLoadData")

        updateOtherCountry(deviceList)
        updateCurrentCountry()
        showProgress(false)
    }

    fun showProgress(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun updateOtherCountry(list: List<CountryContract.Device>) {
        // The first entry decides the country name shown, while the list below it shows every
        // entry passed in.
        otherCountryCode = list[0].countryCode
        binding.otherCountryName.text = OnboardingUtils.getDisplayCountry(context, otherCountryCode)
        val otherDeviceList = binding.otherDeviceList

        otherDeviceList.layoutManager = LinearLayoutManager(otherDeviceList.context)
        otherDeviceList.adapter = DeviceAdapter(list)
        // Suppressing layout after the adapter is set stops the list from laying out again or
        // scrolling, so it serves only as a display.
        otherDeviceList.suppressLayout(true)

        binding.otherContainer.setOnClickListener {
            // The two radios are toggled by hand, so selecting one row clears the other.
            binding.otherRadio.isChecked = true
            binding.currentRadio.isChecked = false
            selectedCountryCode = otherCountryCode
            binding.next.isEnabled = true
            SamsungAnalyticsUILog.sendScreenEventLog(
                "104",
                "1011"
            )
        }
    }

    fun updateCurrentCountry() {
        // The current row uses the stored terms country code, not a code from the device list.
        val currentCountryCode = ProvisionDataManager.getTncsCountryCode()
        val currentCountry = OnboardingUtils.getDisplayCountry(context, currentCountryCode)
        var currentDeviceName = DeviceInfoUtils.getDeviceName()
        // When a listed device has this device's name, a suffix string is appended so the two can
        // be told apart. The result is also kept in the viewModel.
        if (viewModel.hasSameDeviceName) {
            currentDeviceName = String.format("%s %s", currentDeviceName, getString(R.string.onboarding_provision_service_country_current_device))
        }
        viewModel.currentDeviceName = currentDeviceName
        binding.currentCountryName.text = currentCountry
        binding.currentDeviceName.text = currentDeviceName
        binding.currentDeviceIcon.setImageResource(R.drawable.onboarding_provision_service_country_watch)

        binding.currentContainer.setOnClickListener {
            binding.otherRadio.isChecked = false
            binding.currentRadio.isChecked = true
            // Uses the code read when the row was built, not a fresh read at click time.
            selectedCountryCode = currentCountryCode
            binding.next.isEnabled = true
            SamsungAnalyticsUILog.sendScreenEventLog(
                "104",
                "1012"
            )
        }
    }

    companion object {
        private const val TAG = "SelectCountryFragment"
    }
}
