/*
 * A list view that sets up a SearchAdapter and passes a ListItemDecoration to k at construction;
 * when pendingScrollToTop is set, the next setItems calls D0(0) first if the list is scrolled away
 * from the top.
 */
package com.samsung.android.bixby.companionui.widget.marketplace.search

import decoration.ListItemDecoration
import searchlist.SearchAdapter
import searchlist.SearchItem

import android.content.Context
import android.util.AttributeSet

import com.samsung.android.bixby.companionui.widget.base.RecyclerView

class SearchRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    var pendingScrollToTop = false

    init {
        adapter = SearchAdapter()
        k(ListItemDecoration(context, 1))
    }

    override fun setItems(items: List<SearchItem>) {
        if (pendingScrollToTop) {
            if (computeVerticalScrollOffset() > 0) {
                D0(0)
            }
            // One-shot: cleared after the next setItems whether or not a scroll was needed.
            pendingScrollToTop = false
        }
        super.setItems(items)
    }

}
