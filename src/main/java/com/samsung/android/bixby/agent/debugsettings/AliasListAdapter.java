/*
 * Shows alias strings in a RecyclerView and copies a tapped row's alias into the EditText given at
 * construction. Callers fill the public items list through addItem and may order it with
 * sortItems. Binding reads each row's text from that list by position. A click looks the item up
 * again by the row's current adapter position.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.LayoutIds;
import com.samsung.android.bixby.agent.ViewIds;

import java.util.ArrayList;

class AliasListAdapter extends RecyclerView.Adapter<AliasListAdapter.AliasViewHolder> {
    /**
     * Read by position both when binding and on click. Neither addItem nor sortItems notifies the
     * RecyclerView of the change.
     */
    public final ArrayList<AliasItem> items = new ArrayList<>();
    private final EditText editText;

    public AliasListAdapter(EditText editText) {
        this.editText = editText;
    }

    /**
     * Adds a row only when both arguments are non-null, but only capsuleName is stored. Duplicate
     * names are kept as separate rows.
     */
    public void addItem(String capsuleName, String forwardLinkValue) {
        if (capsuleName != null && forwardLinkValue != null) {
            AliasItem item = new AliasItem();
            item.setAlias(capsuleName);
            this.items.add(item);
        }
    }

    @Override
    public void onBindViewHolder(AliasViewHolder holder, int position) {
        AliasItem item = items.get(position);
        holder.aliasText.setText(item.getAlias());
    }

    @Override
    public AliasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(LayoutIds.listview_item_layout, parent, false);
        return new AliasViewHolder(view);
    }

    public void sortItems() {
        // Sorts without regard to case, so "beta" and "Alpha" order as Alpha, beta. addItem never
        // stores a null alias.
        items.sort((lhs, rhs) -> lhs.getAlias().compareToIgnoreCase(rhs.getAlias()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move with the rows when sortItems reorders them.
        return position;
    }

    public class AliasViewHolder extends RecyclerView.ViewHolder {
        TextView aliasText;

        public AliasViewHolder(View itemView) {
            super(itemView);
            aliasText = (TextView) itemView.findViewById(ViewIds.alias);
            itemView.setOnClickListener((View v) -> onItemClicked(v));
        }

        private void onItemClicked(View v) {
            // The position is read at click time, and a click that reports NO_POSITION is ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                AliasItem item = items.get(position);
                if (editText != null) {
                    editText.setText(item.getAlias());
                }
            }
        }
    }
}
