package com.samsung.android.bixby.agent.mainui.supplementary.camera.view

import android.util.Size
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

/**
 * Chooses the camera preview size from the sizes the camera supports.
 */
object SizeSelector {

    /**
     * Returns the smallest size at least as large as the view that has the aspect ratio of
     * [aspectRatio] and fits within the maximum; else the largest such size below the view; else
     * the first choice.
     */
    @JvmStatic
    fun choosePreviewSize(
        choices: Array<Size>,
        textureViewWidth: Int,
        textureViewHeight: Int,
        maxWidth: Int,
        maxHeight: Int,
        aspectRatio: Size
    ): Size {
        val bigEnough = ArrayList<Size>()
        val notBigEnough = ArrayList<Size>()
        val w = aspectRatio.width
        val h = aspectRatio.height
        for (option in choices) {
            if (option.width <= maxWidth && option.height <= maxHeight &&
                option.height == option.width * h / w
            ) {
                if (option.width >= textureViewWidth && option.height >= textureViewHeight) {
                    bigEnough.add(option)
                } else {
                    notBigEnough.add(option)
                }
            }
        }
        return when {
            bigEnough.isNotEmpty() -> bigEnough.minWith(SizeComparator(1))
            notBigEnough.isNotEmpty() -> notBigEnough.maxWith(SizeComparator(1))
            else -> {
                AppLogger.MainUi.error("Camera2Preview", "Couldn't find any suitable preview size")
                choices[0]
            }
        }
    }
}
