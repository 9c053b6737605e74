/*
 * RecyclerView row for one app choice. The constructor fills the icon and label once. A torch item
 * without activity info gets a fixed label and drawable, and every other item loads its icon
 * through Glide and its label from SettingsUtils. setChecked and updateAlpha change only the row's
 * selected state and the opacity of its children, never the icon or label content.
 */
package com.samsung.android.bixby.settings.bixbykey;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.resources.DrawableResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.BixbyKeyUtils;
import com.samsung.android.bixby.settings.util.LauncherActivityItem;
import com.samsung.android.bixby.settings.util.SettingsUtils;

public class BixbyKeyViewHolder extends RecyclerView.ViewHolder {

    BixbyKeyViewHolder(View itemView, LauncherActivityItem activityItem) {
        super(itemView);

        ImageView appIcon = itemView.findViewById(ViewIds.settings_app_icon);
        TextView appLabel = itemView.findViewById(ViewIds.settings_app_name);

        // The built-in torch shortcut has no activity to take icon and label from
        if ("torch".equals(activityItem.getKey()) && activityItem.getActivityInfo() == null) {
            appLabel.setText(BixbyKeyUtils.getTorchShortcutLabel(itemView.getContext()));
            appIcon.setImageResource(DrawableResources.bixby_key_shortcut_torch);
        } else {
            // Glide loads the icon asynchronously into appIcon; the icon lookup uses the held
            // context, while the label uses the row's own context.
            Glide.with(itemView.getContext())
                    .load(SettingsUtils.getAppIcon(ContextHolder.getContext(), activityItem))
                    .into(appIcon);
            appLabel.setText(SettingsUtils.getAppLabel(itemView.getContext(), activityItem));
        }
        itemView.setBackground(itemView.getContext().getDrawable(DrawableResources.settings_selected_app_background));
    }

    /**
     * Marks the row as the chosen app; the selected-app background shows the state.
     */
    public void setChecked(boolean checked) {
        itemView.setSelected(checked);
    }

    public void updateAlpha(boolean switchDisabled) {
        // Dims the icon and label to 40% opacity when the row itself is disabled or switchDisabled
        // is true, and otherwise restores full opacity. Only these two child views change, not the
        // row background. Example: an enabled row with switchDisabled false gets alpha 1.0.
        if (!itemView.isEnabled() || switchDisabled) {
            itemView.findViewById(ViewIds.settings_app_icon).setAlpha(0.4f);
            itemView.findViewById(ViewIds.settings_app_name).setAlpha(0.4f);
        } else {
            itemView.findViewById(ViewIds.settings_app_icon).setAlpha(1.0f);
            itemView.findViewById(ViewIds.settings_app_name).setAlpha(1.0f);
        }
    }
}
