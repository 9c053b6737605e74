/*
 * Shows quick command groups as a plain list of item views, each with its name and commands.
 * setItems replaces the whole list and redraws it; this adapter has no filter and no click
 * handling. Its decoration outlines every visible child and hands each placed item, with the
 * current item count, to a shared offset helper.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.quickcommand.model.QuickCommandGroup;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandViewUtil;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.QuickCommandItemView;

import java.util.ArrayList;
import java.util.List;

public class QuickCommandDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only setItems changes it; getItemCount and binding read it.
     */
    private final List<QuickCommandGroup> items = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogModule.AssiHome.debug("QuickCommandDeviceSpecificAdapter", "onCreateViewHolder");
        Context context = parent.getContext();
        QuickCommandItemView itemView = new QuickCommandItemView(context);
        itemView.setFocusable(true);
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    public QuickCommandGlowDecoration createItemDecoration() {
        // true makes the decoration round every visible child as well as the list itself.
        return new QuickCommandGlowDecoration(true) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);

                // getChildAdapterPosition gives a negative value for a view with no adapter
                // position, and such a view keeps only the base offsets.
                if (pos < 0) {
                    return;
                }

                // getItemCount() returns this adapter's item count, so offsets depend on the
                // position relative to the current list length.
                QuickCommandViewUtil.applyItemDecorationOffsets(outRect, view, pos, QuickCommandDeviceAdapter.this.getItemCount());
            }
        };
    }

    public void setItems(List<QuickCommandGroup> items) {
        LogModule.AssiHome.info("QuickCommandDeviceSpecificAdapter", "setItem() = " + items.size());
        this.items.clear();
        this.items.addAll(items);
        // Redraws everything, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LogModule.AssiHome.debug("QuickCommandDeviceSpecificAdapter", "onBindViewHolder");
        QuickCommandItemView itemView = (QuickCommandItemView) holder.itemView;
        QuickCommandGroup item = items.get(position);

        // Badge, checkbox and pin icon are hidden on every bind, so a recycled view never keeps
        // them from earlier use.
        itemView.setNewBadgeVisibility(false);
        itemView.setCheckboxVisibility(false);
        itemView.setPinIconVisibility(false);
        // A new, empty device type list is built for each bind and passed along with the group's
        // name and commands.
        ArrayList<QuickCommandDeviceTypeData> deviceTypeDataList = new ArrayList<>();
        itemView.setData3(item.getQuickCommandName(), item.getCommands(), deviceTypeDataList, true);
    }
}
