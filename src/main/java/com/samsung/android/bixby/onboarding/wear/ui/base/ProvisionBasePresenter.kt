/*
 * Base class for onboarding presenters. It holds the view weakly, and between attachView and
 * detachView it owns a ProvisioningRepository and a CompositeDisposable for subscriptions.
 * getErrorType turns thrown errors, including RxJava CompositeException bundles, into
 * ProvisionBaseError values that a fragment's handleBaseError can show. preloadHintCards wraps a
 * forced hint-card fetch as a Completable that completes whether or not the fetch succeeds.
 */
package com.samsung.android.bixby.onboarding.wear.ui.base

import android.text.TextUtils

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.data.common.network.factory.exception.DeleteBixbyException
import com.samsung.android.bixby.agent.data.companionrepository.InjectionCompanion
import com.samsung.android.bixby.agent.data.companionrepository.card.ICardDataSource
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.ErrorResult
import com.samsung.android.bixby.onboarding.model.Injection
import com.samsung.android.bixby.onboarding.model.ProvisioningRepository

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException

import java.lang.ref.WeakReference
import java.util.concurrent.TimeoutException

abstract class ProvisionBasePresenter<V>() : BasePresenter<V> {

    /**
     * Held weakly so the presenter does not keep a destroyed fragment alive; view returns null
     * once the fragment is detached or collected.
     */
    private var viewRef: WeakReference<V>? = null
    var provisioningRepository: ProvisioningRepository? = null
        private set
    var compositeDisposable: CompositeDisposable? = null
        private set

    val view: V?
        get() = viewRef?.get()

    override fun attachView(view: V) {
        Log.OnBoarding.d(TAG, "attachView")
        viewRef = WeakReference(view)
        provisioningRepository = Injection.provideProvisioningRepository()
        // A fresh CompositeDisposable is made on each attach, because a disposed one disposes
        // anything added to it afterwards.
        compositeDisposable = CompositeDisposable()
    }

    override fun detachView() {
        Log.OnBoarding.d(TAG, "detachView")
        viewRef = null
        provisioningRepository = null
        // Disposing cancels the subscriptions added during this attachment.
        dispose()
    }

    open fun dispose() {
        compositeDisposable?.dispose()
    }

    open fun getErrorType(e: Throwable): ErrorContract = if (e is CompositeException) {
        // Picks the first wrapped error that has a known mapping. For example, [IOException,
        // TimeoutException] yields UNKNOWN_NETWORK, and when every error maps to UNKNOWN the
        // result falls back to the first exception's mapping, which is UNKNOWN.
        val filteredErrors = e.exceptions.filter { getSingleErrorType(it) != ProvisionBaseError.UNKNOWN }
        if (filteredErrors.lastIndex >= 0) getSingleErrorType(filteredErrors[0])
        else getSingleErrorType(e.exceptions[0])
    } else getSingleErrorType(e)

    fun getSingleErrorType(e: Throwable): ErrorContract =
        when (e) {
            is ErrorResult -> {
                // An empty result code maps to UNKNOWN; other codes must match exactly, or they
                // also give UNKNOWN.
                e.resultCode.takeIf { !TextUtils.isEmpty(it) }?.let {
                    Log.OnBoarding.i(TAG, "getErrorType result Code : $it")
                    when (it) {
                        "TIMEOUT" -> ProvisionBaseError.UNKNOWN_NETWORK
                        "API.BXB_1004.400" -> ProvisionBaseError.BAD_REQUEST_BY_NETWORK
                        "API.BXB_1014.403", "API.BXB_1015.403" -> ProvisionBaseError.RESET_PROGRESS
                        else -> ProvisionBaseError.UNKNOWN
                    }
                } ?: ProvisionBaseError.UNKNOWN
            }
            is TimeoutException -> ProvisionBaseError.UNKNOWN_NETWORK
            is DeleteBixbyException -> ProvisionBaseError.RESET_PROGRESS
            else -> ProvisionBaseError.UNKNOWN
        }

    fun preloadHintCards(): Completable {
        // Completable.create runs this block once for each subscriber, so every subscription
        // starts a new forced fetch.
        return Completable.create { emitter ->
            val cardRepository : ICardDataSource = InjectionCompanion.provideCardRepository()
            // The emitter completes on success and on error alike, so a failed preload never
            // errors the caller's chain.
            cardRepository.getHintCardContentsForWatchByForce().subscribe({
                Log.OnBoarding.i(TAG, "hintCardContentsForWatch succeed")
                emitter.onComplete()
            }, {
                Log.OnBoarding.i(TAG, "hintCardContentsForWatch failed")
                emitter.onComplete()
            })
        }
    }

    companion object {
        private const val TAG = "ProvisionBasePresenter"
    }
}
