/*
 * Decorates the rows of a RecyclerView whose adapter is an ItemAdapter. For each row it sets
 * padding, a ripple background, top spacing and room for a divider, then draws dividers under the
 * rows and rounded corners over them. Every lookup goes by adapter position, so a row without a
 * position is skipped or left without corners. The item's own flags decide the layout of each row,
 * while the setters here decide colors, paddings and whether the overlay is drawn. getItemOffsets
 * and onDraw both create the drawables lazily; onDraw paints before the children and onDrawOver
 * paints on top of them.
 */
package com.samsung.android.bixby.assistanthome.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.util.SeslRoundedCorner;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.commonui.utils.UiLayoutUtils;
import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode.AppBarMode;
import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.Drawables;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Loaded from resources on first need. Its intrinsic height sets both the space reserved below
     * a row and the height of the drawn divider.
     */
    private Drawable dividerDrawable;
    /**
     * Solid strip in the background color, drawn behind the inset divider. It is built once, so a
     * setBackgroundColor call made after its first use does not change it.
     */
    private Drawable fallbackDivider;
    /**
     * Rounds the corners of each row separately.
     */
    private SeslRoundedCorner primaryPainter;
    /**
     * Rounds the corners of the whole list according to dividerState.
     */
    private SeslRoundedCorner secondaryPainter;
    /**
     * Reused as the output rect for every row, so no Rect is allocated per divider.
     */
    private final Rect childBounds = new Rect();
    /**
     * When false, onDrawOver draws neither the per-row corners nor the list corners.
     */
    private boolean drawDividers = true;
    private int backgroundColor;
    private AppBarMode dividerState = AppBarMode.All;
    private int highlightColor;
    /**
     * Row paddings for start, top, end and bottom. A value of -1 leaves that side's padding as it
     * is, so the defaults change only the start and end.
     */
    private Rect insets = new Rect(24, -1, 24, -1);
    /**
     * Only left and right are read, as dp insets for the divider's start and end.
     */
    private Rect horizontalPadding = new Rect(20, -1, 20, -1);
    /**
     * Top spacing in dp, added above rows whose item reports top spacing.
     */
    private int topPadding = 16;

    public DividerItemDecoration(Context context) {
        backgroundColor = context.getColor(AssistantHomeColorResources.assi_home_theme_bg_color);
        highlightColor = context.getColor(AssistantHomeColorResources.assi_home_theme_color);
        primaryPainter = new SeslRoundedCorner(context, false);
        secondaryPainter = new SeslRoundedCorner(context, false);
    }

    private boolean shouldDrawDivider(int itemIndex, int itemCount, boolean hasDivider) {
        // The last row never gets a divider, whatever its flag.
        return hasDivider && itemIndex < itemCount - 1;
    }

    private boolean shouldDrawBottomDivider(int itemIndex, int itemCount, boolean hasBottomSpacing) {
        // True only for the last row, and only when the adapter asks for bottom spacing.
        return hasBottomSpacing && itemIndex == itemCount - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                  RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final RecyclerView.Adapter<?> adapter = parent.getAdapter();

        // Offsets and paddings apply only to ItemAdapter lists.
        if (!(adapter instanceof ItemAdapter)) {
            return;
        }

        final int index = parent.getChildAdapterPosition(view);
        // A negative position means the view has no adapter item to query.
        if (index < 0) {
            return;
        }

        final ItemAdapter<?, ?> itemAdapter = (ItemAdapter<?, ?>)adapter;
        // Rows for which isClickable is false get a new ripple drawable each time offsets are
        // computed. Rows for which it is true keep their background.
        if (!itemAdapter.isClickable(index)) {
            view.setBackground(createRippleBackground(view.getContext()));
        }

        // Rows whose item reports no margins keep their padding. Every other row gets each
        // non-negative inset as padding.
        if (!itemAdapter.hasNoMargins(index)) {
            if (this.insets.left > -1) {
                UiLayoutUtils.setStartPadding(view, insets.left);
            }
            if (this.insets.right > -1) {
                UiLayoutUtils.setEndPadding(view, insets.right);
            }
            if (this.insets.bottom > -1) {
                UiLayoutUtils.setBottomPadding(view, insets.bottom);
            }
            if (this.insets.top > -1) {
                UiLayoutUtils.setTopPadding(view, insets.top);
            }
        }

        final Context context = view.getContext();
        // hasTopSpacing is false at position 0, so the first row never gets this space.
        if (itemAdapter.hasTopSpacing(index)) {
            outRect.top = (int) CommonUtils.dpToPxInt(context, topPadding);
        }

        if (shouldDrawDivider(index, itemAdapter.getItemCount(), itemAdapter.hasDivider(index))) {
            ensureDrawables(context);
            // Replaces only the bottom, so the top spacing set above survives. The divider is
            // drawn inside this space by onDraw.
            outRect.set(outRect.left, outRect.top, outRect.right, dividerDrawable.getIntrinsicHeight());
        } else if (shouldDrawBottomDivider(index, itemAdapter.getItemCount(), itemAdapter.hasBottomSpacing())) {
            // Extra space below the last item
            outRect.bottom += (int) CommonUtils.dpToPxInt(context, 94);
        }
    }

    private void drawItemBackground(View view, Canvas canvas, int edge, int color) {
        primaryPainter.setRoundedCorners(edge);
        // An edge of 0 rounds nothing, so no color is set for it.
        if (edge > 0) {
            primaryPainter.setRoundedCornerColor(edge, color);
        }
        primaryPainter.drawRoundedCorner(view, canvas);
    }

    private void drawDividers(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int start = parent.getPaddingLeft();
        final int end = parent.getWidth() - parent.getPaddingRight();
        final int startPadding = (int) CommonUtils.dpToPxInt(parent.getContext(), horizontalPadding.left);
        final int endPadding = (int) CommonUtils.dpToPxInt(parent.getContext(), horizontalPadding.right);
        final int childCount = parent.getChildCount();
        // The last attached child is never visited, matching the rule that the last row has no
        // divider.
        for (int i = 0; i < childCount - 1; i++) {
            final RecyclerView.Adapter<?> adapter = parent.getAdapter();
            if (!(adapter instanceof ItemAdapter)) {
                continue;
            }

            final View child = parent.getChildAt(i);
            final Rect localVisibleRect = new Rect();
            child.getLocalVisibleRect(localVisibleRect);
            // Rows whose bottom edge is scrolled out of view are skipped.
            if (localVisibleRect.bottom < child.getHeight()) {
                continue;
            }
            final int index = parent.getChildAdapterPosition(child);
            if (index < 0) {
                continue;
            }

            final ItemAdapter<?, ?> itemAdapter = (ItemAdapter<?, ?>) adapter;

            if (!shouldDrawDivider(index, adapter.getItemCount(), itemAdapter.hasDivider(index))) {
                continue;
            }

            parent.getDecoratedBoundsWithMargins(child, childBounds);
            // Adding translationY keeps the divider attached to a row that is moving in an
            // animation.
            final int dividerBottom = childBounds.bottom + Math.round(child.getTranslationY());
            final int dividerTop = dividerBottom - dividerDrawable.getIntrinsicHeight();
            // The strip spans the full inner width, and the divider drawn over it is narrower by
            // the dp paddings, so the strip shows at both ends.
            fallbackDivider.setBounds(start, dividerTop, end, dividerBottom);
            fallbackDivider.draw(canvas);

            dividerDrawable.setBounds(start + startPadding, dividerTop, end - endPadding, dividerBottom);
            dividerDrawable.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * Values are in dp and are read at draw time.
     */
    protected void setHorizontalPadding(int start, int end) {
        horizontalPadding.left = start;
        horizontalPadding.right = end;
    }

    protected void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /**
     * Replaces all four sides; pass -1 for a side whose padding should stay as it is. The values
     * reach UiLayoutUtils unconverted.
     */
    protected void setInsets(int start, int top, int end, int bottom) {
        insets = new Rect(start, top, end, bottom);
    }

    protected void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    protected void setDividerState(AppBarMode state) {
        dividerState = state;
    }

    protected void setHighlightColor(int color) {
        highlightColor = color;
    }

    protected void setDrawDividers(boolean drawDividers) {
        this.drawDividers = drawDividers;
    }

    private Drawable createRippleBackground(Context context) {
        TypedValue colorControlHighlight = new TypedValue();
        Resources.Theme currentTheme = context.getTheme();

        // Resolves the theme's highlight color for the ripple. The background color fills the
        // content layer and white serves as the mask.
        currentTheme.resolveAttribute(android.R.attr.colorControlHighlight,
                colorControlHighlight, true);

        return new RippleDrawable(
                ColorStateList.valueOf(colorControlHighlight.data),
                new ColorDrawable(backgroundColor),
                new ColorDrawable(Color.WHITE));
    }

    private void ensureDrawables(Context context) {
        if (dividerDrawable == null) {
            dividerDrawable = context.getDrawable(Drawables.assistanthome_divider);
        }

        if (fallbackDivider == null) {
            fallbackDivider = new ColorDrawable(backgroundColor);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Creates the drawables before drawDividers uses them, because getItemOffsets creates them
        // only for rows that have a divider.
        ensureDrawables(parent.getContext());
        drawDividers(c, parent);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Returning here also skips the list-level corners below.
        if (!drawDividers) {
            return;
        }

        super.onDrawOver(canvas, parent, state);

        if (!(parent.getAdapter() instanceof ItemAdapter)) {
            return;
        }

        @SuppressWarnings("rawtypes")
        final ItemAdapter itemAdapter = (ItemAdapter) parent.getAdapter();
        // Visits every attached child, starting at index 0.
        for (int i = -1; ++i < parent.getChildCount(); ) {
            final View view = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(view);
            // A negative position yields edge None from getItemFlag, so no corners are set for
            // that row.
            drawItemBackground(view, canvas, itemAdapter.getItemFlag(index).flag, highlightColor);
        }
        secondaryPainter.setRoundedCorners(dividerState.flag);
        // With None, the list corners are cleared and nothing is drawn.
        if (dividerState.flag != AppBarMode.None.flag) {
            secondaryPainter.setRoundedCornerColor(dividerState.flag, highlightColor);
            secondaryPainter.drawRoundedCorner(canvas);
        }
    }
}
