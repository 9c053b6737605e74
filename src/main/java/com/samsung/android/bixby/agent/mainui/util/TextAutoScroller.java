/*
 * Scrolls a TextView's text horizontally when it is wider than the view, using a linear
 * ValueAnimator that moves the scroll x from 0 to the overflow width. Each run picks either the
 * normal or the fast speed, and startAutoScroll is startScrollAnimation with a listener that only
 * logs.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class TextAutoScroller {

    private final TextView textView;
    /**
     * Both speeds are in pixels per second and must be non-zero, because the duration divides by
     * them.
     */
    private final int normalSpeed;
    private final int fastSpeed;

    public TextAutoScroller(TextView textView, int speed) {
        this(textView, speed, speed);
    }

    public TextAutoScroller(TextView textView, int normalSpeed, int fastSpeed) {
        this.textView = textView;
        this.normalSpeed = normalSpeed;
        this.fastSpeed = fastSpeed;
    }

    private void updateScrollPosition(ValueAnimator animator) {
        int scroll = (Integer) animator.getAnimatedValue();
        textView.scrollTo(scroll, 0);
    }

    public Animator startAutoScroll() {
        return startScrollAnimation(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                LogModule.MainUi.info("TextAutoScroller", "onAnimationCancel");
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogModule.MainUi.info("TextAutoScroller", "onAnimationEnd");
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                LogModule.MainUi.info("TextAutoScroller", "onAnimationStart()");
                super.onAnimationStart(animation);
            }
        });
    }

    public Animator startScrollAnimation(Animator.AnimatorListener listener) {
        ValueAnimator scroller = null;

        // Must run after layout: before layout getWidth is 0, so any non-empty text counts as
        // overflowing.
        float textWidth = textView.getPaint().measureText(textView.getText().toString());
        int viewWidth = textView.getWidth();

        if (viewWidth < textWidth) {
            int distance = ((int) (textWidth)) - viewWidth;
            // The fast speed is used only when the text is more than twice the view width: a view
            // of 300 with text of 700 gives 700 > 600, so fastSpeed.
            int speed = textWidth > viewWidth * 2 ? fastSpeed : normalSpeed;
            // Integer division happens before scaling: a distance of 400 at speed 150 gives 2, so
            // 2000 ms, and the fraction of a second is dropped.
            long duration = (long) distance / speed * 1000L;

            scroller = ValueAnimator.ofInt(0, distance).setDuration(duration);
            scroller.setInterpolator(new LinearInterpolator());
            scroller.addUpdateListener(this::updateScrollPosition);

            scroller.addListener(listener);
            scroller.start();
        }

        // Returns null when the text fits, so callers must check for null before using the
        // Animator.
        return scroller;
    }
}
