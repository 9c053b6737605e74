/*
 * Grid cell showing a capsule icon loaded from a URL and the capsule name. setItemPadding pads the
 * cell by its place in a grid of spanCount columns, giving the outer edges of the grid 12dp and
 * inner sides 6dp.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.widget.AsyncCircleImageView;

public class QuickCommandCapsuleItemView extends FrameLayout {
    public QuickCommandCapsuleItemView(Context context) {
        this(context, null);
    }

    public QuickCommandCapsuleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        FrameLayout.inflate(context,
                LayoutIds.assistanthome_quickcommand_capsule_item_view, this);
    }

    public void bindData(String iconUrl, String capsuleName) {
        ((AsyncCircleImageView) findViewById(
                AssistantHomeResources.quickcommand_capsule_item_capsule_icon)).setImageUrl(iconUrl);
        ((TextView) findViewById(
                AssistantHomeResources.quickcommand_capsule_item_capsule_name)).setText(capsuleName);
    }

    /**
     * Starts with 6dp on every side and widens the sides that sit on the grid's outer edge,
     * working out the row and column from position.
     */
    public void setItemPadding(int position, int totalSize, int spanCount) {
        LinearLayout containerLayout = findViewById(AssistantHomeResources.assistanthome_capsule_item_container);
        int paddingLeft = (int) CommonUtils.dpToPxInt(getContext(), 6);
        int paddingTop = (int) CommonUtils.dpToPxInt(getContext(), 6);
        int paddingRight = (int) CommonUtils.dpToPxInt(getContext(), 6);
        int paddingBottom = (int) CommonUtils.dpToPxInt(getContext(), 6);

        // first row has top padding
        if (position < spanCount) {
            paddingTop = (int) CommonUtils.dpToPxInt(getContext(), 12);
        }

        // last items of last row have bottom side padding
        int lastRowItemSize = totalSize % spanCount == 0 ? spanCount : totalSize % spanCount;
        if (position >= totalSize - lastRowItemSize) {
            paddingBottom = (int) CommonUtils.dpToPxInt(getContext(), 12);
        }

        //left-side position items have left padding
        if ((position % spanCount) == 0) {
            paddingLeft = (int) CommonUtils.dpToPxInt(getContext(), 12);
        } else if ((position % (spanCount)) == spanCount - 1) {
            paddingRight = (int) CommonUtils.dpToPxInt(getContext(), 12);
        }

        containerLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
