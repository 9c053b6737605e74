/*
 * Base preference that turns off the list dividers above and below its row at each bind.
 * Subclasses must call super.onBindViewHolder to keep this.
 */
package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class PreferenceWithoutDivider extends Preference {
    /**
     * Package-private, so only classes in this package can create or extend it through this
     * constructor.
     */
    PreferenceWithoutDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        holder.setDividerAllowedAbove(false);
        holder.setDividerAllowedBelow(false);
    }
}
