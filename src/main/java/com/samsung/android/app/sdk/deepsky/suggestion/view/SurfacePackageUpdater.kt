package com.samsung.android.app.sdk.deepsky.suggestion.view

import android.view.SurfaceControlViewHost.SurfacePackage
import com.samsung.android.app.sdk.deepsky.contract.suggestion.SuggestionData
import com.samsung.android.app.sdk.deepsky.contract.suggestion.view.SurfaceViewInfo

/**
 * A component class to create [SurfacePackage]
 *
 * Manages create, update and release cycle.
 *
 */
interface SurfacePackageUpdater {
    /**
     * Returning true makes SuggestionView.setViewConfig skip the config.
     */
    fun isAlreadyConnected(config: SuggestionViewConfig): Boolean

    /**
     * Usable as a non-blocking method when the [SurfaceView]'s size is determined,
     * such as when `View.onLayout` is called
     *
     * @param info A data class that contains data for [SurfacePackage] configuration
     * @param updateSurfacePackageConsumer A lambda the component should run after the [SurfacePackage] is created and released previous
     */
    fun getSurfacePackage(info: SurfaceViewInfo, updateSurfacePackageConsumer: (SurfacePackage, Int, Int) -> Unit)

    /**
     * Calls when the surface package is released at [SurfaceView]'s view detached
     *
     * @param info A data class that contains data for [SurfacePackage] configuration
     */
    fun onSurfacePackageReleased(info: SurfaceViewInfo)

    /**
     * Calls when the package's size is changed
     * @param info Updated info for view configuration
     */
    fun relayout(info: SurfaceViewInfo)
    /**
     * The lambda receives the clicked data and a view id.
     */
    fun setOnClickListener(clickConsumer: (SuggestionData, Int) -> Unit)
    fun setOnDismissedListener(dismissedConsumer: () -> Unit)
    fun setOnMotionEventListener(motionEventConsumer: (Int) -> Unit)
    /**
     * Receives width and height. SuggestionView resizes the surface using only the height.
     */
    fun setOnLayoutChangedListener(onLayoutConsumer: (Int, Int) -> Unit)
    /**
     * Receives a cause string. SuggestionView then releases all updaters, reports expiry and hides
     * the surface.
     */
    fun setOnDisconnectedListener(disconnectedConsumer: (String) -> Unit)
}
