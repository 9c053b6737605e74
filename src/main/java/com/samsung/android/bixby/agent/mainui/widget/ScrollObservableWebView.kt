/*
 * Watches this web view's scrolling to hide or reveal the action-center view of the owning result
 * view. Every scroll change pushes an event into a subject that is debounced by 200 ms and
 * delivered on the main thread. The first change after a touch-down fades the action center out
 * when scrolling down and shows it otherwise. Reaching the bottom edge shows it again if the
 * result view's supplier allows it, and a new touch-down starts a new gesture.
 */
package com.samsung.android.bixby.agent.mainui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import background.BackgroundSchedulers
import callback.BoundCallback
import com.samsung.android.bixby.agent.mainui.front.view.FrontCapsuleResultView
import consumer.FunctionConsumer
import conversation.ConversationWindowFlags
import front.FrontCapsuleScrollListener
import listener.ScrollStateListener
import listener.ViewRunnable
import com.samsung.android.bixby.agent.common.logging.LogModule as BixbyLog
import mainthread.SchedulersProvider
import subject.BooleanSubject
import java.util.concurrent.TimeUnit

class ScrollObservableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = defaultFlag
) : WebView(context, attrs, defStyle) {

    companion object {
        private const val defaultFlag = 0
    }

    var scrollStateListener: ScrollStateListener? = null
    /**
     * Fed on every scroll change, and the init block subscribes to it.
     */
    private val scrollEvents = BooleanSubject()
    /**
     * Set by the first scroll change of a gesture and cleared only by ACTION_DOWN, so the start
     * handling runs once per touch gesture. Fling changes that come after the finger lifts do not
     * run it again.
     */
    private var scrolling = false

    init {
        // The debounce emits only after 200 ms pass without another onNext, so a continuous scroll
        // produces a single emission once it stops. Work is subscribed on the background worker
        // and observed on the main thread.
        scrollEvents.debounce(200L, TimeUnit.MILLISECONDS).subscribeOn(BackgroundSchedulers.worker)
            .observeOn(SchedulersProvider.mainThread())
            .subscribe(FunctionConsumer(18, BoundCallback(this, 22)))
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        scrollEvents.onNext(ConversationWindowFlags)
        val dy = t - oldt
        // A dy of zero counts as up (-1), so a horizontal-only change shows the action center
        // instead of hiding it.
        val direction = if (dy > 0) 1 else -1  // 1 down, -1 up
        if (!scrolling) {
            // Start handling needs a listener, and the cast below throws ClassCastException unless
            // that listener is a FrontCapsuleScrollListener.
            val listener = scrollStateListener
            if (listener != null) {
                // The listener always belongs to the front capsule result view
                val resultView: FrontCapsuleResultView = (listener as FrontCapsuleScrollListener).resultView
                BixbyLog.MainUi.info("FrontCapsuleResultView", "onScrollStarted")
                if (resultView.binding.actionCenter.visibility == View.VISIBLE) {
                    if (direction == 1) {
                        val actionCenter = resultView.binding.actionCenter
                        // Cancelling any running animation first keeps a show and a fade from
                        // driving alpha at the same time. The fade reaches 0 in 100 ms and then
                        // runs the ViewRunnable end action on the view.
                        actionCenter.animate().cancel()
                        actionCenter.animate().alpha(0.0f).setDuration(100L)
                            .withEndAction(ViewRunnable(actionCenter, 0)).start()
                    } else {
                        resultView.binding.actionCenter.show()
                    }
                }
            }
        }
        // Set after the start block, so later changes in the same gesture skip it.
        scrolling = true
        // Bottom test with a 3 px tolerance on the scaled content height. Example: contentHeight
        // 1000 at scale 2.0 gives 2000, and 2000 - scrollY 1200 - measuredHeight 799 = 1, which is
        // under 3, so the bottom counts as reached.
        if (Math.abs(Math.floor((contentHeight * scale).toDouble()).toFloat()
                .toInt() - scrollY - measuredHeight) < 3
        ) {
            val listener = scrollStateListener
            if (listener != null) {
                val resultView: FrontCapsuleResultView = (listener as FrontCapsuleScrollListener).resultView
                val actionButtonEnabledSupplier = resultView.actionButtonEnabledSupplier
                // At the bottom the action center is shown only when a supplier exists and returns
                // true.
                if (actionButtonEnabledSupplier != null && actionButtonEnabledSupplier.asBoolean) {
                    resultView.binding.actionCenter.show()
                }
            }
        }
        super.onScrollChanged(l, t, oldl, oldt)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event has a null action, which never equals ACTION_DOWN, so the flag stays
        // unchanged.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            scrolling = false
        }
        return super.onTouchEvent(event)
    }
}
