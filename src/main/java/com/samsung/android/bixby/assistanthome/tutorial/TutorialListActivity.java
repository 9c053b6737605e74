/*
 * Shows the tutorial list, optionally narrowed to one target device service id taken from the
 * launching intent. onCreate binds the layout, sets up the app bar and a TutorialViewModel, and
 * then does one of two things. With a network it loads tutorials at once. Without one it shows the
 * no-item panel, whose refresh button retries the load with the same id. The stored id also
 * decides where up navigation goes.
 */
package com.samsung.android.bixby.assistanthome.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.binding.TutorialBinding;
import com.samsung.android.bixby.assistanthome.tutorial.viewmodel.TutorialViewModel;

public class TutorialListActivity extends BaseActivity {

    /**
     * Stays empty unless the intent extras carry a target device service id. navigateUp tests for
     * emptiness to choose between parent navigation and a plain finish.
     */
    private String targetDeviceServiceId = "";

    /**
     * Retries with the same stored id that onCreate used, so a refresh never changes which
     * device's tutorials are requested.
     */
    private void refreshList(TutorialViewModel tutorialViewModel, View view) {
        tutorialViewModel.loadTutorials(targetDeviceServiceId);
    }

    private void onNavigationClick(View v) {
        // The analytics screen event is logged before leaving, whichever way navigateUp then goes.
        AnalyticsUiLog.logScreenEvent("430", "4301");
        navigateUp();
    }

    private void setupAppBar(CommonExtendedAppBar commonExtendedAppBar, int titleResId) {
        setupExtendedAppBar(commonExtendedAppBar, titleResId, false, true);

        commonExtendedAppBar.setNavigationOnClickListener(TutorialListActivity.this::onNavigationClick);
    }

    @Override
    public Intent getParentActivityIntent() {
        return new Intent("com.samsung.android.bixby.assistanthome.MAIN_SCREEN");
    }

    @Override
    protected void navigateUp() {
        // With no target id, the default up navigation runs toward the parent intent above. With
        // an id, the activity only finishes and returns to whatever started it.
        if (TextUtils.isEmpty(this.targetDeviceServiceId)) {
            super.navigateUp();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogModule.AssiHome.info("TutorialListActivity", "onCreate()");

        Intent intent = getIntent();
        if (intent == null) {
            LogModule.AssiHome.error("TutorialListActivity", "intent is null");
            finish();
            return;
        }

        if (intent.getExtras() != null) {
            // Bundle.getString with a default gives the empty string when the key is missing, so
            // the field stays non-null here.
            this.targetDeviceServiceId = intent.getExtras().getString("target_device_service_id", "");
        }

        TutorialBinding binding = DataBindingUtil.setContentView(this, R.layout.assi_home_tutorial_list_activity);
        setupAppBar(binding.appBar, R.string.assi_home_menu_tutorials);

        TutorialViewModel tutorialViewModel = new ViewModelProvider(this).get(TutorialViewModel.class);

        binding.setViewModel(tutorialViewModel);
        // The lifecycle owner lets LiveData in the view model update the bound views.
        binding.setLifecycleOwner(this);

        // Without a network the first load is skipped, and loading waits for the user to press
        // refresh in the no-item panel.
        if (!DeviceInfoUtils.isNetworkAvailable(this)) {
            binding.noItemContainer.setVisibility(View.VISIBLE);

            binding.noItemContainer.findViewById(R.id.no_network_connection_refresh)
                    .setOnClickListener((view) -> refreshList(tutorialViewModel, view));
        } else {
            tutorialViewModel.loadTutorials(targetDeviceServiceId);
        }
    }
}
