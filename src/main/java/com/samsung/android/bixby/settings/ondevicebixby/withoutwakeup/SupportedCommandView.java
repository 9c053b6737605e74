/*
 * A reusable row that inflates its own layout and shows an app icon, a case name and an example
 * command; callers fill each part through the setters after construction.
 */
package com.samsung.android.bixby.settings.ondevicebixby.withoutwakeup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;

public final class SupportedCommandView extends LinearLayout {

    /**
     * Inflating with this view as the root attaches the row's children to it, so the findViewById
     * calls in the setters search only this row.
     */
    public SupportedCommandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(LayoutIds.settings_supported_command_view, this);
    }

    private Drawable loadAppIcon(String componentName) {
        Drawable appIcon = Vendor.getUiControl().loadAppIcon(getContext(), componentName);
        return appIcon;
    }

    public final void setCaseName(String appName) {
        ((TextView)findViewById(ViewIds.case_name)).setText(appName);
    }

    /**
     * The icon is looked up synchronously by loadAppIcon from the component name string, and the
     * resulting drawable is then handed to Glide, which sets it on the image view.
     */
    public final void setIcon(String componentName) {
        ImageView iconView = findViewById(ViewIds.app_icon);
        iconView.setVisibility(VISIBLE);
        Glide.with(iconView.getContext())
                .load(loadAppIcon(componentName))
                .into(iconView);
    }

    /**
     * Takes a string resource id, while setCaseName takes text the caller has already resolved.
     */
    public final void setSupportedCommand(int commandResId) {
        ((TextView)findViewById(ViewIds.supported_command)).setText(commandResId);
    }
}
