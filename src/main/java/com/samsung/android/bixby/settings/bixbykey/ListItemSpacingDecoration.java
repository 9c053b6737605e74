package com.samsung.android.bixby.settings.bixbykey;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.util.CommonUtils;

public class ListItemSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 8dp on each side of every item, so neighbours sit 16dp apart. Top and bottom stay as
        // super.getItemOffsets left them.
        outRect.left = (int) CommonUtils.dpToPx(view.getContext(), 8);
        outRect.right = (int) CommonUtils.dpToPx(view.getContext(), 8);
    }
}
