/*
 * A NestedScrollView that calls one optional listener every time it is asked whether to intercept
 * a touch event. After the call it returns the standard intercept decision unchanged, so scrolling
 * works as usual. Callers use it to notice the first touch, and the listener may clear itself.
 */
package com.samsung.android.bixby.agent.mainui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {

    /**
     * At most one listener is held, and null means no call. A listener set later replaces the
     * earlier one.
     */
    public OnInterceptTouchEventListener onInterceptTouchEventListener;

    public CustomNestedScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract static class OnInterceptTouchEventListener {
        public abstract void onInterceptTouchEvent();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The listener runs before the superclass decides. It may unregister itself here without
        // changing the result for this event.
        if (onInterceptTouchEventListener != null) {
            onInterceptTouchEventListener.onInterceptTouchEvent();
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnInterceptTouchEventListener(OnInterceptTouchEventListener listener) {
        onInterceptTouchEventListener = listener;
    }
}
