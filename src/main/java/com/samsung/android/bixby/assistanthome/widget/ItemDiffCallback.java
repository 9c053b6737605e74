/*
 * Compares two lists of WidgetItems for DiffUtil. Items match when their keys are equal, and their
 * contents match when the items themselves are equal.
 */
package com.samsung.android.bixby.assistanthome.widget;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class ItemDiffCallback<I extends WidgetItem> extends DiffUtil.Callback {
    private final List<I> oldItems, newItems;

    public ItemDiffCallback(List<I> oldItems, List<I> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The old item's key must be non-null, since equals is called on it.
        return this.oldItems.get(oldItemPosition).getKey().equals(
                this.newItems.get(newItemPosition).getKey());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Relies on the item's equals, so each subclass's own equality decides what counts as
        // changed.
        return this.oldItems.get(oldItemPosition).equals(
                this.newItems.get(newItemPosition));
    }
}
