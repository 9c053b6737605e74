/*
 * WebView that turns a short touch into a click: a touch down records the time, and a touch up
 * within 200 ms calls performClick.
 */
package com.samsung.android.bixby.assistanthome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.Calendar;

public class ClickableWebView extends WebView {
    private long lastTouchTime;
    public ClickableWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClickableWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchTime = Calendar.getInstance().getTimeInMillis();
                break;
            case MotionEvent.ACTION_UP:
                long diffTime = Calendar.getInstance().getTimeInMillis() - lastTouchTime;
                // Example: a down at 1000 ms and an up at 1150 ms gives 150 and a click; an up at
                // 1250 ms gives none. Movement between down and up does not cancel the click.
                if (diffTime < 200) {
                    super.performClick();
                }
                break;
            default:
                break;
        }
        // Every event is reported as handled and none is passed to WebView.onTouchEvent, so the
        // page gets no touch input through this path.
        return true;
    }
}
