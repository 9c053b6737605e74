/*
 * Drives a small cover-screen window that switches between a listening indicator with streamed
 * text and a final dialog message, driven by cover bundles and view-model streams. createView
 * inflates the layout, sets up `binding` and the auto-scroller, and replays any stored bundle;
 * observeViewModel then wires six streams to WindowCallback handlers. processCoverBundle picks the
 * deeplink, message or re-prompt path, and onStateUpdate shows the listening UI or flushes the
 * companion's `pendingMessage`. Every handler reads `binding`, so createView must run before any
 * of them.
 */
package com.samsung.android.bixby.agent.mainui.cover.view

import scope.ViewScopes

import callback.Mappers
import callback.ConsumerAdapter
import callback.OptionalConsumer
import callback.DelayedRunnable
import callback.WindowCallback

import adapter.FunctionAdapter

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.e_2

import anim.TextAnimatorListener

import com.samsung.android.bixby.agent.R
import com.samsung.android.bixby.assistanthome.util.PromotionUtils

import databinding.MiniSviewWalletCoverLayoutBinding

import subscription.ObservableSubscriber

import listener.CoverClickListener

import reactive.MappedSingle

import com.samsung.android.bixby.agent.mainui.util.TextAutoScroller

import event.BixbyEvent

import display.SizeHelper

import state.CameraPermissionStatus

import indicator.MessageIndicatorState
import indicator.ListeningIndicatorState
import indicator.IdleIndicatorState

import com.samsung.android.bixby.agent.common.logging.LogModule as BixbyLog

class MiniSViewWalletCoverWindow(context: Context) : BaseClearCoverWindow(context) {
    /**
     * Assigned in createView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MiniSviewWalletCoverLayoutBinding

    /**
     * Holds the animator returned by autoScroller.start so resetState can cancel it; stays null
     * until startAutoScrolling2 runs.
     */
    var autoScrollAnimator: ValueAnimator? = null
    lateinit var autoScroller: TextAutoScroller
    val sizeHelper = SizeHelper(context, 0)
    /**
     * Emptied on each listening reset so the streaming view starts blank.
     */
    var streamingText = ""

    /**
     * The superclass handles the bundle first, then this window applies its own content from it.
     */
    override fun onCoverBundle(coverBundle: Bundle?) {
        super.onCoverBundle(coverBundle)
        processCoverBundle(coverBundle)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val displayEvents = baseViewModel.displayEvents()
        // Each of the six subscriptions pairs one stream with a WindowCallback on this window,
        // scoped through ViewScopes.from(this).
        ObservableSubscriber(ViewScopes.from(this), displayEvents)
            .subscribe(ConsumerAdapter(13, WindowCallback(this, 1)))

        val promptEvents = baseViewModel.promptEvents()
        ObservableSubscriber(ViewScopes.from(this), promptEvents)
            .subscribe(ConsumerAdapter(14, WindowCallback(this, 2)))

        // Bundle updates pass through Mappers.stateMapper before they reach the callback.
        val mappedBundleUpdates = MappedSingle(
            baseViewModel.dialogState.bundleUpdates(),
            FunctionAdapter(4, Mappers.stateMapper),
            0
        )
        ObservableSubscriber(ViewScopes.from(this), mappedBundleUpdates)
            .subscribe(ConsumerAdapter(15, WindowCallback(this, 3)))

        val textUpdates = baseViewModel.dialogState.textUpdates()
        ObservableSubscriber(ViewScopes.from(this), textUpdates)
            .subscribe(ConsumerAdapter(16, WindowCallback(this, 4)))

        val statusUpdates = baseViewModel.agent.session.statusUpdates()
        ObservableSubscriber(ViewScopes.from(this), statusUpdates)
            .subscribe(ConsumerAdapter(17, WindowCallback(this, 5)))

        val dismissEvents = baseViewModel.dismissEvents()
        ObservableSubscriber(ViewScopes.from(this), dismissEvents)
            .subscribe(ConsumerAdapter(18, WindowCallback(this, 6)))

        binding.streamingTextView.setScrollX(0)
    }

    override fun createView(inflater: LayoutInflater): View {
        PromotionUtils.updateResources(resources)
        val view = inflater.inflate(R.layout.mini_sview_wallet_cover_layout, this, false)
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        // The binding is built from the inflated view and must exist before the click listener and
        // auto-scroller below use its views.
        binding = androidx.databinding.f_2.b(
            view,
            R.layout.mini_sview_wallet_cover_layout
        ) as MiniSviewWalletCoverLayoutBinding
        // Keeps the dialog text on one line, which is the horizontal scrollX that onEventReceived
        // later checks and resets.
        binding.dialogTextView.setSingleLine()
        binding.clickableView.setOnClickListener(CoverClickListener(this, 18))
        autoScroller = TextAutoScroller(binding.dialogTextView, 200, 300)
        // A bundle already stored is delivered to a callback only now, once the views exist.
        bundle.ifPresent(OptionalConsumer(1, WindowCallback(this, 0)))
        return view
    }

    /**
     * On CANCELED with a non-empty pendingMessage, that message is shown and then emptied, so it
     * is shown only once. With no pending message the window is cleared instead. All other states
     * are ignored.
     */
    override fun onStateUpdate(state: CameraPermissionStatus) {
        when (state) {
            CameraPermissionStatus.LISTENING -> {
                handleListeningState()
            }

            CameraPermissionStatus.CANCELED -> {
                if (pendingMessage.isEmpty()) {
                    pendingClear()
                } else {
                    onMessageReceived2(pendingMessage)
                    pendingMessage = ""
                }
            }

            else -> {

            }
        }
    }

