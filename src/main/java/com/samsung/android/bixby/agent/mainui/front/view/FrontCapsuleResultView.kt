/*
 * Sizes a result area that stacks a response text over a renderer web view, with an optional
 * action center or action button area below it. Callers first give the content width
 * (setContentViewWidth or a layout pass), then setResponseText measures the text and queues a task
 * to show it. applySizeModel then turns the text height, margins, cutout and action area into top
 * and bottom paddings and a total height capped at possibleMaxHeight. It applies that height to
 * either the web view or a placeholder empty view, and then runs the queued text task. While the
 * view is attached, scroll signals are debounced by 300 ms and handled on the main thread.
 */
package com.samsung.android.bixby.agent.mainui.front.view

import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterItem
import actions.SetHeightAction
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import callbacks.ScrollAction
import com.samsung.android.bixby.agent.R
import com.samsung.android.bixby.agent.mainui.util.ActivityFlags
import com.samsung.android.bixby.agent.mainui.widget.BixbyWebView
import com.samsung.android.bixby.assistanthome.util.PromotionUtils
import consumers.WebViewConsumer
import consumers.WebViewFunctions
import databinding.FrontCapsuleResultBinding
import disposables.DisposableHelper
import handlers.SubscriptionHandler
import java.util.Optional
import java.util.concurrent.TimeUnit
import java.util.function.BooleanSupplier
import listeners.ScrollChangeListener
import com.samsung.android.bixby.agent.common.logging.LogModule as BixbyLog
import providers.SchedulersProvider
import result.ResultSizeModel
import result.ViewStateListener
import schedulers.SubscribeScheduler
import subjects.BooleanSubject
import subscriptions.ScrollSubscription
import tasks.HeightTask
import webview.BixbyWebViewWrapper
import webview.RendererHolder
import webview.RendererState

/**
 * Holds the measured sizes between calls, so the order setResponseText then applySizeModel
 * matters: text height is read from responseTextHeight, not measured again.
 */
