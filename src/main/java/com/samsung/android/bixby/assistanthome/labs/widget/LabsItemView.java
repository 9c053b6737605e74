/*
 * Card for one lab entry: inflates its row layout, rounds its corners, and bind fills the icon,
 * title, description and switch. The switch's checked state comes from the stored preference under
 * the item's id, so the view shows saved state rather than anything held by the model. bind
 * attaches no listeners; callers wire those.
 */
package com.samsung.android.bixby.assistanthome.labs.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.samsung.android.bixby.agent.common.util.provision.LabsPreferences;
import com.samsung.android.bixby.agent.commonui.utils.RoundedCornerUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.widget.CapsuleIconView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LabsItemView extends FrameLayout {

    // Default-argument constructor: bit 2 of the mask drops attrs
    public LabsItemView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        // For example mask 2, as the adapter passes, gives null attrs whatever was supplied; mask
        // 0 keeps them.
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public LabsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        inflate(context, LayoutIds.assi_home_labs_item, this);

        RoundedCornerUtils.applyRoundedCorners(this);
    }

    public final void bind(final String id, final String iconUrl, final String title, final String description) {
        Intrinsics.checkNotNullParameter(id, "id");
        CapsuleIconView iconWidget = findViewById(AssistantHomeResources.labs_item_view_icon);
        Intrinsics.checkNotNullExpressionValue(iconWidget, "findViewById(R.id.labs_item_view_icon)");
        TextView titleTextView = (TextView) findViewById(AssistantHomeResources.labs_item_view_title);
        TextView contentTextView = (TextView) findViewById(AssistantHomeResources.labs_item_view_content);
        SwitchCompat switchCompat = (SwitchCompat) findViewById(AssistantHomeResources.labs_item_switch);

        // isEmpty is true for both null and the empty string, so either falls back to the bundled
        // placeholder icon instead of loading a URL.
        if (TextUtils.isEmpty(iconUrl)) {
            iconWidget.setImageResource(Drawables.assistanthome_conversation_history_hidden_capsule_icon);
        } else {
            iconWidget.setImageUrl(iconUrl);
        }

        titleTextView.setText(title);
        contentTextView.setText(description);
        // Fires any checked-change listener already on the switch, which is why the adapter clears
        // it before calling bind.
        switchCompat.setChecked(LabsPreferences.getBooleanPref(id));
    }
}
