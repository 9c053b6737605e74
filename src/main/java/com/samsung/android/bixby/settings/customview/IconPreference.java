/*
 * Preference row on a layout with its own divider view, whose visibility is set from a field at
 * each bind. The base class keeps the list dividers off.
 */
package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.view.View;

import androidx.preference.PreferenceViewHolder;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;

public class IconPreference extends PreferenceWithoutDivider {
    private int dividerVisibility = View.VISIBLE;

    public IconPreference(Context context) {
        super(context, null);
        setLayoutResource(LayoutIds.sesl_preference_with_divider);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        holder.findViewById(ViewIds.divider).setVisibility(dividerVisibility);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE. It is read at the next bind and does not cause a
     * rebind by itself.
     */
    public void setDividerVisibility(int dividerVisibility) {
        this.dividerVisibility = dividerVisibility;
    }
}
