/*
 * Links a setup view, which is told of completion or of an ErrorContract failure, with a presenter
 * whose complete call drives that step.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import com.samsung.android.bixby.onboarding.wear.ui.base.BasePresenter
import com.samsung.android.bixby.onboarding.wear.ui.base.ErrorContract

interface SetupContract {
    interface View {
        fun onComplete()
        fun onError(error: ErrorContract)
    }

    interface Presenter : BasePresenter<View> {
        fun complete()
    }
}
