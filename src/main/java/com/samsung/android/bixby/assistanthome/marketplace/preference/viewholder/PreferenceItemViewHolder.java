/*
 * Binds a preference group to a two-line list row. The title is the group name. The description
 * joins the group's preference names with commas on one ellipsized line, and the line is hidden
 * when there are none. Tapping the row opens PreferenceActivity for that group and sends a screen
 * event carrying the group's subtitle and name.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preference.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.marketplace.preference.PreferenceActivity;
import com.samsung.android.bixby.assistanthome.marketplace.preference.model.PreferenceGroup;
import com.samsung.android.bixby.assistanthome.smartthings.SmartThingsFeatureFactory;
import com.samsung.android.bixby.assistanthome.widget.ItemViewHolder;

import java.util.HashMap;
import java.util.Map;

public class PreferenceItemViewHolder extends ItemViewHolder<PreferenceGroup> {

    public PreferenceItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NonNull PreferenceGroup itemData) {
        super.bind(itemData);
        TextView title = itemView.findViewById(AssistantHomeResources.assi_home_market_basic_2_lines_title);
        title.setText(itemData.getGroupName());

        StringBuilder descBuilder = new StringBuilder();
        // Every name gets a leading ", ", so the first separator has to be stripped afterwards.
        for (String name : itemData.getPreferenceNames()) {
            descBuilder.append(", ").append(name);
        }

        // The leading two characters are dropped, e.g. names "A" and "B" build ", A, B", which
        // becomes "A, B". With no names the builder is empty and desc is "".
        String desc = descBuilder.length() >= 2 ? descBuilder.substring(2) : "";
        TextView description = itemView.findViewById(AssistantHomeResources.assi_home_market_basic_2_lines_description);
        description.setMaxLines(1);
        description.setEllipsize(TextUtils.TruncateAt.END);
        description.setText(desc);
        // GONE rather than INVISIBLE collapses the description line entirely when there is no
        // text, so the row keeps only its title.
        description.setVisibility(desc.isEmpty() ? View.GONE : View.VISIBLE);

        itemView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), PreferenceActivity.class);
            // The capsule-id extra carries the group's parent name, while the subtitle is what
            // goes into the CapsuleName event parameter below.
            intent.putExtra("intent_extra_capsule_id", itemData.getParentName());
            intent.putExtra("extra_group_name", itemData.getGroupName());
            v.getContext().startActivity(intent);

            Map<String, String> params = new HashMap<>();
            params.put("CapsuleName", itemData.getSubtitle());
            params.put("Title", itemData.getGroupName());
            // A new factory is built on each click to get the listener. The two codes and the
            // parameter map are passed to sendScreenEvent as they are.
            new SmartThingsFeatureFactory().getScreenEventListener().sendScreenEvent(
                    "471",
                    "4604",
                    params
            );
        });
    }
}
