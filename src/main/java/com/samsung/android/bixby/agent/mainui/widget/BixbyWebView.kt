/*
 * A web view for the conversation UI with helpers that adjust accessibility importance, height,
 * side margins, the scrollbar thumb, focusability and touch handling, each applied directly to the
 * view or to its layout params.
 */
package com.samsung.android.bixby.agent.mainui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import com.samsung.android.bixby.agent.R
import com.samsung.android.bixby.agent.common.logging.LogModule as BixbyLog

class BixbyWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) :
    ScrollObservableWebView(context, attrs, defStyle) {

    fun setImportantForAccessibility(enabled: Boolean) {
        BixbyLog.MainUi.info(LOG_TAG, "setImportantForAccessibility : $enabled")
        val mode = if (enabled) IMPORTANT_FOR_ACCESSIBILITY_YES else IMPORTANT_FOR_ACCESSIBILITY_NO
        importantForAccessibility = mode
    }

    fun setHeight(height: Int) {
        // Width is forced to MATCH_PARENT only when the height changes, but requestLayout runs on
        // every call, even when the height is unchanged.
        if (layoutParams.height != height) {
            BixbyLog.MainUi.info(LOG_TAG, "setHeight : $height")
            layoutParams.apply {
                width = LayoutParams.MATCH_PARENT
                this.height = height
            }
        }
        requestLayout()
    }

    fun setSideMargin(context: Context) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Both side margins become the negative of capsule_view_side_margin; for example, 24
            // px gives left and right margins of -24, so the view extends 24 px past its slot on
            // each side. Params that are not MarginLayoutParams are left unchanged.
            rightMargin = -context.resources.getDimensionPixelSize(R.dimen.capsule_view_side_margin)
            leftMargin = rightMargin
            layoutParams = this
        }
    }

    fun setVerticalScrollbarDrawable(context: Context) {
        // The thumb drawable setter exists from API 29, so on older versions this call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            verticalScrollbarThumbDrawable =
                context.getDrawable(R.drawable.web_view_scrollbar)
        }
    }

    fun setWebViewFocusable(focusable: Boolean){
        BixbyLog.MainUi.info(LOG_TAG,"setWebViewFocusable : $focusable")
        // Both flags are set together, so touch-mode focus and key focus stay in sync.
        isFocusableInTouchMode = focusable
        isFocusable = focusable
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setTouchable(isTouchable: Boolean) {
        // Returning true consumes the touch before the web view handles it, so false blocks
        // touches and true lets them through; this replaces any earlier touch listener.
        setOnTouchListener { _, _ -> !isTouchable }
    }

    companion object {
        private const val LOG_TAG = "BixbyWebView"
        private const val DEFAULT_VALUE = 0
    }
}
