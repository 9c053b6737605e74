/*
 * Base fragment that lets a swipe-to-dismiss gesture reveal the fragment beneath it. The callback
 * treats the second-to-last entry of parentFragmentManager.fragments as the underlying screen, and
 * each handler does nothing while only one fragment exists. During a swipe, progress drives a
 * transition of that view against a backdrop layout that is created on first use. A cancel resets
 * and hides the view; a dismiss resets it, pops the back stack and sends a focus event for
 * accessibility. The started flag carries whatever the transition helpers return from one call to
 * the next.
 */
package com.samsung.android.bixby.wear

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.fragment.app.Fragment
import androidx.wear.utils.SwipeDismissUtil
import androidx.wear.widget.SwipeDismissFrameLayout

import com.samsung.android.bixby.wear.utils.SwipeDismissUtils

abstract class WearSwipeDismissBaseFragment : Fragment() {
    var contentView: ViewGroup? = null
    var started = false

    val dismissCallback: SwipeDismissFrameLayout.Callback =
        object : SwipeDismissFrameLayout.Callback() {
            override fun onSwipeStarted(layout: SwipeDismissFrameLayout, progress: Float) {
                // The backdrop is built on the first swipe and reused for later ones.
                if (contentView == null) {
                    contentView = SwipeDismissUtil.createLayout(context)
                    contentView?.setBackgroundColor(SwipeDismissUtils.getBackgroundColor(context))
                }
                val count = parentFragmentManager.fragments.size
                if (count > 1) {
                    val view = parentFragmentManager.fragments[count - 2].view
                    if (view != null) {
                        started = SwipeDismissUtil.updateprogress(started, view, contentView, context, progress)
                    }
                }
            }

            override fun onSwipeCanceled(layout: SwipeDismissFrameLayout) {
                val count = parentFragmentManager.fragments.size
                if (count > 1) {
                    val view = parentFragmentManager.fragments[count - 2].view
                    if (view != null) {
                        started = SwipeDismissUtil.resetTransition(view, contentView)
                        // After a cancel the underlying view is set GONE, so only this fragment
                        // stays visible.
                        view.visibility = View.GONE
                    }
                }
            }

            override fun onDismissed(layout: SwipeDismissFrameLayout) {
                val count = parentFragmentManager.fragments.size
                if (count > 1) {
                    val view = parentFragmentManager.fragments[count - 2].view
                    if (view != null) {
                        view.requestFocus()
                        started = SwipeDismissUtil.resetTransition(view, contentView)
                    }
                    parentFragmentManager.popBackStack()

                    activity?.window?.decorView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
