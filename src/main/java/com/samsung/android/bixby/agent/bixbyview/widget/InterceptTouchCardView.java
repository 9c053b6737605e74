/*
 * A CardView that, while handleClick is true, intercepts touch events before its children get
 * them, so the card handles the gesture itself. While it is false, children receive touches as
 * usual.
 */
package com.samsung.android.bixby.agent.bixbyview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.cardview.widget.CardView;

public class InterceptTouchCardView extends CardView {
    public boolean handleClick = false;
    public InterceptTouchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleClick;
    }

    public void setHandleClick(boolean handleClick) {
        this.handleClick = handleClick;
    }
}
