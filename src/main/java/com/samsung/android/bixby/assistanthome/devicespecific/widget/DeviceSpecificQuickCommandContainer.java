/*
 * Flow layout that places command views left to right, wraps to new rows and stops after maxRows
 * rows. setCommands rebuilds the children as clickable buttons for the phone variation or as
 * quoted text views otherwise, and sets the spacing for that variation. onMeasure measures every
 * child at its natural size, records the tallest height in maxChildHeight and counts rows.
 * onLayout repeats the same row walk, gives every child that height and hides the children that do
 * not fit.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.util.ConversationUtils;

import java.util.List;

public class DeviceSpecificQuickCommandContainer extends ViewGroup {

    /**
     * Set in onMeasure and read in onLayout, and never reset, so it only grows across measure
     * passes.
     */
    private int maxChildHeight = 0;
    /**
     * One row unless setMaxVerticalExpansion changes it.
     */
    private int maxRows = 1;
    private int horizontalSpacing;
    private int verticalSpacing;

    public DeviceSpecificQuickCommandContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceSpecificQuickCommandContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCommands(List<String> commands, boolean isPhoneVariation) {
        removeAllViews();

        // Both spacings stay 0 until setCommands runs. They are read by onMeasure and onLayout.
        verticalSpacing = (int) CommonUtils.dpToPxInt(getContext(), isPhoneVariation ? 12 : 16);
        horizontalSpacing = (int) CommonUtils.dpToPxInt(getContext(), isPhoneVariation ? 12 : 20);
        View child;
        Context context = getContext();
        for (String command : commands) {

            if (isPhoneVariation) {
                child = ViewGroup.inflate(context, LayoutIds.assistanthome_device_specific_quick_command_item_btn, null);
                ((Button)child).setText(command);
                // Tapping opens a conversation with the command text and logs a screen event.
                child.setOnClickListener(view -> {
                    ConversationUtils.showConversation(view.getContext(), command);
                    AnalyticsUiLog.logScreenEvent("429", "4286");
                });
            } else {
                child = ViewGroup.inflate(context, LayoutIds.assistanthome_device_specific_quick_command_item_text, null);
                // Adds quotes only where missing: hi becomes "hi", "hi stays "hi and gains a
                // closing quote, and "hi" stays unchanged.
                String wrappedText = command.startsWith("\"") ? command : "\"" + command;
                wrappedText += wrappedText.endsWith("\"") ? "" : "\"";
                ((TextView) child).setText(wrappedText);
            }
            addView(child);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        LogModule.AssiHome.debug("DeviceSpecificQuickCommandContainer", "onLayout()");

        int layoutWidth = r - l;
        // In RTL each x is mirrored as layoutWidth minus left minus childWidth.
        boolean isRtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        int left = 0;
        int top = 0;
        int currentRow = 1;
        int i;
        // The first child in a row is always placed (left is 0), even if it is wider than the
        // layout.
        for (i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            // show
            child.setVisibility(View.VISIBLE);

            // get the size(width) of child
            int childWidth = child.getMeasuredWidth();

            // check the row width
            if (left != 0 && layoutWidth < left + childWidth) {
                // skip viewpoint to next row
                currentRow++;

                // over max row
                if(maxRows > currentRow - 1) {
                    // Width 300, three children 120 wide, spacing 12 and maxRows 2: the children
                    // sit at x 0 and 132, and the third wraps to x 0 one row down at
                    // maxChildHeight plus verticalSpacing.
                    top += maxChildHeight + verticalSpacing;
                } else {
                    // With maxRows 1 in the same example, the third child no longer fits, so it is
                    // laid out at x 264 and the loop stops.
                    if (isRtl) {
                        left = layoutWidth - left - childWidth;
                    }
                    child.layout(left, top, left + childWidth, top + maxChildHeight);
                    // i still points at this child, so the loop below hides it along with the
                    // rest.
                    break;
                }

                // viewpoint on the row change
                left = 0;
            }

            // Zero-width children are not placed and do not move left.
            if (childWidth > 0) {
                int childLeft = left;
                if (isRtl) {
                    childLeft = layoutWidth - left - childWidth;
                }
                // layout current child
                child.layout(childLeft, top, childLeft + childWidth, top + maxChildHeight);
                left += childWidth + horizontalSpacing;
            }
        }

        // hide remain child
        for (int j = i; j < getChildCount(); j++) {
            // Hidden children stay in the group as INVISIBLE. The next layout pass sets each child
            // it reaches back to VISIBLE.
            View child = getChildAt(j);

            // hide
            child.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogModule.AssiHome.debug("DeviceSpecificQuickCommandContainer", "onMeasure() +");

        // width of parent
        int layoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        int currentRow = 1;
        int left = 0;

        // Children are measured UNSPECIFIED, so each one reports its natural size and is not
        // limited by the parent's width.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            // measuring child
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

            // max height of row
            int childHeight = child.getMeasuredHeight();
            if(maxChildHeight < childHeight) {
                maxChildHeight = childHeight;
            }

            // get the width of child
            int childWidth = child.getMeasuredWidth();

            // check the row width
            if (left != 0 && layoutWidth < left + childWidth) {
                // over max row
                if(maxRows <= currentRow) {
                    // Stops counting before the row count would pass maxRows, so currentRow never
                    // exceeds it.
                    break;
                }

                // skip viewpoint to next row
                currentRow++;

                // viewpoint on the row change
                left = 0;
            }
            left += childWidth + horizontalSpacing;
        }

        // set this measured size
        int layoutHeight = (maxChildHeight * currentRow) + (verticalSpacing * (currentRow-1));
        // Two rows with maxChildHeight 40 and verticalSpacing 16 give 40*2 + 16*1 = 96. The width
        // is always the spec size.
        setMeasuredDimension(layoutWidth, layoutHeight);
    }

    /**
     * Only stores the value, so it takes effect at the next measure and layout.
     */
    public void setMaxVerticalExpansion(int maxRows) {
        this.maxRows = maxRows;
    }
}
