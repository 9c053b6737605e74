/*
 * Drives the updated-terms flow. loadData reads pending terms from provision data, shows them
 * sorted mandatory first, and checks agreement state through the retrieve call. requestToken
 * fetches an account token and then registers with a language derived from the stored locale.
 * Results reach the view only through nullable calls on view, so they are dropped when no view is
 * attached, and network replies are observed on the main thread.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaTokenResultListener
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.ErrorResult
import com.samsung.android.bixby.onboarding.model.ModelUtils
import com.samsung.android.bixby.onboarding.model.entity.Term
import com.samsung.android.bixby.onboarding.wear.ui.base.ProvisionBasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale

class RequestTermPresenter : ProvisionBasePresenter<RequestTermContract.View>(), RequestTermContract.Presenter {
    companion object {
        private const val TAG = "RequestTermPresenter"
    }

    override fun loadData() {
        Log.OnBoarding.i(TAG, "loadData")
        val updatedTncs = ProvisionDataManager.getUpdatedTncs()

        // With no pending terms, the updated flag is cleared and the view is told there is nothing
        // to agree to.
        if (updatedTncs.isNullOrEmpty()) {
            Log.OnBoarding.i(TAG, "updatedTncs.isNullOrEmpty()")

            SamsungAnalyticsUILog.sendScreenEventLog("100",
                    null, "1002", "Privacy Guide Popup")

            ProvisionDataManager.setTncsUpdated(false)
            view?.onEmpty()
        } else {
            // The list is shown before retrieve finishes; retrieve then chooses between
            // onTncUpdated and onAlreadyAgreed.
            view?.onLoadData(createTermsList(updatedTncs))
            requestRetrieve()
        }
    }

    override fun requestToken() {
        Log.OnBoarding.i(TAG, "requestToken")

        SaHelper.requestToken(object : SaTokenResultListener {
            override fun onResult() {
                requestRegistration()
            }

            // The status code is not passed on; the view only learns whether SaHelper reports a
            // token error.
            override fun onError(statusCode: Int) {
                view?.onTokenFailed(SaHelper.hasTokenError())
            }
        })
    }

    fun requestRegistration() {
        Log.OnBoarding.i(TAG, "requestRegistration")

        val locale = SettingsDataManager.getString("bixby_locale")
        // Only a locale accepted by isBixbyLocale contributes its first two characters; anything
        // else falls back to the US English language code.
        var language = if (ModelUtils.isBixbyLocale(locale)) {
            locale.substring(0, 2)
        } else {
            Locale.US.language
        }

        val repository = provisioningRepository
        repository?.requestRegistration(language)?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            Log.OnBoarding.i(TAG, "Registration API succeeded")
            view?.onCompleteSucceed()
        }, { throwable ->
            Log.OnBoarding.i(TAG, "Registration API failed, $throwable.message")
            // The flag is true only for an ErrorResult whose result code equals the given string,
            // ignoring case; any other throwable yields false.
            view?.onCompleteFailed(throwable is ErrorResult
                    && "API.BXB_1009.400".equals(throwable.resultCode, true))
        })
    }

    fun createTermsList(dataList: List<LatestTnc>): MutableList<Term> {
        val resultList: MutableList<Term> = ArrayList(dataList.size)
        for (tnc in dataList) {
            val term = Term.create { builder -> builder.setTnc(tnc.type).setUrl(tnc.url)
                    .setMandatory(!tnc.isOptional).setCode(tnc.code).setVersion(tnc.version) }
            resultList.add(term)
        }
        // Booleans sort true above false and the sort is stable, so optional A, mandatory B,
        // optional C becomes B, A, C.
        return resultList.sortedByDescending { it.isMandatory }.toMutableList()
    }

    fun requestRetrieve() {
        val repository = provisioningRepository
        repository?.requestRetrieve(ProvisionDataManager.getAgreedCountryCode())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    Log.OnBoarding.i(TAG, "Retrieve API succeeded")
                    if (ProvisionDataManager.isTncsUpdated()) {
                        view?.onTncUpdated()
                    } else {
                        view?.onAlreadyAgreed()
                    }
                }, {throwable ->
                    Log.OnBoarding.i(TAG, "Retrieve API failed, $throwable.message")
                    view?.onRetrieveFailed()
                })?.let {
                    disposable -> compositeDisposable?.add(disposable)
                }
    }
}
