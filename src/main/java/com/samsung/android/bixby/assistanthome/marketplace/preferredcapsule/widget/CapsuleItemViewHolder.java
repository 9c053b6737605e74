package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CapsuleItem;
import com.samsung.android.bixby.assistanthome.widget.ItemViewHolder;

public class CapsuleItemViewHolder extends ItemViewHolder<CapsuleItem> {
    /**
     * Every row fills the list width and wraps its height, whatever parent it was inflated
     * against.
     */
    CapsuleItemViewHolder(View view) {
        super(view);

        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
    }
}
