/*
 * History list that adds an ItemAdapter and a HistoryDecoration on top of GridCardRecyclerView.
 */
package com.samsung.android.bixby.companionui.widget.conversationhistory

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.samsung.android.bixby.companionui.widget.GridCardRecyclerView
import history.HistoryDecoration
import ui.ItemAdapter

open class ConversationHistoryRecyclerView(context: Context, attrs: AttributeSet?) : GridCardRecyclerView(context, attrs) {

    init {
        setAdapter(ItemAdapter())
        k(HistoryDecoration())
        val manager = layoutManager
        // Only a staggered manager has its gap handling switched to moving items between spans;
        // any other manager from the parent is left unchanged.
        if (manager is StaggeredGridLayoutManager) {
            manager.k1(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS)
        }
    }
}
