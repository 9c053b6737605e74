/*
 * Defines the country-selection screen contract. The presenter loads data and completes, and the
 * view shows progress, Device rows, errors, completion and country changes. Every Device field
 * defaults to an empty string.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import com.samsung.android.bixby.onboarding.wear.ui.base.BasePresenter
import com.samsung.android.bixby.onboarding.wear.ui.base.ErrorContract

interface CountryContract {
    interface View {
        fun showProgress(show: Boolean)
        fun onLoadData(devices: List<Device>)
        fun onError(error: ErrorContract)
        fun onComplete()
        fun notifyCountryChanged()
    }

    interface Presenter : BasePresenter<CountryContract.View> {
        fun loadData()
        fun complete()
    }

    data class Device(
        val icon: String = "",
        val name: String = "",
        val countryCode: String = ""
    )

}
