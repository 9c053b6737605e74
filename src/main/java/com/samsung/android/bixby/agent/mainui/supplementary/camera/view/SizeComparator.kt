package com.samsung.android.bixby.agent.mainui.supplementary.camera.view

import android.util.Size

/**
 * Compares two [Size]s by their area, so that Collections.max gives the largest size.
 * [order] 1 sorts ascending by area; any other value sorts descending.
 */
class SizeComparator(private val order: Int) : Comparator<Size> {
    override fun compare(lhs: Size, rhs: Size): Int {
        val result = java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
        return if (order == 1) result else -result
    }
}
