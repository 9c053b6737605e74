/*
 * Lists quick command recipe categories; tapping one opens QuickCommandRecipeListActivity for that
 * category. The device type comes from the launch intent, as "mobile" or the intent's
 * target_device_type. It is set as the view model filter before loadRecipes, and a boolean result
 * is observed to fill the adapter. Device-type lists sent by the host activity are forwarded to
 * the view model.
 */
package com.samsung.android.bixby.assistanthome.quickcommand;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.quickcommand.adapter.QuickCommandListAdapter;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandViewUtil;
import com.samsung.android.bixby.assistanthome.quickcommand.viewmodel.QuickCommandRecipeViewModel;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.QuickCommandRecyclerView;

import java.util.List;

public class QuickCommandRecipeFragment extends Fragment implements QuickCommandListAdapter.QuickCommandItemListener, QuickCommandListActivity.DeviceTypeListListener {
    private QuickCommandListAdapter adapter;
    private QuickCommandRecipeViewModel viewModel;
    private QuickCommandRecyclerView recyclerView;
    private boolean fromDeviceSpecific = false;
    private String targetDeviceType = "";

    /**
     * The progress bar stays visible until a successful load. Only tablets get the two-column
     * staggered grid; other devices keep the recycler view's own layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.assistanthome_quickcommand_list_fragment, container, false);
        rootView.findViewById(R.id.quickcommand_list_fragment_progress_bar).setVisibility(View.VISIBLE);
        recyclerView = rootView.findViewById(R.id.quickcommand_list_fragment_container);

        if (DeviceInfoUtils.isTablet()) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        }

        adapter = new QuickCommandListAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(adapter.createItemDecoration());

        viewModel = new ViewModelProvider(this).get(QuickCommandRecipeViewModel.class);

        // Registering the listener requires the host to be a QuickCommandListActivity, because the
        // activity is cast to that type.
        if (getActivity() != null) {
            QuickCommandListActivity activity = (QuickCommandListActivity) getActivity();
            activity.setDeviceTypeListListener(this);

            Intent intent = getActivity().getIntent();
            fromDeviceSpecific = intent.getBooleanExtra("from_device_specific", false);
            if (fromDeviceSpecific) {
                targetDeviceType = intent.getStringExtra("target_device_type");
            } else {
                targetDeviceType = "mobile";
            }
        }

        viewModel.setDeviceTypeFilter(targetDeviceType);

        if (fromDeviceSpecific) {
            adapter.setNewBadgeHidden(true);
        }
        // The observer is registered before loadRecipes and is tied to the view lifecycle.
        viewModel.getRecipeLoadResult().observe(getViewLifecycleOwner(), this::onDataLoaded);
        viewModel.loadRecipes();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        QuickCommandViewUtil.setMainListSideMarginForTablet(getContext(), recyclerView);
    }

    /**
     * The host activity calls this with the device types, which are handed to the view model
     * unchanged.
     */
    @Override
    public void onDeviceTypesUpdated(List<QuickCommandDeviceTypeData> deviceTypeDataList) {
        viewModel.setDeviceTypeData(deviceTypeDataList);
    }

    /**
     * After reapplying the margin, every item is rebound so the rows lay out again for the new
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        QuickCommandViewUtil.setMainListSideMarginForTablet(getContext(), recyclerView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the category tag, the device-specific flag and the target device type on, so the
     * recipe list keeps the same filter.
     */
    @Override
    public void onItemClick(int position) {
        if (position == -1) {
            return;
        }

        String category = adapter.getRecipeTag(position);
        LogModule.AssiHome.info("QuickCommandRecipeFragment", "#" + position + "[" + category + "] item clicked");

        final Intent intent = new Intent(getContext(), QuickCommandRecipeListActivity.class);
        intent.putExtra("extra_string_category", category);
        intent.putExtra("from_device_specific", fromDeviceSpecific);
        intent.putExtra("target_device_type", targetDeviceType);
        LaunchUtils.startActivity(getContext(), intent);
    }

    /**
     * Recipes have no long-press action.
     */
    @Override
    public void onItemLongClick(int position) {
    }

    /**
     * Recipes have no pin action.
     */
    @Override
    public void onPinClick(int position) {
    }

    /**
     * On failure the result is only logged: the adapter is left unchanged and the progress bar
     * stays visible.
     */
    private void onDataLoaded(boolean isSuccessful) {
        LogModule.AssiHome.info("QuickCommandRecipeFragment", "setAdapterData(). data load finished.");
        if (isSuccessful) {
            adapter.setRecipeItems(viewModel.getRecipesByCategory(), viewModel.getCategoryTags());
            if (getView() != null && getView().findViewById(R.id.quickcommand_list_fragment_progress_bar).getVisibility() == View.VISIBLE) {
                getView().findViewById(R.id.quickcommand_list_fragment_progress_bar).setVisibility(View.GONE);
            }
        } else {
            LogModule.AssiHome.error("QuickCommandRecipeFragment", "data load failed");
        }
    }
}
