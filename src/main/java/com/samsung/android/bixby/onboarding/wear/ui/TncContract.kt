/*
 * Sets the contract between the terms screen's presenter and view. The presenter loads terms and
 * answers with either the term list or an error; LOAD_TNCS_FAILED, with code 0, is the only error.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import com.samsung.android.bixby.onboarding.model.entity.Term
import com.samsung.android.bixby.onboarding.wear.ui.base.BasePresenter
import com.samsung.android.bixby.onboarding.wear.ui.base.ErrorContract

interface TncContract {

    enum class Error(val code: Int) : ErrorContract {
        LOAD_TNCS_FAILED(0)
    }

    interface View {
        fun onLoadData(values: List<Term>)
        fun onError(error: ErrorContract)
    }

    interface Presenter : BasePresenter<View> {
        fun loadData()
    }
}
