/*
 * Base list view that installs a LinearLayoutManager and pads its bottom from a dimension resource
 * unless the defaultPaddingBottomEnabled attribute is false. setLayoutManager reruns its extra
 * setup whenever any manager is assigned, including managers assigned by subclasses.
 * clampScrollOffset combines getScrollOffset with M0 to return toward position 0.
 */
package com.samsung.android.bixby.companionui.widget.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import common.ViewAction
import res.Dimens
import res.Styleables
import ui.ItemAdapter
import ui.ListItem
import ui.ListSmoothScroller

open class RecyclerView(context: Context, attrs: AttributeSet?) : androidx.recyclerview.widget.RecyclerView(context, attrs) {
    companion object {
        @JvmStatic
        fun RecyclerView.clampScrollOffset() {
            // The limit is twice the manager's w(), or 0 with no manager. For example, with w() at
            // 3 the limit is 6: an offset of 20 first calls N0(6) and then M0(0), while an offset
            // of 4 goes straight to M0(0).
            val targetJumpPosition = this.getTargetJumpPosition()
            if (getScrollOffset() > targetJumpPosition) {
                N0(targetJumpPosition)
            }
            M0(0)
        }
    }

    private fun getTargetJumpPosition(): Int {
        val jumpRowLimit = (layoutManager?.w() ?: 0) * 2
        return jumpRowLimit
    }

    final override fun M0(scroll: Int) {
        // Each call builds a new ListSmoothScroller aimed at the given value and hands it to the
        // current manager. With no manager, nothing happens.
        ListSmoothScroller(context, 0).let {
            it.a = scroll
            layoutManager?.G0(it)
        }
    }

    fun getScrollOffset(): Int {
        return when (val layoutManager = layoutManager) {
            is LinearLayoutManager -> {
                layoutManager.T0()
            }
            is StaggeredGridLayoutManager -> {
                layoutManager.let {
                    val firstPositions = IntArray(it.p)
                    it.R0(firstPositions)
                    // If p is 0, the array is empty and maxOrNull gives null, so the result falls
                    // back to -1, the same as for any other manager type.
                    firstPositions.maxOrNull()
                } ?: -1
            }
            else -> -1
        }
    }

    init {
        layoutManager = LinearLayoutManager(1)

        val attributes = context.theme.obtainStyledAttributes(attrs, Styleables.RecyclerView, 0, 0)
        // The typed array is recycled in finally even if reading fails, and a missing attribute
        // counts as true.
        val bottomPaddingEnabled: Boolean = try {
            attributes.getBoolean(Styleables.RecyclerView_defaultPaddingBottomEnabled, true)
        } finally {
            attributes.recycle()
        }

        if (bottomPaddingEnabled) {
            setPaddingRelative(paddingStart, paddingTop, paddingEnd, context.resources.getDimensionPixelSize(Dimens.companionui_list_default_bottom_padding))
            clipToPadding = false
        }
    }

    final override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (e?.action == MotionEvent.ACTION_DOWN && scrollState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING) {
            R0()
        }
        return super.onInterceptTouchEvent(e)
    }

    /**
     * A null list leaves the current items untouched, and the adapter must be an ItemAdapter for
     * the cast to succeed.
     */
    open fun setItems(items: List<ListItem>?) {
        items?.let {
            (adapter as ItemAdapter).setItems(it)
        }
    }

    override fun setLayoutManager(layout: androidx.recyclerview.widget.RecyclerView.LayoutManager?) {
        super.setLayoutManager(layout)
        F0(false)
        if (!U2) {
            U2 = true
        }
        H0()
        h1 = ViewAction(this, 21)
    }
}
