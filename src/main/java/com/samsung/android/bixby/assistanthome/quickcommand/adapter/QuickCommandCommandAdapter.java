/*
 * Lists one tappable row per capsule entry, showing the entry's alternate id in curly double
 * quotes, and narrows the rows by a case-insensitive search on that id. setItems fills both
 * allItems, the full set, and items3, the shown list. The Filter builds matches from allItems and
 * swaps them into items3, so every search starts from the full set. After each change to items3
 * the adapter notifies the RecyclerView and then reports the new count to the count listener, if
 * one is set. A tap resolves the entry from the holder's current adapter position and hands its
 * CapsuleInfo to the click listener.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.quickcommand.model.CapsuleInfo;
import com.samsung.android.bixby.assistanthome.quickcommand.model.CapsuleListItem;
import com.samsung.android.bixby.assistanthome.widget.ItemAdapter;
import com.samsung.android.bixby.assistanthome.widget.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuickCommandCommandAdapter extends ItemAdapter<CapsuleListItem, QuickCommandCommandAdapter.CommandViewHolder> {

    /**
     * Shown entries. getItems, getItemCount, binding and click lookup read this list; setItems and
     * each published filter replace its contents.
     */
    private final List<CapsuleListItem> items3 = new ArrayList<>();
    /**
     * Full set from the last setItems call; only setItems changes it, so clearing the search
     * restores every row.
     */
    private final List<CapsuleListItem> allItems = new ArrayList<>();
    /**
     * Given once through the constructor; rows are inflated from it rather than from the parent's
     * context.
     */
    private final Context context;

    private QuickCommandCommandAdapter.CommandClickListener itemClickListener;
    private QuickCommandCommandAdapter.CommandCountListener countListener;

    QuickCommandCommandAdapter(Context context) {
        this.context = context;
    }

    @Override
    public List<CapsuleListItem> getItems() {
        return items3;
    }

    public Filter getFilter() {
        return filter;
    }

    @Override
    public void onBindViewHolder(@NonNull CommandViewHolder holder, int position) {
        LogModule.AssiHome.info("QuickCommandCapsuleCommandAdapter", "position / name = " + position + " / " + items3.get(position).getCapsuleInfo().getAlternateId());

        // The id is wrapped in left and right double quotation marks, e.g. the id Good morning
        // shows as “Good morning”.
        holder.commandText.setText("\u201C" + items3.get(position).getCapsuleInfo().getAlternateId() + "\u201D");
        // The click goes on the row layout, not the root view. The holder is captured so the
        // position is read at click time, not at bind time.
        holder.commandLayout.setOnClickListener(view -> onCommandClicked(holder, view));
    }

    @NonNull
    @Override
    public CommandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(context).inflate(LayoutIds.assistanthome_quickcommand_capsule_command_item, parent, false);
        return new CommandViewHolder(view);
    }

    private void onCommandClicked(CommandViewHolder holder, View view) {
        // The index is read from the holder at click time. A negative value, or one at or past
        // the list size, is dropped and logged.
        int pos = holder.getAdapterPosition();
        LogModule.AssiHome.info("QuickCommandCapsuleCommandAdapter", "onClick() + pos =" + pos);
        // The screen event is logged before the checks, so it is recorded even when the click is
        // dropped.
        AnalyticsUiLog.logScreenEvent("556", "5562");
        if (itemClickListener == null || pos < 0 || pos >= items3.size()) {
            LogModule.AssiHome.error("QuickCommandCapsuleCommandAdapter", "list size = " + items3.size());
            return;
        }
        // The listener gets only the CapsuleInfo, not the list item that wraps it.
        itemClickListener.onItemClick(items3.get(pos).getCapsuleInfo());
    }

    public void setItems(List<CapsuleListItem> items) {
        LogModule.AssiHome.info("QuickCommandCapsuleCommandAdapter", "setItem() + size = " + items.size());
        // Copying first keeps the data when a caller passes getItems() itself, since items3 is
        // cleared on the next line.
        List<CapsuleListItem> capsuleCommandList = new ArrayList<>(items);
        this.items3.clear();
        this.allItems.clear();
        this.items3.addAll(capsuleCommandList);
        this.allItems.addAll(capsuleCommandList);

        notifyDataSetChanged();

        if (countListener != null) {
            // Reports the full new size, e.g. 4 for a four-entry list, after the RecyclerView has
            // been notified.
            countListener.onCountChanged(capsuleCommandList.size());
        }
    }

    void setItemClickListener(QuickCommandCommandAdapter.CommandClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    void setCountChangedListener(QuickCommandCommandAdapter.CommandCountListener countListener) {
        this.countListener = countListener;
    }

    @Override
    public int getItemCount() {
        return items3.size();
    }

    /**
     * Holds the two views each bind writes to; both are looked up once, when the holder is
     * created.
     */
    public static class CommandViewHolder extends ItemViewHolder<CapsuleListItem> {
        private final LinearLayout commandLayout;
        private final TextView commandText;

        public CommandViewHolder(View itemView) {
            super(itemView);
            commandLayout = itemView.findViewById(AssistantHomeResources.assi_home_quickcommand_capsule_command_layout);
            commandText = itemView.findViewById(AssistantHomeResources.assi_home_quickcommand_capsule_command_text);
        }
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread; only
     * publishResults changes items3.
     */
    private final Filter filter = new Filter() {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return resultValue.toString();
        }

        @Override
        protected FilterResults performFiltering(CharSequence input) {
            LogModule.AssiHome.info("QuickCommandCapsuleCommandAdapter", "performFiltering() + text = " + input);
            // New on each call. publishResults copies from it, so items3 never shares it.
            final List<CapsuleListItem> matches = new ArrayList<>();

            // Null and empty input both keep every entry. Otherwise the alternate id must contain
            // the text ignoring case, e.g. "mor" matches "Good morning".
            if (input != null) {
                String text = input.toString();
                if (text.isEmpty()) {
                    matches.addAll(allItems);
                } else {
                    for (CapsuleListItem category : allItems) {
                        if (category.getCapsuleInfo().getAlternateId().toLowerCase().contains(text.toLowerCase())) {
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
            // A null result leaves the shown rows and the count as they are.
            if (result == null) {
                return;
            }

            LogModule.AssiHome.info("QuickCommandCapsuleCommandAdapter", "publishResults() + size = " + result.count);
            // The cast holds because performFiltering always stores an ArrayList in values.
            ArrayList<CapsuleListItem> filteredItems = (ArrayList<CapsuleListItem>) result.values;

            items3.clear();
            items3.addAll(filteredItems);

            notifyDataSetChanged();

            if (countListener != null) {
                // Reports the filtered size, e.g. 3 when a search matches 3 of 12 rows.
                countListener.onCountChanged(filteredItems.size());
            }
        }
    };

    public interface CommandClickListener {
        /**
         * Receives the CapsuleInfo of the tapped row, only when the tapped position is inside the
         * shown list.
         */
        void onItemClick(CapsuleInfo item);
    }

    public interface CommandCountListener {
        /**
         * Called with the shown row count after each setItems and each published filter.
         */
        void onCountChanged(int size);
    }
}
