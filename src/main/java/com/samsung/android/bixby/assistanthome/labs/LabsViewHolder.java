/*
 * Plain holder for one labs row, keeping the row view also as a package-visible field.
 */
package com.samsung.android.bixby.assistanthome.labs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LabsViewHolder extends RecyclerView.ViewHolder {
    final View view;

    LabsViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
