/*
 * A FrameLayout that hosts the front renderer container and works with the shared WebViewManager
 * web view of the COVER type. When inflation finishes, it binds its layout and makes the renderer
 * container consume all window insets. applyInitialScale and the companion's
 * adjustWebViewAttributes act only when a COVER web view exists: the first sets the view's initial
 * scale from screen density, and the second makes it visible and touchable.
 */
package com.samsung.android.bixby.agent.mainui.main.front.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import databinding.FrontRendererContainerBinding
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import renderer.RendererController
import web.WebViewManager
import web.WebViewType

class FrontRendererView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private lateinit var binding: FrontRendererContainerBinding

    private lateinit var rendererController: RendererController

    /**
     * Density expressed as a percentage, truncated: a density of 2.625 gives 262.
     */
    private val webViewScale: Int
        get() {
            val displayMetrics = resources.displayMetrics
            return (displayMetrics.density * 100).toInt()
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = FrontRendererContainerBinding.inflate(LayoutInflater.from(context), this, true)

        // Returning CONSUMED means the insets are not passed on to the container's children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rendererContainer) { v: View?, insets: WindowInsetsCompat -> WindowInsetsCompat.CONSUMED }
    }

    fun applyInitialScale() {
        // If no COVER web view exists, the scale is left as it is.
        if (WebViewManager.isCreatedFor(WebViewType.COVER)) {
            WebViewManager.webView?.setInitialScale(webViewScale)
        }
    }

    fun setRendererController(rendererController: RendererController) {
        this.rendererController = rendererController
    }

    companion object {
        private const val TAG = "FrontRendererView"

        fun adjustWebViewAttributes() {
            AppLogger.MainUi.info(TAG, "adjustWebViewAttributes // isWebViewReady : ${WebViewManager.isInitialized() && WebViewManager.isCreatedFor(WebViewType.COVER)}")
            // Both checks must pass before the web view is shown and made touchable.
            if (WebViewManager.isInitialized() && WebViewManager.isCreatedFor(WebViewType.COVER)) {
                WebViewManager.webView?.apply {
                    visibility = View.VISIBLE
                }

                WebViewManager.webView?.apply {
                    setTouchable(true)
                }
            }
        }
    }
}
