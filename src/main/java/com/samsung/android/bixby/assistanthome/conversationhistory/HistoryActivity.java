/*
 * Shows the paged conversation history for the service id passed in the "service_id" extra.
 * onCreate wires the views, a HistoryAdapter and a HistoryViewModel, whose item LiveData feeds
 * onHistoryLoaded. With no network it shows an offline panel with a retry button instead of
 * loading. Scrolling past 60% of the content requests the next page until the view model reports
 * completion. Menu items clear the list or start selection on the adapter, and the action mode
 * callbacks swap the toolbar for a delete bar whose title follows the adapter's selection count.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.SeslRecyclerView;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SeslToolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.AssistantHomeMenuRes;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;

import java.util.List;
import java.util.Optional;

/**
 * Show History of previous bixby interactions
 */
public class HistoryActivity extends BaseActivity implements HistoryAdapter.DeleteListener {

    private static final String TAG = "HistoryActivity";

    private CommonExtendedAppBar appBar;
    private HistoryRecyclerView recyclerView;
    private View progressView;
    private AssiHomeNoItemContainer emptyContainer;
    private HistoryViewModel viewModel;
    private HistoryAdapter adapter;
    /**
     * Read from the launching intent's "service_id" extra. It may be null and is passed unchanged
     * to the adapter and to every load.
     */
    private String serviceId;
    /**
     * Kept in a field because onSupportActionModeFinished must remove the same instance that
     * onSupportActionModeStarted added.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    // selection state
    private ActionMode actionMode;
    private View deleteLayout;
    /**
     * Assigned from the action mode's custom view in onSupportActionModeStarted and null before
     * then, so the selection-count and offset callbacks rely on that order.
     */
    private TextView selectedText;

    private void initToolbar() {
        appBar = findViewById(AssistantHomeResources.collapsing_toolbar);
        appBar.setTitle(StringResources.assistanthome_history_title);
        appBar.setContent(getString(StringResources.assistanthome_history_title));
        appBar.setNavigationIcon(Drawables.assi_home_ic_back);
        appBar.setNavigationOnClickListener(this::onToolbarNavClick);
        appBar.getToolbar().setNavigationContentDescription(StringResources.assi_home_tooltip_navigate_up);
        appBar.setExpanded(false);
        setSupportActionBar(appBar.getToolbar());
    }

    private void onToolbarNavClick(View view) {
        navigateUp();
    }

    /**
     * Each delivered list replaces the adapter contents. The menu is invalidated because
     * onCreateOptionsMenu adds items only when the adapter holds entries.
     */
    private void onHistoryLoaded(List list) {
        adapter.setHistoryEntries(list);
        adapter.setListener(this);
        showEmptyState(list == null || list.isEmpty());
        invalidateOptionsMenu();
    }

    /**
     * Does nothing while the device is still offline; otherwise it restores the list layout and
     * starts a load.
     */
    private void onRetryClick(View v) {
        if(DeviceInfoUtils.isNetworkAvailable(this)) {
            LogModule.AssiHome.info(TAG, "retry click()");
            showLoadingState(false);
            viewModel.loadItems(this, serviceId);
        }
    }

    private void onRecyclerScroll(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        loadNextPageIfNeeded();
    }

    /**
     * A null LiveData value counts as zero selected.
     */
    private void onSelectionCountChanged(Integer count) {
        updateSelectionView(Optional.ofNullable(count).orElse(0));
    }

    /**
     * Keeps the custom selection title in the toolbar title colour while the app bar expands or
     * collapses.
     */
    private void onAppBarOffsetChanged(AppBarLayout layout, int offset) {
        selectedText.setTextColor(SeslToolbar.seslGetTitleTextColor(appBar.getToolbar()));
    }

    private void loadNextPageIfNeeded() {
        // Bottom edge of the visible window in content coordinates. Example: with a range of 1000,
        // height 400 and offset 300, dy is 700, which is above the 600 threshold, so the next page
        // is requested.
        int dy = recyclerView.getHeight() + recyclerView.computeVerticalScrollOffset();
        if (recyclerView.computeVerticalScrollRange() * 0.6f < dy) {
            // Once every page is loaded, the scroll listener is removed so no further checks run.
            // Nothing in this class attaches it again.
            if (viewModel.isComplete()) {
                recyclerView.setOnScrollChangeListener(null);
            } else {
                viewModel.loadItems(recyclerView.getContext(), serviceId);
            }
        }
    }

