/*
 * Shows the app grid for choosing what a Bixby key press opens on devices with voice support. A
 * description line says whether that is a single or a double press. Apps are loaded in onCreate
 * and reach updateAppList through the observer set in onResume, and rows stay enabled because
 * submitItems is used. Once a row is clicked, AppListAdapter stores the choice and fires a range
 * change, and the observer from createAppListAdapter finishes the activity.
 */
package com.samsung.android.bixby.settings.bixbykey;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.commonui.utils.RoundedCornerUtils;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.AppListLiveData;
import com.samsung.android.bixby.settings.util.LauncherActivityItem;

import java.util.List;
import java.util.Optional;

public class OpenAppActivity extends BixbyKeyBaseActivity {

    private TextView descriptionView;
    private ProgressBar progressBar;
    private RecyclerView appList;

    private AppListLiveData keyAppViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleFromRes(StringResources.settings_bixby_key_app_title);

        descriptionView = findViewById(ViewIds.setting_open_app_by_bixby_key);
        // Set once now. refreshView repeats it on each resume when requiresProvision() is false.
        updateDescription();

        progressBar = findViewById(ViewIds.settings_open_app_progress);
        appList = findViewById(ViewIds.setting_open_app_recycler_view);
        appList.setLayoutManager(new StaggeredGridLayoutManager(4, 1));
        appList.addItemDecoration(new ListItemSpacingDecoration());
        appList.setAdapter(createAppListAdapter());

        appList.setHasFixedSize(true);
        RoundedCornerUtils.applyRoundedCorners((RelativeLayout) findViewById(ViewIds.setting_open_app_content_area));

        keyAppViewModel = new AppListLiveData();
        keyAppViewModel.loadDisplayedApps(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshView();
        keyAppViewModel.observe(this, this::updateAppList);

        AnalyticsUiLog.logScreenOnly("675");
    }

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_open_app_activity;
    }

    private AppListAdapter createAppListAdapter() {
        AppListAdapter adapter = new AppListAdapter();
        // Only the range change that AppListAdapter sends after a click reaches
        // onItemRangeChanged. Loading items uses notifyDataSetChanged, which does not.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                finish();
            }
        });
        return adapter;
    }

    private void updateAppList(List<LauncherActivityItem> items) {
        LogModule.Settings.info("OpenAppActivity", "onChanged()");
        // A null or empty list keeps the progress bar up and the grid hidden.
        if (items != null && items.size() > 0) {
            progressBar.setVisibility(View.GONE);
            appList.setVisibility(View.VISIBLE);
            // The adapter set in onCreate is an AppListAdapter, and the Optional only skips the
            // call if none is attached.
            Optional.ofNullable(appList.getAdapter()).ifPresent(a -> ((AppListAdapter) a).submitItems(items));
        } else {
            progressBar.setVisibility(View.VISIBLE);
            appList.setVisibility(View.GONE);
        }
    }

    private void updateDescription() {
        // A stored 1 gives the press-once text, and 0 or any other value gives the press-twice
        // text.
        if (SettingsDataManager.getIntPreference("access_voice_main") == 1) {
            descriptionView.setText(StringResources.settings_open_app_by_press_bixby_key_once);
        } else {
            descriptionView.setText(StringResources.settings_open_app_by_press_bixby_key_twice);
        }
    }

    private void refreshView() {
        LogModule.Settings.info("OpenAppActivity", "updateView()");
        // Locale, title and description are re-applied only when requiresProvision() returns
        // false.
        if (!requiresProvision()) {
            LogModule.Settings.info("OpenAppActivity", "updateView() : from System Setting");
            setLocale(DeviceInfoUtils.getLocale());
            setTitleRes(StringResources.settings_bixby_key_app_title);
            updateDescription();
        }
    }
}
