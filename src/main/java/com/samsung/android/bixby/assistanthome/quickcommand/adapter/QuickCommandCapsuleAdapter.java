/*
 * Shows a grid of capsule entries and narrows them by a case-insensitive name search. setItems
 * stores the list twice: allItems keeps the full set and items holds what is shown. The Filter
 * reads allItems in performFiltering and replaces items in publishResults, so each search starts
 * from the full set rather than the last result. After every change to the shown list the adapter
 * notifies the RecyclerView and then reports the new size to the count listener, if one is set. A
 * click looks up the entry again from the holder's current adapter position and passes it to the
 * click listener.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.assistanthome.quickcommand.model.CapsuleInfo;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.QuickCommandCapsuleItemView;

import java.util.ArrayList;
import java.util.List;

public class QuickCommandCapsuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shown entries. getItemCount, binding and click lookup read only this list; setItems and each
     * published filter replace it.
     */
    private final List<CapsuleInfo> items = new ArrayList<>();
    /**
     * Full set from the last setItems call. Filtering never changes it, so an empty search brings
     * every entry back.
     */
    private final List<CapsuleInfo> allItems = new ArrayList<>();
    private QuickCommandCapsuleAdapter.ItemClickListener itemClickListener;
    private CountChangedListener countListener;
    /**
     * Grid column count, passed with position and list size to each item view's padding; it stays
     * 2 until setSpanCount is called.
     */
    private int spanCount = 2;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        QuickCommandCapsuleItemView itemView = new QuickCommandCapsuleItemView(context);
        itemView.setFocusable(true);
        // Every view type gets the same view. The holder is an anonymous subclass because
        // RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    /**
     * Built with false, so the decoration skips the per-child outlines and only rounds the list
     * itself.
     */
    public QuickCommandGlowDecoration createItemDecoration() {
        return new QuickCommandGlowDecoration(false) {
        };
    }

    public Filter getFilter() {
        return filter;
    }

    /**
     * Hands out the live list, not a copy, so edits made through it skip notifyDataSetChanged and
     * leave allItems unchanged.
     */
    public List<CapsuleInfo> getItems() {
        return items;
    }

    public void setItems(List<CapsuleInfo> items) {
        LogModule.AssiHome.info("QuickCommandCapsuleAdapter", "setItem() + size = " + items.size());
        // Copying first keeps the data when a caller passes getItems() itself, since that list is
        // cleared on the next line.
        List<CapsuleInfo> capsuleInfoList = new ArrayList<>(items);
        this.items.clear();
        this.allItems.clear();
        this.items.addAll(capsuleInfoList);
        this.allItems.addAll(capsuleInfoList);

        notifyDataSetChanged();

        // The listener gets the full new size, e.g. 5 for a five-entry list, after the
        // RecyclerView has been notified.
        if (countListener != null) {
            countListener.onCountChanged(capsuleInfoList.size());
        }
    }

    void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    void setCountChangedListener(CountChangedListener countListener) {
        this.countListener = countListener;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CapsuleInfo item = items.get(position);

        LogModule.AssiHome.info("QuickCommandCapsuleAdapter", "position / name = " + position + " / " + item.getName());
        final QuickCommandCapsuleItemView itemView = (QuickCommandCapsuleItemView) holder.itemView;
        // Padding depends on where the entry sits in the grid, e.g. position 3 of 5 items in 2
        // columns.
        itemView.setItemPadding(position, items.size(), spanCount);
        itemView.bindData(item.getIconUrl(), item.getName());

        // The listener is set again on each bind. The captured item feeds only the analytics
        // event; the entry passed on is looked up by adapter position.
        itemView.setOnClickListener(view -> onCapsuleClicked(holder, item, view));
    }

    private void onCapsuleClicked(RecyclerView.ViewHolder holder, CapsuleInfo item, View view) {
        // The index is read from the holder when clicked, not taken from the bound position. A
        // value below zero or at or past the list size is dropped and logged.
        int pos = holder.getAdapterPosition();
        LogModule.AssiHome.info("QuickCommandCapsuleAdapter", "onClick() + pos =" + pos);
        AnalyticsUiLog.logEvent("555", "5552", item.getName());
        if (itemClickListener == null || pos < 0 || pos >= items.size()) {
            LogModule.AssiHome.error("QuickCommandCapsuleAdapter", "list size = " + items.size());
            return;
        }
        itemClickListener.onItemClick(items.get(pos));
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread; only
     * publishResults touches items.
     */
    private final Filter filter = new Filter() {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return resultValue.toString();
        }

        @Override
        protected FilterResults performFiltering(CharSequence input) {
            LogModule.AssiHome.info("QuickCommandCapsuleAdapter", "performFiltering() + text = " + input);
            // Each filtering pass builds its own list. publishResults copies out of it, so items
            // never shares it.
            final List<CapsuleInfo> matches = new ArrayList<>();

            // Null and empty input both keep every entry. Otherwise a name matches when it
            // contains the text ignoring case, e.g. "ala" matches "Alarm" and "Set alarm".
            if (input != null) {
                String text = input.toString();
                if (text.isEmpty()) {
                    matches.addAll(allItems);
                } else {
                    for (CapsuleInfo category : allItems) {
                        if (category.getName().toLowerCase().contains(text.toLowerCase())) {
                            matches.add(category);
                        }
                    }
                }
            } else {
                matches.addAll(allItems);
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = matches;
            filterResults.count = matches.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults result) {
            // A null result leaves the shown list and the count as they are.
            if (result == null) {
                return;
            }

            LogModule.AssiHome.info("QuickCommandCapsuleAdapter", "publishResults() + size = " + result.count);
            // The cast holds because performFiltering always stores an ArrayList in values.
            ArrayList<CapsuleInfo> filteredItems = (ArrayList<CapsuleInfo>) result.values;

            items.clear();
            items.addAll(filteredItems);

            notifyDataSetChanged();

            // Reports the filtered size, e.g. 2 when a search matches 2 of 10 entries.
            if (countListener != null) {
                countListener.onCountChanged(filteredItems.size());
            }
        }
    };

    /**
     * Receives the entry at the clicked adapter position, only when that position is inside the
     * shown list.
     */
    public interface ItemClickListener {
        void onItemClick(CapsuleInfo item);
    }

    /**
     * Called with the shown entry count after each setItems and each published filter.
     */
    public interface CountChangedListener {
        void onCountChanged(int size);
    }
}
