/*
 * Joins each point as "(x, y)" with ", " between them, so [(1,2),(3,4)] gives "(1, 2), (3, 4)" and
 * an empty array gives an empty string.
 */
package com.samsung.android.app.sdk.deepsky.textextraction.util

import android.graphics.Point

object PointUtil {

    fun polyToString(poly: Array<Point>): String {
        val sb = java.lang.StringBuilder()
        poly.forEachIndexed { i, point ->
            sb.append("(${point.x}, ${point.y})")
            if (i != poly.size - 1) {
                sb.append(", ")
            }
        }
        return sb.toString()
    }
}
