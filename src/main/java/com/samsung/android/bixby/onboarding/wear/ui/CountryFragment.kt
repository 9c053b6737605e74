/*
 * Shows the chosen service country and the list of devices, then moves onboarding on to the terms
 * step. When the view model says the country step can be skipped, it navigates straight on.
 * Otherwise it fills in the title, asks the presenter to load devices, and hands the Next tap to
 * the presenter. The presenter then calls back through onLoadData, showProgress, onComplete,
 * onError and notifyCountryChanged.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog
import com.samsung.android.bixby.onboarding.R
import com.samsung.android.bixby.onboarding.databinding.OnboardingCountryFragmentBinding
import com.samsung.android.bixby.onboarding.util.OnboardingUtils
import com.samsung.android.bixby.onboarding.wear.ui.base.ErrorContract
import com.samsung.android.bixby.onboarding.wear.ui.base.ProvisionBaseFragment

class CountryFragment : ProvisionBaseFragment<CountryContract.View, CountryContract.Presenter, OnboardingCountryFragmentBinding>(),
    CountryContract.View {
    override val layoutId: Int
        get() = R.layout.onboarding_country_fragment

    override fun createPresenter(): CountryContract.Presenter {
        return CountryPresenter(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The skip path returns before the click listener is set and before loadData runs, so the
        // presenter never builds the device list here.
        if (viewModel!!.isSkipCountry) {
            Log.OnBoarding.i(TAG, "Skip Country")
            goNext()
            return
        }

        // The display name of selectedCountryCode is formatted into the title string resource.
        binding!!.countryTitle.text = getString(
            R.string.onboarding_provision_service_country_selected_title,
            OnboardingUtils.getDisplayCountry(context, viewModel!!.selectedCountryCode)
        )
        binding!!.next.setOnClickListener {
            // The button is turned off before complete() so that a second tap cannot start another
            // request chain while one is running.
            binding!!.next.isEnabled = false
            presenter!!.complete()
            SamsungAnalyticsUILog.sendScreenEventLog("105", "1014")
        }

        presenter!!.loadData()
    }

    /**
     * Navigation goes straight through the NavController found from this fragment's view. If the
     * view is null, nothing happens and the result is null.
     */
    fun goNext(): Unit? = view?.let {
        val navController = Navigation.findNavController(it)
        navController.navigate(R.id.tnc)
        SamsungAnalyticsUILog.sendScreenEventLog("105", "1014")
    }

    override fun onError(error: ErrorContract) {
        Log.OnBoarding.e(TAG, "onError " + error)
        handleBaseError(error)
    }

    override fun onLoadData(devices: List<CountryContract.Device>) {
        // The layout manager is set each time data arrives and takes its context from the
        // RecyclerView itself.
        binding!!.deviceList.layoutManager = LinearLayoutManager(binding!!.deviceList.context)
        binding!!.deviceList.adapter = DeviceAdapter(devices)
    }

    override fun showProgress(show: Boolean) {
        binding!!.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onComplete() {
        navigate(R.id.tnc)
    }

    override fun notifyCountryChanged() {
        // setPackage limits delivery to receivers in this app. When the fragment has no context,
        // the broadcast is not sent.
        val broadcastIntent = Intent("com.samsung.android.bixby.agent.common.action.COMPANION_COUNTRY_CHANGED")
        context?.let {
            broadcastIntent.setPackage(it.packageName)
            it.sendBroadcast(broadcastIntent)
        }
    }

    companion object {
        private const val TAG = "CountryFragment"
    }
}
