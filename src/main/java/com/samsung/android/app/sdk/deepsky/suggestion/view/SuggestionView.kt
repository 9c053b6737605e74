/*
 * Hosts a transparent SurfaceView that shows a suggestion surface produced by a
 * SurfacePackageUpdater, either a local or a remote one. setViewConfig adds the surface view once,
 * stores the config's minimum height for onMeasure, picks an updater and posts a request built
 * from the surface's host token, display and size. When the package arrives, the old updaters and
 * package are released, the new package is attached and shown, and the updater becomes the only
 * entry in updaterHash. Later size changes of this view reach the stored updaters through
 * relayout. Detaching or a disconnect releases them.
 */
package com.samsung.android.app.sdk.deepsky.suggestion.view

import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.SurfaceControlViewHost.SurfacePackage
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import com.samsung.android.app.sdk.deepsky.contract.suggestion.SuggestionData
import com.samsung.android.app.sdk.deepsky.contract.suggestion.view.SurfaceViewInfo

/**
 * Sizes itself from the config's minimum height unless the parent fixes the height exactly, and
 * keeps its single surface child centred horizontally.
 */
class SuggestionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {
    private var motionEventConsumer: OnMotionEventListener? = null
    private var clickConsumer: OnSuggestionClickListener? = null
    private var dismissedConsumer: OnDismissedListener? = null
    private var expiredConsumer: OnExpiredListener? = null
    /**
     * Height from the last layout pass that changed bounds. If it differs from the height a new
     * package was drawn at, the package is relaid out to it.
     */
    private var latestLayoutHeight: Int? = null
    /**
     * Config minimum height stored by setViewConfig and read by onMeasure. It is null until the
     * first config, which measures as 0.
     */
    private var latestMeasuredHeight: Int? = null
    private var latestConfig: SuggestionViewConfig? = null

    /**
     * Starts invisible until a package is attached. It is drawn above the window with a
     * transparent format and sized by its layout params.
     */
    private val surfaceView: SurfaceView = SurfaceView(context, attributeSet, defStyleAttr, defStyleRes).apply {
        visibility = View.INVISIBLE
        setZOrderOnTop(true)
        holder.setFormat(PixelFormat.TRANSPARENT)
        holder.setSizeFromLayout()
    }

    init {
        // The container itself is hidden from accessibility services.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.d(TAG, "onDetachedFromWindow")
        // Notifies each stored updater and releases the last package once the view leaves its
        // window.
        releaseUpdaters()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = right - left
        val height = bottom - top
        Log.d(TAG, "onLayout, changed: $changed, height: $height")
        // Only a real bounds change records the height and runs the layout consumer, which exists
        // only after the first package has arrived.
        if (changed) {
            latestLayoutHeight = height
            onLayoutConsumer?.let { it(width, height) }
        }
    }

    /**
     * Set by setOnLayoutConsumer once a package is attached. It resizes the surface and relays out
     * every stored updater.
     */
    private var onLayoutConsumer: ((Int, Int) -> Unit)? = null
    private var latestSurfacePkg: SurfacePackage? = null
    /**
     * Updaters keyed by the info they were requested with. The package callback clears the map
     * before adding, so it holds exactly one entry after each arrival.
     */
    private val updaterHash: MutableMap<SurfaceViewInfo, SurfacePackageUpdater> = mutableMapOf()
    private fun putUpdater(viewInfo: SurfaceViewInfo, updater: SurfacePackageUpdater, surfaceControlViewHost: SurfacePackage) {
        Log.d(TAG, "putUpdater, ${viewInfo.hashCode()}")
        updaterHash[viewInfo] = updater
        latestSurfacePkg = surfaceControlViewHost
    }

    /**
     * Every updater is notified with its own info before the map is emptied. Then the last package
     * stored by putUpdater is released.
     */
    private fun releaseUpdaters() {
        updaterHash.entries.forEach {
            Log.d(TAG, "releaseUpdaters, ${it.key.hashCode()}")
            it.value.onSurfacePackageReleased(it.key)
        }
        updaterHash.clear()
        latestSurfacePkg?.release()
    }

    /**
     * Asks only the first stored updater whether it already serves this config. With no updater it
     * returns false, so a fresh request is made.
     */
    private fun containsConfig(viewConfig: SuggestionViewConfig): Boolean {
        val currUpdater = updaterHash.values.firstOrNull()
        return currUpdater?.isAlreadyConnected(viewConfig)?.apply {
            if (this) {
                Log.i(TAG, "containsConfig, already connected.")
            }
        } ?: let {
            false
        }
    }

    fun setOnClickListener(listener: OnSuggestionClickListener?) {
    }

    fun setOnDismissedListener(listener: OnDismissedListener) {
    }

    fun setOnExpiredListener(listener: OnExpiredListener?) {
    }

