/*
 * Screen listing the user's enabled capsules, either for all services or for the one service id
 * passed in the intent. Setup reads that id, binds the layout to the activity-scoped
 * MyCapsulesViewModel, wires the settings and retry handlers, and attaches a scroll listener that
 * asks the view model's paging source for more pages. Each resume resets the title and reloads
 * through the view model, which decides what state to show and drives the paging. Up navigation
 * simply finishes when the screen was opened from the device-specific flow.
 */
package com.samsung.android.bixby.assistanthome.marketplace.mycapsules;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SeslRecyclerView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.binding.MyCapsulesBinding;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;

public class MyCapsulesActivity extends BaseActivity {
    /**
     * Null or empty means all services. It is set during setup, before onResume first loads with
     * it.
     */
    private String serviceId;

    private void initRecyclerView(DefaultRecyclerView defaultRecyclerView) {
        defaultRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // ViewModelProvider returns the same activity-scoped view model each time, so
                // scrolling feeds the paging source that the load created.
                new ViewModelProvider(MyCapsulesActivity.this).get(MyCapsulesViewModel.class).getPagingSource().loadMoreIfNeeded(recyclerView);
            }
        });
        // Enables the list's go-to-top button.
        SeslRecyclerView.seslSetGoToTopEnabled(defaultRecyclerView, true);
    }

    /**
     * Retry does the same full reload as a resume; the clicked view is not used.
     */
    private void onRefreshClick(View view) {
        loadCapsules();
    }

    @Override
    protected int[] getMarginViewIds() {
        return new int[]{AssistantHomeResources.assi_home_my_capsules_no_item_container};
    }

    private boolean isFromDeviceSpecific() {
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }
        return intent.getBooleanExtra("from_device_specific", false);
    }

    @Override
    protected void goToParent(Intent intent) {
        // When the from_device_specific extra is true, finishing returns to the previous screen
        // instead of navigating to the parent.
        if (isFromDeviceSpecific()) {
            finish();
        } else {
            super.goToParent(intent);
        }
    }

    @Override
    public String getDeepLink() {
        // "453" is used when listing all services and "454" when scoped to one service id,
        // matching the screen ids MyCapsulesPaging logs for capsule clicks.
        return TextUtils.isEmpty(this.serviceId) ? "453" : "454";
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonExtendedAppBar commonExtendedAppBar = (CommonExtendedAppBar) findViewById(AssistantHomeResources.assi_home_my_capsules_app_bar);
        updateAppBarTitle(commonExtendedAppBar);
        // Reloads on every resume, so coming back from a capsule detail screen refreshes the list.
        loadCapsules();
    }

    private void loadCapsules() {
        new ViewModelProvider(this).get(MyCapsulesViewModel.class).load(this.serviceId);
    }

    private void updateAppBarTitle(CommonExtendedAppBar commonExtendedAppBar) {
        String string = getString(StringResources.assi_home_myprofile_capsules_my_capsules);
        commonExtendedAppBar.setTitle(string);
        // The same string is used for both the title and the content of the extended app bar.
        commonExtendedAppBar.setContent(string);
    }

    @Override
    protected void onSetupContent(Bundle bundle) {
        LogModule.AssiHome.info("MyCapsulesActivity", "onCreateAfterProvisionCheck()");
        Intent intent = getIntent();
        if (intent != null) {
            // Without an intent, serviceId stays null and the screen lists all services.
            this.serviceId = intent.getStringExtra("service_id");
        }
        MyCapsulesBinding myCapsulesBinding = DataBindingUtil.setContentView(this, LayoutIds.assistanthome_activity_my_capsules);
        myCapsulesBinding.setViewModel(new ViewModelProvider(this).get(MyCapsulesViewModel.class));
        // The click handler opens the Bixby voice settings screen by intent action.
        myCapsulesBinding.setClickHandler(view -> LaunchUtils.startActivity(view.getContext(),
                new Intent("com.samsung.android.bixby.settings.BIXBY_VOICE_SETTINGS_SCREEN")));
        myCapsulesBinding.setRetryHandler(view -> onRefreshClick(view));
        // A lifecycle owner lets the layout's LiveData bindings update the views.
        myCapsulesBinding.setLifecycleOwner(this);
        setupExtendedAppBar(myCapsulesBinding.appBar, StringResources.assi_home_myprofile_capsules_my_capsules, false, true);
        // The no-item container follows the app bar's collapse offset.
        myCapsulesBinding.appBar.addOnOffsetChangedListener(myCapsulesBinding.noItemContainer);
        initRecyclerView(myCapsulesBinding.capsuleList);
    }
}
