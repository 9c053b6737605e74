/*
 * Lists the quick command recipes of one category and opens the editor for a chosen recipe.
 * onCreate reads the category, the device-specific flag and the target device type from the
 * intent, and finishes when the category is missing. It then starts the view model loads whose
 * LiveData results feed the observers. updateRecipeList builds the list once the commands have
 * loaded and, outside device-specific launches, once the device types have loaded too. The recipe
 * count toggles the tip card and the adapter's selection mode. Taps come back through
 * handleRecipeSelected and the DeviceTypeListener callback, and both go through launchEditActivity
 * with the current mDeviceType.
 */
package com.samsung.android.bixby.assistanthome.quickcommand;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.quickcommand.adapter.DeviceTypeListener;
import com.samsung.android.bixby.assistanthome.quickcommand.adapter.QuickCommandRecipeListAdapter;
import com.samsung.android.bixby.assistanthome.quickcommand.model.DeviceSpecificInfo;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandViewUtil;
import com.samsung.android.bixby.assistanthome.quickcommand.viewmodel.QuickCommandRecipeListViewModel;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.QuickCommandRecyclerView;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.QuickCommandTipCard;

import java.util.ArrayList;
import java.util.List;

public class QuickCommandRecipeListActivity extends BaseActivity implements DeviceTypeListener {

    private QuickCommandRecipeListAdapter mAdapter;
    /**
     * Device type sent to the editor; starts as mobile and is replaced in onDeviceTypesLoaded.
     */
    private QuickCommandDeviceTypeData mDeviceType;
    private boolean mFromDeviceSpecific = false;
    /**
     * Set once device types have loaded; only the non-device-specific path waits for it.
     */
    private boolean mIsRecommendationsLoaded = false;
    /**
     * Set once commands have loaded; no list is shown before that.
     */
    private boolean mIsCommandsLoaded = false;
    /**
     * Replaced in onCreate by the intent extra; getStringExtra gives null when the extra is
     * absent.
     */
    private String mTargetDeviceType = "";
    private QuickCommandRecipeListViewModel mQuickCommandRecipeListViewModel;
    private QuickCommandTipCard mTipCard;
    private QuickCommandRecyclerView mQuickCommandRecyclerView;

    /**
     * Checked before hiding so repeated list updates change the bar only once.
     */
    private void hideProgressBar() {
        if (findViewById(R.id.assi_home_recipe_list_progress_bar).getVisibility() == View.VISIBLE) {
            findViewById(R.id.assi_home_recipe_list_progress_bar).setVisibility(View.GONE);
        }
    }

    /**
     * Sends the current mDeviceType plus the recipe's id and name; fromRecipeData goes out as the
     * duplicated flag, true from a selection and false from the device-type callback.
     */
    private void launchEditActivity(DeviceSpecificInfo item, boolean fromRecipeData) {
        LogModule.AssiHome.info("QuickCommandRecipeListActivity", "launchEditActivity(), item = " + item.getDeviceId() + "/ dup = " + fromRecipeData);
        Intent intent = new Intent(this, QuickCommandEditActivity.class);
        intent.putExtra("extra_data_device_type", mDeviceType.getDeviceType());
        intent.putExtra("extra_data_device_icon", mDeviceType.getDeviceIcon());
        intent.putExtra("extra_data_device_type_name", mDeviceType.getDeviceTypeName());
        intent.putExtra("extra_launch_from_recipe_data", true);
        intent.putExtra("extra_data_quick_command", item.getDeviceId());
        intent.putExtra("extra_data_quick_command_recipe_category", item.getDeviceName());
        intent.putExtra("extra_boolean_recipe_duplicated", fromRecipeData);
        QuickCommandUtil.startActivity(this, intent);
    }

    /**
     * A null selection shows a toast naming the current device type instead of opening the editor.
     */
    private void handleRecipeSelected(DeviceSpecificInfo item) {
        if (item == null) {
            QuickCommandUtil.showToast(this, getString(R.string.assi_home_qc_added_to_my_quick_commands_on_the_ps, mDeviceType.getDeviceTypeName()));
        } else {
            launchEditActivity(item, true);
        }
    }

    /**
     * Keeps each recipe with at least one status entry whose key equals mTargetDeviceType, once
     * each: the break stops at the first match, and contains skips a recipe already added. For
     * example, a recipe with statuses keyed tv and mobile and target tv is added once.
     */
    private void updateRecipeList() {

        if (!mIsCommandsLoaded) {
            return;
        }

        List<DeviceSpecificInfo> matchedRecipes = new ArrayList<>();

        // Device-specific launches do not wait for the device types.
        if (mFromDeviceSpecific) {
            for (DeviceSpecificInfo recipe : mQuickCommandRecipeListViewModel.getRecipeItems()) {
                for (DeviceSpecificInfo.LocalizedEntry entry : recipe.getStatuses()) {
                    if (entry.getKey().equals(mTargetDeviceType) && !matchedRecipes.contains(recipe)) {
                        matchedRecipes.add(recipe);
                        break;
                    }
                }
            }

            mAdapter.setItems(matchedRecipes, QuickCommandRecipeListActivity.this);
            hideProgressBar();
        } else {
            // Otherwise nothing is shown until the device types have loaded too; whichever flag
            // arrives last triggers the list.
            if (mIsRecommendationsLoaded) {
                for (DeviceSpecificInfo recipe : mQuickCommandRecipeListViewModel.getRecipeItems()) {
                    for (DeviceSpecificInfo.LocalizedEntry entry : recipe.getStatuses()) {
                        if (entry.getKey().equals(mTargetDeviceType) && !matchedRecipes.contains(recipe)) {
                            matchedRecipes.add(recipe);
                            break;
                        }
                    }
                }

                mAdapter.setItems(matchedRecipes, QuickCommandRecipeListActivity.this);
                hideProgressBar();
            }
        }
    }

