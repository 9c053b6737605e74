/*
 * Drives the final onboarding setup step: once the view exists it asks a presenter built from the
 * base viewModel to complete, and the presenter answers through onComplete or onError. On
 * completion it opens the main screen in a new task with the top of the stack cleared, then
 * finishes the host activity; errors go to the base error handler.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.onboarding.R
import com.samsung.android.bixby.onboarding.databinding.OnboardingSetupFragmentBinding
import com.samsung.android.bixby.onboarding.wear.ui.base.ErrorContract
import com.samsung.android.bixby.onboarding.wear.ui.base.ProvisionBaseFragment

class SetupFragment :
        ProvisionBaseFragment<SetupContract.View, SetupContract.Presenter, OnboardingSetupFragmentBinding>(),
        SetupContract.View {

    override val layoutId: Int
        get() = R.layout.onboarding_setup_fragment

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // This runs on every view creation, so a recreated view calls complete again.
        presenter.complete()
    }

    override fun createPresenter(): SetupContract.Presenter {
        return SetupPresenter(viewModel)
    }

    override fun onError(error: ErrorContract) {
        handleBaseError(error)
    }

    override fun onComplete() {
        goHome()
        // activity is null once the fragment is detached, and then finish is skipped.
        activity?.finish()
    }

    fun goHome() {
        val intent = Intent("com.samsung.android.bixby.wear.action.MAIN_SCREEN")
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.setFlags(335544320)
        LaunchUtils.startActivity(activity, intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
