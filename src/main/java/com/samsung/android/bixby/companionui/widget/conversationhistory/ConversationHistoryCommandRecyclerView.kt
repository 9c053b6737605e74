/*
 * A command list that plugs a CommandAdapter and a CommandDecoration into the base list on a
 * transparent background, inheriting the base list's linear manager and bottom padding, while its
 * own touch handling reports every event as unhandled.
 */
package com.samsung.android.bixby.companionui.widget.conversationhistory

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import com.samsung.android.bixby.companionui.widget.base.RecyclerView
import history.CommandAdapter
import history.CommandDecoration

class ConversationHistoryCommandRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    companion object {
        const val DEFAULT_OFFSET = 0
    }

    init {
        setAdapter(CommandAdapter(context, this))
        k(CommandDecoration())
        setBackgroundColor(Color.TRANSPARENT)
    }

    // Touch events are never handled by this list
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
