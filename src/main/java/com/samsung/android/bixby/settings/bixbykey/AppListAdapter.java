/*
 * Backs a grid of launcher apps from which the user picks the app that a Bixby key press opens.
 * Each bind enables or disables a row and marks it checked when its shown name matches the app
 * name stored in SettingsDataManager for the press slot in use. A click writes that row's key, a
 * key type and the name into BixbyVoiceGeneralSettingsData and SettingsDataManager. It then calls
 * notifyItemRangeChanged over every row, and both hosting activities listen for that range change
 * and finish.
 */
package com.samsung.android.bixby.settings.bixbykey;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.data.BixbyVoiceGeneralSettingsData;
import com.samsung.android.bixby.settings.util.LauncherActivityItem;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {
    private List<LauncherActivityItem> items = new ArrayList<>();
    /**
     * Applied to every row's itemView on bind. updateItems sets it from its argument, and
     * submitItems forces it to true.
     */
    private boolean enabled = true;

    void submitItems(List<LauncherActivityItem> items) {
        updateItems(items, true);
    }

    /**
     * Passing false greys out every row on the next bind. BixbyNotSupportedKeyOpenAppActivity does
     * this while its switch is off.
     */
    void updateItems(List<LauncherActivityItem> items, boolean enabled) {
        // The list is kept as passed, not copied. notifyDataSetChanged() runs even when nothing changed.
        this.items = items;
        if (this.enabled != enabled) {
            this.enabled = enabled;
        }
        notifyDataSetChanged();
    }

    // The view type is the position, so each holder is created for its own item
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BixbyKeyViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(LayoutIds.settings_app_list_view, parent, false),
                items.get(viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fetched once per bind and captured by the click listener below.
        BixbyVoiceGeneralSettingsData settings = (BixbyVoiceGeneralSettingsData) BixbyVoiceGeneralSettingsData.getInstance();
        if (holder instanceof BixbyKeyViewHolder) {
            holder.itemView.setEnabled(enabled);
            // The name is read back from the row's view, not from the item. Both the checked test
            // and the stored name follow whatever text that view holds.
            String appName = ((TextView) holder.itemView.findViewById(ViewIds.settings_app_name)).getText().toString();
            // On unsupported devices the row is compared with the single-press name. Otherwise a
            // getAccessVoiceMain() of 0 selects the double-press name and any other value the
            // single-press one. The match ignores case, so a stored "Notes" checks a row showing
            // "notes".
            if (DeviceInfoUtils.isBixbyVoiceUnsupported()) {
                ((BixbyKeyViewHolder)holder).setChecked(SettingsDataManager.getStringPreference("custom_bixby_key_app_single_press_name").equalsIgnoreCase(appName));
            } else {
                ((BixbyKeyViewHolder)holder).setChecked(settings.getAccessVoiceMain() == 0 ? SettingsDataManager.getStringPreference("custom_bixby_key_app_double_press_name").equalsIgnoreCase(appName) : SettingsDataManager.getStringPreference("custom_bixby_key_app_single_press_name").equalsIgnoreCase(appName));
            }
            holder.itemView.setOnClickListener(view -> {
                onItemClicked(settings, position, holder, appName, view);
            });
        }
    }

    private void onItemClicked(BixbyVoiceGeneralSettingsData settings, int position, RecyclerView.ViewHolder holder, String appName, View view) {
        boolean isUnsupportedDevice = DeviceInfoUtils.isBixbyVoiceUnsupported();
        if (isUnsupportedDevice) {
            // The single-press slot gets type 2 and the double-press slot type 3. The app key and
            // its name are stored, and the name drives the checked state in onBindViewHolder.
            settings.setSingleKeyAppPress(items.get(position).getKey());
            settings.setSingleBixbyKeyType(2);
            SettingsDataManager.setStringValue("custom_bixby_key_app_single_press_name",
                    ((TextView)holder.itemView.findViewById(ViewIds.settings_app_name)).getText().toString());
            // Logged under the same screen id that BixbyNotSupportedKeyOpenAppActivity reports in
            // onResume.
            AnalyticsUiLog.logEventWithDetail("679", null, "6792", appName);
        } else {
            // Same slot rule as onBindViewHolder, so the row clicked here is the one marked
            // checked on rebind.
            if (settings.getAccessVoiceMain() == 0) {
                settings.setDoubleKeyAppPress(items.get(position).getKey());
                settings.setDoubleBixbyKeyType(3);
                SettingsDataManager.setStringValue("custom_bixby_key_app_double_press_name",
                        appName);
            } else {
                settings.setSingleKeyAppPress(items.get(position).getKey());
                settings.setSingleBixbyKeyType(2);
                SettingsDataManager.setStringValue("custom_bixby_key_app_single_press_name",
                        appName);
            }
            // Logged under the screen id that OpenAppActivity reports in onResume.
            AnalyticsUiLog.logEventWithDetail("675", null, "6751", appName);
        }
        // Every row rebinds, so the mark leaves the app checked before.
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // No two positions share a type, so RecyclerView never hands a holder built for one row's
        // item to another row.
        return position;
    }
}
