/*
 * Pads THINGS_YOU_CAN_SAY rows by changing the padding of the item view itself and leaving outRect
 * untouched. Each run of consecutive items of that type gets top padding only on its first item,
 * and every item of that type gets bottom padding.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.commonui.utils.UiLayoutUtils;
import com.samsung.android.bixby.assistanthome.devicespecific.items.ItemType;

public class DeviceSpecificItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Position 0 has no predecessor, so it never counts as continuing a run.
     */
    private boolean isSameViewType(RecyclerView.Adapter adapter, int position) {
        if(position < 1) {
            return false;
        }
        return adapter.getItemViewType(position) == adapter.getItemViewType(position - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Add extra padding for THINGS_YOU_CAN_SAY items
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A view that is being removed reports a negative adapter position, and there may be no
        // adapter attached, so both cases are skipped.
        if(position < 0 || adapter == null) {
            return;
        }

        if(adapter.getItemViewType(position) == ItemType.THINGS_YOU_CAN_SAY.getId()) {
            // For that type at positions 3, 4 and 5 after a different type at 2, position 3 gets
            // top 20 and positions 4 and 5 get top 0, and all three get bottom 20.
            if(isSameViewType(adapter, position)) {
                UiLayoutUtils.setTopPadding(view, 0);
            } else {
                UiLayoutUtils.setTopPadding(view, 20);
            }
            UiLayoutUtils.setBottomPadding(view, 20);
        }
    }
}
