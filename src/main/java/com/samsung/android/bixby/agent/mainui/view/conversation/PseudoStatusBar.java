/*
 * Plain view that turns touches into fling detection. Every touch goes to a GestureDetector backed
 * by TopFlingGestureListener, and setTopFlingListener passes the caller's callback on to that
 * listener.
 */
package com.samsung.android.bixby.agent.mainui.view.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;

public class PseudoStatusBar extends View {

    public interface TopFlingListener {
        void onFling();
    }

    private TopFlingGestureListener gestureListener;

    public PseudoStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
    }

    private void initGestureDetector() {
        gestureListener = new TopFlingGestureListener();
        GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener);
        // The detector's result decides whether the touch is consumed.
        setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    public void setTopFlingListener(TopFlingListener listener) {
        gestureListener.setListener(listener);
    }
}
