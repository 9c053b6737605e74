/*
 * RecyclerView that owns one divider decoration. Its setters forward spacing, color and corner
 * settings to that decoration and then redraw the decorations. The decoration is created once in
 * the constructor through createDecorator and kept for the view's lifetime. A subclass that
 * returns null there turns each such setter into a no-op. Touch interception stops a running fling
 * on touch down, and setting a layout manager also turns off fill-bottom and clears the
 * background.
 */
package com.samsung.android.bixby.assistanthome.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SeslRecyclerView;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.Optional;

/**
 * RecyclerView with a DividerItemDecoration. Every public setter does nothing when the decorator is
 * null.
 */
public class DefaultRecyclerView extends RecyclerView {

    /**
     * Final and created in the constructor; it is null only when createDecorator returns null.
     */
    private final DividerItemDecoration decorator;

    public DefaultRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * Called from the constructor before any subclass constructor body runs, so an override must
     * not rely on the subclass's own fields.
     */
    protected DividerItemDecoration createDecorator(Context context) {
        return new DividerItemDecoration(context);
    }

    public DefaultRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        decorator = createDecorator(context);
        // A null decorator is not added, and the setters below check for it with Optional.
        if (decorator != null) {
            addItemDecoration(decorator);
        }
    }

    /**
     * Each apply helper changes the decorator first and then calls invalidateItemDecorations.
     */
    private void applyMargins(int marginStart, int marginEnd, DividerItemDecoration d) {
        d.setHorizontalPadding(marginStart, marginEnd);
        invalidateItemDecorations();
    }

    private void applyItemBackgroundColor(int color, DividerItemDecoration d) {
        d.setBackgroundColor(color);
        invalidateItemDecorations();
    }

    private void applyItemPadding(int left, int top, int right, int bottom, DividerItemDecoration d) {
        d.setInsets(left, top, right, bottom);
        invalidateItemDecorations();
    }

    private void applyItemTopMargin(int topMargin, DividerItemDecoration d) {
        d.setTopPadding(topMargin);
        invalidateItemDecorations();
    }

    private void applyRoundedCorner(AccessibilityMode.AppBarMode edge, DividerItemDecoration d) {
        d.setDividerState(edge);
        invalidateItemDecorations();
    }

    private void applyRoundedCornerColor(int color, DividerItemDecoration d) {
        d.setHighlightColor(color);
        invalidateItemDecorations();
    }

    private void applySeslRoundedCorner(boolean useSeslRoundedCorner, DividerItemDecoration d) {
        d.setDrawDividers(useSeslRoundedCorner);
        invalidateItemDecorations();
    }

    public void setItemMargins(int marginStart, int marginEnd) {
        // Example: setItemMargins(16, 16) passes both values to setHorizontalPadding and redraws;
        // with no decorator nothing happens.
        Optional.ofNullable(decorator)
                .ifPresent(d -> applyMargins(marginStart, marginEnd, d));
    }

    public void setItemPadding(int left, int top, int right, int bottom) {
        Optional.ofNullable(decorator)
                .ifPresent(d -> applyItemPadding(left, top, right, bottom, d));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // A touch-down during a fling calls stopScroll before the usual interception.
        if (e.getAction() == MotionEvent.ACTION_DOWN
                && this.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
            LogModule.AssiHome.info("AssiHomeBaseRecyclerView", "occurred touch down while fling");
            stopScroll();
        }

        // After the fling is stopped, the event still goes through the default interception.
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Redraws the dividers, whose shape depends on each item's place in the list.
     */
    public void refreshState() {
        invalidateItemDecorations();
    }

    public void setItemBackgroundColor(int color) {
        Optional.ofNullable(decorator)
                .ifPresent(d -> applyItemBackgroundColor(color, d));
    }

    public void setItemTopMargin(int topMargin) {
        Optional.ofNullable(decorator)
                .ifPresent(d -> applyItemTopMargin(topMargin, d));
    }

    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layout) {
        super.setLayoutManager(layout);

        // Applied after every setLayoutManager call, so these settings hold whichever layout
        // manager is set.
        SeslRecyclerView.seslSetFillBottomEnabled(this, false);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * edge is forwarded unchanged to setDividerState.
     */
    public void setRoundedCorner(AccessibilityMode.AppBarMode edge) {
        Optional.ofNullable(decorator)
                .ifPresent(d -> applyRoundedCorner(edge, d));
    }

    public void setRoundedCornerColor(int color) {
        Optional.ofNullable(decorator)
                .ifPresent(d -> applyRoundedCornerColor(color, d));
    }

    /**
     * The flag is forwarded to setDrawDividers on the decorator.
     */
    public void setUseSeslRoundedCorner(boolean useSeslRoundedCorner) {
        Optional.ofNullable(decorator)
                .ifPresent(d -> applySeslRoundedCorner(useSeslRoundedCorner, d));
    }
}
