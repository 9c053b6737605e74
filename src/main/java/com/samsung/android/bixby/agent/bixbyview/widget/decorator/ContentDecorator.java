/*
 * Sets the spacing around Content items in a RecyclerView and draws divider lines between them,
 * with rules chosen by the integer list type. Types 1 and 3 put side margins and a bottom gap on
 * each item, while type 2 puts top and bottom spacing around card items. The list from
 * setContentList is indexed by adapter position, so it must match the adapter. Spacing values are
 * the static margins loaded by the ItemDecorator constructor, and lines use its paint. For types 1
 * and 3 a needed divider doubles the gap to twice the medium margin, and onDraw outside type 2
 * draws the line medium above the decorated bottom, midway in that gap.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.decorator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.helpers.DividerUtil;

import java.util.List;

/**
 * Decorator class for margins and dividers of content
 *
 */
public class ContentDecorator extends ItemDecorator {

    public List<Content> mContentList;
    /**
     * Zero until set. In that case getItemOffsets adds nothing beyond the base offsets, while
     * onDraw still takes its divider branch.
     */
    public int mContentListType;

    public ContentDecorator(Context context) {
        super(context);
    }

    /**
     * Sets the dataset/contentList.
     *
     * @param contentList The dataset
     */
    public void setContentList(final List<Content> contentList) {
        mContentList = contentList;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view,
                               final RecyclerView parent, final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int index = parent.getChildAdapterPosition(view);
        Content currentItem = mContentList.get(index);
        int leftMargin = 0;
        int rightMargin = 0;
        // Default gap below the item, kept when none of the pair rules below match.
        int marginBetweenTwoItems = mContentMarginMedium;

        if (mContentListType == 1) {
            // When the styler says no margin is needed, both side margins stay 0.
            if (BixbyViewStyler.isContentMarginNeeded(currentItem.get$type())) {
                switch (currentItem.get$type()) {
                    case "CellArea":
                    case "CellCard":
                        // Clickable cells keep 0 side margins; non-clickable ones get the 24
                        // padding unless they sit inside a card.
                        if (!isClickable(currentItem)) {
                            leftMargin = mContentMargin24;
                            rightMargin = mContentMargin24;
                            if (currentItem.isInsideCard()) {
                                leftMargin = 0;
                                rightMargin = 0;
                            }
                        }
                        break;
                    case "SingleLine":
                        leftMargin = mContentMarginGlobal;
                        rightMargin = mContentMarginGlobal;
                        break;
                    case "TitleCard":
                        if (!isClickable(currentItem)) {
                            leftMargin = mContentMargin30;
                            rightMargin = mContentMargin30;
                            if (currentItem.isInsideCard()) {
                                leftMargin = 0;
                                rightMargin = 0;
                            }
                        }
                        break;
                    default:
                        leftMargin = mContentMargin30;
                        rightMargin = mContentMargin30;
                }
            }

            // The last item gets no bottom gap. Otherwise the first matching rule wins: smaller
            // spacing beats the clickable-pair rule, which beats the spacer rule, which beats the
            // divider rule.
            if (index != mContentList.size() - 1) {
                Content next = mContentList.get(index + 1);

                if (BixbyViewStyler.shouldUseSmallerSpacing(currentItem, next)) {
                    marginBetweenTwoItems = mContentMarginSmall;
                } else if (isClickable(currentItem) && isClickable(next)) {
                    // Two clickable neighbors get the X spacing.
                    marginBetweenTwoItems = mContentMarginX;
                } else if ((currentItem.get$type().equals("VerticalSpacer")
                        && next.get$type().equals("VerticalSpacer"))
                        ||
                        (currentItem.get$type().equals("Spacer")
                        && next.get$type().equals("Spacer"))) {
                    // Two adjacent spacers of the same kind get no gap.
                    marginBetweenTwoItems = 0;
                } else if (DividerUtil.isDividerNeededInSection(currentItem, next)) {
                    // Doubled so the divider line from onDraw sits midway. With a medium margin of
                    // 16 px the gap is 32 px, and the line lies 16 px below the item.
                    marginBetweenTwoItems = mContentMarginMedium * 2;
                }
            } else {
                marginBetweenTwoItems = 0;
            }

            // Spacing goes only below each item; the top is always 0.
            outRect.set(leftMargin, 0, rightMargin, marginBetweenTwoItems);

        } else if (mContentListType == 3) {
            // Uses the same gap rules as type 1 without the clickable and spacer checks. The type
            // switch that follows then sets side margins and can override the gap.
            int listSize = mContentList.size();

            if (index == listSize - 1) {
                marginBetweenTwoItems = 0;
            } else {
                Content nextItem = mContentList.get(index + 1);
                if (BixbyViewStyler.shouldUseSmallerSpacing(currentItem, nextItem)) {
                    marginBetweenTwoItems = mContentMarginSmall;
                } else if (DividerUtil.isDividerNeededInSection(currentItem, nextItem)) {
                    marginBetweenTwoItems = mContentMarginMedium * 2;
                }
            }

            switch (currentItem.get$type()) {
                case "ImageCard":
                case "MapCard":
                case "ThumbnailCard":
                    // Image, map and thumbnail cards span the full width but keep the computed
                    // gap.
                    break;
                case "ThumbnailArea":
                    // A thumbnail area gets no margins at all, not even the gap below.
                    leftMargin = 0;
                    rightMargin = 0;
                    marginBetweenTwoItems = 0;
                    break;
                case "CellArea":
                case "CellCard":
                    // Unlike in type 1, a non-clickable cell gets the 24 padding even inside a
                    // card.
                    if (!isClickable(currentItem)) {
                        leftMargin = mContentMargin24;
                        rightMargin = mContentMargin24;
                    }
                    break;
                default:
                    leftMargin = mContentMargin30;
                    rightMargin = mContentMargin30;
                    break;
            }

            outRect.set(leftMargin, 0, rightMargin, marginBetweenTwoItems);

        } else if (mContentListType == 2) {
            int totalCount = mContentList.size();
            // With more than one item, each side gets the full medium margin. For example, with
            // medium 16 and three items, the first gets 0 above and 16 below, the middle 16 and
            // 16, and the last 16 and 0.
            int externalSpacing = mContentMarginMedium / 2;
            int internalMarginSpacing = 0;

            switch (currentItem.get$type()) {
                case "CellArea":
                case "TitleArea":
                    externalSpacing = mContentMarginMedium / 2;
                    // Only these two types get side margins, 30 each; all others span the width.
                    internalMarginSpacing = mContentMargin30;
                    break;
                default:
                    break;
            }

            if (totalCount > 1) {
                externalSpacing = mContentMarginMedium;
            }

            int topSpacing = externalSpacing;
            int bottomSpacing = externalSpacing;

            if (index == 0) {
                topSpacing = 0;
            }

            if (index == totalCount - 1) {
                bottomSpacing = 0;
            }

            // When the styler says no inside-card margin is needed, outRect keeps the base
            // offsets.
            if (BixbyViewStyler.isContentMarginInsideCardNeeded(mContentList.get(index).get$type())) {
                outRect.set(internalMarginSpacing, topSpacing, internalMarginSpacing, bottomSpacing);
            }
        }
    }

