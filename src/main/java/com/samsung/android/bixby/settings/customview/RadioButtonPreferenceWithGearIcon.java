/*
 * Binds a settings radio-button row with a gear button, tying the gear's enabled state to the
 * row's checked and enabled states. onBindViewHolder stores the gear view in mGear and applies the
 * stored click listener and divider flag to the row. setCheckedState then updates that stored gear
 * between binds, so both methods share mGear. The two setters only store values, which reach the
 * views at the next bind.
 */
package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;

/**
 * Radio button row with a gear button beside it. The gear and its image are enabled only when both
 * isChecked() and isEnabled() hold at bind time.
 */
public class RadioButtonPreferenceWithGearIcon extends RadioButtonPreference {
    /**
     * Set through setGearClickListener and attached to the gear only during a bind; while it is
     * null, a bind attaches nothing.
     */
    private View.OnClickListener clickListener = null;
    /**
     * Holds the gear from the most recent bind. It stays null until the first bind, which is why
     * setCheckedState checks it.
     */
    private View mGear = null;
    /**
     * When true, each bind hides the row's divider; when false, the bind leaves the divider
     * untouched.
     */
    private boolean hideDivider = false;
    /**
     * Sets the widget layout resource for this row; onBindViewHolder then looks up the gear and
     * its image by id.
     */
    public RadioButtonPreferenceWithGearIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(LayoutIds.settings_gear_icon_layout);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        View viewItem = holder.itemView;

        mGear = holder.findViewById(ViewIds.image_button);

        RadioButton radioButton = (RadioButton) holder.findViewById(ViewIds.radio_button);

        TextView title = ((TextView) viewItem.findViewById(android.R.id.title));

        // A listener set after the row was last bound reaches the gear only when the row binds
        // again.
        if (clickListener != null) {
            mGear.setOnClickListener(clickListener);
        }

        TextView summary = (TextView) holder.findViewById(android.R.id.summary);
        // An empty summary is set to GONE rather than left blank, so a row without one takes no
        // space for it.
        if (TextUtils.isEmpty(summary.getText().toString())) {
            summary.setVisibility(View.GONE);
        } else {
            summary.setVisibility(View.VISIBLE);
        }
        // A disabled row dims its radio button and title: with isEnabled() false, both get alpha
        // 0.4, and with it true, both get 1.0.
        radioButton.setAlpha(isEnabled() ? 1.0f : 0.4f);
        title.setAlpha(isEnabled() ? 1.0f : 0.4f);

        // The gear is usable only on the selected, enabled row; checked but disabled, or enabled
        // but unchecked, both give false.
        mGear.setEnabled(isChecked() && isEnabled());

        // The image is searched for inside the gear view and may be absent, so it is enabled only
        // when it is found.
        ImageView gearImageView = (ImageView)mGear.findViewById(ViewIds.button_image);
        if (gearImageView != null){
            gearImageView.setEnabled(isChecked() && isEnabled());
        }

        if (hideDivider) {
            holder.itemView.findViewById(ViewIds.divider).setVisibility(View.GONE);
        }
    }

    @Override
    public void setCheckedState(boolean checked) {
        super.setCheckedState(checked);

        // Before the first bind there is no gear yet, so only the checked state changes and the
        // next bind applies it.
        if (mGear != null) {
            // Here the gear follows the new checked value alone, while its image uses isChecked()
            // && isEnabled(), read after the super call has run.
            mGear.setEnabled(checked);

            View gearImageView = mGear.findViewById(ViewIds.button_image);
            if (gearImageView != null){
                gearImageView.setEnabled(isChecked() && isEnabled());
            }
        }

    }

    /**
     * Takes effect at the next bind; a row that is already bound keeps its divider until then.
     */
    public void setHideDivider(boolean hideDivider) {
        this.hideDivider = hideDivider;
    }

    public void setGearClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