    /**
     * Only acts when the dialog text is scrolled: it jumps back to the start and posts a runnable
     * 300 ms later. At scrollX 0 nothing happens.
     */
    override fun onEventReceived(event: BixbyEvent?) {
        if (binding.dialogTextView.scrollX != 0) {
            binding.dialogTextView.scrollTo(0, 0)
            mainHandler.postDelayed(DelayedRunnable(this, 0), 300L)
        }
    }

    /**
     * A null bundle is ignored. The deeplink flag wins over everything. A non-empty cover_message
     * wins over is_re_prompt, so a bundle with message "Hi" and is_re_prompt true shows only the
     * message.
     */
    private fun processCoverBundle(coverBundle: Bundle?) {
        if (coverBundle == null) return
        if (coverBundle.getBoolean("key_is_deeplink_processing", false)) {
            binding.indicatorView.visibility = View.VISIBLE
            binding.indicatorView.alpha = 1f
            binding.indicatorView.indicatorState = MessageIndicatorState
            binding.dialogTextView.visibility = View.GONE
            binding.streamingTextView.visibility = View.VISIBLE
        } else {
            val msg = coverBundle.getString("cover_message", "")
            if (msg.isNotEmpty()) {
                handleReceivedCoverMessage(msg)
            } else if (coverBundle.getBoolean("is_re_prompt")) {
                handleListeningState()
            }
        }
    }

    /**
     * Puts the window in listening mode: the indicator is fully opaque and visible, the dialog
     * text is cleared and hidden, the streaming view is shown empty, and the sub text is cleared.
     */
    fun handleListeningState() {
        BixbyLog.MainUi.log(TAG, "handleListeningState")
        binding.indicatorView.alpha = 1f
        binding.indicatorView.indicatorState = ListeningIndicatorState
        streamingText = ""
        binding.indicatorView.visibility = View.VISIBLE
        binding.dialogTextView.text = ""
        binding.dialogTextView.visibility = View.GONE
        binding.streamingTextView.run {
            text = streamingText
            alpha = 1f
            visibility = View.VISIBLE
        }
        binding.subTextView.text = ""
    }

    /**
     * Unlike onMessageReceived2, this leaves the streaming view and indicator visibility as they
     * are. The dialog text starts at alpha 0, and the animator set controls its opacity from
     * there.
     */
    fun handleReceivedCoverMessage(message: String) {
        BixbyLog.MainUi.log(TAG, "handleReceivedCoverMessage")
        binding.indicatorView.indicatorState = MessageIndicatorState
        binding.dialogTextView.run {
            text = message
            alpha = 0f
            visibility = View.VISIBLE
        }
        startDialogTextAnimation(message)
    }

    fun onMessageReceived2(message: String) {
        BixbyLog.MainUi.log(TAG, "onMessageReceived()")
        binding.dialogTextView.run {
            text = message
            alpha = 0f
            visibility = View.VISIBLE
        }
        binding.streamingTextView.run {
            visibility = View.GONE
        }
        binding.indicatorView.run {
            visibility = View.GONE
        }
        startDialogTextAnimation(message)
    }

    /**
     * The returned animator is kept so resetState can cancel a running scroll.
     */
    fun startAutoScrolling2() {
        BixbyLog.MainUi.log(TAG, "startAutoScrolling()")
        autoScrollAnimator = autoScroller.start(e_2(autoScroller, 14))
    }

    /**
     * Child animator 0 is bound to the streaming view and child 1 to the dialog view. The animator
     * resource must therefore contain at least two children in that order, or the indexing fails.
     * The message is handed to the listener on the second child.
     */
    fun startDialogTextAnimation(message: String) {
        BixbyLog.MainUi.log(TAG, "startDialogTextAnimation")
        val animator = AnimatorInflater.loadAnimator(
            context,
            R.animator.clear_side_cover_dialog_text_animator
        ) as AnimatorSet
        val animatorList = animator.childAnimations
        animatorList[0].apply {
            setTarget(binding.streamingTextView)
        }
        animatorList[1].apply {
            setTarget(binding.dialogTextView)
        }
        animatorList[1].addListener(TextAnimatorListener(this, message, 7))
        animator.start()
    }

    /**
     * Snaps the current size down to one of three tiers. For example, 470 becomes 420, 500 becomes
     * 480, and 600 becomes 540.
     */
    override fun updateSize(coverBundle: Bundle) {
        super.updateSize(coverBundle)
        if (sizeHelper.size < 480) {
            sizeHelper.applySize(420)
        } else if (sizeHelper.size < 540) {
            sizeHelper.applySize(480)
        } else {
            sizeHelper.applySize(540)
        }
    }

    /**
     * Cancels a running auto-scroll, clears the dialog text, reapplies the current size and sets
     * the idle indicator before the superclass reset.
     */
    override fun resetState() {
        if (autoScrollAnimator?.isRunning == true) {
            autoScrollAnimator?.cancel()
        }
        binding.dialogTextView.text = ""
        sizeHelper.applySize(sizeHelper.size)
        binding.indicatorView.indicatorState = IdleIndicatorState
        super.resetState()
    }

    companion object {
        private const val TAG = "MiniSViewWalletCoverWindow"

        /**
         * A companion property, so it is shared by every instance; onStateUpdate consumes it on
         * CANCELED.
         */
        var pendingMessage = ""
    }
}
