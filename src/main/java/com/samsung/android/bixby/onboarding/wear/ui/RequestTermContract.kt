/*
 * Defines the view callbacks a terms screen receives for load, retrieve, registration and token
 * outcomes. It also declares the two actions its presenter adds on top of BasePresenter.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import com.samsung.android.bixby.onboarding.model.entity.Term
import com.samsung.android.bixby.onboarding.wear.ui.base.BasePresenter

interface RequestTermContract {

    interface View {
        fun onLoadData(termList: List<Term>)
        fun onRetrieveFailed()
        fun onCompleteSucceed()
        fun onCompleteFailed(isMatchedError: Boolean)
        fun onEmpty()
        fun onTncUpdated()
        fun onAlreadyAgreed()
        fun onTokenFailed(hasTokenError: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun loadData()
        fun requestToken()
    }
}