    private void updateMaxCountView(int count) {
        LogModule.AssiHome.info("QuickCommandRecipeListActivity", "setMaxCountView(). count = " + count);
        // For example 99 hides the tip card, while 100 or more shows it and switches the adapter
        // into selection mode.
        boolean isMaxReached = count >= 100;

        mTipCard.setVisibility(isMaxReached ? View.VISIBLE : View.GONE);
        mAdapter.setSelectionMode(isMaxReached);
        // Every row is rebound because selection mode affects all of them.
        mAdapter.notifyDataSetChanged();
    }

    private void onCommandsLoaded(boolean isLoaded) {
        // A false result does not reset the flag, but the update still reruns.
        if (isLoaded) {
            mIsCommandsLoaded = true;
        }
        updateRecipeList();
    }

    private void onRecommendationsLoaded(boolean isLoaded) {
        if (isLoaded) {
            mIsRecommendationsLoaded = true;
            // The adapter gets the device types before the list is rebuilt.
            mAdapter.setDeviceTypes(mQuickCommandRecipeListViewModel.getDeviceTypes());
        }
        updateRecipeList();
    }

    @Override
    public void onDeviceTypesLoaded(DeviceSpecificInfo item, List<QuickCommandDeviceTypeData> deviceTypes) {

        if (mFromDeviceSpecific) {
            // When no loaded type matches the target, no editor is opened, but the event below is
            // still logged.
            for (QuickCommandDeviceTypeData data : deviceTypes) {
                if (mTargetDeviceType.equals(data.getDeviceType())) {
                    // use the device type matching the target device type from the launch intent
                    mDeviceType = data;
                    launchEditActivity(item, false);
                    break;
                }
            }
        } else {
            // Non-device-specific launches always use mobile.
            mDeviceType = new QuickCommandDeviceTypeData("mobile");
            launchEditActivity(item, false);
        }
        QuickCommandUtil.logEventWithDetail("552", "5521",
                item.getDeviceId());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        QuickCommandViewUtil.setMainListSideMarginForTablet(this, mQuickCommandRecyclerView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.assistanthome_quickcommand_recipe_list_activty);
        Intent intent = getIntent();
        String categoryId = intent.getStringExtra("extra_string_category");
        mFromDeviceSpecific = intent.getBooleanExtra("from_device_specific", false);
        mTargetDeviceType = intent.getStringExtra("target_device_type");

        LogModule.AssiHome.info("QuickCommandRecipeListActivity", "onCreate(). category is " + categoryId);

        // Without a category the screen closes before any view is bound.
        if (categoryId == null) {
            finish();
            return;
        }

        Toolbar actionBar = findViewById(R.id.assi_home_quick_command_recipe_list_action_bar);
        setSupportActionBar(actionBar);
        configureActionBar(categoryId);

        findViewById(R.id.assi_home_recipe_list_progress_bar).setVisibility(View.VISIBLE);
        mQuickCommandRecyclerView = findViewById(R.id.quickcommand_recipe_list_container);

        // With the custom key option the recipes are laid out in two vertical staggered columns;
        // otherwise the recycler view keeps the layout manager it already has.
        if (QuickCommandUtil.isCustomKeyEnabled()) {
            StaggeredGridLayoutManager sglm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mQuickCommandRecyclerView.setLayoutManager(sglm);
        }

        mAdapter = new QuickCommandRecipeListAdapter();
        mQuickCommandRecyclerView.setAdapter(mAdapter);
        mQuickCommandRecyclerView.addItemDecoration(mAdapter.createItemDecoration());

        // Default device type, used until onDeviceTypesLoaded picks another.
        mDeviceType = new QuickCommandDeviceTypeData("mobile");

        mTipCard = findViewById(R.id.quickcommand_recipe_tip_card);
        mTipCard.setView(1);

        // Observers are attached before the three load calls so every result reaches them.
        mQuickCommandRecipeListViewModel = new ViewModelProvider(this).get(QuickCommandRecipeListViewModel.class);
        mQuickCommandRecipeListViewModel.getListLoaded().observe(this, this::onCommandsLoaded);
        mQuickCommandRecipeListViewModel.getSelectedItem().observe(this, this::handleRecipeSelected);
        mQuickCommandRecipeListViewModel.getRecipeCount().observe(this, this::updateMaxCountView);
        mQuickCommandRecipeListViewModel.getDeviceTypesLoaded().observe(this, this::onRecommendationsLoaded);

        mQuickCommandRecipeListViewModel.loadDeviceTypes();
        mQuickCommandRecipeListViewModel.loadRecipesByCategory(categoryId);
        mQuickCommandRecipeListViewModel.checkRecipeCount();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Logs the up tap, then leaves the handling to the superclass.
        if (item.getItemId() == android.R.id.home) {
            QuickCommandUtil.logEventWithLabel("552", "5520");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Side margins are reapplied here and on configuration change.
        QuickCommandViewUtil.setMainListSideMarginForTablet(this, mQuickCommandRecyclerView);
        QuickCommandUtil.logEvent("552");
    }
}
