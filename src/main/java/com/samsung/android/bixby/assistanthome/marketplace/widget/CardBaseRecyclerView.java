/*
 * Base for card lists laid out in a vertical staggered grid. The span count and horizontal padding
 * come from resources in the constructor. updateSpanCount applies them again when the
 * configuration changes. A private decoration gives every card side gaps, and only first-row cards
 * get a top margin.
 */
package com.samsung.android.bixby.assistanthome.marketplace.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.AssistantHomeDimenRes;
import com.samsung.android.bixby.assistanthome.AssistantHomeResourceIds;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;

public abstract class CardBaseRecyclerView extends DefaultRecyclerView {
    /**
     * Starts at 0, so the first configuration change is handled unless its hash is 0.
     */
    private int lastConfigHash;

    public CardBaseRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardBaseRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemTopMargin(0);
        // getSpanCount is called from this constructor before any subclass constructor body runs,
        // so an override cannot rely on subclass fields.
        setLayoutManager(new StaggeredGridLayoutManager(getSpanCount(getResources()), StaggeredGridLayoutManager
                .VERTICAL));
        applyHorizontalPadding(getResources());
        addItemDecoration(new CardItemDecoration());
    }

    private void applyHorizontalPadding(Resources resources) {
        int computedHorizontalPadding =
                resources.getDimensionPixelSize(AssistantHomeResourceIds.assi_home_card_home_horizontal_padding);
        // Only start and end padding change; top and bottom keep their current values.
        setPaddingRelative(computedHorizontalPadding, getPaddingTop(), computedHorizontalPadding, getPaddingBottom());
    }

    protected int getSpanCount(Resources resources) {
        return resources.getInteger(AssistantHomeDimenRes.assi_home_card_home_span_count);
    }

    protected boolean isFirstRow(int position) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        // Positions below the span count form the first row: with 2 spans, positions 0 and 1 get
        // the top margin.
        return position < layoutManager.getSpanCount();
    }

    protected void updateSpanCount(Resources resources) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        layoutManager.setSpanCount(getSpanCount(resources));
        applyHorizontalPadding(resources);
        // Offsets must be computed again because first-row membership depends on the new span
        // count.
        invalidateItemDecorations();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        int hash = newConfig.hashCode();

        // A repeated call with the same configuration hash returns early, so span count and
        // padding are not applied twice.
        if (lastConfigHash == hash) {
            LogModule.AssiHome.info("CardBaseRecyclerView", "onConfigurationChanged() called twice with a possibly " +
                    "same value. Ignore.");
            return;
        }

        Resources resources = getResources();
        updateSpanCount(resources);
        lastConfigHash = hash;
    }

    private class CardItemDecoration extends PositionAwareItemDecoration {

        @Override
        public void getPositionOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, int position) {
            // Both sides get the same padding, so two neighbouring cards are separated by twice
            // that value.
            outRect.right = outRect.left =
                    getResources().getDimensionPixelSize(AssistantHomeResourceIds.assi_home_card_home_card_horizontal_padding);
            if (!isFirstRow(position)) {
                outRect.top = 0;
                return;
            }

            outRect.top = getResources().getDimensionPixelSize(AssistantHomeResourceIds.assi_home_card_home_card_margin_top);
        }
    }
}
