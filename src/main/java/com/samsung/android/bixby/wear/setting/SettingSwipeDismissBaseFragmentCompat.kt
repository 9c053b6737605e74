/*
 * Drives the swipe-to-dismiss transition between the top settings fragment and the one beneath it
 * in the parent FragmentManager. dismissCallback forwards SwipeDismissFrameLayout events to
 * onSwipeStarted, onSwipeCanceled and onDismissed. dismiss runs the same start-then-dismiss path
 * from code. contentView is created on the first swipe and reused after that. started carries the
 * transition state returned by SwipeDismissUtil from one call to the next.
 */
package com.samsung.android.bixby.wear.setting

import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.preference.PreferenceFragmentCompat
import androidx.wear.utils.SwipeDismissUtil
import androidx.wear.widget.SwipeDismissFrameLayout

import com.samsung.android.bixby.wear.utils.SwipeDismissUtils

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

abstract class SettingSwipeDismissBaseFragmentCompat: PreferenceFragmentCompat() {
    var contentView: ViewGroup? = null
    var started = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The view beneath is the second-to-last fragment, for example index 1 when three fragments
     * are present; with only one fragment there is nothing to reveal and the swipe is ignored.
     */
    fun onSwipeStarted(progress: Float) {
        if (contentView == null) {
            contentView = SwipeDismissUtil.createLayout(context)
            contentView?.setBackgroundColor(SwipeDismissUtils.getBackgroundColor(context))
        }
        val fm = parentFragmentManager
        if (fm.fragments.size > 1) {
            val bottomView = fm.fragments[fm.fragments.size - 2].view ?: return
            started = SwipeDismissUtil.updateprogress(started, bottomView, contentView, context, progress)
        }
    }

    fun onSwipeCanceled() {
        val fm = parentFragmentManager
        if (fm.fragments.size > 1) {
            val bottomPreviousView = fm.fragments[fm.fragments.size - 2].view ?: return
            started = SwipeDismissUtil.resetTransition(bottomPreviousView, contentView)
            // After a canceled swipe the previous screen is hidden again.
            bottomPreviousView.visibility = View.GONE
        }
    }

    fun onDismissed(navController: NavController){
        val fm = parentFragmentManager
        if(fm.fragments.size > 1) {
            val bottomPreviousView = fm.fragments[fm.fragments.size - 2].view
            if (bottomPreviousView != null) {
                // Focus moves to the screen underneath before the top one is removed.
                bottomPreviousView.requestFocus()
                started = SwipeDismissUtil.resetTransition(bottomPreviousView, contentView)
            }
            // Both the FragmentManager stack and the NavController stack are popped, so they stay
            // in step.
            fm.popBackStack()
            navController.popBackStack()
            // The focus event on the decor view lets accessibility services report the screen now
            // shown.
            activity?.window?.decorView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    fun dismiss(navController: NavController) {
        // Progress 0 creates contentView and starts the transition before the dismissal, as a real
        // swipe would.
        onSwipeStarted(0.0f)
        onDismissed(navController)
    }

    val dismissCallback = object : SwipeDismissFrameLayout.Callback() {
        override fun onSwipeStarted(layout: SwipeDismissFrameLayout?, progress: Float) {
            onSwipeStarted(progress)
        }

        override fun onSwipeCanceled(layout: SwipeDismissFrameLayout?) {
            onSwipeCanceled()
        }

        override fun onDismissed(layout: SwipeDismissFrameLayout) {
            // The NavController is found from the swiped layout itself.
            onDismissed(Navigation.findNavController(layout))
        }
    }
}
