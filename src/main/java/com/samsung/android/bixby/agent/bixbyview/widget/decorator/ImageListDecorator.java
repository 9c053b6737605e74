/*
 * Makes rows of an image grid overlap vertically. With more than two columns, every item but the
 * first gets a negative top offset equal to a small overlap dimension. With two or fewer columns,
 * the offsets are left untouched.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.decorator;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.nativerenderer.R;

/**
 * Decorator class for manipulating the gap between the data sets.
 *
 */

public class ImageListDecorator extends RecyclerView.ItemDecoration {
    public boolean mIsThreeColumn = true;

    public ImageListDecorator(final int spanCount, final int spacing, final boolean includeEdge) {

        //we need to add a negative margin when its 3 column
        mIsThreeColumn = spanCount > 2;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view,
                               final RecyclerView parent, final RecyclerView.State state) {


        final int position = parent.getChildAdapterPosition(view);
        Resources res = view.getResources();
        // Read from resources on every call.
        final int mTopMargin = res.getDimensionPixelSize(R.dimen.image_picker_small_overlap_offset);

        if (mIsThreeColumn) {
            if (position == 0) {
                // The first position gets no offset.
                outRect.setEmpty();
            } else {
                outRect.set(0, -mTopMargin, 0, 0);
            }
        }
    }
}
