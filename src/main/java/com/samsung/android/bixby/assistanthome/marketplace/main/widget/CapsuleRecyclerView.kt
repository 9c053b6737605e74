/*
 * A grid of capsule summary cards built on CardBaseRecyclerView with a nested Adapter. The span
 * count from resources is stored in the adapter on each setItems and each configuration change,
 * and the adapter uses it to leave the first row without top spacing. Each view type is used
 * directly as the layout to inflate and bind.
 */
package com.samsung.android.bixby.assistanthome.marketplace.main.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.samsung.android.bixby.assistanthome.marketplace.widget.AppendAwareListAdapter
import com.samsung.android.bixby.assistanthome.marketplace.widget.CardBaseRecyclerView
import com.samsung.android.bixby.assistanthome.widget.DataItem
import com.samsung.android.bixby.assistanthome.widget.IdWidgetItem
import com.samsung.android.bixby.assistanthome.widget.ItemViewHolder
import com.samsung.android.bixby.assistanthome.widget.WidgetViewHolder
import com.samsung.android.bixby.discovery.CapsuleSummary

class CapsuleRecyclerView(context: Context?, set: AttributeSet?) :
    CardBaseRecyclerView(context, set) {

    init {
        adapter = Adapter()
        setHasFixedSize(true)
        setItemTopMargin(12)
    }

    /**
     * The span count read from resources can differ after a configuration change, so the stored
     * value is refreshed here.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        (adapter as Adapter).setTopMargin(getSpanCount(resources))
    }

    fun setItems(items: List<DataItem<CapsuleSummary>>?) {
        (adapter as Adapter).setTopMargin(getSpanCount(resources))
        // A null list refreshes only the stored span count and leaves the shown items unchanged.
        items?.let { (adapter as Adapter).setItems(it) }
    }

    class Adapter : AppendAwareListAdapter<IdWidgetItem, ItemViewHolder<IdWidgetItem>>() {

        /**
         * Holds the span count rather than a size, as set by setTopMargin.
         */
        private var topMargin = 0

        override fun createViewHolder(
            context: Context?,
            parent: ViewGroup?,
            viewType: Int
        ): ItemViewHolder<IdWidgetItem> {
            return WidgetViewHolder(
                DataBindingUtil.bind(
                    LayoutInflater.from(context).inflate(viewType, parent, false)
                )
            )
        }

        /**
         * With a value of 2, positions 0 and 1 get no top spacing and positions from 2 on get it.
         */
        override fun hasTopSpacing(position: Int) = this.topMargin - 1 < position

        override fun submitListInternal(itemList: List<IdWidgetItem>) {
            // Replaces the whole list and redraws every row, with no per-item change animations.
            super.updateItems(itemList, null)
            notifyDataSetChanged()
        }

        fun setTopMargin(m: Int) {
            this.topMargin = m
        }
    }
}