    fun setOnMotionEventListener(listener: OnMotionEventListener) {
    }

    /**
     * Returns the config's listMinHeight unchanged, and onMeasure uses it as the height cap.
     */
    private fun measureHeight(viewConfig: SuggestionViewConfig): Int {
        val minHeight = viewConfig.listMinHeight
        Log.d(TAG, "measureHeight, minHeight: $minHeight")
        return minHeight
    }

    /**
     * A local updater is used when the config forces local only, or when the item's extras are
     * null or lack the remote key. Only that key selects the remote updater.
     */
    private fun createSurfacePackageUpdater(viewConfig: SuggestionViewConfig): SurfacePackageUpdater {
        return if (viewConfig.enableLocalOnly) {
            SurfacePackageUpdaterLocalImpl(context, viewConfig)
        } else {
            (viewConfig.item.extras?.containsKey(SURFACE_VIEW_WRAPPER_KEY) ?: false).let {
                if (it) {
                    SurfacePackageUpdaterRemoteImpl(context, viewConfig)
                } else {
                    SurfacePackageUpdaterLocalImpl(context, viewConfig)
                }
            }
        }
    }

    private fun requestSurfacePackage(viewInfo: SurfaceViewInfo, updater: SurfacePackageUpdater) {
        Log.d(TAG, "requestSurfacePackage, info: ${viewInfo.hashCode()}")
        // Exceptions thrown while requesting the package or registering listeners are caught, and
        // the surface is left hidden.
        runCatching {
            updater.getSurfacePackage(viewInfo) { surfacePackage, drawingWidth, drawingHeight ->
                Log.d(TAG, "received, SurfacePackage, $drawingWidth, $drawingHeight")
                // The callback resizes the surface to the drawn size, then releases the previous
                // updaters and package before attaching the new one. This frees the old package
                // and leaves the map with only this updater.
                setSurfaceViewLayoutParam(drawingWidth, drawingHeight)
                releaseUpdaters()
                surfaceView.setChildSurfacePackage(surfacePackage)
                surfaceView.visibility = View.VISIBLE
                putUpdater(viewInfo, updater, surfacePackage)
                setOnLayoutConsumer(viewInfo)

                // If the view was laid out at a height other than the one drawn, the info takes
                // the layout height and the updater relays out. For example, drawn at 240 and laid
                // out at 300 gives a relayout at 300.
                latestLayoutHeight?.let {
                    if (drawingHeight != it) {
                        if (latestLayoutHeight != null) {
                            Log.i(TAG, "received, different layoutHeight: $latestLayoutHeight")
                            viewInfo.apply {
                                height = latestLayoutHeight!!
                            }
                            updater.relayout(viewInfo)
                        }
                    }
                }
            }
            updater.setOnClickListener { data, viewId ->
                Log.i(TAG, "clicked, data: ${data.id}, viewId: $viewId")
                clickConsumer?.onSuggestionClick(data, viewId)
            }
            updater.setOnMotionEventListener {
                Log.d(TAG, "motionEvent, actionId: $it")
                motionEventConsumer?.onMotionEvent(it)
            }

            // A disconnect drops every updater and hides the surface, so the next setViewConfig
            // finds no connection and requests anew.
            updater.setOnDisconnectedListener {
                Log.i(TAG, "disconnected, cause: $it")
                releaseUpdaters()
                expiredConsumer?.onExpired()
                surfaceView.visibility = View.INVISIBLE
                latestConfig = null
            }
            // A dismissal hides the surface but keeps the updater stored.
            updater.setOnDismissedListener {
                Log.i(TAG, "dismissed")
                dismissedConsumer?.onDismissed()
                surfaceView.visibility = View.INVISIBLE
                latestConfig = null
            }
            updater.setOnLayoutChangedListener { width, height ->
                Log.i(TAG, "layoutChanged, height: $height")
                // Only the height follows the updater's report; the width stays as it was.
                setSurfaceViewLayoutParam(height = height)
            }
        }.getOrElse { e ->
            Log.e(TAG, "requestSurfacePackage, ${e.localizedMessage}")
            surfaceView.visibility = View.INVISIBLE
        }
    }

    private fun setOnLayoutConsumer(viewInfo: SurfaceViewInfo) {
        // On each changed layout, the width becomes this view's measured width. The height becomes
        // the surface's current height raised to the info's minimum, or the surface height itself
        // when no minimum is set. Every stored info is updated and relaid out.
        onLayoutConsumer = { width, height ->
            Log.d(TAG, "onLayout, view, $width, $height")
            val newWidth = measuredWidth
            val newHeight = run {
                val resolvedHeight = resolveDrawingHeight(surfaceView.height, viewInfo.minHeight ?: surfaceView.height)
                resolvedHeight
            }.apply {
                setSurfaceViewLayoutParam(newWidth, this)
            }

            updaterHash.entries.forEach {
                Log.i(TAG, "onLayout, request wh: $newWidth, $newHeight")
                it.key.width = newWidth
                it.key.height = newHeight

                it.value.relayout(it.key)
            }
        }
    }

