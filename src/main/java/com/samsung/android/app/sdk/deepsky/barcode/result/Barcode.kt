/*
 * Pairs raw barcode text with its bounding box, outline points and UI resource.
 */
package com.samsung.android.app.sdk.deepsky.barcode.result

import android.graphics.Point
import android.graphics.Rect

class Barcode(
    val rawData: String,
    val rect: Rect,
    val poly: Array<Point>,
    val uiResource: ActionUIResource
)
