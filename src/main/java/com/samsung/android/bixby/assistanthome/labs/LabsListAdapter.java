/*
 * Feeds a RecyclerView of lab toggles, binding each row, a LabsItemView, from a LabsItem in an
 * internal list that setItems replaces wholesale. Row taps and switch flips are forwarded by
 * position to at most one click listener and one switch listener; either may be null, in which
 * case the event is dropped. The switch's checked state is read from stored preferences during
 * binding, not from the item, and the adapter does not write those preferences itself.
 */
package com.samsung.android.bixby.assistanthome.labs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.labs.model.LabsItem;
import com.samsung.android.bixby.assistanthome.labs.widget.LabsItemView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LabsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Owned list of rows; setItems clears and refills it, so later edits to the caller's list do
     * not show here.
     */
    private final List<LabsItem> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnItemSwitchListener switchListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemSwitchListener {
        void onSwitchChanged(int position, boolean checked);
    }

    /**
     * Shared target of every row's switch lambda; position is the adapter position captured when
     * that row was bound.
     */
    private static final void onItemSwitchChanged(final LabsListAdapter this$0, final int position, CompoundButton compoundButton,
                                                  boolean checked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OnItemSwitchListener onItemSwitchListener = this$0.switchListener;
        if (onItemSwitchListener != null) {
            onItemSwitchListener.onSwitchChanged(position, checked);
        }
    }

    private static final void onItemClicked(final LabsListAdapter this$0, final int position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LogModule.AssiHome.debug("LabsListAdapter", "onBindViewHolder, onClicked!!");
        OnItemClickListener onItemClickListener = this$0.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        LogModule.AssiHome.debug("LabsListAdapter", "onCreateViewHolder");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Mask 2 tells the default-argument constructor to pass null attributes.
        LabsItemView labsItemView = new LabsItemView(context, null, 2, null);
        labsItemView.setFocusable(true);
        return new LabsViewHolder(labsItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        LogModule.AssiHome.debug("LabsListAdapter", "onBindViewHolder");
        // The cast holds because onCreateViewHolder only ever creates LabsItemView rows.
        LabsItemView labsItemView = (LabsItemView) viewHolder.itemView;
        LabsItem item = this.items.get(position);
        SwitchCompat switchCompat = (SwitchCompat) viewHolder.itemView.findViewById(AssistantHomeResources.labs_item_switch);

        // The old listener is detached first because bind sets the checked state from preferences;
        // on a recycled view that setChecked would otherwise report a change through the previous
        // row's position.
        switchCompat.setOnCheckedChangeListener(null);
        labsItemView.bind(item.getId(), item.getIconUrl(), item.getTitle(), item.getDescription());
        switchCompat.setOnCheckedChangeListener((compoundButton, checked) ->
                onItemSwitchChanged(this, position, compoundButton, checked));

        // The whole row is clickable; this replaces any listener left from a previous binding.
        labsItemView.setOnClickListener(view ->
                onItemClicked(this, position, view));
    }

    public final void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public final void setSwitchListener(OnItemSwitchListener listener) {
        this.switchListener = listener;
    }

    /**
     * Returns a fresh decoration on each call.
     */
    public final LabsDividerDecoration createItemDecoration() {
        return new LabsItemDecoration();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() minus one.
     */
    public final LabsItem getItem(int position) {
        return this.items.get(position);
    }

    public final void setItems(List<LabsItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        LogModule.AssiHome.info("LabsListAdapter", Intrinsics.stringPlus("setItem() = ", items.size()));
        this.items.clear();
        this.items.addAll(items);
        // Rebinds every visible row; an empty list simply clears the display.
        notifyDataSetChanged();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
