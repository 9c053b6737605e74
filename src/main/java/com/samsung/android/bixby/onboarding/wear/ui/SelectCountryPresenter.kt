/*
 * Fetches the registered device list from the settings repository on the main thread and turns it
 * into CountryContract.Device entries for the view. A null or empty result and a failed request
 * both go to view.onError. Before the list is handed on, the presenter records in the viewModel
 * whether any entry shares this device's name, and it stores the list there as well. The
 * subscription is added to the base presenter's compositeDisposable when that is not null.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.text.TextUtils

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils
import com.samsung.android.bixby.agent.data.memberrepository.InjectionMember
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device
import com.samsung.android.bixby.onboarding.wear.ui.base.ProvisionBasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SelectCountryPresenter(val viewModel: OnboardingViewModel) : ProvisionBasePresenter<SelectCountryContract.View>(), SelectCountryContract.Presenter {

    override fun loadData() {
        val disposable: Disposable = InjectionMember.provideSettingRepository().getDeviceList(true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.OnBoarding.i(TAG, "Device List API succeeded")
                getDeviceList(it)
            }, {
                Log.OnBoarding.i(TAG, "Device List API failed, ${it.message}")
                // view is nullable, so an error that arrives after the view is gone is dropped.
                view?.onError()
            })
        // When compositeDisposable is null, this subscription is not tracked for disposal.
        compositeDisposable?.add(disposable)
    }

    fun getDeviceList(list: List<Device>?) {
        if (list.isNullOrEmpty()) {
            view?.onError()
            return
        }

        val dataList = ArrayList<CountryContract.Device>()
        list.forEach {
            // Leave this device out when others are registered
            if (list.size > 1 && !TextUtils.isEmpty(ProvisionDataManager.getDeviceId()) && ProvisionDataManager.getDeviceId() == it.deviceId) {
                // For example, with entries A and B where this device's id matches B, dataList
                // receives only A. A single entry is always kept, even when its id matches.
                return@forEach
            }
            dataList.add(CountryContract.Device(it.deviceSubtypeIcon, it.deviceName, it.countryCode))
        }

        val deviceName = DeviceInfoUtils.getDeviceName()
        var sameDeviceName = false

        if (!dataList.isNullOrEmpty()) {
            for (device in dataList) {
                // An empty local name never counts as a match, so blank names in the list cannot
                // set the flag.
                if (deviceName.isNotEmpty() && device.name == deviceName) {
                    sameDeviceName = true
                    break
                }
            }
        }
        // The fragment reads this flag to decide whether to append the current-device suffix to
        // the name.
        viewModel.hasSameDeviceName = sameDeviceName

        viewModel.deviceList = dataList
        view?.onLoadData(dataList)
    }

    companion object {
        private const val TAG = "SelectCountryPresenter"
    }
}
