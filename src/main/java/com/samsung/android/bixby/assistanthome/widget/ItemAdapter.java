/*
 * Base RecyclerView adapter over a list of WidgetItems. Row flags for divider, top spacing, edge,
 * clickability and margins are read straight from the item at each position, and the view type is
 * the item's identifier id. setItems diffs the old list against the new one by key and by content,
 * then dispatches the changes. Every created holder gets the same listener. Subclasses supply
 * holders by overriding createViewHolder or onCreateViewHolder.
 */
package com.samsung.android.bixby.assistanthome.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode.AppBarMode;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter<T extends WidgetItem, VHT extends ItemViewHolder<T>>
        extends RecyclerView.Adapter<VHT> {
    /**
     * Created once with the adapter and handed to every holder.
     */
    private final ItemChangeListener<T> listener = new ItemChangeListenerImpl(this);
    private List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }

    public AppBarMode getItemFlag(int index) {
        // Negative positions map to None.
        if (index < 0) {
            return AppBarMode.None;
        }
        return getItems().get(index).getEdge();
    }

    public boolean hasDivider(int index) {
        // There is no guard for negative positions, so callers check the index first.
        return getItems().get(index).getSeparatorVisible();
    }

    public boolean hasTopSpacing(int index) {
        // Position 0 never reports top spacing.
        if (index <= 0) {
            return false;
        }
        return getItems().get(index).isTop();
    }

    public boolean hasBottomSpacing() {
        // Returns false unless overridden.
        return false;
    }

    @Override
    public void onBindViewHolder(VHT viewHolder, int index) {
        viewHolder.bind(getItems().get(index));
    }

    @Override
    public VHT onCreateViewHolder(ViewGroup parent, int viewType) {
        final VHT viewHolder = createViewHolder(parent.getContext(), parent, viewType);
        viewHolder.setListener(this.listener);
        return viewHolder;
    }

    protected VHT createViewHolder(Context context, ViewGroup parent, int bindingLayoutResId) {
        // bindingLayoutResId receives the item's identifier id returned by getItemViewType.
        throw new UnsupportedOperationException("Override createViewHolder() or onCreateViewHolder()");
    }

    public void setItems(List<T> newItems) {
        // The diff runs on the calling thread, against the list currently held.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback<>(this.items, newItems));
        updateItems(newItems, diffResult);
    }

    public void updateItems(List<T> newItems, DiffUtil.DiffResult diffResult) {
        // The given list itself is stored, so later changes by the caller alter what the adapter
        // sees. With a null diff the list is swapped without any notification.
        items = newItems;
        if (diffResult != null) {
            diffResult.dispatchUpdatesTo(this);
        }
    }

    public boolean isClickable(int index) {
        if (index < 0) {
            return false;
        }
        // Returns true for pinned items.
        return this.getItems().get(index).isPinned();
    }

    public boolean hasNoMargins(int index) {
        if (index < 0) {
            return false;
        }
        // Returns true for expanded items.
        return this.getItems().get(index).isExpanded();
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public int getItemViewType(int index) {
        return getItems().get(index).getIdentifier().getId();
    }

    public interface ItemChangeListener<T> {
    }
}
