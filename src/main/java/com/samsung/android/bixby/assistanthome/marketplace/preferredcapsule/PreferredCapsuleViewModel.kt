/*
 * Loads the preferred-capsule list for a query and exposes the outcome as LiveData. When the
 * device is offline, load posts a NO_NETWORK state whose retry action repeats the same query. When
 * it is online, load lazily builds one loader and repository, and runs an RxJava fetch, map and
 * result pipeline whose handle is kept so onCleared can dispose it.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import capsule.PreferredCapsuleRequest
import errors.LoadErrorHandler
import filter.NonNullFilter
import handler.PreferredCapsuleResultHandler
import io.reactivex.rxjava3.disposables.Disposable
import listener.AgreeAllClickListener
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import mapper.PreferredCapsuleMapper
import repository.CapsuleLoader
import repository.PreferredCapsuleRepository
import request.PreferredCapsuleSelector
import rxfunction.LambdaFunction
import service.ServiceIds
import state.LoadState
import util.CommonUtils

class PreferredCapsuleViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created on the first online load only. Later calls reuse it, so the repository keeps the
     * isOtherService value from that first query.
     */
    var loader: CapsuleLoader? = null
    /**
     * Replaced on each online load, and disposed when the view model is cleared.
     */
    var subscription: Disposable? = null

    val state = MutableLiveData<LoadState>()
    val capsules = MutableLiveData<Any>()

    override fun onCleared() {
        subscription?.dispose()
    }

    fun load(query: String) {
        AppLogger.AssiHome.info(TAG, "load()")
        // Returns before the loader is touched, so an offline call creates no repository and
        // changes no subscription.
        if (!CommonUtils.isOnline(getApplication<Application>())) {
            val noNetwork = LoadState.NO_NETWORK
            noNetwork.setRetryAction(AgreeAllClickListener(11, this, query))
            state.postValue(noNetwork)
            return
        }

        // A non-empty query that differs from the current service id
        val isOtherService = query.isNotEmpty() && query != ServiceIds.getServiceId()
        // For example, an empty query gives false, and a query equal to the service id gives
        // false. Only a different, non-empty query gives true.
        if (loader == null) {
            val newLoader = CapsuleLoader(0)
            newLoader.repository = PreferredCapsuleRepository(isOtherService)
            loader = newLoader
        }

        subscription = loader?.let {
            (it.repository as PreferredCapsuleRepository).fetch(PreferredCapsuleRequest(query))
                .map(LambdaFunction(PreferredCapsuleSelector(23), 21))
                .doOnNext(NonNullFilter(PreferredCapsuleMapper(20, this, query), 25))
                .subscribe(
                    NonNullFilter(PreferredCapsuleResultHandler(this, 6), 26),
                    NonNullFilter(LoadErrorHandler(19), 27)
                )
        }

        // postValue is used so the state can be set from any thread, and it reaches observers on
        // the main thread.
        state.postValue(LoadState.LOADING)
    }

    companion object {
        private const val TAG = "PreferredCapsuleViewModel"
    }
}
