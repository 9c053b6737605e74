/*
 * A NestedScrollView that follows an AppBarLayout. Inside a CoordinatorLayout it takes a
 * scrolling-view behavior. On attach it registers for the nearest app bar's offset changes, and
 * each change shifts its first child by half the collapse distance still left. Direct children are
 * given full width, wrapped height and vertical centering when added.
 */
package com.samsung.android.bixby.companionui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout

class AppBarNestedScrollingLayout : NestedScrollView, AppBarLayout.OnOffsetChangedListener {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The search starts at the direct parent and checks the children of each ancestor in turn, so
     * a sibling app bar is found before one higher up. It stops at the first match; if none is
     * found, no listener is registered.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        var parent: ViewParent? = this.getParent()

        // Registers this view as offset listener of the first AppBarLayout found among the ancestors' children.
        while (parent != null) {
            if (parent is ViewGroup) {
                val childCount: Int = parent.getChildCount()

                for (index in 0..childCount - 1) {
                    val view: View? = parent.getChildAt(index)
                    if (view is AppBarLayout) {
                        // Removing first keeps a view that is attached again from being registered
                        // twice on the same app bar.
                        view.removeOnOffsetChangedListener(this as AppBarLayout.OnOffsetChangedListener)

                        view.addOnOffsetChangedListener(this as AppBarLayout.OnOffsetChangedListener)
                        return
                    }
                }
            }

            parent = parent.getParent()
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val translation: Int
        // A range of zero means the bar cannot collapse, so the child is not translated.
        if (appBarLayout.getTotalScrollRange() == 0) {
            translation = 0
        } else {
            // The offset runs from 0 when expanded to minus the range when collapsed, so the shift
            // runs from -range/2 up to 0. With a range of 200, offsets 0, -100 and -200 give -100,
            // -50 and 0. Integer division truncates toward zero.
            translation = (Math.abs(offset) - appBarLayout.getTotalScrollRange()) / 2
        }

        // Only the first child moves; with no children the change is ignored.
        if (this.getChildCount() > 0) {
            this.getChildAt(0).setTranslationY(translation.toFloat())
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child.getParent() == this) {
            // The cast assumes FrameLayout params; any other type throws.
            // is WRAP_CONTENT, and 16 is Gravity.CENTER_VERTICAL.
            val params = child.getLayoutParams() as FrameLayout.LayoutParams
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER_VERTICAL
            child.setLayoutParams(params)
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Each call made while inside a CoordinatorLayout installs a new ScrollingViewBehavior
        // before the params are stored. That behavior lays this view out below the AppBarLayout
        // and ties it to the bar's scrolling.
        if (params is CoordinatorLayout.LayoutParams) {
            params.setBehavior(AppBarLayout.ScrollingViewBehavior(this.getContext(), null))
        }

        super.setLayoutParams(params)
    }
}
