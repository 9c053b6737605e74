/*
 * Shows discovery items in a vertical staggered grid whose column count comes from a resource
 * integer and is reapplied after each configuration change. The private Adapter inflates each view
 * type directly as a layout resource, so view types are layout ids. The same ids decide which
 * items span the full width and which get a header offset. Spacing comes from ItemSpacing,
 * supplied through createDecorator, and from HeaderDecoration, added in init.
 */
package com.samsung.android.bixby.assistanthome.main.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.assistanthome.LayoutIds
import com.samsung.android.bixby.assistanthome.R
import com.samsung.android.bixby.assistanthome.marketplace.widget.PositionAwareItemDecoration
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView
import com.samsung.android.bixby.assistanthome.widget.DividerItemDecoration
import com.samsung.android.bixby.assistanthome.widget.IdWidgetItem
import com.samsung.android.bixby.assistanthome.widget.ItemAdapter
import com.samsung.android.bixby.assistanthome.widget.WidgetViewHolder

class DiscoveryRecyclerView(context: Context, attrs: AttributeSet) : DefaultRecyclerView(context, attrs) {

    init {
        // setItems and HeaderDecoration both cast the adapter back to Adapter, so it must stay
        // this type.
        setAdapter(Adapter())
        layoutManager = LinearLayoutManager(context)
        // The staggered grid manager is the one kept. onBindViewHolder casts item layout params to
        // its LayoutParams, and updateSpanCount casts the manager itself.
        layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        addItemDecoration(HeaderDecoration())
    }

    private fun updateSpanCount() {
        (layoutManager as StaggeredGridLayoutManager).spanCount = spanCount
    }

    /**
     * Read from resources on every access, so a configuration-specific value is picked up when
     * updateSpanCount runs after a configuration change.
     */
    private val spanCount: Int
        get() = resources.getInteger(R.integer.assi_home_discovery_span_count)

    override fun createDecorator(context: Context): DividerItemDecoration {
        return ItemSpacing(context)
    }

    private class ItemSpacing constructor(context: Context) : DividerItemDecoration(context) {
        init {
            setTopPadding(12)
        }

        /**
         * Keeps the base offsets, then sets left and right to 5dp each, so items in neighbouring
         * columns sit 10dp apart.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Paddings
            outRect.left = CommonUtils.dpToPxInt(view.context, 5).toInt()
            outRect.right = outRect.left
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        updateSpanCount()
    }

    private class HeaderDecoration : PositionAwareItemDecoration() {
        /**
         * An item whose view type is the discovery header layout gets an 8dp top offset, and every
         * other item gets 0.
         */
        override fun getPositionOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, position: Int) {
            val adapter = parent.adapter as Adapter
            when (adapter.getItemViewType(position)) {
                LayoutIds.assistanthome_discovery_header -> outRect.top = CommonUtils.dpToPxInt(view.context, 8).toInt()
                else -> outRect.top = 0
            }
        }
    }

    private class Adapter : ItemAdapter<IdWidgetItem, WidgetViewHolder<IdWidgetItem>>() {

        override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): WidgetViewHolder<IdWidgetItem> {
            val inflater = LayoutInflater.from(context)
            // viewType is the layout resource to inflate, which is why view types are compared
            // with LayoutIds entries.
            val binding = DataBindingUtil.bind<ViewDataBinding>(inflater.inflate(viewType, parent, false))
            return WidgetViewHolder(binding)
        }

        override fun onBindViewHolder(holder: WidgetViewHolder<IdWidgetItem>, position: Int) {
            super.onBindViewHolder(holder, position)
            val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // Only capsule items share a row; headers and any other type take the full width. With
            // a span count of 2, two capsules sit side by side while a header fills its row.
            layoutParams.isFullSpan = getItemViewType(position) != LayoutIds.assistanthome_discovery_capsule
        }

        override fun hasTopSpacing(position: Int) = position > 0
    }

    fun setItems(list: List<IdWidgetItem>?) {
        // A null list is ignored, and the current items stay shown.
        if (list != null) {
            (adapter as Adapter).setItems(list)
        }
    }
}
