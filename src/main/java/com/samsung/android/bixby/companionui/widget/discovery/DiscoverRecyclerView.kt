/*
 * Discovery grid that plugs a DiscoverAdapter and a DiscoverDecoration into GridRecyclerView and
 * takes its column count from an integer resource.
 */
package com.samsung.android.bixby.companionui.widget.discovery

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import com.samsung.android.bixby.companionui.widget.base.GridRecyclerView
import discover.DiscoverAdapter
import discover.DiscoverDecoration
import res.Integers

class DiscoverRecyclerView(context: Context, attrs: AttributeSet?) : GridRecyclerView(context, attrs) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        setAdapter(DiscoverAdapter(context, this))
        k(DiscoverDecoration(context))
    }

    /**
     * The parent's init calls this before this class's init runs, and it is called again on
     * configuration changes, so it reads only the given resources.
     */
    override fun calculateSpanCount(resources: Resources): Int {
        return resources.getInteger(Integers.companionui_grid_discovery_card_span_count)
    }
}
