/*
 * Non-interactive vertical list of history commands. It fixes a LinearLayoutManager, spaces rows
 * with top offsets and refuses every touch event.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SeslRecyclerView;

import com.samsung.android.bixby.agent.common.util.CommonUtils;

/**
 * RecyclerView for history command view
 */
public class HistoryCommandRecyclerView extends RecyclerView {
    public HistoryCommandRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryCommandRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context));
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // getChildAdapterPosition returns -1 (NO_POSITION) for a view with no adapter
                // position, and then no offset is set. The first row gets 16dp above it and each
                // later row 18dp, both converted to pixels for the screen density.
                int pos = parent.getChildAdapterPosition(view);
                if (pos < 0)
                    return;
                if(pos == 0)
                    outRect.top = (int) CommonUtils.dpToPxInt(view.getContext(), 16);
                else
                    outRect.top = (int) CommonUtils.dpToPxInt(view.getContext(), 18);
            }
        });
        SeslRecyclerView.seslSetFillBottomEnabled(this, false);
        // Colour 0 is fully transparent, so the parent's background shows through.
        setBackgroundColor(0);
    }

    /**
     * Returning false means this view never consumes a touch, so it neither scrolls nor reacts by
     * itself and gestures go back to its parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
