/*
 * Configures a grid of quick-command cards with no horizontal padding, a span count read from an
 * integer resource, 20 dp spacing between items and a Callback adapter.
 */
package com.samsung.android.bixby.companionui.widget.quickcommand

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import com.samsung.android.bixby.companionui.widget.GridCardRecyclerView
import items.Callback
import res.integer
import ui.GridItemDecoration

class QuickCommandRecyclerView(context: Context, attrs: AttributeSet?) :
    GridCardRecyclerView(context, attrs) {
    override val horizontalPadding: Int
        get() = 0

    /**
     * Returns the integer resource value without any measurement, so the column count changes only
     * through resource qualifiers.
     */
    override fun calculateSpanCount(resources: Resources): Int {
        return resources.getInteger(integer.companionui_grid_quick_command_span_count)
    }

    init {
        // 20 dp
        val itemSpacing = TypedValue.applyDimension(1, 20f, rootView.context.resources.displayMetrics).toInt()
        addItemDecoration(GridItemDecoration(itemSpacing))
        adapter = Callback()
    }
}
