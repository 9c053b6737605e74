/*
 * Adapts a per-item callback to View.OnClickListener by fixing the item index at construction, so
 * each click reports (index, view) to one shared callback.
 */
package com.samsung.android.bixby.agent.mainui.callback.click;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    final ItemClickListener callback;
    final int index;

    public IndexedClickListener(ItemClickListener callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(index, view);
    }

    public interface ItemClickListener {
        void onItemClick(int position, View view);
    }
}
