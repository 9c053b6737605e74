/*
 * Shows notices in a vertical list with important notices first. setItems splits the list by
 * isImportant, decorates each group on its own through WidgetItem.decorate, and hands the joined
 * list to the adapter. A null list leaves the current rows in place.
 */
package com.samsung.android.bixby.assistanthome.notices

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.samsung.android.bixby.assistanthome.widget.WidgetAdapter
import com.samsung.android.bixby.assistanthome.widget.DataItem
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView
import com.samsung.android.bixby.assistanthome.widget.WidgetItem
import com.samsung.android.bixby.notice.NoticeItem

class NoticeRecyclerView(context: Context, set: AttributeSet?) : DefaultRecyclerView(context, set) {
    init {
        layoutManager = LinearLayoutManager(context)
        adapter = WidgetAdapter()
    }

    fun setItems(list: List<DataItem<NoticeItem>>?) {
        list?.let {
            // partition keeps the original order within each group.
            it.partition { item -> item.data.isImportant }
                .also { only ->
                    only.first.also { first ->
                        WidgetItem.decorate(first)
                    }
                    only.second.also { second ->
                        WidgetItem.decorate(second)
                    }

                    // Only when both groups have entries is the first ordinary notice flagged,
                    // marking where the important group ends.
                    if (only.first.isNotEmpty() && only.second.isNotEmpty()) {
                        only.second.first().setTopOverride(true)
                    }
                    (adapter as WidgetAdapter).setItems((only.first + only.second))
                }
        }
    }
}