    @Override
    public void onDraw(final Canvas c, final RecyclerView parent,
                       final RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        RecyclerView.LayoutManager mLayoutManager = parent.getLayoutManager();

        // Type 2 draws a horizontal line along the decorated top of every visible child but the
        // first, which is the outer edge of that child's top spacing.
        if (mContentListType == 2) {
            for (int i = 1; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                int left = mLayoutManager.getDecoratedLeft(child);
                int top = mLayoutManager.getDecoratedTop(child);
                int right = mLayoutManager.getDecoratedRight(child);
                int bottom = mLayoutManager.getDecoratedTop(child);
                c.drawLine(left, top, right, bottom, mPaintD);
            }
        } else {

            // Each child is paired with the list item at its adapter position and compared with
            // the item after it.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                int index = parent.getChildAdapterPosition(child);
                int left = mLayoutManager.getDecoratedLeft(child);
                int right = mLayoutManager.getDecoratedRight(child);
                // Top and bottom are equal, so the line is horizontal, drawn medium above the
                // decorated bottom.
                int top = mLayoutManager.getDecoratedBottom(child) - mContentMarginMedium;
                int bottom = mLayoutManager.getDecoratedBottom(child) - mContentMarginMedium;
                Content mCurrentItem = mContentList.get(index);

                // The next adapter item must exist in the list. The last visible child is never
                // checked, because the loop stops before it.
                if (DividerUtil.isDividerNeededInSection(mCurrentItem, mContentList.get(index + 1))) {
                    c.drawLine(left, top, right, bottom, mPaintD);
                }
            }
        }
    }

    /**
     * Sets the type of the content list.
     *
     * @param contentListType: The type of ContentList
     */
    public void setContentListType(int contentListType) {
        // Pick 1, 2 or 3 to select the rules in getItemOffsets. The value is read on every offset
        // and draw call, so set it before layout.
        mContentListType = contentListType;
    }
}
