/*
 * Base for staggered-grid lists that take their column count from a subclass through
 * calculateSpanCount. The constructor builds a vertical staggered manager with that count.
 * Configuration changes recompute the count, but the work is skipped when the new configuration
 * hashes the same as the last one handled.
 */
package com.samsung.android.bixby.companionui.widget.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView.Recycler
import androidx.recyclerview.widget.RecyclerView.State
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ui.ListListener

abstract class GridRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * This is called from the init block before the subclass's own initializers run, so
     * implementations should read only the given resources and not their own fields.
     */
    abstract fun calculateSpanCount(resources: Resources): Int

    @JvmField
    var lastConfigHash: Int = 0

    init {
        val manager = object : StaggeredGridLayoutManager(calculateSpanCount(resources), StaggeredGridLayoutManager.VERTICAL) {
            override fun onLayoutChildren(recycler: Recycler?, state: State?) {
                // An IndexOutOfBoundsException thrown while laying out children is caught and
                // dropped, so the layout pass ends without rethrowing.
                try {
                    super.c1(recycler, state, true)
                } catch (e: IndexOutOfBoundsException) {
                    // ignored
                }
            }
        }
        manager.k1(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        layoutManager = manager
        clipToPadding = false
        l(ListListener(this, 0))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val configHash = newConfig.hashCode()
        if (lastConfigHash == configHash) {
            return
        }

        if (layoutManager is StaggeredGridLayoutManager) {
            (layoutManager as StaggeredGridLayoutManager).m1(calculateSpanCount(resources))
            f0()
        }

        // The hash is stored only after the update, so a later notification with an equal hash
        // returns early.
        lastConfigHash = configHash
    }
}
