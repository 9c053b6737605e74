/*
 * Links a view that receives a device list or an error with a presenter whose loadData produces
 * them.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import com.samsung.android.bixby.onboarding.wear.ui.base.BasePresenter

interface SelectCountryContract {
    interface View {
        fun onLoadData(dataList: List<CountryContract.Device>)
        fun onError()
    }

    interface Presenter : BasePresenter<View> {
        fun loadData()
    }
}