    private void showEmptyState(boolean isEmpty) {
        progressView.setVisibility(View.GONE);
        emptyContainer.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * false shows progress, the list and the list-empty message, and hides the offline layout.
     * true hides progress and the list and shows the container with the no-network layout.
     */
    private void showLoadingState(boolean isLoading){
        progressView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        emptyContainer.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        findViewById(AssistantHomeResources.assistanthome_conversation_history_empty).setVisibility(isLoading ? View.GONE : View.VISIBLE);
        findViewById(AssistantHomeResources.assi_home_relativelayout_no_network_connection).setVisibility(isLoading ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    /**
     * A count of 0 shows the select prompt and hides the delete bar. A count such as 3 uses the
     * formatted selected-count string and shows the bar. The title goes to both the app bar and
     * the action mode view.
     */
    private void updateSelectionView(int count) {
        String title = getString(StringResources.assistanthome_select_history);
        if(count!=0)
            title = getString(StringResources.assistanthome_pd_selected,count);

        LogModule.AssiHome.debug(TAG, "updateDeleteView()"+count);
        appBar.setContent(title);
        selectedText.setText(title);
        deleteLayout.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSupportActionModeStarted(final ActionMode mode) {
        super.onSupportActionModeStarted(mode);
        LogModule.AssiHome.info(TAG, "onSupportActionModeStarted()");
        actionMode = mode;

        // selectedText must be assigned here before updateSelectionView runs, because that method
        // writes to it.
        View view = View.inflate(this, LayoutIds.conversation_history_actionmode_delete_layout, null);
        mode.setCustomView(view);
        selectedText = view.findViewById(AssistantHomeResources.selected_text);
        // The support action bar is hidden while the action mode bar is up;
        // onSupportActionModeFinished shows it again.
        Optional.ofNullable(getSupportActionBar()).ifPresent(ActionBar::hide);
        updateSelectionView(Optional.ofNullable(adapter.getSelectionCount().getValue()).orElse(0));
        // Tied to this activity; onSupportActionModeFinished removes it.
        adapter.getSelectionCount().observe(this, this::onSelectionCountChanged);

        offsetListener = (layout, offset) -> onAppBarOffsetChanged(layout, offset);
        appBar.addOnOffsetChangedListener(offsetListener);
    }

    /**
     * Undoes what onSupportActionModeStarted set up before calling super: observer, title, delete
     * bar and offset listener.
     */
    @Override
    public void onSupportActionModeFinished(final ActionMode mode) {
        LogModule.AssiHome.info(TAG, "onSupportActionModeFinished()");
        Optional.ofNullable(getSupportActionBar()).ifPresent(ActionBar::show);
        adapter.getSelectionCount().removeObservers(this);
        appBar.setContent(getString(StringResources.assistanthome_history_title));
        deleteLayout.setVisibility(View.GONE);
        appBar.removeOnOffsetChangedListener(offsetListener);
        super.onSupportActionModeFinished(mode);
    }

    /**
     * Offline, only a toast is shown and the selection stays active. Otherwise the selected
     * entries are deleted and the action mode is finished, which runs onSupportActionModeFinished.
     * Requires an active action mode.
     */
    public void deleteClick(View view) {
        if (!DeviceInfoUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, StringResources.assi_home_couldnt_connect_to_network, Toast.LENGTH_SHORT).show();
        } else {
            AnalyticsUiLog.logScreenEvent("411", "4122");
            adapter.deleteSelected();
            actionMode.finish();
        }
    }

    /**
     * Adapter callback, registered in onHistoryLoaded. Rebuilding the menu drops its items,
     * because the adapter is now empty.
     */
    @Override
    public void onListEmpty(){
        LogModule.AssiHome.info(TAG, "onEmpty()");
        invalidateOptionsMenu();
        showEmptyState(true);
    }

    public void navigationUpClick(View view) {
        // Requires an active action mode; actionMode is null until one has started.
        actionMode.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogModule.AssiHome.info(TAG,"onCreate()");
        setContentView(LayoutIds.assistanthome_conversation_history_activity);
        initToolbar();

        emptyContainer = findViewById(AssistantHomeResources.assistanthome_conversation_history_empty_view);
        progressView = findViewById(AssistantHomeResources.assistanthome_conversation_history_progress);
        deleteLayout = findViewById(AssistantHomeResources.delete_layout);

        recyclerView = findViewById(AssistantHomeResources.assistanthome_conversation_history_recycler_view);
        SeslRecyclerView.seslSetGoToTopEnabled(recyclerView, true);
        serviceId = getIntent().getStringExtra("service_id");
        adapter = new HistoryAdapter(serviceId);
        recyclerView.setAdapter(adapter);

        // ViewModelProvider keeps the same HistoryViewModel across configuration changes, so items
        // already loaded reach the new observer again.
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        viewModel.getItems().observe(this, this::onHistoryLoaded);
        if(!DeviceInfoUtils.isNetworkAvailable(this)) {
            LogModule.AssiHome.info(TAG, "no network");
            showLoadingState(true);
            View retryView = findViewById(AssistantHomeResources.assi_home_cardview_no_network_connection_refresh);
            retryView.setOnClickListener(this::onRetryClick);
        } else {
            viewModel.loadItems(this, serviceId);
        }
        // Set after the first load request; later pages are requested only from this listener.
        recyclerView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> onRecyclerScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        LogModule.AssiHome.info(TAG,"onCreateOptionsMenu()");
        // adapter is null only before onCreate has run. The menu stays empty until the list has
        // entries.
        if (adapter != null && adapter.getListSize() > 0) {
            getMenuInflater().inflate(AssistantHomeMenuRes.history_more_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        // While offline, clear all is refused with a toast. The analytics event is logged only
        // after adapter.clearAll runs.
        if (itemId == AssistantHomeResources.history_clear_all) {
            if (!DeviceInfoUtils.isNetworkAvailable(this)) {
                Toast.makeText(this, StringResources.assi_home_couldnt_connect_to_network, Toast.LENGTH_SHORT).show();
            } else {
                adapter.clearAll();
                AnalyticsUiLog.logScreenEvent( "411", "4124");
            }
            return true;
        }

        if(itemId == AssistantHomeResources.history_delete) {
            adapter.startSelection(this);
            AnalyticsUiLog.logScreenEvent("411", "4121");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUiLog.logScreenOnly("411");
    }

    @Override
    protected void goToParent(Intent intent) {
        finish();
    }

}