    /**
     * Zero or anything below the minimum gives the minimum; otherwise the current height is kept.
     * With minimum 240, both 0 and 180 give 240, while 300 stays 300.
     */
    private fun resolveDrawingHeight(currHeight: Int, minHeight: Int): Int {
        val latest = when {
            currHeight == 0 -> minHeight
            currHeight < minHeight -> minHeight
            else -> currHeight
        }
        return latest
    }

    /**
     * A null width keeps the surface's current layout width, and the surface is always centred
     * horizontally.
     */
    private fun setSurfaceViewLayoutParam(width: Int? = null, height: Int) {
        Log.d(TAG, "setSurfaceViewLayoutParam, width: $width, height: $height")
        surfaceView.layoutParams = LayoutParams(
            width ?: surfaceView.layoutParams.width,
            height
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    /**
     * Requests a package sized to the surface's current width and resolved height. Without a host
     * token, as when the surface is not attached to a window, nothing is requested.
     */
    private fun applyViewConfig(viewConfig: SuggestionViewConfig, updater: SurfacePackageUpdater) {
        val width = surfaceView.width
        val height = resolveDrawingHeight(surfaceView.height, viewConfig.listMinHeight)
        Log.i(TAG, "setViewConfig ${surfaceView.width}, ${surfaceView.height}, height: $height")
        val hostToken = surfaceView.hostToken ?: run {
            Log.w(TAG, "setViewConfig, hostToken is null.")
            return
        }
        val displayId = surfaceView.display.displayId
        val minHeight = viewConfig.listMinHeight

        // The id is the surface view's hash code in hex. minHeight comes straight from the config,
        // while height has already been raised to it.
        requestSurfacePackage(
            SurfaceViewInfo(
                id = Integer.toHexString(surfaceView.hashCode()),
                hostToken = hostToken,
                displayId = displayId,
                width = width,
                height = height,
                minHeight = minHeight
            ),
            updater
        )
    }

    /**
     * Returns early when the stored updater already serves this config. Otherwise the surface is
     * added only while this view has no child, and the minimum height is stored for onMeasure. The
     * request is then posted, so it runs on a later turn of the UI thread, after the surface was
     * added.
     */
    fun setViewConfig(viewConfig: SuggestionViewConfig) {
        Log.i(TAG, "setViewConfig, itemId: ${viewConfig.item.id}")
        if (containsConfig(viewConfig)) {
            return
        }
        if (childCount == 0) {
            addView(
                surfaceView,
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER_HORIZONTAL }
            )
        }
        latestMeasuredHeight = measureHeight(viewConfig)
        val latestUpdater = createSurfacePackageUpdater(viewConfig)
        post { applyViewConfig(viewConfig, latestUpdater) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var retHeight = MeasureSpec.getSize(heightMeasureSpec)
        val retWidth = MeasureSpec.getSize(widthMeasureSpec)
        Log.d(TAG, "onMeasure, width: $retWidth, height: $retHeight")
        // An exact height from the parent wins. Otherwise the height is capped at the config's
        // listMinHeight, or 0 before any config, and then forced exact; an unspecified height takes
        // that value. For example, AT_MOST 800 with min 240 gives exactly 240.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        } else {
            val measuredHeight = latestMeasuredHeight ?: 0
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || retHeight >= measuredHeight) {
                retHeight = measuredHeight
            }
            Log.d(TAG, "onMeasure, measuredHeight: $measuredHeight, retHeight: $retHeight")
            val exactHeightMeasureSpec = MeasureSpec.makeMeasureSpec(retHeight, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, exactHeightMeasureSpec)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only this view's own visibility counts. The surface is drawn above the window while
        // visible and below it otherwise.
        if (changedView === this) {
            Log.i(TAG, "onVisibilityChanged, $changedView, $visibility")
            if (visibility == View.VISIBLE) {
                surfaceView.setZOrderOnTop(true)
            } else {
                surfaceView.setZOrderOnTop(false)
            }
        }
    }

    interface OnSuggestionClickListener {
        fun onSuggestionClick(suggestionData: SuggestionData?, viewId: Int)
    }

    interface OnDismissedListener {
        fun onDismissed()
    }

    interface OnExpiredListener {
        fun onExpired()
    }

    interface OnMotionEventListener {
        fun onMotionEvent(actionId: Int)
    }

    companion object {
        private const val TAG = "SSS:SuggestionView"

        // Extras key of items served by the remote suggestion view service
        private const val SURFACE_VIEW_WRAPPER_KEY = "suggestion_view_service_version_v3"
    }
}
