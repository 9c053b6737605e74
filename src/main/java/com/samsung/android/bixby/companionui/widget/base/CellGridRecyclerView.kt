/*
 * Keeps a grid list's column count tied to an integer resource, reading it at construction and
 * again after each configuration change or resource id change, so resource-qualified values take
 * effect.
 */
package com.samsung.android.bixby.companionui.widget.base

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import res.Integers

open class CellGridRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    @JvmField
    var spanCountResId: Int = Integers.companionui_grid_span_count

    init {
        // This uses the default id, because the property initializer above runs before this init
        // block.
        layoutManager = GridLayoutManager(resources.getInteger(spanCountResId))
        clipToPadding = false
    }

    fun updateSpanCount() {
        (layoutManager as? GridLayoutManager)?.let {
            it.v1(resources.getInteger(spanCountResId))
            f0()
        }
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateSpanCount()
    }

    fun setSpanCountResId(resId: Int) {
        spanCountResId = resId
        updateSpanCount()
    }
}
