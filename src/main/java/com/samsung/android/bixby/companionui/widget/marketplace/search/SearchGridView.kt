/*
 * A ViewGroup base class that lays children out like wrapped text: left to right, moving to a new
 * row when the next child would reach the right padding edge. onMeasure walks the children with
 * the same wrap rule to add up row heights, and onLayout repeats the walk to place them. Spacing
 * values are converted from dp to pixels once in the constructor and are also read by subclasses
 * to pad their children.
 */
package com.samsung.android.bixby.companionui.widget.marketplace.search

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import kotlin.math.max

abstract class SearchGridView : ViewGroup {
    val childEndMargin: Int
    val horizontalPadding: Int
    val verticalPadding: Int
    val childTopMargin: Int

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Each dp value is scaled by display density and truncated; at density 1.5, 7dp gives 10.5 and
     * so 10 pixels, and 14dp gives 21.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HORIZONTAL_PADDING_DP, context.resources.displayMetrics).toInt()
        verticalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, VERTICAL_PADDING_DP, context.resources.displayMetrics).toInt()
        childEndMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CHILD_END_MARGIN_DP, context.resources.displayMetrics).toInt()
        childTopMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CHILD_TOP_MARGIN_DP, context.resources.displayMetrics).toInt()
    }

    // Places children left to right, starting a new row when the next child reaches the right edge.
    public final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        val right = measuredWidth - paddingRight

        var x = paddingLeft
        var y = paddingTop + childTopMargin
        var maxHeightInRow = 0

        for (i in 0 until count) {
            val child = getChildAt(i)
            // Measured again with unspecified size, so placement uses each child's natural size
            // rather than the result of onMeasure.
            child.measure(0, 0)

            val childWidth = child.measuredWidth + childEndMargin
            val childHeight = child.measuredHeight

            // Width counts the end margin. With 300 px available and 100 px children plus a 24 px
            // margin, x reaches 124, then 248, and 248 + 124 >= 300 sends the third child to a new
            // row.
            val shouldWrap = x + childWidth >= right
            if (shouldWrap) {
                x = paddingLeft
                y += maxHeightInRow + childTopMargin
                maxHeightInRow = 0
            }

            // The drawn box excludes the end margin, which becomes the gap before the next child.
            child.layout(x, y, x + childWidth - childEndMargin, y + childHeight)
            x += childWidth

            if (maxHeightInRow < childHeight) {
                maxHeightInRow = childHeight
            }
        }
    }

    public final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val count = childCount

        var totalHeight = 0
        var rowWidth = 0
        var maxRowWidth = 0
        var maxHeightInRow = 0

        for (i in 0 until count) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)

            val childWidth = child.measuredWidth + childEndMargin
            val childHeight = child.measuredHeight + childTopMargin

            rowWidth += childWidth

            val maxWidth = widthSize - paddingLeft - paddingRight
            val shouldWrap = rowWidth >= maxWidth
            if (!shouldWrap) {
                maxRowWidth = max(maxRowWidth, rowWidth)
                maxHeightInRow = max(maxHeightInRow, childHeight)
            } else {
                // A wrapping child closes the previous row's height and starts the new row with
                // its own width and height.
                totalHeight += maxHeightInRow
                rowWidth = childWidth
                maxHeightInRow = childHeight
            }
        }

        totalHeight += maxHeightInRow
        totalHeight += paddingTop + paddingBottom
        setMeasuredDimension(widthSize, totalHeight)
    }

    companion object {
        private const val HORIZONTAL_PADDING_DP: Float = 14f
        private const val VERTICAL_PADDING_DP: Float = 7f
        private const val CHILD_END_MARGIN_DP: Float = 12f
        private const val CHILD_TOP_MARGIN_DP: Float = 12f
    }
}
