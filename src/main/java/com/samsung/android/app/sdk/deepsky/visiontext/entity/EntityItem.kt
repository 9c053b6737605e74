/*
 * One detected entity: type, text, bounding rect, polygon outline, underline segments, label and
 * score.
 */
package com.samsung.android.app.sdk.deepsky.visiontext.entity

import android.graphics.Point
import android.graphics.Rect

data class EntityItem(
        val type: EntityType,
        val text: String,
        val rect: Rect,
        val poly: List<Point>,
        val underlines: List<Underline>,
        val label: Int,
        val score: Float
)
