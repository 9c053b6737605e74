/*
 * Hosts the capsule search page by binding the search layout to a SearchViewModel. Typing in the
 * app bar drives auto-complete and submitted queries drive a full search, and searches run again
 * when the ViewModel posts a query or a device filter is chosen. Keywords arrive through the
 * search_keyword intent extra, both on creation and in onNewIntent, and the same intents decide
 * whether going up finishes the activity. onSetupContent must run first, because every other
 * handler goes through the binding it creates.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.AssistantHomeStringRes;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.binding.SearchPageBase;
import com.samsung.android.bixby.assistanthome.marketplace.search.viewmodel.SearchViewModel;
import com.samsung.android.bixby.assistanthome.marketplace.search.widget.SearchExtendedAppBar;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

import java.util.Optional;

/**
 * This is the implementation of the search result.
 */
public class SearchActivity extends BaseActivity {

    private SearchPageBase binding;

    private boolean finishOnBack = false;

    @Override
    protected int[] getMarginViewIds() {
        return new int[]{android.R.id.content};
    }

    @Override
    protected boolean needsProvisioning() {
        // When the device is offline at start-up, the no-network toast is shown and provisioning
        // is reported as needed. The same result is returned when the intent is missing.
        boolean isOnline = DeviceInfoUtils.isNetworkAvailable(this);
        if (!isOnline) {
            AssistantHomeUtils.showNoNetworkToast(this);
        }
        return super.needsProvisioning() || getIntent() == null || !isOnline;
    }

    @Override
    public String getDeepLink() {
        return String.valueOf(490);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogModule.AssiHome.info("SearchActivity", "onNewIntent() : " + (intent != null));
        if (intent == null) {
            return;
        }
        // A missing extra defaults to false, so a new intent without it restores the normal parent
        // navigation.
        finishOnBack = intent.getBooleanExtra(
                "intent_extra_home_as_up_to_back",
                false
        );
        readKeyword(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.searchAppBar.clearFocus();
    }

    @Override
    protected void goToParent(Intent parentIntent) {
        // With the flag set, going up just closes this activity instead of opening the parent
        // intent.
        if (finishOnBack) {
            finish();
        } else {
            super.goToParent(parentIntent);
        }
    }

    @Override
    protected void onSetupContent(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.assi_home_activity_search);
        binding.setViewModel(
                new ViewModelProvider(this).get(SearchViewModel.class)
        );
        binding.setLifecycleOwner(this);
        binding.searchAppBar.addOnOffsetChangedListener(binding.noItemContainer);
        binding.searchAppBar.addOnOffsetChangedListener(binding.noResultContainer);

        binding.searchAppBar.setListener(new SearchExtendedAppBar.Listener() {
            @Override
            public void onHomeAsUp() {
                navigateUp();
            }

            @Override
            public void onQueryTextChange(String newText) {
                LogModule.AssiHome.debug("SearchActivity", "onQueryTextChange() : " + newText);
                binding
                        .getViewModel()
                        .searchAsAutoComplete(newText);
            }

            @Override
            public void onQueryTextSubmit(String query) {
                // Empty submissions are dropped. Otherwise the search runs only when
                // runIfNetworkAvailable hands back a context.
                if(query.isEmpty()){
                    return;
                }
                AssistantHomeUtils.runIfNetworkAvailable(SearchActivity.this, context ->
                        submitQuery(query, context)
                );
            }

            private void submitQuery(String query, Context context) {
                LogModule.AssiHome.info("SearchActivity", "onQueryTextSubmit() : " + query);
                binding.searchAppBar.clearFocus();
                binding
                        .getViewModel()
                        .search(context, query);
            }

            @Override
            public void onMaxLengthReached(int count) {
                // The plural text is both picked and formatted by the same count, which is the
                // limit passed in by the app bar.
                Toast.makeText(
                        SearchActivity.this,
                        getResources().getQuantityString(
                                AssistantHomeStringRes.assi_home_cant_enter_more_than,
                                count,
                                count
                        ),
                        Toast.LENGTH_SHORT
                ).show();
            }

        });

        // Each query value the ViewModel posts is pushed back into the app bar as a new search.
        binding
                .getViewModel()
                .getQueryLiveData()
                .observe(this, this::setKeyword);

        // The refresh button on the no-item view calls the same load, so a refresh repeats the
        // initial load.
        binding.getViewModel().load(this);

        binding.noItemContainer.findViewById(AssistantHomeResources.no_network_connection_refresh)
                .setOnClickListener(this::onRefreshClicked);

        binding
                .deviceFilterView
                .setConsumer(this::onKeywordSubmitted);

        // The launch intent is read last, so its keyword search runs only after the listeners and
        // observers above are in place.
        Intent intent = getIntent();

        finishOnBack = intent.getBooleanExtra("intent_extra_home_as_up_to_back", false);
        readKeyword(intent);
    }

    private void onKeywordSubmitted(String keyword) {
        // The filter's keyword becomes the search source. The search then reruns with the app
        // bar's current keyword, not the filter keyword.
        binding.getViewModel().setSearchSource(keyword);
        binding.searchAppBar.performSearch(binding.searchAppBar.getSearchKeyword());
    }

    private void onRefreshClicked(View v) {
        binding.getViewModel().load(this);
    }

    private void setKeyword(String keyword) {
        binding.searchAppBar.performSearch(keyword);
    }

    private void readKeyword(Intent intent) {
        // A missing keyword extra becomes an empty string, so performSearch is still called, with
        // empty text.
        String keyword = Optional
                .ofNullable(intent.getStringExtra("search_keyword"))
                .orElse("");
        binding.searchAppBar.performSearch(keyword);
    }
}
