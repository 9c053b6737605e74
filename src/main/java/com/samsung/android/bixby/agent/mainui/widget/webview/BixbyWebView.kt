/*
 * Adds layout helpers to the scroll-tracking web view. It keeps currentDpi equal to the screen
 * density from construction through every configuration change, resizes itself to full width at a
 * given height, and swaps its touch listener, scrollbar thumb and touch-mode focusability on
 * request.
 */
package com.samsung.android.bixby.agent.mainui.widget.webview

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.ViewGroup

import com.samsung.android.bixby.agent.mainui.R

import webview.TouchableListener

import l4.a_2

class BixbyWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = DEFAULT_VALUE2
) : ScrollObservableWebView(context, attrs, defStyle) {

    var currentDpi: Int

    init {
        currentDpi = context.resources.configuration.densityDpi
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppLogger.MainUi.info(TAG, "onConfigurationChanged densityDpi: ${newConfig.densityDpi}")
        currentDpi = newConfig.densityDpi
    }

    fun setHeight(height: Int) {
        // Skipped when layout params are not assigned yet or the height already matches, so a
        // repeated call such as 400 on a view already at 400 triggers no relayout; width is forced
        // to MATCH_PARENT on every real change.
        if (layoutParams != null && layoutParams.height != height) {
            AppLogger.MainUi.info(TAG, "setHeight : $height")
            layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                this.height = height
            }
            requestLayout()
        }
    }

    fun setTouchable(touchable: Boolean) {
        // Each call replaces whatever touch listener was set before with a new TouchableListener.
        setOnTouchListener(TouchableListener(touchable))
    }

    fun setVerticalScrollbarDrawable(context: Context) {
        verticalScrollbarThumbDrawable = a_2.u(
            context,
            R.drawable.web_view_scrollbar
        )
    }

    fun setWebViewFocusableInTouchMode(focusable: Boolean) {
        AppLogger.MainUi.info(TAG, "setWebViewFocusableInTouchMode : $focusable")
        isFocusableInTouchMode = focusable
    }

    companion object {
        private const val TAG = "BixbyWebView"
        private const val DEFAULT_VALUE2 = 0
    }


}
