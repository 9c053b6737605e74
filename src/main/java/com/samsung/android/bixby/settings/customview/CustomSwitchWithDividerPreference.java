/*
 * Switch-screen preference row with optional extra start padding, a click lock and a
 * checked-change listener supplied from outside. On each bind it reapplies the listener and
 * enabled state to the switch and tints the summary with the primary color while checked. It also
 * dims the title and summary when disabled and turns off the list dividers. The switch is cached
 * at bind so setCheckedChangeListener can also reach a switch that is already shown.
 */
package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.SeslSwitchPreferenceScreen;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.resources.ColorResources;

public class CustomSwitchWithDividerPreference extends SeslSwitchPreferenceScreen {
    /**
     * Once disableClick sets it, nothing in this class clears it, and onClick then does nothing.
     */
    private boolean clickDisabled = false;
    /**
     * In dp; 0 means no extra padding.
     */
    private int extraPadding = 0;
    /**
     * Makes sure the padding is added once per instance and does not grow on each rebind: 16 dp
     * stays 16, not 32 after a second bind.
     */
    private boolean paddingApplied = false;
    private SwitchCompat switchWidget;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public CustomSwitchWithDividerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        final View itemView = holder.itemView;
        if (extraPadding > 0 && !paddingApplied) {
            // Adds extraPadding, converted with dpToPxInt, to the row's current start padding.
            itemView.setPaddingRelative(itemView.getPaddingStart()
                            + (int) CommonUtils.dpToPxInt(itemView.getContext(), extraPadding),
                    itemView.getPaddingTop(),
                    itemView.getPaddingRight(),
                    itemView.getPaddingBottom());
            paddingApplied = true;
        }

        switchWidget = itemView.findViewById(android.R.id.switch_widget);
        TextView title = itemView.findViewById(android.R.id.title);
        TextView summary = itemView.findViewById(android.R.id.summary);

        if (switchWidget != null) {
            // A null listener clears whatever listener the switch had before.
            switchWidget.setOnCheckedChangeListener(checkedChangeListener);
            switchWidget.setEnabled(itemView.isEnabled());
            // There is no else branch, so when unchecked the summary keeps its current color.
            if (switchWidget.isChecked()) {
                summary.setTextColor(itemView.getResources().getColor(ColorResources.bixby_primary_color, null));
            }
        }
        title.setAlpha(itemView.isEnabled() ? 1.0f : 0.4f);
        summary.setAlpha(itemView.isEnabled() ? 1.0f : 0.4f);

        holder.setDividerAllowedAbove(false);
        holder.setDividerAllowedBelow(false);
    }

    @Override
    protected void onClick() {
        LogModule.Settings.info("CustomSwitchWithDividerPreference", "onClick(), mIsOnClickDisabled : " + clickDisabled);

        // Returning here skips the base click handling entirely.
        if (clickDisabled) return;

        super.onClick();
    }

    public void disableClick() {
        clickDisabled = true;
    }

    /**
     * Takes effect only if set before the first bind, because paddingApplied is never reset.
     */
    public void setExtraPadding(int paddingInDP) {
        this.extraPadding = paddingInDP;
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
        if (switchWidget != null) {
            switchWidget.setOnCheckedChangeListener(checkedChangeListener);
        }
    }
}
