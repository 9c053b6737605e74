/*
 * Recycler adapter for the conversation history list of date headers and history rows. It runs a
 * selection mode through an ActionMode and deletes conversations through HistoryModel. A long
 * press on a history row starts the ActionMode, whose creation switches every row into selection
 * mode; after that, clicks toggle rows in selectedItems and post the count to selectionCount.
 * deleteSelected and clearAll update the local list first, then ask the repository to delete, and
 * tell the DeleteListener when the list ends up empty. Ending the ActionMode clears the selection
 * and rebinds all rows.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.assistanthome.widget.ItemAdapter;
import com.samsung.android.bixby.companion.history.HistoryModel;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends ItemAdapter<HistoryEntry, ConversationViewHolder<HistoryEntry>> {

    private final String ownerId;
    /**
     * Rows currently shown, in display order; onBindViewHolder, getItemViewType and deleteSelected
     * all index into this list.
     */
    private List<HistoryEntry> items2 = new ArrayList<>();
    /**
     * Entries picked in selection mode; contains and remove find them through HistoryEntry.equals.
     */
    private List<HistoryEntry> selectedItems = new ArrayList<>();
    /**
     * Number of selected entries. It is posted rather than set, so it can be updated from any
     * thread and observers receive it on the main thread.
     */
    private MutableLiveData<Integer> selectionCount = new MutableLiveData<>();
    private DeleteListener listener2;
    /**
     * True between onCreateActionMode and onDestroyActionMode; it is copied onto each entry at
     * bind time.
     */
    private boolean selectionMode = false;
    private HistoryModel repository = new HistoryModel();
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            LogModule.AssiHome.info("HistoryAdapter", "onCreateActionMode()");
            // Turns on selection mode for every row; onBindViewHolder applies it to each entry on
            // its next bind.
            selectionMode = true;
            notifyDataSetChanged();
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Every action item click is reported as handled, with no work done here.
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            LogModule.AssiHome.info("HistoryAdapter", "onDestroyActionMode()");
            selectionMode = false;
            // Clearing the selection, posting 0 and rebinding together uncheck every row and hide
            // the checkboxes once the ActionMode closes.
            selectedItems.clear();
            selectionCount.postValue(0);
            notifyDataSetChanged();
        }
    };

    HistoryAdapter(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Rebinds only this holder, so its checkbox updates without a full refresh.
     */
    private void onItemClick(HistoryEntry entry, ConversationViewHolder holder, View v) {
        LogModule.AssiHome.info("HistoryAdapter", "onClick()");
        toggleSelection(entry);
        holder.bind(entry);
    }

    /**
     * The entry is marked selected before the ActionMode starts and added to selectedItems after
     * it. startSelection clears selectedItems, so adding first would lose the pressed row.
     * Returning true consumes the long press.
     */
    private boolean onItemLongClick(HistoryEntry entry, View v) {
        LogModule.AssiHome.info("HistoryAdapter", "onLongClick()");
        entry.setSelected(true);
        startSelection((AppCompatActivity) v.getContext());
        selectItem(entry);
        AnalyticsUiLog.logScreenEvent("411", "4123");
        return true;
    }

    /**
     * Starts the contextual ActionMode on the given activity with an empty selection.
     */
    void startSelection(AppCompatActivity activity) {
        selectedItems.clear();
        activity.startActionMode(actionModeCallback);
    }

    @Override
    public List<HistoryEntry> getItems() {
        return items2;
    }

    /**
     * Empties the local list, asks the repository to delete every conversation for the owner and
     * reports an empty list; the request's result is only logged.
     */
    void clearAll() {
        items2.clear();
        deleteAll();
        notifyDataSetChanged();
        if (listener2 != null) {
            listener2.onListEmpty();
        }
    }

    void deleteSelected() {
        items2.removeAll(selectedItems);
        int size = items2.size();
        // Date headers that no longer have any entry below them are removed too
        List<HistoryEntry> headersToRemove = new ArrayList<>();
        // A header is dropped when the next row is also a header or when it is last. Example: [D1,
        // A, D2, B] with B selected becomes [D1, A, D2]; D2 is last, so the result is [D1, A].
        // With A selected instead, [D1, D2, B] loses D1.
        for (int i = 0; i < size; i++) {
            if (!(items2.get(i) instanceof DateHeaderItem)) {
                continue;
            }
            if (i + 1 < size) {
                if (items2.get(i + 1) instanceof DateHeaderItem) {
                    headersToRemove.add(items2.get(i));
                }
            } else {
                headersToRemove.add(items2.get(i));
            }
        }
        items2.removeAll(headersToRemove);

        // The shown list is updated before this request, and its result is only logged, so it does
        // not change what is shown.
        deleteItems(selectedItems, ownerId);

        selectedItems.clear();
        notifyDataSetChanged();
        if (items2.isEmpty()) {
            if (listener2 != null) {
                listener2.onListEmpty();
            }
        }
    }

    LiveData<Integer> getSelectionCount() {
        return selectionCount;
    }

    @Override
    public void onBindViewHolder(ConversationViewHolder<HistoryEntry> holder, int position) {

        HistoryEntry item = items2.get(position);
        item.setSelectionMode(selectionMode);
        item.setSelected(selectedItems.contains(item));

        // Only history rows get click handlers; date headers keep whatever their view already has.
        if (HistoryItemType.HISTORY.getId() == getItemViewType(position)) {
            // In selection mode a tap toggles the row; otherwise taps do nothing and a long press
            // starts selection.
            if (selectionMode) {
                holder.itemView.setOnLongClickListener(null);
                holder.itemView.setLongClickable(false);
                holder.itemView.setOnClickListener((v) -> onItemClick(item, holder, v));
            } else {
                holder.itemView.setOnClickListener(null);
                holder.itemView.setClickable(false);
                holder.itemView.setOnLongClickListener((v) -> onItemLongClick(item, v));
                holder.itemView.setFocusable(false);
            }
        }

        holder.bind(item);
    }

    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogModule.AssiHome.info("HistoryAdapter", "onCreateViewHolder()");
        // viewType is the ordinal returned by getItemViewType; an unknown value becomes null and
        // gets the placeholder holder.
        final HistoryItemType itemType = HistoryItemType.fromIndex(viewType);
        return HistoryViewHolderFactory.create(parent.getContext(), itemType);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the HistoryItemType ordinal, which onCreateViewHolder maps back through
        // fromIndex.
        return getItems().get(position).getIdentifier().getId();
    }

    public void setHistoryEntries(List<HistoryEntry> items) {
        if (items == null) {
            return;
        }
        int oldCount = items2.size();
        // offset is the number of added rows and is negative when the new list is shorter; the &&
        // below stops there, before subList could throw.
        int offset = items.size() - oldCount;
        // Only a list that starts with the rows held now is an insertion at the end.
        boolean appended = offset >= 0 && items.subList(0, oldCount).equals(this.items2);
        this.items2.clear();
        this.items2.addAll(items);
        // Example: with 10 rows held, a 15-row list that starts with those 10 gives
        // notifyItemRangeInserted(10, 5); a changed or shorter list rebinds everything.
        if (!appended) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldCount, offset);
        }
    }

    void setListener(DeleteListener listener) {
        this.listener2 = listener;
    }

    /**
     * Does not check for duplicates; toggleSelection calls contains before reaching here.
     */
    private void selectItem(HistoryEntry item) {
        selectedItems.add(item);
        selectionCount.postValue(selectedItems.size());
    }

    int getListSize() {
        return items2.size();
    }

    private void deselectItem(HistoryEntry item) {
        selectedItems.remove(item);
        selectionCount.postValue(selectedItems.size());
    }

    private void deleteAll() {
        requestDelete(null, true);
    }

    /**
     * Flattens the conversation ids of every given entry into one list; a date header adds
     * whatever ids it holds, which start as an empty list.
     */
    private void deleteItems(List<HistoryEntry> items, String ownerId) {

        List<Long> ids = new ArrayList<>();

        for (HistoryEntry item : items) {
            ids.addAll(item.getConversationIds());
        }

        requestDelete(ids, false);
    }

    /**
     * Sends the delete to HistoryModel for this adapter's owner; ids is null when isAll is true.
     * Success and failure are only logged.
     */
    private void requestDelete(List<Long> ids, boolean isAll) {
        LogModule.AssiHome.info("HistoryAdapter"
                , "requestDelete all:" + isAll + " list:" + ids);
        repository.deleteConversationHistory(ownerId, isAll, ids)
                .subscribe(state ->
                        {
                            LogModule.AssiHome.info("HistoryAdapter"
                                    , "deleteConversationHistory " + state);
                        }
                        , throwable ->
                        {

                            LogModule.AssiHome.error("HistoryAdapter"
                                    , "deleteConversationHistory failed "
                                    , throwable.getMessage());
                        });
    }

    /**
     * Told when a deletion leaves the list with no rows.
     */
    interface DeleteListener {

        void onListEmpty();
    }

    /**
     * Changes membership in selectedItems and the entry's selected flag together and posts the new
     * count either way.
     */
    private void toggleSelection(HistoryEntry item) {
        if (selectedItems.contains(item)) {
            deselectItem(item);
            item.setSelected(false);
        } else {
            selectItem(item);
            item.setSelected(true);
        }
    }
}
