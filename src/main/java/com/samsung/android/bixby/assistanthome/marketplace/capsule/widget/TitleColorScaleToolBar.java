/*
 * Fades the toolbar title in as an attached scrolling view scrolls down. setScrollingView installs
 * a listener that converts the scroll offset to dp, turns it into a scale from 0 to 1 and applies
 * that scale as the title's alpha. At scale 0 the title is removed and kept in titleReplica. Any
 * title set in the meantime is stored there too, until a positive scale restores it.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.core.view.ScrollingView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Manages title color by alpha value based on view scrolling.
 */
public final class TitleColorScaleToolBar extends Toolbar {
    /**
     * Distance in dp from which the scale is derived; the fade runs from 28% to 50% of it.
     */
    private final int targetRange;
    private boolean titleAccessibilityDisabled;
    private CharSequence titleReplica;

    public TitleColorScaleToolBar(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        targetRange = 100;
        setColorScale(0.0F);
    }

    /**
     * A second call returns early, so the saved title is not overwritten by the already cleared
     * null.
     */
    private void hideTitle() {
        if (titleAccessibilityDisabled) {
            return;
        }
        titleAccessibilityDisabled = true;
        titleReplica = getTitle();
        if (titleReplica != null) {
            setTitle(null);
        }
    }

    /**
     * Clears the flag before calling setTitle; otherwise the override would store the title back
     * into titleReplica instead of showing it.
     */
    private void showTitle() {
        if (!titleAccessibilityDisabled) {
            return;
        }
        titleAccessibilityDisabled = false;
        if (titleReplica != null) {
            setTitle(titleReplica);
            setTitleReplica(null);
        }
    }

    private static final void onScrollChanged(
            ScrollingView scrollingView,
            TitleColorScaleToolBar toolBar,
            View view,
            int scrollX,
            int scrollY,
            int oldScrollX,
            int oldScrollY) {
        Intrinsics.checkNotNullParameter(scrollingView, "$scrollingView");
        Intrinsics.checkNotNullParameter(toolBar, "this$0");

        // The pixel offset divided by display density and rounded, e.g. 117 px at density 3 gives
        // 39 dp.
        int abstractHeight = kotlin.math.MathKt.roundToInt(scrollingView.computeVerticalScrollOffset() / (toolBar.getContext().getResources().getDisplayMetrics()).density);
        toolBar.setColorScale(toolBar.computeColorScale(toolBar.getTargetRange(), abstractHeight, 0.28F, 0.5F));
    }

    private void setColorScale(float colorScale) {
        // Red, green and blue come from the theme on every call, and only the alpha follows the
        // scale.
        int color = getTitleTextColor();
        setTitleTextColor(Color.argb(alphaFromScale(colorScale), Color.red(color), Color.green(color), Color.blue(color)));
        if (Float.compare(colorScale, 0) == 0) {
            hideTitle();
        } else {
            showTitle();
        }
    }

    /**
     * The theme's primary text color, whose red, green and blue the title keeps while its alpha
     * follows the scroll.
     */
    private int getTitleTextColor() {
        android.content.res.TypedArray a = getContext().obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
        int color = a.getColor(0, Color.BLACK);
        a.recycle();
        return color;
    }

    public final int getTargetRange() {
        return this.targetRange;
    }

    public final boolean getTitleAccessibilityDisabled() {
        return this.titleAccessibilityDisabled;
    }

    public final CharSequence getTitleReplica() {
        return this.titleReplica;
    }

    /**
     * The scrolling view must be a View, and its existing scroll-change listener is replaced by
     * this one.
     */
    public final void setScrollingView(final ScrollingView scrollingView) {
        Intrinsics.checkNotNullParameter(scrollingView, "scrollingView");
        ((View) scrollingView).setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(scrollingView, this, view, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    /**
     * While hidden, a non-null title is kept for showTitle instead of being shown; null always
     * reaches the toolbar.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (title != null && getTitleAccessibilityDisabled()) {
            setTitleReplica(title);
        } else {
            super.setTitle(title);
        }
    }

    public final void setTitleAccessibilityDisabled(boolean title) {
        this.titleAccessibilityDisabled = title;
    }

    public final void setTitleReplica(CharSequence title) {
        this.titleReplica = title;
    }

    /**
     * With range 100 and ratios 0.28 and 0.5, the fade runs from 28 to 50 dp: 39 dp gives (39 -
     * 28) / 22 = 0.5, 20 dp gives 0, and 60 dp gives 1.
     */
    private final float computeColorScale(int targetRange, int scrollHeight, float startRatio, float referenceRange) {
        if (scrollHeight >= targetRange) {
            return 1.0F;
        } else {
            float startRange = (targetRange * startRatio);
            float referRange = (targetRange * referenceRange);
            float scale = ((float) scrollHeight - startRange) / (referRange - startRange);
            return scale > 1.0F ? 1.0F : ((scale < 0.0F) ? 0.0F : scale);
        }
    }

    /**
     * Turns the scale into an alpha from 0 to 255: 0.5 gives 127, 1 gives 255, and 0 gives -1,
     * which is clamped to 0.
     */
    private final int alphaFromScale(float colorScale) {
        int alpha = (int) (256 * colorScale - 1);
        return alpha < 0
                ? 0
                : (alpha > 255 ? 255 : alpha);
    }
}
