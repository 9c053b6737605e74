/*
 * Drives the country step. loadData puts the current device first in the view model's list and
 * gives the list to the view. complete shows progress and starts a request chain. When the
 * selected country differs from the stored terms country, endpoints and then retrieve are
 * requested for it; otherwise both steps finish at once. On success it registers the companion if
 * a service id exists, or else marks the terms step skippable when needed and finishes. Any
 * failure hides progress and reports a mapped error type to the view.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.data.memberrepository.InjectionMember
import com.samsung.android.bixby.onboarding.wear.ui.base.ProvisionBasePresenter

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

class CountryPresenter(val viewModel: OnboardingViewModel) : ProvisionBasePresenter<CountryContract.View>(), CountryContract.Presenter {
    override fun loadData() {
        Log.OnBoarding.i(TAG, "loadData")
        // Inserting at index 0 makes the current device the first row shown by DeviceAdapter.
        viewModel.deviceList.add(0, CountryContract.Device(name = viewModel.getCurrentDeviceName()))

        view?.onLoadData(viewModel.deviceList)
    }

    override fun complete() {
        view?.showProgress(true)

        requestEndpointsAndRetrieve()
    }

    fun requestEndpointsAndRetrieve() {
        // For example, selected "FR" and stored "DE" gives true, so both requests run and the new
        // values are saved later. Equal codes skip both requests, and registration reuses the
        // agreed values.
        val isCountryChanged = viewModel.selectedCountryCode != ProvisionDataManager.getTncsCountryCode()

        // defer builds each request only at subscription time, so retrieve is not created until
        // endpoints has completed.
        val endpoints = Completable.defer {
            if (isCountryChanged) {
                provisioningRepository?.requestEndpoints(true, viewModel.selectedCountryCode)
            } else {
                Completable.complete()
            }
        }

        val retrieve = Completable.defer {
            if (isCountryChanged) {
                provisioningRepository?.requestRetrieve(viewModel.selectedCountryCode)
            } else {
                Completable.complete()
            }
        }

        // concatArray runs endpoints to completion before retrieve starts. If endpoints fails,
        // retrieve never runs and the error callback fires.
        val disposable = Completable.concatArray(endpoints, retrieve)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.OnBoarding.i(TAG, "Retrieve API succeeded")

                if (ProvisionDataManager.hasServiceId()) {
                    registerCompanion(isCountryChanged)
                } else {
                    // If the repository holds no updated terms, the view model is told to skip the
                    // terms step.
                    if (provisioningRepository?.updatedTncs == null) {
                        viewModel.setSkipTnc(true)
                    }
                    handleSuccess()
                }
            }, { error: Throwable ->
                Log.OnBoarding.e(TAG, "Retrieve API failed, " + error.message)
                dispose()
                handleError(error)
            })

        // The chain is kept in compositeDisposable so that disposing the composite cancels it.
        compositeDisposable?.add(disposable)
    }

    fun handleSuccess() {
        view?.let {
            it.showProgress(false)
            it.onComplete()
        }
    }

    fun handleError(e: Throwable) {
        view?.let {
            it.showProgress(false)
            it.onError(getErrorType(e))
        }
    }

    /**
     * If the country changed, the repository's current companion country and MCC are stored as the
     * agreed values. Otherwise the repository's fields are reset from the stored agreed values, so
     * registration always sends the agreed pair.
     */
    fun registerCompanion(isCountryChanged: Boolean) {
        provisioningRepository?.apply {
            if (isCountryChanged) {
                ProvisionDataManager.setAgreedCountryCode(companionCountry)
                ProvisionDataManager.setAgreedMcc(companionMobileCountryCode)
            } else {
                companionCountry = ProvisionDataManager.getAgreedCountryCode()
                companionMobileCountryCode = ProvisionDataManager.getAgreedMcc()
            }
        }

        Log.OnBoarding.i(TAG, "registerCompanion")
        // The registration request comes from InjectionMember, not from provisioningRepository.
        InjectionMember.provideProvisionRepository().requestRegistrationCompanion()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Log.OnBoarding.i(TAG, "Companion registration succeeded")
                // On success, the companion country flag is turned off in stored data before the
                // view is notified.
                ProvisionDataManager.enableCompanionCountry(false)

                // The country-change broadcast goes out only when the selected country differed
                // from the terms country.
                if (isCountryChanged) {
                    view?.notifyCountryChanged()
                }

                handleSuccess()
            }, { error: Throwable ->
                Log.OnBoarding.i(TAG, "Companion registration failed, " + error.message)
                handleError(error)
            })
    }

    companion object {
        private const val TAG = "CountryPresenter"
    }
}
