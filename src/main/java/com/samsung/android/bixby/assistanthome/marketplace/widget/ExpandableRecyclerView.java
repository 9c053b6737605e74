/*
 * RecyclerView that changes its own layout height to show either all items or only the first few.
 * collapseTo and expand compute a target height and either set it at once or animate it. A
 * ValueAnimator writes each value into the layout params, and a new animator cancels the running
 * one. Each change is announced when accessibility is enabled, and onLayout keeps the params equal
 * to the laid-out height.
 */
package com.samsung.android.bixby.assistanthome.marketplace.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.market.MarketUtils;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;

import app.ui.animation.StandardDecelerateInterpolator;

public class ExpandableRecyclerView extends DefaultRecyclerView {
    /**
     * Kept so that the next animation can cancel this one; null before the first animation.
     */
    private ValueAnimator heightAnimator;

    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void announceForAccessibility(int resId) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) getContext()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null && accessibilityManager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.getText().add(getContext().getString(resId));
            accessibilityManager.sendAccessibilityEvent(event);
        }
    }

    /**
     * Runs from a posted Runnable, so animateHeight checks for a layout pass again and may post
     * once more.
     */
    private void animateHeightLater(int toHeight) {
        animateHeight(toHeight);
    }

    private void onHeightAnimationUpdate(ValueAnimator animation) {
        // The animator was given int values, so the animated value is an Integer.
        int value = (Integer) animation.getAnimatedValue();
        setHeight(value);
    }

    private void animateHeight(int toHeight) {
        LogModule.AssiHome.info("ExpandableRecyclerView", "startAnimation()");

        // Retry on the next frame while a layout pass is running
        if (isInLayout() || isComputingLayout()) {
            LogModule.AssiHome.info("ExpandableRecyclerView", "skip");

            post(() -> animateHeightLater(toHeight));
            return;
        }

        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(350);
        animator.setInterpolator(new StandardDecelerateInterpolator());

        LogModule.AssiHome.info("ExpandableRecyclerView", "startAnimation() : " +
                getHeight() + ", " + toHeight);

        // The animation starts from the current height, so a new one continues from where a
        // cancelled one stopped.
        animator.setIntValues(getHeight(), toHeight);
        animator.addUpdateListener(this::onHeightAnimationUpdate);

        ValueAnimator oldAnimator = heightAnimator;

        if (oldAnimator != null) {
            oldAnimator.cancel();
        }

        heightAnimator = animator;

        animator.start();
    }

    private void setHeight(int height) {
        LogModule.AssiHome.info("ExpandableRecyclerView", "updateHeight()");

        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    public void collapseTo(int showItemNum, boolean animate) {
        LogModule.AssiHome.info("ExpandableRecyclerView", "collapse()");
        // Returns without change when there is no adapter, or when there are fewer items or
        // attached children than requested.
        if (getAdapter() == null || getAdapter().getItemCount() < showItemNum
                || getChildCount() < showItemNum) {
            LogModule.AssiHome.info("ExpandableRecyclerView", "skip");
            return;
        }
        View child = getChildAt(showItemNum - 1);
        // Example: showItemNum 3 uses the child at index 2, and its top offset plus its height
        // becomes the new height.
        int bottom = MarketUtils.getTopOffset(this, child) + child.getHeight();

        if (animate) {
            animateHeight(bottom);
        } else {
            setHeight(bottom);
        }

        announceForAccessibility(StringResources.common_ui_collapsed);
    }

    public void expand(boolean animate) {
        LogModule.AssiHome.info("ExpandableRecyclerView", "expand()");

        // measure(0, 0) passes UNSPECIFIED with size 0, so the measured height is the full content
        // height and not the current height.
        measure(0, 0);

        int height = getMeasuredHeight();

        if (animate) {
            animateHeight(height);
        } else {
            setHeight(height);
        }

        announceForAccessibility(StringResources.common_ui_expanded);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Stores the laid-out height in the params as a concrete pixel value.
        setHeight(bottom - top);
    }
}
