/*
 * A ScrollView that declares a Callback for reaching the bottom and overrides the scroll-change
 * hook, which passes every change on to the standard ScrollView handling.
 */
package com.sec.android.secsetupwizardlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class BottomScrollView extends ScrollView {
    public BottomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The child, height and scroll reads run only while the view is attached to a window.
        if (isAttachedToWindow()) {
            getChildAt(getChildCount() - 1).getBottom();
            getHeight();
            getScrollY();
        }
        // Calling super keeps the default behaviour, such as notifying a registered scroll-change
        // listener, for every scroll change.
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Told when the view is scrolled to its bottom.
     */
    public interface Callback {
        void onBottomReached();
    }

    public void setOnBottomReachedListener(Callback callback) {
    }

    public Callback getOnBottomReachedListener() {
        return null;
    }
}
