/*
 * Preference row with a radio button and its own divider view, plus a group helper that keeps one
 * row selected. The checked state lives in a field that onBindViewHolder copies to the radio
 * button. The bind also dims disabled rows and turns off list dividers. RadioButtonGroup holds a
 * list of rows, and selectPreference clears every other member and checks the chosen one through
 * setCheckedAndNotify, so each affected row rebinds.
 */
package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class RadioButtonPreference extends Preference {
    /**
     * The radio button only mirrors this value when the row is bound.
     */
    private boolean checked;
    private int dividerVisibility = View.VISIBLE;

    public RadioButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(LayoutIds.sesl_preference_with_divider);
    }

    public RadioButtonPreference(Context context) {
        this(context, null);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View view = holder.itemView;

        holder.findViewById(ViewIds.divider).setVisibility(dividerVisibility);
        RadioButton button = (RadioButton) holder.findViewById(ViewIds.radio_button);
        // Set visible on every bind, whatever the layout's default is.
        button.setVisibility(View.VISIBLE);
        button.setChecked(checked);

        TextView titleView = (TextView) holder.findViewById(android.R.id.title);
        // Fades the button and title to 0.4 on a disabled row, and restores 1 otherwise so
        // recycled rows do not stay faded.
        if (!view.isEnabled()) {
            button.setAlpha(0.4f);
            titleView.setAlpha(0.4f);
        } else {
            button.setAlpha(1f);
            titleView.setAlpha(1f);
        }
        holder.setDividerAllowedAbove(false);
        holder.setDividerAllowedBelow(false);
    }

    /**
     * Stores the value only; the row shows the old state until its next bind.
     */
    public void setCheckedState(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setDividerVisibility(int dividerVisibility) {
        this.dividerVisibility = dividerVisibility;
    }

    /**
     * Stores the state, then calls notifyChanged(), which setCheckedState alone does not.
     */
    public void setCheckedAndNotify(boolean checked) {
        setCheckedState(checked);
        notifyChanged();
    }

    public static class RadioButtonGroup {
        List<RadioButtonPreference> preferences = new ArrayList<>();

        /**
         * Returns false and changes nothing when the preference was never added. For example, with
         * A, B and C added and A checked, selecting C clears A and B, checks C, and asks all three
         * rows to rebind.
         */
        public boolean selectPreference(RadioButtonPreference preference) {
            if (preferences.contains(preference)) {
                for (RadioButtonPreference p : preferences) {
                    // Identity comparison, so adding the same preference twice does no harm.
                    // Others are cleared with notifyChanged() so their rows refresh at once.
                    if (p != preference) {
                        p.setCheckedAndNotify(false);
                    }
                }
                preference.setCheckedAndNotify(true);
                return true;
            }
            return false;
        }

        public void addPreference(RadioButtonPreference preference) {
            preferences.add(preference);
        }
    }
}
