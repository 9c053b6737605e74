/*
 * Lets the user turn the single Bixby key on or off and pick the app it opens, on devices where
 * isBixbyVoiceUnsupported holds. AppListLiveData loads the apps, and the list reaches
 * updateAppList once it is observed in onResume. From there it goes to AppListAdapter along with
 * the switch state. Picking an app makes the adapter fire a range change, and the observer
 * registered in onCreate then saves the switch state, tells MenuRegistry the menu changed and
 * finishes. A back press instead reports through setResult whether a toast is needed.
 */
package com.samsung.android.bixby.settings.bixbykey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.commonui.utils.RoundedCornerUtils;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.settings.data.BixbyVoiceGeneralSettingsData;
import com.samsung.android.bixby.settings.dynamicmenu.MenuRegistry;
import com.samsung.android.bixby.settings.util.AppListLiveData;
import com.samsung.android.bixby.settings.util.LauncherActivityItem;

import java.util.List;

public class BixbyNotSupportedKeyOpenAppActivity extends BixbyKeyBaseActivity
        implements SeslSwitchBar.OnSwitchChangeListener {

    private SeslSwitchBar switchBar;
    private RecyclerView appList;
    private AppListLiveData keyAppViewModel;
    private AppListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleFromRes(StringResources.settings_bixby_key_app_title);

        keyAppViewModel = new AppListLiveData();
        switchBar = findViewById(ViewIds.settings_bixby_not_supported_key_switch);
        switchBar.setSessionDescription(getTitle().toString());
        appList = findViewById(ViewIds.settings_bixby_not_supported_key_app_list);
        adapter = new AppListAdapter();
        // Only notifyItemRangeChanged, sent after a row click, reaches onItemRangeChanged. The
        // notifyDataSetChanged from updateItems goes to onChanged, so loading the list does not
        // close the screen.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                // Stores the switch state at the moment of leaving, so the picked app and the
                // on/off state are saved together.
                BixbyVoiceGeneralSettingsData.getInstance().setSingleBixbyKeyEnabled(switchBar.isChecked());
                MenuRegistry.getInstance().notifyMenuChanged(BixbyKeyContract.EXTRA_BIXBY_KEY_FOR_BIXBY_NOT_SUPPORTED, true);
                finish();
            }
        });
        // Four columns, laid out vertically (orientation 1).
        appList.setLayoutManager(new StaggeredGridLayoutManager(4, 1));
        appList.addItemDecoration(new ListItemSpacingDecoration());
        appList.setAdapter(adapter);

        RoundedCornerUtils.applyRoundedCorners((RelativeLayout) findViewById(ViewIds.settings_bixby_not_supported_key_content_area));
        appList.setHasFixedSize(true);

        boolean isEnabled = BixbyVoiceGeneralSettingsData.getInstance().isSingleBixbyKeyEnabled();
        // The switch is set before this activity registers as its listener, so this initial
        // setChecked does not run onSwitchChanged.
        switchBar.setChecked(isEnabled);
        switchBar.addOnSwitchChangeListener(this);

        // Loading starts here, and results are observed from onResume.
        keyAppViewModel.loadDisplayedApps(this);
    }

    @Override
    protected void onDestroy() {
        if (switchBar != null) {
            switchBar.removeOnSwitchChangeListener(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        setLocale(DeviceInfoUtils.getLocale());
        keyAppViewModel.observe(this, this::updateAppList);

        AnalyticsUiLog.logScreenOnly("679");
    }

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_bixby_not_supported_key_open_app_activity;
    }

    @Override
    public void onBackPressed() {
        LogModule.Settings.info("BixbyNotSupportedKeyOpenAppActivity", "onBackPressed()");
        MenuRegistry.getInstance().notifyMenuChanged(BixbyKeyContract.EXTRA_BIXBY_KEY_FOR_BIXBY_NOT_SUPPORTED, true);
        Intent intent = new Intent();
        // needToast is true only when the key is enabled and no app key is stored, meaning null or
        // empty per TextUtils.isEmpty.
        intent.putExtra("needToast", BixbyVoiceGeneralSettingsData.getInstance().isSingleBixbyKeyEnabled() && TextUtils.isEmpty(BixbyVoiceGeneralSettingsData.getInstance().getSingleKeyAppPress()));
        intent.putExtra("title",getString(StringResources.settings_bixby_key_app_title));
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    private void updateAppList(List<LauncherActivityItem> items) {
        LogModule.Settings.info("BixbyNotSupportedKeyOpenAppActivity", "onChanged()");
        ProgressBar progressBar = findViewById(ViewIds.settings_bixby_not_supported_key_progress);
        // A null or empty list leaves the progress bar showing and the grid hidden.
        if (items != null && items.size() > 0) {
            progressBar.setVisibility(View.GONE);
            appList.setVisibility(View.VISIBLE);
            // The switch state decides whether rows are enabled, so no app can be picked while the
            // key is off.
            adapter.updateItems(items, switchBar.isChecked());

        } else {
            progressBar.setVisibility(View.VISIBLE);
            appList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSwitchChanged(SwitchCompat switchCompat, boolean enabled) {
        LogModule.Settings.info("BixbyNotSupportedKeyOpenAppActivity", "onSwitchChanged : " + enabled);
        // Reloading makes updateAppList run again with the new switch state, which re-enables or
        // disables the rows.
        keyAppViewModel.loadDisplayedApps(this);
        BixbyVoiceGeneralSettingsData.getInstance().setSingleBixbyKeyEnabled(enabled);
        // The analytics detail is ON or OFF, read from the switch as it now stands.
        AnalyticsUiLog.logEventWithDetail("679", null, "6791", switchBar.isChecked() ? "ON" : "OFF");
    }
}
