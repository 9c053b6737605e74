/*
 * A bound capsule row that RadioGroupAdapter can treat as a radio holder by reaching its radio
 * button.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.widget;

import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.R;

public class CapsuleRadioViewHolder extends CapsuleBindingViewHolder
        implements com.samsung.android.bixby.assistanthome.marketplace.widget.RadioGroupAdapter.RadioHolder {
    CapsuleRadioViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void setRadioChecked(boolean checked) {
    }

    @Override
    public RadioButton getRadioButton() {
        // Looked up on each call; returns null if the bound layout lacks that id.
        return itemView.findViewById(R.id.assi_home_preferred_capsule_radio_btn);
    }
}
