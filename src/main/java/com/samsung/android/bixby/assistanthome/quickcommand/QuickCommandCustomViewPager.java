package com.samsung.android.bixby.assistanthome.quickcommand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The quick command list's pager: swiping between the tabs can be turned off while the tabs are
 * hidden (edit mode), and setCurrentItem still works then.
 */
public class QuickCommandCustomViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public QuickCommandCustomViewPager(Context context) {
        super(context);
    }

    public QuickCommandCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
