/*
 * One underline segment from start to stop, in float coordinates.
 */
package com.samsung.android.app.sdk.deepsky.visiontext.entity

import android.graphics.PointF

data class Underline(
        val start: PointF,
        val stop: PointF,
)