class FrontCapsuleResultView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    
    companion object {
        private const val TAG = "FrontCapsuleResultView"
        /**
         * Zero marks a size that has not been measured or set yet.
         */
        const val INITIAL_VALUE = 0
    }

    lateinit var binding: FrontCapsuleResultBinding
    private var contentViewWidth = INITIAL_VALUE
    private var responseTextHeight = INITIAL_VALUE
    private var rendererContentHeight = INITIAL_VALUE
    private var rendererTopPadding = INITIAL_VALUE
    private var rendererBottomPadding = INITIAL_VALUE
    private var cutoutHeight = INITIAL_VALUE
    /**
     * Upper bound on the total result height, 322 dp at construction until setPossibleMaxHeight
     * replaces it.
     */
    private var possibleMaxHeight = INITIAL_VALUE
    private var attachSubscription: ScrollSubscription? = null
    private var touchInProgress = false
    private var drivingHidden = false
    var actionButtonEnabledSupplier: BooleanSupplier? = null
    lateinit var webViewWrapper: BixbyWebViewWrapper
    /**
     * Pending display of the measured text; it is set by setResponseText and run by applySizeModel
     * after the heights are applied.
     */
    private var responseTextTask: Runnable? = null
    var onWebViewScrollRunnable: Runnable? = null
    private val scrollSubject = BooleanSubject()
    /**
     * Six dp rounded to the nearest pixel, e.g. density 3.0 gives 18.5, which becomes 18 px; it is
     * subtracted on both sides of the action center width.
     */
    private val contentViewSizeMargin by lazy { (6 * context.resources.displayMetrics.density + 0.5f).toInt() }
    private val scrollStateListener = ViewStateListener(this)
    private val hoverEventListener = ViewStateListener(this)

    init {
        val res = context.resources
        cutoutHeight = res.getDimensionPixelSize(R.dimen.full_front_cut_out_height)
        possibleMaxHeight = PromotionUtils.dpToPx(context, 322).toInt()
    }

    /**
     * Falls back to 0 when no renderer is held.
     */
    private val webViewScrollY: Int
        get() = RendererHolder.get().map { it.scrollY }.orElse(0)

    /**
     * Density as a percentage for the initial web view scale, e.g. density 2.625 gives 262.
     */
    private val webViewScale: Int
        get() = (resources.displayMetrics.density * 100).toInt()

    private fun setWebViewHeight(height: Int) {
        // Does nothing when RendererHolder has no renderer.
        RendererHolder.get().ifPresent(WebViewConsumer(2, SetHeightAction(this, height, 2)))
    }

    /**
     * Wires scroll handling and styling into the web view and zeroes its height, so it takes no
     * space until applySizeModel sets a real height.
     */
    fun setupWebView(bixbyWebView: BixbyWebView) {
        bixbyWebView.setInitialScale(webViewScale)
        bixbyWebView.setOnScrollChangeListener(ScrollChangeListener(this, 2))
        bixbyWebView.setScrollStateListener(scrollStateListener)
        bixbyWebView.setSideMargin(context)
        (bixbyWebView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.height = 0
            bixbyWebView.layoutParams = it
        }
        bixbyWebView.setVerticalScrollbarDrawable(context)
    }

    fun showResponseText(utterance: String) {
        binding.responseText.apply {
            text = utterance
            // When the web view is shown and scrolled, the text moves up by the same amount, e.g.
            // scrollY 120 gives translationY -120; otherwise it sits at 0.
            translationY = if (canShowWebView() && webViewScrollY > 0) webViewScrollY * -1.0f else 0f
        }
        // Cleared so the same queued text is not shown again on a later applySizeModel.
        responseTextTask = null
    }

    private val textViewSideMargin: Float
        get() = PromotionUtils.dpToPx(context, 24)

    private fun setResponseTextMargin(isRequireMarginTop: Boolean) {
        (binding.responseText.layoutParams as FrameLayout.LayoutParams).apply {
            topMargin = if (isRequireMarginTop) {
                context.resources.getDimensionPixelSize(R.dimen.full_front_response_text_top_margin)
            } else {
                0
            }
            binding.responseText.requestLayout()
        }
    }

    /**
     * All three must hold; the isInitialized check lets the web view branches touch the lateinit
     * webViewWrapper without throwing.
     */
    private fun canShowWebView(): Boolean {
        return RendererHolder.current != null && RendererHolder.isState(RendererState.COVER) &&
            this::webViewWrapper.isInitialized
    }

    private fun setWebViewVisibility(visible: Int) {
        if (Optional.ofNullable(webViewWrapper._webView).isPresent) {
            Optional.ofNullable(webViewWrapper._webView).get().visibility = visible
        }
    }

    /**
     * Computes both paddings, derives the clamped total height, sizes either the web view or the
     * placeholder, then shows the queued text and sets its top margin.
     */
    fun applySizeModel(sizeModel: ResultSizeModel, isAnimEnabled: Boolean) {
        val marginTop = if (sizeModel.noResponseTextMargin) 0 else
            context.resources.getDimensionPixelSize(R.dimen.full_front_response_text_top_margin)
        
        // The extra bottom margin applies only when renderer content has a height;
        // clearRendererContentHeight resets that height to zero.
        val marginBottom = if (rendererContentHeight > 0) {
            marginTop + context.resources.getDimensionPixelSize(R.dimen.full_front_response_text_bottom_margin)
        } else marginTop
        
        // E.g. text height 60 px with a 10 px top margin and no renderer content gives a top
        // padding of 70.
        rendererTopPadding = responseTextHeight + marginBottom
        
        BixbyLog.MainUi.log(TAG, "calculateRendererTopPadding : rendererTopPadding : $rendererTopPadding")

        // The action area height counts only when a button or an action center is present;
        // otherwise a plain bottom margin is used.
        val isRendererLayer = sizeModel.hasActionButton || sizeModel.hasActionCenter
        val bottomPadding = if (isRendererLayer) {
            val actionMarginTop = context.resources.getDimensionPixelSize(R.dimen.full_front_action_button_top_margin)
            val actionHeight = context.resources.getDimensionPixelSize(R.dimen.full_front_action_center_height)
            val actionMarginBottom = context.resources.getDimensionPixelSize(R.dimen.full_front_action_button_bottom_margin)
            actionMarginTop + actionHeight + actionMarginBottom
        } else {
            context.resources.getDimensionPixelSize(R.dimen.full_front_response_text_bottom_margin_with_no_renderer)
        }
        
        rendererBottomPadding = cutoutHeight + bottomPadding
        
        BixbyLog.MainUi.log(TAG, "calculateRendererBottomPadding : $isRendererLayer rendererBottomPadding : $rendererBottomPadding")

        // E.g. top 70 + content 0 + bottom 128 = 198, which is kept unless possibleMaxHeight is
        // smaller, in which case that limit is used.
        val totalHeight = minOf(rendererTopPadding + rendererContentHeight + rendererBottomPadding, possibleMaxHeight)
        
        BixbyLog.MainUi.log(TAG, "adjustWebViewHeight : $totalHeight // maxHeight : $possibleMaxHeight")
        BixbyLog.MainUi.log(TAG, "setResultHeight $totalHeight")

        // With animation, the web view stays hidden and the placeholder holds the height; without
        // it, the web view gets the height directly and the placeholder is removed.
        if (canShowWebView()) {
            if (isAnimEnabled) {
                setWebViewVisibility(GONE)
                setCapsuleLikeEmptyViewHeight(totalHeight)
            } else {
                setWebViewVisibility(VISIBLE)
                binding.capsuleEmptyView.visibility = GONE
                setWebViewHeight(totalHeight)
                if (canShowWebView()) {
                    // The renderer receives the top padding in dp, not pixels.
                    HeightTask(webViewWrapper, 
                        PromotionUtils.pxToDp(rendererTopPadding, context)).execute()
                }
                updateWebViewBottomPadding()
                RendererHolder.get().ifPresent(WebViewConsumer(3, WebViewFunctions.onResized))
            }
        } else {
            setCapsuleLikeEmptyViewHeight(totalHeight)
        }
        
        // Runs after the heights are set, so the text translation reads the current web view
        // scroll.
        responseTextTask?.run()
        setResponseTextMargin(!sizeModel.noResponseTextMargin)
    }

    fun clearRendererContentHeight() {
        BixbyLog.MainUi.log(TAG, "clearRendererContentHeight")
        rendererContentHeight = INITIAL_VALUE
    }

    /**
     * touchInProgress is true from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; other actions
     * leave it unchanged, and every event still reaches the children.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Track whether a touch gesture is currently in progress
        when (ev.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchInProgress = false
            MotionEvent.ACTION_DOWN -> touchInProgress = true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Sends the stored bottom padding in dp to the renderer; it is skipped when the web view
     * cannot be shown.
     */
    fun updateWebViewBottomPadding() {
        if (canShowWebView()) {
            HeightTask(webViewWrapper, 
                bottomPadding = PromotionUtils.pxToDp(rendererBottomPadding, context)).execute()
        }
    }

    fun initView() {
        BixbyLog.MainUi.log(TAG, "initView()")
        binding.apply {
            responseText.text = ""
            responseText.translationY = 0f
            responseText.setAccessibilityHoverEventListener(hoverEventListener)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The null check keeps repeated attaches from creating a second subscription.
        if (attachSubscription == null) {
            attachSubscription = scrollSubject.debounce(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(SubscribeScheduler.background)
                .observeOn(SchedulersProvider.mainThread())
                .subscribe(SubscriptionHandler(13, ScrollAction(this, 20))) as ScrollSubscription
        }
    }

    override fun onDetachedFromWindow() {
        // Disposing and nulling on detach lets the next attach subscribe again.
        attachSubscription?.let { m ->
            DisposableHelper.dispose(m)
            attachSubscription = null
        }
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // binding is lateinit, so every method that touches binding must be called only after
        // inflation.
        binding = FrontCapsuleResultBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        BixbyLog.MainUi.log(TAG, "onSizeChanged : $width height : $height")
        // A layout pass overwrites any width given through setContentViewWidth.
        contentViewWidth = width
    }

    fun setActionCenterItems(items: List<ActionCenterItem>) {
        // Nothing to do when no items are given and the action center is already hidden.
        if (items.isEmpty() && binding.actionCenter.visibility == GONE) {
            return
        }
        
        val actionCenter = binding.actionCenter
        // The container width is the content width minus the rounded 6 dp margin on each side.
        actionCenter.setContainerViewWidth(contentViewWidth - contentViewSizeMargin * 2)
        
        if (items.isEmpty()) {
            actionCenter.apply {
                visibility = GONE
                this.items = emptyList()
                binding.itemContainer.removeAllViews()
                disposables.clear()
            }
        } else {
            actionCenter.show()
        }
        
        // Runs for empty lists too, after the container has been cleared.
        actionCenter.updateItems(items)
        // The bottom padding is sent again because showing or hiding the action center can change
        // the area below the text.
        updateWebViewBottomPadding()
    }

    fun setCapsuleLikeEmptyViewHeight(height: Int) {
        BixbyLog.MainUi.log(TAG, "setCapsuleLikeEmptyViewHeight : $height")
        binding.capsuleEmptyView.apply {
            visibility = VISIBLE
            layoutParams = layoutParams.apply { this.height = height }
            requestLayout()
        }
    }

    fun setContentViewWidth(width: Int) {
        BixbyLog.MainUi.log(TAG, "setContentViewWidth : $width")
        contentViewWidth = width
    }

    /**
     * Hides the view by alpha, not visibility, so it still takes space in the layout; alpha
     * changes only when the hidden state actually flips.
     */
    fun setDrivingHiddenView(isDriving: Boolean) {
        if (isDriving) {
            if (!drivingHidden) {
                alpha = 0f
                drivingHidden = true
            }
        } else if (drivingHidden) {
            alpha = 1f
            drivingHidden = false
        }
    }

    fun setPossibleMaxHeight(height: Int) {
        BixbyLog.MainUi.log(TAG, "setPossibleMaxHeight : $height")
        possibleMaxHeight = height
    }

    fun setResponseText(message: String) {
        // Text is measured only on API 28 and above with a known width; otherwise the height is 0,
        // and applySizeModel then adds only the margins above the renderer.
        val height = if (Build.VERSION.SDK_INT >= 28) {
            if (contentViewWidth != 0) {
                // The available width is the content width minus 24 dp on each side.
                val width = (contentViewWidth - textViewSideMargin * 2).toInt()
                ActivityFlags.createTextLayout(binding.responseText, message, width, false).height
            } else {
                BixbyLog.MainUi.log(TAG, "dialog text view width value is zero")
                0
            }
        } else 0
        
        BixbyLog.MainUi.log(TAG, "calculateResponseTextHeight : $height")
        responseTextHeight = height
        responseTextTask = Runnable { showResponseText(message) }
    }
}
