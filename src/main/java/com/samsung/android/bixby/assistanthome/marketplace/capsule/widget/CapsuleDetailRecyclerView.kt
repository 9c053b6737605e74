/*
 * Shows capsule detail rows in a vertical list through a WidgetAdapter created at construction;
 * setItems sets isPinned on every given item before passing the list to that adapter.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.samsung.android.bixby.assistanthome.widget.WidgetAdapter
import com.samsung.android.bixby.assistanthome.widget.DataItem
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView

class CapsuleDetailRecyclerView(context: Context, attr: AttributeSet?) : DefaultRecyclerView(context, attr) {

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = WidgetAdapter()
    }

    fun setItems(itemList: List<DataItem<*>>?) {
        // A null list is ignored and the rows already shown stay in place.
        if (itemList != null) {
            itemList.forEach { it.isPinned = true }
            (adapter as WidgetAdapter).setItems(itemList)
        }
    }
}
