/*
 * Switch preference for a device row with no list dividers, an oval background behind its icon,
 * and a divider view whose visibility comes from a field. The field is applied on every bind.
 */
package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;

import com.samsung.android.bixby.resources.DrawableResources;
import com.samsung.android.bixby.resources.ViewIds;

public class DevicePermissionPreference extends SwitchPreferenceCompat {
    /**
     * Holds a View visibility constant; its default of 0 equals View.VISIBLE, so the divider
     * shows.
     */
    private int dividerVisibility;

    protected DevicePermissionPreference() {
        super((Context) null);
    }

    public DevicePermissionPreference(Context context) {
        super(context);
    }

    public DevicePermissionPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        holder.setDividerAllowedAbove(false);
        holder.setDividerAllowedBelow(false);
        // Set again on every bind, so a recycled icon view also gets the oval background.
        holder.findViewById(android.R.id.icon).setBackground(getContext().getDrawable(DrawableResources.common_ui_device_icon_oval_background));
        holder.findViewById(ViewIds.divider).setVisibility(dividerVisibility);
    }
}
