/*
 * Binds one preference entry to a row. The row shows the entry's value as text. A heart toggle
 * mirrors the entry's enabled state, and its accessibility description names the action a tap
 * would take.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preference.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.market.item.PreferenceItem;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.HeartSelector;
import com.samsung.android.bixby.assistanthome.widget.ItemViewHolder;

public class PreferenceDetailViewHolder extends ItemViewHolder<PreferenceItem> {

    public PreferenceDetailViewHolder(@NonNull View itemView) {
        super(itemView);
        // The row itself can take focus, not only the heart button inside it.
        itemView.setFocusable(true);
    }

    @Override
    public void bind(@NonNull PreferenceItem itemData) {
        super.bind(itemData);

        TextView name = itemView.findViewById(AssistantHomeResources.assi_home_capsule_detail_preference_detail_name);
        name.setText(itemData.getValue());

        HeartSelector button = itemView.findViewById(AssistantHomeResources.assi_home_capsule_detail_preference_detail_button);
        button.setPreference(itemData.isEnabled());
        // The description is the opposite of the current state: an enabled entry gets the remove
        // string, a disabled one gets the add string.
        button.setContentDescription(itemView.getContext().getString(itemData.isEnabled()
                ? StringResources.assi_home_preferences_remove
                : StringResources.assi_home_preferences_add)
        );
        // This runs on every bind, so a recycled holder registers its button again each time it is
        // rebound.
        Vendor.getUiControl().register(button);
    }
}
