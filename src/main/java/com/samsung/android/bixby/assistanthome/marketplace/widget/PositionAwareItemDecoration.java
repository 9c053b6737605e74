/*
 * Item decoration that asks the subclass for offsets only when the view has a valid adapter
 * position, and passes that position along.
 */
package com.samsung.android.bixby.assistanthome.marketplace.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PositionAwareItemDecoration extends RecyclerView.ItemDecoration {
    public abstract void getPositionOffsets(
            Rect outRect, View v, RecyclerView parent, RecyclerView.State state, int positionInDataset);

    @Override
    public void getItemOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, v, parent, state);
        int position = parent.getChildAdapterPosition(v);
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the view has no
        // current adapter position; such views keep the base offsets.
        if (position >= 0) {
            getPositionOffsets(outRect, v, parent, state, parent.getChildAdapterPosition(v));
        }
    }
}
