/*
 * A ViewPager that stops an IllegalArgumentException raised while deciding whether to intercept a
 * touch.
 */
package com.samsung.android.bixby.agent.mainui.supplementary.lightbox.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class LightboxViewPager : ViewPager {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Only IllegalArgumentException is caught; any other exception still reaches the caller.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // Treated as not intercepting the touch event.
        }
        return false
    }
}
