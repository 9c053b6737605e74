/*
 * Lists DeviceSpecificInfo entries as QuickCommandItemView rows with the badge, checkbox and pin
 * icon hidden. For each entry, it keeps the localized entries whose key matches a device type from
 * setDeviceTypes, at most one per key, and passes them to the row. Clicking a row hands the entry
 * and that filtered list to the DeviceTypeListener from setItems. Rows can be clicked only after
 * setDeviceTypes has run and only outside selection mode.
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
import com.samsung.android.bixby.assistanthome.quickcommand.model.DeviceSpecificInfo;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandViewUtil;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.QuickCommandItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class QuickCommandRecipeListAdapter extends RecyclerView.Adapter {
    /**
     * Rows to show, replaced in full by setItems.
     */
    private final List<DeviceSpecificInfo> recipes = new ArrayList<>();
    /**
     * Known device types that filter each entry's statuses during binding.
     */
    private final List<QuickCommandDeviceTypeData> deviceTypes = new ArrayList<>();
    private boolean isSelectionMode = false;
    private DeviceTypeListener recipeListener;
    /**
     * Stays false until setDeviceTypes runs. Until then, every bound row is left unclickable.
     */
    private boolean hasDeviceTypes = false;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        View view = new QuickCommandItemView(context);

        view.setFocusable(true);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public QuickCommandGlowDecoration createItemDecoration() {
        // Adds the shared spacing offsets to the glow decoration, skipping views with no adapter
        // position.
        return new QuickCommandGlowDecoration(true) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int position = parent.getChildAdapterPosition(view);
                if (position < 0) {
                    return;
                }

                QuickCommandViewUtil.applyItemDecorationOffsets(outRect, view, position, QuickCommandRecipeListAdapter.this.getItemCount());
            }
        };
    }

    /**
     * The list and its click listener are replaced together, followed by a full refresh.
     */
    public void setItems(List<DeviceSpecificInfo> newItems, DeviceTypeListener listener) {
        LogModule.AssiHome.info("QuickCommandRecipeListAdapter", "setItem() = " + newItems.size());

        this.recipes.clear();
        this.recipes.addAll(newItems);
        this.recipeListener = listener;

        this.notifyDataSetChanged();
    }

    public void setSelectionMode(boolean selectionMode) {
        // No notify is sent, so the mode takes effect when rows are next bound.
        this.isSelectionMode = selectionMode;
    }

    public void setDeviceTypes(List<QuickCommandDeviceTypeData> deviceTypes) {
        LogModule.AssiHome.info("QuickCommandRecipeListAdapter", "types = " + deviceTypes.size());
        this.deviceTypes.clear();
        this.deviceTypes.addAll(deviceTypes);

        this.notifyDataSetChanged();
        this.hasDeviceTypes = true;
    }

    @Override
    public int getItemCount() {
        return this.recipes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuickCommandItemView itemView = (QuickCommandItemView) holder.itemView;
        DeviceSpecificInfo item = recipes.get(position);

        // Rows of this type never show a badge, checkbox or pin icon.
        itemView.setNewBadgeVisibility(false);
        itemView.setCheckboxVisibility(false);
        itemView.setPinIconVisibility(false);


        List<QuickCommandDeviceTypeData> data = new ArrayList<>();
        List<String> appendedKey = new ArrayList<>();

        // Keep only entries for known device types, each key once
        for (DeviceSpecificInfo.LocalizedEntry localeInfo : Optional.ofNullable(item.getStatuses()).orElseGet(ArrayList::new)) {
            for (QuickCommandDeviceTypeData deviceType : deviceTypes) {
                if (localeInfo.getKey().equals(deviceType.getDeviceType()) && !appendedKey.contains(localeInfo.getKey())) {
                    data.add(new QuickCommandDeviceTypeData(localeInfo.getKey(), localeInfo.getValue(), localeInfo.getLabel()));
                    appendedKey.add(localeInfo.getKey());
                }
            }
        }

        itemView.setData3(item.getDeviceId(), item.getLocales(), data, true);

        // The listener is removed and the view made non-clickable, because a view recycled from a
        // clickable bind would otherwise keep its old listener.
        if (this.isSelectionMode || !this.hasDeviceTypes) {
            itemView.setOnClickListener(null);
            itemView.setClickable(false);
        } else {
            // The lambda captures this bind's entry and its filtered list, so a click reports the
            // data that is shown.
            itemView.setOnClickListener(view -> this.onRecipeClick(item, data, view));
        }
    }

    private void onRecipeClick(DeviceSpecificInfo recipe, List data, View view) {
        this.recipeListener.onDeviceTypesLoaded(recipe, data);
    }
}
