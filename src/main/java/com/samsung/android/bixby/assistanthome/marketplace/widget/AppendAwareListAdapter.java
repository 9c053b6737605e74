/*
 * Stores a new item list in the adapter. When the new list keeps every current item as an
 * unchanged prefix and only adds items at the end, it reports just the inserted tail. Any other
 * change, including shrinking, replacing or an equal-size list, goes through submitListInternal.
 */
package com.samsung.android.bixby.assistanthome.marketplace.widget;

import com.samsung.android.bixby.assistanthome.widget.ItemAdapter;
import com.samsung.android.bixby.assistanthome.widget.ItemViewHolder;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

import java.util.List;

public abstract class AppendAwareListAdapter<
                I extends WidgetItem, VH extends ItemViewHolder<I>>
        extends ItemAdapter<I, VH> {
    @Override
    public void setItems(List<I> items) {
        List<I> currentList = getItems();

        int currentSize = currentList.size();

        int newSize = items.size();

        int shortestSize = Math.min(currentSize, newSize);

        // Stays -1 when no item in the shared prefix differs under equals.
        int changeStart = -1;

        // Compares only over the shorter length. A list that shrinks but keeps its prefix leaves
        // changeStart at -1, yet appendedItemSize is negative, so it still takes the else branch.
        for (int i = 0; i < shortestSize; i++) {
            if (!currentList.get(i).equals(items.get(i))) {
                changeStart = i;
                break;
            }
        }

        // e.g. 10 old items and 15 new with an unchanged prefix give notifyItemRangeInserted(10, 5).
        int appendedItemSize = newSize - currentSize;

        // Items were only appended: notify the inserted range instead of resubmitting everything.
        if (changeStart == -1 && appendedItemSize > 0) {
            super.updateItems(items, null);

            notifyItemRangeInserted(currentSize, appendedItemSize);
        } else {
            submitListInternal(items);
        }
    }

    /**
     * Handles every update that is not a pure append; subclasses can override it to apply such
     * lists their own way.
     */
    protected void submitListInternal(List<I> items) {
        super.setItems(items);
    }
}
