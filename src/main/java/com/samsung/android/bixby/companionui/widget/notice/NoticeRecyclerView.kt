/*
 * Sets up a recycler view for notices: at creation it installs a Callback adapter and adds a
 * NoticeItemDecoration built from the context and 2.
 */
package com.samsung.android.bixby.companionui.widget.notice

import android.content.Context
import android.util.AttributeSet
import com.samsung.android.bixby.companionui.widget.base.RecyclerView
import decoration.NoticeItemDecoration
import items.Callback

class NoticeRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    init {
        adapter = Callback()
        addItemDecoration(NoticeItemDecoration(context, 2))
    }
}
