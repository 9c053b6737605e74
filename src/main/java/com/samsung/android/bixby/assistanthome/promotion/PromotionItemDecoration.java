package com.samsung.android.bixby.assistanthome.promotion;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.util.CommonUtils;

/**
 * Spaces the promotion cards of the list, in one or two columns, by 8 dp on each side.
 */
public class PromotionItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public PromotionItemDecoration(Context context) {
        space = (int) CommonUtils.dpToPxInt(context, 8);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(space, space, space, space);
    }
}
