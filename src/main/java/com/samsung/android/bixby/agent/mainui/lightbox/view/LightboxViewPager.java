/*
 * ViewPager subclass whose one change is in touch interception; paging, adapters and page
 * listeners all come from the base class unchanged.
 */
package com.samsung.android.bixby.agent.mainui.lightbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LightboxViewPager extends ViewPager {
    public LightboxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // An IllegalArgumentException during interception is swallowed and the event is not intercepted.
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // Returning false passes the touch on to the child views, so the current page stays
            // where it is instead of the exception escaping touch dispatch.
            return false;
        }
    }
}
