package com.samsung.android.bixby.assistanthome.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.Optional;

/**
 * RecyclerView with a CardItemDecoration. Every public setter does nothing when the decorator is
 * null.
 */
public class DefaultRecyclerView extends RecyclerView {

    private final CardItemDecoration decorator;

    public DefaultRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * Called from the constructor, before subclass fields are initialised. Overrides must not
     * depend on subclass state, and may return null to disable decoration.
     */
    protected CardItemDecoration createDecorator(Context context) {
        return new CardItemDecoration(context);
    }

    public DefaultRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        decorator = createDecorator(context);
        if (decorator != null) {
            // Registered only when present.
            v0(decorator);
        }
    }

    /**
     * Each apply helper changes the decorator first and then calls W1.
     */
    private void applyMargins(int marginStart, int marginEnd, CardItemDecoration d) {
        d.setHorizontalPadding(marginStart, marginEnd);
        W1();
    }

    private void applyItemBackgroundColor(int color, CardItemDecoration d) {
        d.setBackgroundColor(color);
        W1();
    }

    private void applyItemPadding(int left, int top, int right, int bottom, CardItemDecoration d) {
        d.setInsets(left, top, right, bottom);
        W1();
    }

    private void applyItemTopMargin(int topMargin, CardItemDecoration d) {
        d.setTopPadding(topMargin);
        W1();
    }

    private void applyRoundedCorner(AccessibilityMode.AppBarMode edge, CardItemDecoration d) {
        d.setDividerState(edge);
        W1();
    }

    private void applyRoundedCornerColor(int color, CardItemDecoration d) {
        d.setHighlightColor(color);
        W1();
    }

    private void applySeslRoundedCorner(boolean useSeslRoundedCorner, CardItemDecoration d) {
        d.setDrawDividers(useSeslRoundedCorner);
        W1();
    }

    public void setItemMargins(int marginStart, int marginEnd) {
        Optional.ofNullable(decorator)
                .ifPresent(d -> applyMargins(marginStart, marginEnd, d));
    }

    public void setItemPadding(int left, int top, int right, int bottom) {
        Optional.ofNullable(decorator)
                .ifPresent(d -> applyItemPadding(left, top, right, bottom, d));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // A touch-down during a fling calls z3 before the usual interception.
        if (e.getAction() == MotionEvent.ACTION_DOWN
                && this.getScrollState() == RecyclerView.SCROLL_STATE_FLING) {
            LogModule.AssiHome.info("AssiHomeBaseRecyclerView", "occurred touch down while fling");
            z3();
        }

        return super.onInterceptTouchEvent(e);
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

        // Runs after every layout manager change, overriding any background colour set earlier.
        f3(false);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * The edge is passed to the decorator's divider state.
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
     * The flag is passed to the decorator as setDrawDividers.
     */
    public void setUseSeslRoundedCorner(boolean useSeslRoundedCorner) {
        Optional.ofNullable(decorator)
                .ifPresent(d -> applySeslRoundedCorner(useSeslRoundedCorner, d));
    }
}
