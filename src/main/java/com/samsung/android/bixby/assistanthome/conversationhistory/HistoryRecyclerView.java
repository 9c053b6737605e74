/*
 * Grid for the conversation history that uses a vertical StaggeredGridLayoutManager. Its column
 * count comes from an integer resource, so it can change with configuration. On each configuration
 * change the count is read again, item decorations are recomputed and the horizontal margins are
 * applied again. Its decorator gives every item the card horizontal padding and separates date
 * headers from the cards below them.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeDimenRes;
import com.samsung.android.bixby.assistanthome.AssistantHomeResourceIds;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;
import com.samsung.android.bixby.assistanthome.widget.DividerItemDecoration;

import java.util.Optional;

/**
 * RecyclerView for conversation history
 */
public class HistoryRecyclerView extends DefaultRecyclerView {

    public HistoryRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new StaggeredGridLayoutManager(getSpanCount(),
                StaggeredGridLayoutManager.VERTICAL));
        setItemPadding(24, 24, 24, 16);
    }

    @Override
    protected DividerItemDecoration createDecorator(Context context){
        return new DividerItemDecoration(context){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // NO_POSITION (-1) for a view without an adapter position; the offsets from super
                // are kept in that case.
                int pos = parent.getChildAdapterPosition(view);
                if (pos < 0)
                    return;

                outRect.left = outRect.right = getResources().getDimensionPixelSize(AssistantHomeResourceIds.assi_home_card_home_card_horizontal_padding);
                // A row is a date header when its view type equals HistoryItemType.DATE's id. With
                // no adapter, the row is treated as a card.
                boolean isDate = Optional.ofNullable(parent.getAdapter()).map(adapter -> adapter.getItemViewType(pos) == HistoryItemType.DATE.getId()).orElse(Boolean.FALSE);
                if(isDate) {
                    // The header at position 0 gets 24dp above it and later headers get 20dp,
                    // which separates date groups. Every header gets 16dp below it.
                    if(pos == 0)
                        outRect.top = (int) CommonUtils.dpToPxInt(view.getContext(), 24);
                    else
                        outRect.top = (int) CommonUtils.dpToPxInt(view.getContext(), 20);
                    outRect.bottom = (int) CommonUtils.dpToPxInt(view.getContext(), 16);
                }
                else {
                    // Cards get no top gap and 12dp below, so stacked cards sit 12dp apart.
                    outRect.top = 0;
                    outRect.bottom = (int) CommonUtils.dpToPxInt(view.getContext(), 12);
                }
            }
        };
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The span count is updated first so that invalidateItemDecorations recomputes offsets
        // against the new column layout.
        updateSpanCount();
        applyHorizontalMargin();
    }

    private void applyHorizontalMargin() {
        int marginHorizontal = getResources().getDimensionPixelSize(AssistantHomeResourceIds.assi_home_card_home_horizontal_padding);
        // Assumes the parent supplies MarginLayoutParams. setLayoutParams is what makes the new
        // margins take effect in the next layout pass.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.leftMargin = marginHorizontal;
        params.rightMargin = marginHorizontal;
        setLayoutParams(params);
    }

    private void updateSpanCount(){
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)getLayoutManager();
        if(layoutManager == null)
            return;
        layoutManager.setSpanCount(getSpanCount());
        invalidateItemDecorations();
    }

    private int getSpanCount() {
        return getResources().getInteger(AssistantHomeDimenRes.assi_home_card_home_span_count);
    }
}
