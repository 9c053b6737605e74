/*
 * Builds a recycler view for editing quick commands whose adapter carries a touch helper. At
 * construction it attaches that helper to this view, first detaching it from any other view it was
 * on, and then installs the adapter. Attaching registers the helper as an item decoration, adds
 * its touch listener, appends the helper to the view's Q list and wraps a new GestureDetector in a
 * GestureDetectorHolder.
 */
package com.samsung.android.bixby.companionui.widget.quickcommand.edit

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.ViewConfiguration
import androidx.recyclerview.R
import androidx.recyclerview.widget.A
import androidx.recyclerview.widget.x_2
import com.samsung.android.bixby.companionui.widget.base.RecyclerView
import editmodel.QuickCommandEditAdapter
import gesture.GestureDetectorHolder

class QuickCommandEditRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    init {
        val callback = QuickCommandEditAdapter()
        val itemTouchHelper = callback.itemTouchHelper
        // Attach the adapter's item touch helper to this view
        val attached = itemTouchHelper.r
        // This block is skipped when the helper already points at this view, so attaching again
        // adds no duplicate decoration, listener or list entry.
        if (attached !== this) {
            val itemTouchListener = itemTouchHelper.z
            // For a non-null previous view, the helper's decoration, listener and Q entry are
            // removed there. Pending recover animations are cancelled and cleared, and the
            // velocity tracker, gesture listener and holder are dropped before the helper is
            // rebound.
            if (attached != null) {
                // Detach from the previously attached view
                attached.removeItemDecoration(itemTouchHelper)
                val previous = itemTouchHelper.r
                previous.q.remove(itemTouchListener)
                if (previous.r === itemTouchListener) {
                    previous.r = null
                }
                itemTouchHelper.r.Q?.remove(itemTouchHelper)
                val recoverAnimations = itemTouchHelper.p
                for (i in recoverAnimations.size - 1 downTo 0) {
                    val recoverAnimation = recoverAnimations[0] as x_2
                    recoverAnimation.g.cancel()
                    itemTouchHelper.m.d(itemTouchHelper.r, recoverAnimation.e)
                }
                recoverAnimations.clear()
                itemTouchHelper.w = null
                val velocityTracker = itemTouchHelper.t
                if (velocityTracker != null) {
                    velocityTracker.recycle()
                    itemTouchHelper.t = null
                }
                val gestureListener = itemTouchHelper.y
                if (gestureListener != null) {
                    gestureListener.a = false
                    itemTouchHelper.y = null
                }
                if (itemTouchHelper.x != null) {
                    itemTouchHelper.x = null
                }
            }
            // Escape velocities and touch slop are read again from this view's resources and
            // configuration, so they follow this view's context.
            itemTouchHelper.r = this
            val helperResources = resources
            itemTouchHelper.f = helperResources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity)
            itemTouchHelper.g = helperResources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity)
            val configuration = ViewConfiguration.get(itemTouchHelper.r.context)
            itemTouchHelper.q = configuration.scaledTouchSlop
            configuration.scaledTouchSlop
            configuration.scaledPagingTouchSlop
            itemTouchHelper.r.addItemDecoration(itemTouchHelper)
            itemTouchHelper.r.q.add(itemTouchListener)
            val recyclerView = itemTouchHelper.r
            // Q is created on first use so that the add below does not meet null.
            if (recyclerView.Q == null) {
                recyclerView.Q = ArrayList()
            }
            recyclerView.Q.add(itemTouchHelper)
            itemTouchHelper.y = A(itemTouchHelper)
            val helperContext = itemTouchHelper.r.context
            val gestureListener = itemTouchHelper.y
            val detectorHolder = GestureDetectorHolder()
            detectorHolder.detector = GestureDetector(helperContext, gestureListener, null)
            itemTouchHelper.x = detectorHolder
        }
        // The adapter is set only after the helper is attached, so the helper is in place before
        // any items are bound.
        adapter = callback
    }
}
