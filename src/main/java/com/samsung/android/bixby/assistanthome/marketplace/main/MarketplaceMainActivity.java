/*
 * Entry screen of the capsule marketplace. onCreate binds the layout to a
 * MarketplaceMainViewModel, asks it for the device filter chips, and then asks for capsules under
 * the default device filter. When the network is unavailable, it also shows a container whose
 * refresh button repeats that capsule request. In beta mode the options menu adds a search entry.
 * The screen id, which also depends on the beta flag, tags the analytics events for up-navigation
 * and search.
 */
package com.samsung.android.bixby.assistanthome.marketplace.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeMenuRes;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.binding.MarketplaceMainBinding;
import com.samsung.android.bixby.assistanthome.marketplace.main.viewmodel.MarketplaceMainViewModel;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

public class MarketplaceMainActivity extends BaseActivity {
    /**
     * Explicit intent aimed at this activity.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MarketplaceMainActivity.class);
    }

    @Override
    public Intent getParentActivityIntent() {
        // Up navigation goes to whatever handles the MAIN_SCREEN action, not to a parent declared
        // in the manifest.
        return new Intent("com.samsung.android.bixby.assistanthome.MAIN_SCREEN");
    }

    protected String getScreenId() {
        // The beta flag selects which screen id analytics events are logged under.
        return AssistantHomeUtils.isBetaFeatureEnabled() ? "460" : "461";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogModule.AssiHome.info("MarketplaceMainActivity", "onCreate()");
        // When provisioning is still needed, no content view is set and nothing is loaded.
        if (!ProvisionHelper.isProvisionNeeded()) {
            if (getIntent() == null) {
                // Without an intent the activity finishes before inflating anything.
                finish();
                return;
            }
            MarketplaceMainBinding binding = (MarketplaceMainBinding) DataBindingUtil.setContentView(this, LayoutIds.assi_home_activity_marketplace_main);
            setupExtendedAppBar(binding.appBar, StringResources.assi_home_more_ways_to_use_bixby, false, true);
            MarketplaceMainViewModel viewModel = new ViewModelProvider(this).get(MarketplaceMainViewModel.class);
            // Offline, the container is made visible and its refresh button calls
            // loadCapsulesForDevice(null). The view model ignores that call only once categories
            // have arrived for "this_device", so after a failed first load the retry goes through.
            if (!DeviceInfoUtils.isNetworkAvailable(this)) {
                ViewGroup loadingContainer = binding.loadingContainer;
                loadingContainer.setVisibility(View.VISIBLE);
                loadingContainer.findViewById(AssistantHomeResources.no_network_connection_refresh).setOnClickListener(view -> viewModel.loadCapsulesForDevice(null));
            }
            // The binding needs a lifecycle owner so that the view model's LiveData fields update
            // the layout.
            binding.setLifecycleOwner(this);
            binding.setViewModel(viewModel);
            // Device chips are published first. The null filter then becomes "this_device", which
            // matches the chip marked active.
            viewModel.loadDeviceFilters();
            viewModel.loadCapsulesForDevice(null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (AssistantHomeUtils.isBetaFeatureEnabled()) {
            // Only beta builds get the search menu.
            getMenuInflater().inflate(AssistantHomeMenuRes.assi_home_search_more_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home is logged here and then still handled by super, because its id is not the
            // search id.
            AnalyticsUiLog.logScreenEvent(getScreenId(), "4601");
        }
        if (item.getItemId() != AssistantHomeResources.assi_home_search) {
            return super.onOptionsItemSelected(item);
        }
        AnalyticsUiLog.logScreenEvent(getScreenId(), "4602");
        Intent searchIntent = new Intent("com.samsung.android.bixby.assistanthome.SEARCH");
        // The extra asks the search screen to treat its up button as back.
        searchIntent.putExtra("intent_extra_home_as_up_to_back", true);
        AssistantHomeUtils.launchIntent(this, searchIntent);
        return true;
    }
}
