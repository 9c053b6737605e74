/*
 * Spreads the large section margin between neighboring sections. Each side gets half, except there
 * is none above the first section or below the last, so adjacent sections end up a full margin
 * apart: 24 px gives 12 + 12. With an odd value, integer division drops a pixel, so 25 becomes 12
 * + 12.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.decorator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.bixbyview.data.Section;

import java.util.List;

/**
 * Decorator class for sections which handles the margin between the section.
 *
 */
public class SectionDecorator extends ItemDecorator {

    /**
     * Only its size is read, to find the last position.
     */
    public final List<Section> mSectionList;

    public SectionDecorator(Context context, final List<Section> sectionList) {
        super(context);
        mSectionList = sectionList;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view,
                               final RecyclerView parent, final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int index = parent.getChildAdapterPosition(view);
        final int listSize = mSectionList.size();
        int defaultSpacing = mSectionMarginLarge / 2;
        int topSpacing = defaultSpacing;
        int bottomSpacing = defaultSpacing;

        if (index == 0) {
            topSpacing = 0;
        }
        if (index == listSize - 1) {
            bottomSpacing = 0;
        }

        outRect.set(0, topSpacing, 0, bottomSpacing);
    }
}
