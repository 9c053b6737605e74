/*
 * Shows a window with an unlock message and an optional extra-action button, both read from
 * FrontUnlockViewModel. onPrepare marks the window prepared and prepares the view model from the
 * bundle, and onCreateView inflates the layout. onShow fills in the message, decides whether the
 * button stays, and subscribes an observable whose disposable goes into compositeDisposable. The
 * window shares the created and started counters of ViewLifecycleCounter with other views:
 * onCreateView and onShow raise them, and a cancelled onDismiss lowers the started one.
 */
package com.samsung.android.bixby.agent.mainui.main.front.view

import Ak.q_2
import Cp.D_2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import com.samsung.android.bixby.agent.common.util.ContextUtils
import app.registry.InstanceRegistry
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow
import databinding.FrontUnlockBinding
import feature.BixbyFeature
import lifecycle.ViewLifecycleCounter
import com.samsung.android.bixby.agent.common.logging.LogModule as BixbyLog
import mo.e_2
import pp.p_2
import com.samsung.android.bixby.res.R
import ui.ViewHelper
import unlockmessage.MessageType
import viewmodel.FrontUnlockViewModel
import windowparams.WindowParamsBuilder

class FrontUnlockWindow(context: Context) : BixbyWindow(context) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel: FrontUnlockViewModel by q_2(
        FrontUnlockViewModel::class,
        Dd.c_2(this, 1),
        Qe.g_2(context, 9),
        Dd.c_2(this, 2)
    )
    private val compositeDisposable = rp.b_2()
    private val binding: FrontUnlockBinding by lazy(LazyThreadSafetyMode.NONE) {
        FrontUnlockBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The window is dismissed before the view model runs its additional action.
     */
    private fun handleAdditionalButtonAction() {
        BixbyLog.MainUi.i("FrontUnlockWindow", "handleAdditionalButtonAction")
        dismiss()
        viewModel.handleAdditionalAction()
    }

    private fun setAdditionalActionButtonVisible(isVisible: Boolean) {
        binding.goToSettingsButton.isVisible = isVisible
        if (isVisible && viewModel.shouldUpdateButtonText()) {
            // Text is chosen by the ordinal of the message type: ordinal 5 gets unlock_continue
            // and any other gets go_to_settings. When shouldUpdateButtonText is false, the
            // existing text stays.
            binding.goToSettingsButton.text = when (viewModel.messageType.ordinal) {
                5 -> viewModel.strings.getString(R.string.unlock_continue)
                else -> viewModel.strings.getString(R.string.go_to_settings)
            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater?): View {
        BixbyLog.MainUi.i("FrontUnlockWindow", "onCreateView()")

        val lifecycleCounter = InstanceRegistry.instances.get(ViewLifecycleCounter::class.java) as ViewLifecycleCounter
        // getAndIncrement returns the old count, so the post only happens when the count was 0 or
        // below before this view; for example, when 0 becomes 1.
        if (lifecycleCounter.createdViewCount.getAndIncrement() <= 0) {
            lifecycleCounter.dispatcher.post(Jd.a_2(lifecycleCounter, 2))
        }

        binding.goToSettingsButton.setOnClickListener {
            handleAdditionalButtonAction()
        }

        return binding.root
    }

    override fun onShow(bundle: Bundle?) {
        BixbyLog.MainUi.i("FrontUnlockWindow", "onShow")
        super.onShow(bundle)

        val lifecycleCounter = InstanceRegistry.instances.get(ViewLifecycleCounter::class.java) as ViewLifecycleCounter
        // incrementAndGet returns the new count, so a result of 1 means this is the first started
        // view.
        if (lifecycleCounter.startedViewCount.incrementAndGet() == 1) {
            lifecycleCounter.dispatcher.post(Jd.a_2(lifecycleCounter, 1))
        }

        val message = viewModel.message
        // An empty message leaves whatever text messageView already had.
        if (message.isEmpty()) {
            BixbyLog.MainUi.e("FrontUnlockWindow", "setMessage() : message is empty")
        } else {
            binding.messageView.text = message
        }

        // Only these four message types keep the window open with the button shown; every other
        // type hides the button and dismisses the window right away.
        when (viewModel.messageType) {
            MessageType.AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_OFF,
            MessageType.AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_ON,
            MessageType.PERSONAL_RESULTS_MESSAGE,
            MessageType.SMART_HOME_CONTROL_MESSAGE
            -> setAdditionalActionButtonVisible(true)
            else -> {
                setAdditionalActionButtonVisible(false)
                dismiss()
            }
        }

        // The subscription is tracked by compositeDisposable
        val source = D_2(Cp.i(nk.g_2(3, false), 0), nk.g_2(1, false), 0)
        val defaultConsumer = vp.c_2.d
        val defaultAction = vp.c_2.c
        val observable: p_2 = Cp.x_2(source, nk.g_2(2, false), defaultConsumer, defaultAction)
        val disposable = observable.w(qh.a_2(kh.a_2(this, 26), 13), vp.c_2.e, defaultAction, defaultConsumer)
        e_2.c0(compositeDisposable, disposable)
    }

    override fun onPrepare(bundle: Bundle) {
        BixbyLog.MainUi.i("FrontUnlockWindow", "onPrepare")
        super.onPrepare(bundle)

        prepared = true

        // The context locale is updated only when the system-language feature is off.
        if (!BixbyFeature.SYSTEM_LANGUAGE_BIXBY_UI.isEnabled()) {
            ContextUtils.updateLocale(context)
        }

        viewModel.prepare(bundle)
    }

    override fun createLayoutParams(): WindowManager.LayoutParams =
        WindowParamsBuilder(context, FrontUnlockWindow::class.java.name)
            .apply {
                type = 2407
            }
            .build()

    override fun onDismiss(cancelled: Boolean) {
        BixbyLog.MainUi.i("FrontUnlockWindow", "onDismiss")
        // Called on the same compositeDisposable that received the subscription made in onShow.
        compositeDisposable.e()
        // Only a cancelled dismissal lowers the started counter, as the counterpart of the
        // increment in onShow.
        if (cancelled) {
            val startedViewCount =
                (InstanceRegistry.instances.get(ViewLifecycleCounter::class.java) as ViewLifecycleCounter).startedViewCount
            // A count already at 0 is reported as abnormal and left at 0 instead of going
            // negative.
            if (startedViewCount.get() == 0) {
                BixbyLog.MainUi.e("ViewLifeCycleManager", "Started View Counter is already 0. Abnormal Case!!")
                ViewLifecycleCounter.reportAbnormal("notifyViewStopped() unexpectedly called")
            } else {
                BixbyLog.MainUi.i(
                    "ViewLifeCycleManager",
                    "notifyViewStopped() - Started ViewCounter = ${startedViewCount.decrementAndGet()}"
                )
            }
        }
        // ViewHelper is told about the dismissal before the base class handles it.
        ViewHelper.onWindowDismissed()
        super.onDismiss(cancelled)
    }
}
