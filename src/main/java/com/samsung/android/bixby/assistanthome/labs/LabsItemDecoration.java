/*
 * Spacing rule for the labs list: keeps whatever offsets the parent divider decoration computes,
 * then replaces only the top offset with a fixed gap converted from density-independent pixels.
 */
package com.samsung.android.bixby.assistanthome.labs;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LabsItemDecoration extends LabsDividerDecoration {

    LabsItemDecoration() {
        super(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Super runs first so its left, right and bottom offsets survive; any top value it set is
        // overwritten below.
        super.getItemOffsets(outRect, view, parent, state);
        // 16dp gap above each item
        outRect.top = (int) CommonUtils.dpToPxInt(view.getContext(), 16);
    }

}
