/*
 * Spaces Result items vertically and draws dividers between them. Each visible item after the
 * first gets a top gap of the medium margin, doubled when isDividerNeededBetween holds for it and
 * the item before. onDraw then draws a line medium below that item's decorated top, in the middle
 * of the doubled gap. The list is indexed by adapter position, so it must match the adapter.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.decorator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.bixbyview.data.Result;

import java.util.List;

/**
 * Decorator class for Manipulating the divider and spacing in between the items.
 *
 */
public class ResultDecorator extends ItemDecorator {

    public final List<Result> mResultList;

    public ResultDecorator(Context context, final List<Result> resultList) {
        super(context);
        mResultList = resultList;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view,
                               final RecyclerView parent, final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Non-visible children keep the base offsets and get no gap.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }

        final int index = parent.getChildAdapterPosition(view);
        int topSpacing = 0;

        if (index == 0) {
            topSpacing = 0;
        } else {
            Result currentItem = mResultList.get(index);
            // nextItem holds the preceding item, at index - 1.
            Result nextItem = mResultList.get(index - 1);

            if (isDividerNeededBetween(currentItem, nextItem)) {
                // With medium 16 this gives a 32 px gap, and the line from onDraw lands 16 px
                // below the gap's top.
                topSpacing = mContentMarginMedium * 2;
            } else {
                topSpacing = mContentMarginMedium;
            }
        }

        outRect.set(0, topSpacing, 0, 0);
    }

    @Override
    public void onDraw(final Canvas c, final RecyclerView parent,
                       final RecyclerView.State state) {
        super.onDraw(c, parent, state);

        final int childCount = parent.getChildCount();
        RecyclerView.LayoutManager mLayoutManager = parent.getLayoutManager();

        // Each child is treated as the list item at its adapter position.
        for (int i = 1; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(child);
            // Child 0 is skipped, so no line is drawn above the topmost visible item, and index -
            // 1 refers to a real item.
            Result previousItem = mResultList.get(index - 1);
            Result currentItem = mResultList.get(index);

            if (isDividerNeededBetween(currentItem, previousItem)) {
                int left = mLayoutManager.getDecoratedLeft(child);
                int top = mLayoutManager.getDecoratedTop(child) + mContentMarginMedium;
                int right = mLayoutManager.getDecoratedRight(child);
                int bottom = mLayoutManager.getDecoratedTop(child) + mContentMarginMedium;
                c.drawLine(left, top, right, bottom, mPaintD);
            }
        }
    }
}
