/*
 * Places children left to right and wraps them onto a new row when the current row is full.
 * onMeasure adds up row heights to size the view, and onLayout applies the same wrapping rule to
 * place each child. Both add a 12 dp gap after each child and above each row.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.bixby.agent.common.util.CommonUtils;

public abstract class SearchGridView extends ViewGroup {

    private final int horizontalPadding;
    private final int verticalPadding;
    private final int childEndMargin;
    private final int childTopMargin;

    public SearchGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        horizontalPadding = (int) CommonUtils.dpToPxInt(context, 14);
        verticalPadding = (int) CommonUtils.dpToPxInt(context, 7);
        childEndMargin = (int) CommonUtils.dpToPxInt(getContext(), 12);
        childTopMargin = (int) CommonUtils.dpToPxInt(getContext(), 12);
    }

    public int getChildEndMargin() {
        return childEndMargin;
    }

    public int getChildTopMargin() {
        return childTopMargin;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rightBorder = getMeasuredWidth() - getPaddingRight();
        y = y + getChildTopMargin();
        int tallest = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            // Children are measured again here without constraints, so placement uses their
            // natural widths.
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int childWidth = child.getMeasuredWidth() + getChildEndMargin();
            int childHeight = child.getMeasuredHeight();

            // Example with zero padding, a right border of 300 and each child 100 wide plus a 12
            // gap: x goes 0, 112, 224. Since 224 + 112 = 336 ≥ 300, the third child moves to x 0
            // on the next row.
            if (x + childWidth >= rightBorder) {
                x = getPaddingLeft();
                y = y + tallest + getChildTopMargin();
                tallest = 0;
            }

            // The right edge takes the gap back off, so the gap is empty space after the child,
            // not part of it.
            child.layout(
                x,
                y,
                x + childWidth - getChildEndMargin(),
                y + childHeight);
            if(tallest < childHeight){
                tallest = childHeight;
            }
            x = x + childWidth;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int childCount = getChildCount();
        int rowWidth = 0;
        int rowMaxWidth = 0;
        int rowMaxHeight = 0;
        int rowMaxHeightAccumulated = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            int childWidth = child.getMeasuredWidth() + getChildEndMargin();
            int childHeight = child.getMeasuredHeight() + getChildTopMargin();

            rowWidth += childWidth;
            // A row grows while its running width stays below the space inside the padding.
            // Otherwise the child opens a new row, and the finished row's tallest height is added
            // to the total.
            if (rowWidth < widthSize - getPaddingLeft() - getPaddingRight()) {
                rowMaxWidth = Math.max(rowMaxWidth, rowWidth);
                rowMaxHeight = Math.max(rowMaxHeight, childHeight);
            } else {
                rowWidth = childWidth;
                rowMaxHeightAccumulated += rowMaxHeight;
                rowMaxHeight = childHeight;
            }
        }
        // Width is always the spec size, whatever its mode. Height is the finished rows plus the
        // last row plus vertical padding, each row counting its tallest child plus the 12 dp gap;
        // with no children only the padding remains.
        setMeasuredDimension(widthSize,
            rowMaxHeightAccumulated + rowMaxHeight + getPaddingTop() + getPaddingBottom());
    }
}
