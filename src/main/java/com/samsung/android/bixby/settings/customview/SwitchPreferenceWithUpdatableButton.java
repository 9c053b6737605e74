/*
 * Builds a switch preference whose row can show an update button. The button appears and takes
 * clicks only while a listener is set. Otherwise each bind hides the button and clears its
 * listener.
 */
package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.PreferenceViewHolder;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;

public final class SwitchPreferenceWithUpdatableButton extends SwitchPreferenceCompat {

    private View.OnClickListener updateClickListener;

    public SwitchPreferenceWithUpdatableButton(Context context) {
        super(context);

        setLayoutResource(LayoutIds.sesl_preference_with_divider);
        setWidgetLayoutResource(LayoutIds.settings_switch_preference_with_updatable_icon_widget);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // Each bind hides the divider that the row layout includes.
        holder.findViewById(ViewIds.divider).setVisibility(View.GONE);

        View updateButton = holder.findViewById(ViewIds.update_button);
        // Clearing the listener as well as hiding the button keeps a reused row view from running
        // a listener from an earlier bind.
        if (updateClickListener == null) {
            updateButton.setVisibility(View.GONE);
            updateButton.setOnClickListener(null);
        } else {
            updateButton.setVisibility(View.VISIBLE);
            updateButton.setOnClickListener(updateClickListener);
        }
    }

    /**
     * Only stores the listener; the button changes at the next bind, and null hides it.
     */
    public final void setUpdateClickListener(final View.OnClickListener updateClickListener) {
        this.updateClickListener = updateClickListener;
    }

    /**
     * Unlike the one-argument constructor, this one sets no layout or widget resource of its own.
     */
    public SwitchPreferenceWithUpdatableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
