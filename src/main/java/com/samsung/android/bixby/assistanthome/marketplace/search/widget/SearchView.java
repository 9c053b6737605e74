/*
 * A vertical list that owns a SearchAdapter and feeds it widget items, with the go-to-top button
 * enabled. setPendingScrollToTop sets a one-time request, which the next non-null setItems call
 * carries out before handing the items to the adapter.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SeslRecyclerView;

import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

import java.util.List;
import java.util.Optional;

public class SearchView extends DefaultRecyclerView {

    private boolean pendingScrollToTop;

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new SearchAdapter());
        SeslRecyclerView.seslSetGoToTopEnabled(this, true);
    }

    @Override
    public SearchAdapter getAdapter() {
        // The cast holds because the constructor installs a SearchAdapter; any other adapter type
        // set later would make it throw ClassCastException.
        return (SearchAdapter) super.getAdapter();
    }

    public void setItems(List<WidgetItem> items) {
        // A null list is ignored and leaves any pending scroll set for the next call.
        if (items == null) {
            return;
        }
        Optional.ofNullable(getAdapter())
            .ifPresent(adapter -> applyItems(items, adapter));
    }

    private void applyItems(List<WidgetItem> items, SearchAdapter adapter) {
        if (pendingScrollToTop) {
            int verticalOffset = computeVerticalScrollOffset();
            // scrollToPosition(0) is called only when the list is actually scrolled down.
            if (verticalOffset > 0) {
                scrollToPosition(0);
            }
            // Cleared whether or not a scroll happened, so the request applies to one update only.
            pendingScrollToTop = false;
        }

        adapter.setItems(items);
    }

    public void setPendingScrollToTop(boolean pendingScrollToTop) {
        this.pendingScrollToTop = pendingScrollToTop;
    }
}
