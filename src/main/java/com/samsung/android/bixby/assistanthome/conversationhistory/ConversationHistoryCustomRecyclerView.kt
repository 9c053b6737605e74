/*
 * Supplies the history list's horizontal padding from ActivityStarter.getSidePadding, using 10 dp
 * converted to pixels when that returns 0, and sets the scrollbar style on each call.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory

import android.content.Context
import android.util.AttributeSet

import com.samsung.android.bixby.companionui.widget.conversationhistory.ConversationHistoryRecyclerView

import common.ActivityStarter

class ConversationHistoryCustomRecyclerView(
    context: Context,
    attributeSet: AttributeSet?
) :
    ConversationHistoryRecyclerView(context, attributeSet) {
    override fun getHorizontalPadding(): Int {
        val displayInfo: Int = ActivityStarter.getSidePadding(getContext())
        setScrollBarStyle(0x2000000)
        return if (displayInfo == 0) ActivityStarter.dpToPx(10) else displayInfo
    }
}
