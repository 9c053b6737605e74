/*
 * Holder whose setListener and bind hooks do nothing here. ItemAdapter calls setListener once at
 * creation and bind for each position.
 */
package com.samsung.android.bixby.assistanthome.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder<I extends WidgetItem> extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public void setListener(ItemAdapter.ItemChangeListener<I> listener) {

    }

    public void bind(I itemData) {

    }
}
