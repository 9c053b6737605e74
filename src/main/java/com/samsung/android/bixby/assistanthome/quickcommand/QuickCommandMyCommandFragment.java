/*
 * Shows the user's saved quick commands in a list and lets the user move between a normal mode,
 * where a tap opens the edit screen, and a select mode, where items are checked and then deleted
 * or shared. switchMode is the one place that changes mode. It updates the host activity's tabs
 * and action bar, the view model's deferLoad flag and the adapter's selectable flag together, and
 * the rest of the class reads isDeferLoad() or isSelectable() as "in select mode". A data observer
 * on the adapter refreshes the selection bar after item changes and returns to normal mode when
 * items are removed. A share registers a broadcast receiver that restores normal mode; it is
 * unregistered when the broadcast arrives, on back in select mode, or in onDestroy.
 */
package com.samsung.android.bixby.assistanthome.quickcommand;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandUniqueIdDataManager;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.quickcommand.adapter.QuickCommandListAdapter;
import com.samsung.android.bixby.assistanthome.quickcommand.model.QuickCommandGroup;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandShareData;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandViewUtil;
import com.samsung.android.bixby.assistanthome.quickcommand.viewmodel.QuickCommandMyCommandViewModel;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.QuickCommandRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * The host must be a QuickCommandListActivity, because getActivity() is cast to that type
 * throughout. A host of any other type makes the cast throw.
 */
public class QuickCommandMyCommandFragment extends Fragment implements QuickCommandListAdapter.QuickCommandItemListener, QuickCommandListActivity.BackPressListener, QuickCommandListActivity.TabSelectionListener, QuickCommandListActivity.MoreMenuListener {
    private QuickCommandListAdapter adapter;
    private QuickCommandMyCommandViewModel quickCommandViewModel;

    private View rootView;
    private QuickCommandRecyclerView recyclerView;
    private View bottomLayout;

    /**
     * Set by onTabSelected(1) and by onPrepareOptionsMenu. When it is true, onPause flushes the
     * adapter's ids and clears the new-item marks. onPause resets it to false every time.
     */
    private boolean needsReload = false;
    /**
     * True only between switchMode(false) and switchMode(true). The custom layout manager reads it
     * to decide whether to schedule removal of the blocking touch listener.
     */
    private boolean selectModeActive = false;
    /**
     * Set on a long press and cleared 500 ms later. While it is true, onItemClick and onPinClick
     * return without acting.
     */
    private boolean itemClickBlocked = false;
    private boolean fromDeviceSpecific = false;

    /**
     * "mobile" unless the activity was launched with from_device_specific; in that case it holds
     * the intent's target_device_type, which is null if that extra is absent.
     */
    private String targetDeviceType = "";

    private BroadcastReceiver shareCompletedReceiver = null;
    private RecyclerView.OnItemTouchListener touchListener = null;

    /**
     * Read only by refreshSelectionActionBar. The value 1 shows only the share button, 2 shows
     * only the delete button, and any other value shows both.
     */
    private int pendingAction = 0;  // 0: delete and share | 1: share only | 2: delete only

    /**
     * Registers this fragment as the host activity's back, tab and more-menu listener. This is
     * skipped if the fragment has no activity yet.
     */
    @Override
    public void onAttach(Context context) {
        LogModule.AssiHome.debug("QuickCommandMyCommandFragment", "onAttach()");
        super.onAttach(context);

        QuickCommandListActivity activity = (QuickCommandListActivity) getActivity();
        if (activity != null) {
            activity.setBackPressListener(this);
            activity.setTabSelectionListener(this);
            activity.setMoreMenuListener(this);
        }
   }

    /**
     * Only tab index 1 marks the list for a flush on pause; other indices leave the flag
     * unchanged.
     */
    @Override
    public void onTabSelected(int index) {
        if (index == 1) {
            needsReload = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The progress bar is made visible here and stays visible until onCommandsLoaded receives
        // a non-null list.
        rootView = inflater.inflate(R.layout.assistanthome_quickcommand_list_fragment, container, false);
        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            fromDeviceSpecific = intent.getBooleanExtra("from_device_specific", false);
            if (fromDeviceSpecific) {
                targetDeviceType = intent.getStringExtra("target_device_type");
            } else {
                targetDeviceType = "mobile";
            }
        }

        quickCommandViewModel = new ViewModelProvider(this).get(QuickCommandMyCommandViewModel.class);

        bottomLayout = rootView.findViewById(R.id.quickcommand_list_bottom_layout);
        rootView.findViewById(R.id.quickcommand_list_fragment_progress_bar).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.quickcommand_list_bottom_layout_delete_button).setOnClickListener(this::onDeleteClicked);
        rootView.findViewById(R.id.quickcommand_list_bottom_layout_share_button).setOnClickListener(this::onShareClicked);

        recyclerView = rootView.findViewById(R.id.quickcommand_list_fragment_container);
        recyclerView.setItemAnimator(QuickCommandViewUtil.createLayoutManager());

        // With the custom key enabled, the list uses a two-column staggered grid and prepares a
        // listener that swallows all list touches. onItemLongClick attaches that listener when it
        // enters select mode. The layout manager detaches it 700 ms after a layout completes while
        // in select mode, so touches are blocked only while the list lays out again.
        if (QuickCommandUtil.isCustomKeyEnabled()) {
            touchListener = new BlockingTouchListener();
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
                @Override
                public void onLayoutCompleted(RecyclerView.State state) {
                    super.onLayoutCompleted(state);

                    // In select mode, stop blocking touches 700ms after the layout is completed
                    if (selectModeActive) {
                        new Handler().postDelayed(this::removeTouchListener, 700);
                    }
                }

                private void removeTouchListener() {
                    recyclerView.removeOnItemTouchListener(touchListener);
                }
            };

            recyclerView.setLayoutManager(layoutManager);
        }

        adapter = new QuickCommandListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(adapter.createItemDecoration());
        // onItemRangeChanged runs for every notifyItemRangeChanged call, including those from
        // scrollToTop and onResume. It always syncs the activity's edit mode and refreshes the
        // selection bar only while deferLoad is set. Any removal of items returns the list to
        // normal mode.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                LogModule.AssiHome.info("QuickCommandMyCommandFragment", "onItemRangeChanged()." + " start from " + positionStart + ", " + itemCount + " items");
                super.onItemRangeChanged(positionStart, itemCount);

                // Edit mode is set true exactly when the adapter has zero quick command items. The
                // activity can be null after detach, which is why Optional wraps it.
                Optional.ofNullable((QuickCommandListActivity) QuickCommandMyCommandFragment.this.getActivity()).ifPresent(this::setEditModeIfEmpty);

                if (!quickCommandViewModel.isDeferLoad()) {
                    return;
                }

                refreshSelectionActionBar();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);

                // For example, after a delete the removed rows trigger this, and the list returns
                // to normal mode.
                switchMode(true);
            }

            private void setEditModeIfEmpty(QuickCommandListActivity activity) {
                activity.setEditMode(adapter.getQuickCommandItemCount() == 0);
            }
        });
        adapter.setListener(this);

        // The device-type filter is set before loadQuickCommands is called, and the new badge is
        // hidden when the screen was opened for one device.
        quickCommandViewModel.setDeviceTypeFilter(targetDeviceType);
        if (fromDeviceSpecific) {
            adapter.setNewBadgeHidden(true);
        }
        // The observer is tied to the view lifecycle, so callbacks stop once the view is
        // destroyed. It is registered before the load starts.
        quickCommandViewModel.getGroups().observe(getViewLifecycleOwner(), this::onCommandsLoaded);
        quickCommandViewModel.loadQuickCommands();

        // The fragment starts in normal mode, which hides the action bar and the bottom layout.
        switchMode(true);
        return rootView;
    }

    /**
     * Drops a share receiver that is still registered, so the context does not keep it after the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        unregisterShareCompletedReceiver();
        super.onDestroy();
    }

    /**
     * A null list is ignored and the progress bar stays up. The adapter's selectable state is
     * re-applied from deferLoad, so a reload during select mode keeps the checkboxes. With 100 or
     * more groups, max reached is true for both the adapter and the activity: 100 gives true, 99
     * gives false.
     */
    private void onCommandsLoaded(List<QuickCommandGroup> loadedCommandGroup) {
        LogModule.AssiHome.info("QuickCommandMyCommandFragment", "Capsule and command load finished.");
        if (loadedCommandGroup != null) {
            final boolean isMaxReached = loadedCommandGroup.size() >= 100;
            adapter.setSelectable(quickCommandViewModel.isDeferLoad());
            adapter.setItems(loadedCommandGroup, isMaxReached);

            if (getView() != null && getView().findViewById(R.id.quickcommand_list_fragment_progress_bar).getVisibility() == View.VISIBLE) {
                getView().findViewById(R.id.quickcommand_list_fragment_progress_bar).setVisibility(View.GONE);
            }

            QuickCommandListActivity activity = (QuickCommandListActivity) getActivity();
            if (activity != null) {
                activity.setMaxReached(isMaxReached);
            }

            // Posted to the handler, so the scroll runs after the current message has been handled
            // rather than inside it.
            new Handler().postDelayed(this::scrollToTop, 1);
        }
    }

    /**
     * The range-changed notify also runs the adapter observer, which updates edit mode and, in
     * select mode, the selection bar.
     */
    private void scrollToTop() {
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        recyclerView.scrollToPosition(0);
    }

    /**
     * With zero items it shows a toast and stays in normal mode. Otherwise it enters select mode
     * and sets pendingAction; an unrecognised resId leaves pendingAction at its previous value.
     */
    @Override
    public void onMoreMenuItemSelected(int resId) {
        if (adapter.getQuickCommandItemCount() == 0) {
            QuickCommandUtil.showToast(getActivity(), getString(R.string.assi_home_no_item));
            return;
        }

        switchMode(false);

        if (resId == R.id.quickcommand_item_more_option_share) {
            pendingAction = 1;
            QuickCommandUtil.logEventWithLabel("550", "5510");
        } else if (resId == R.id.quickcommand_item_more_option_delete) {
            pendingAction = 2;
            QuickCommandUtil.logEventWithLabel("550", "5511");
        }
    }

    /**
     * Acts only in select mode: it returns to normal mode and drops any pending share receiver. In
     * normal mode it does nothing.
     */
    @Override
    public void onBackRequested() {
        if (adapter.isSelectable()) {
            switchMode(true);
            unregisterShareCompletedReceiver();
        }
    }

    /**
     * On a shop demo device, Home is handled as a back request and consumed by returning true.
     * Otherwise the event is logged and passed to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (DeviceInfoUtils.isShopDemoDevice()) {
                LogModule.AssiHome.info("QuickCommandMyCommandFragment", "This device is Retail mode");
                onBackRequested();
                return true;
            }
            QuickCommandUtil.logEventWithLabel("550", "5500");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (needsReload) {
            // getItemIds is taken from the whole adapter, not only from the selected items.
            final List<String> deletedItemsByRecipe = adapter.getItemIds();

            QuickCommandUniqueIdDataManager.updateUniqueIds(deletedItemsByRecipe);
            QuickCommandUtil.removeQuickCommands(deletedItemsByRecipe);

            adapter.clearNewItems();
        }
        needsReload = false;
    }

    /**
     * Re-applies the tablet side margin and rebinds every item, which also runs the observer's
     * range-changed path.
     */
    @Override
    public void onResume() {
        super.onResume();
        QuickCommandViewUtil.setMainListSideMarginForTablet(getContext(), recyclerView);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        QuickCommandViewUtil.setMainListSideMarginForTablet(getContext(), recyclerView);
    }

    /**
     * Preparing the menu also sets needsReload, so the next onPause flushes. The add item is
     * pinned to the action bar but hidden while in select mode.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        needsReload = true;

        final boolean isSelectMode = quickCommandViewModel.isDeferLoad();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == R.id.quickcommand_menu_action_add) {
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                item.setVisible(!isSelectMode);
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onItemClick(int position) {
        LogModule.AssiHome.info("QuickCommandMyCommandFragment", "onItemClicked(), mIsItemClickEventBlocked : " + itemClickBlocked);
        if (itemClickBlocked) {
            return;
        }

        // -1 means the holder has no adapter position, so the click is ignored.
        if (position == -1) {
            return;
        }

        // In select mode a tap toggles the item. In normal mode it opens QuickCommandEditActivity
        // with the command name and a device type, where orDefaultDeviceType supplies a default
        // for the group's device type.
        if (adapter.isSelectable()) {
            QuickCommandUtil.logEventWithLabel("551", "5513");
            adapter.toggleItemSelected(position);
        } else {
            LogModule.AssiHome.info("QuickCommandMyCommandFragment", "extra Quickcommand  = " + adapter.getItem(position).getQuickCommandName());
            QuickCommandGroup commandGroup = adapter.getItem(position);
            String commandWithDeviceName = commandGroup.getQuickCommandName();
            String capsuleName = QuickCommandUtil.orDefaultDeviceType(commandGroup.getDeviceType());
            Intent intent = new Intent(getContext(), QuickCommandEditActivity.class);
            intent.putExtra("extra_launch_from_user_data", true);
            intent.putExtra("extra_data_quick_command", commandWithDeviceName);
            intent.putExtra("extra_data_device_type", capsuleName);
            QuickCommandUtil.startActivity(getContext(), intent);

            QuickCommandUtil.logEventDetailed("550", null, "5507", "Tap");
        }
    }

    /**
     * A long press from normal mode enters select mode with pendingAction 0, so both buttons can
     * show. With the custom key enabled it also attaches the blocking touch listener. In select
     * mode a long press only toggles the item.
     */
    @Override
    public void onItemLongClick(int position) {
        LogModule.AssiHome.info("QuickCommandMyCommandFragment", "onItemLongClicked()");
        if (position == -1) {
            return;
        }

        itemClickBlocked = true;

        if (!adapter.isSelectable()) {
            if (QuickCommandUtil.isCustomKeyEnabled()) {
                recyclerView.addOnItemTouchListener(touchListener);
            }
            switchMode(false);
            pendingAction = 0;
        }

        adapter.toggleItemSelected(position);
        QuickCommandUtil.logEventDetailed("550", null, "5507", "Long tap");

        // Taps stay blocked for 500 ms after the long press.
        new Handler().postDelayed(this::unblockItemClick, 500);
    }

    /**
     * Passes the command name at that position to addShortcutIcon. This is skipped while clicks
     * are blocked or when the position is -1.
     */
    @Override
    public void onPinClick(int position) {
        if (itemClickBlocked) {
            return;
        }

        if (position == -1) {
            return;
        }

        QuickCommandUtil.logEventWithLabel("550", "5509");
        QuickCommandUtil.addShortcutIcon(getContext(), adapter.getItem(position).getQuickCommandName());
    }

    /**
     * Switch mode between default matters by some requests from users or for some UI scenario.
     *
     * @param isDefaultMode if true, set a default mode. Otherwise, set selected mode.
     */
    private void switchMode(boolean isDefaultMode) {
        LogModule.AssiHome.info("QuickCommandMyCommandFragment", "switchMode() to -> `" + (isDefaultMode ? "normal mode`" : "select mode`"));
        // The select-all checkbox is cleared only when returning to normal mode.
        if (isDefaultMode) {
            resetSelectionCheckbox();
        }
        setActivityTabVisibility(isDefaultMode);
        setActionBarMode(isDefaultMode);
        // Both flags are set to the inverse of isDefaultMode. Other methods depend on them
        // agreeing with each other.
        quickCommandViewModel.setDeferLoad(!isDefaultMode);
        adapter.setSelectable(!isDefaultMode);

        if (isDefaultMode) {
            selectModeActive = false;

            // Leaving select mode detaches the blocking listener so the list takes touches again.
            if (QuickCommandUtil.isCustomKeyEnabled()) {
                recyclerView.removeOnItemTouchListener(touchListener);
            }
        } else {
            selectModeActive = true;
            QuickCommandUtil.logEvent("551");
        }

        setHasOptionsMenu(true);

        // Rounded corners are applied last and are skipped when the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        QuickCommandViewUtil.setRoundedCorners(getActivity().findViewById(android.R.id.content), QuickCommandViewUtil.getRoundedCorners(isDefaultMode));
    }

    /**
     * Clears the checkbox only when the action bar is showing and has a custom view.
     * jumpDrawablesToCurrentState skips the check-state animation.
     */
    private void resetSelectionCheckbox() {
        QuickCommandListActivity activity = (QuickCommandListActivity) getActivity();
        if (activity == null) {
            return;
        }

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null && actionBar.isShowing()) {
            View actionBarRoot = actionBar.getCustomView();
            if (actionBarRoot == null) {
                return;
            }

            AppCompatCheckBox selectAll = actionBarRoot.findViewById(R.id.quickcommand_select_actionbar_checkbox);
            selectAll.setChecked(false);
            selectAll.jumpDrawablesToCurrentState();
        }
    }

    private void setActivityTabVisibility(boolean enabled) {
        LogModule.AssiHome.info("QuickCommandMyCommandFragment", "setActivityTabVisibility() : " + enabled);
        QuickCommandListActivity activity = (QuickCommandListActivity) getActivity();
        if (activity != null) {
            // Tabs are enabled exactly in normal mode, and the activity's selection flag is the
            // opposite.
            activity.setTabsEnabled(enabled);
            activity.setInSelectionMode(!enabled);
        }
    }

    private void setActionBarMode(boolean isDefaultMode) {
        LogModule.AssiHome.info("QuickCommandMyCommandFragment", "setActionBarMode(), normalMode? :" + isDefaultMode);
        QuickCommandListActivity activity = (QuickCommandListActivity) getActivity();
        if (activity == null) {
            return;
        }

        // The extended app bar is shown in normal mode and hidden in select mode. This happens
        // before the action bar null check, so it applies even without an action bar.
        setNavigationBarVisibility(isDefaultMode ? View.VISIBLE : View.GONE);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        if (isDefaultMode) {
            actionBar.hide();
            bottomLayout.setVisibility(View.GONE);
        } else {
            actionBar.show();
            View actionBarRoot = actionBar.getCustomView();
            if (actionBarRoot == null) {
                return;
            }
            // The checkbox is only ever set to true here, for example with 3 selected out of 3
            // items. Clearing it is left to resetSelectionCheckbox and refreshSelectionActionBar.
            actionBarRoot.findViewById(R.id.quickcommand_select_actionbar_checkbox).setOnClickListener(this::onSelectAllClicked);
            if (adapter.getSelectedItemCount() == adapter.getQuickCommandItemCount()) {
                ((AppCompatCheckBox) actionBarRoot.findViewById(R.id.quickcommand_select_actionbar_checkbox)).setChecked(true);
            }
        }
    }

    private void setNavigationBarVisibility(int visibility) {
        QuickCommandListActivity activity = (QuickCommandListActivity) getActivity();
        if (activity == null) {
            return;
        }

        QuickCommandViewUtil.setExtendedAppBarVisibility(activity, visibility);
    }

    private void onDeleteClicked(View view) {
        QuickCommandUtil.logEventWithLabel("551", "5514");
        // Passes action 0 to doActionToAllSelectedItems.
        doActionToAllSelectedItems(0);
    }

    private void onShareClicked(View view) {
        QuickCommandUtil.logEventWithLabel("551", "5515");
        // Passes action 1 to doActionToAllSelectedItems.
        doActionToAllSelectedItems(1);
    }

    private void onSelectAllClicked(View view) {
        QuickCommandUtil.logEventWithLabel("551", "5512");
        adapter.toggleSelectAll();
    }

    private void unblockItemClick() {
        itemClickBlocked = false;
    }

    /**
     * Do an action what user wants to a selected item amount.
     *
     * @param action 0 for deletion / 1 for share
     */
    private void doActionToAllSelectedItems(int action) {
        LogModule.AssiHome.info("QuickCommandMyCommandFragment", "doActionToAllSelectedItems() action = " + action);

        // If the list is not in select mode or nothing is selected, the method enters select mode
        // instead of acting.
        if (!quickCommandViewModel.isDeferLoad() || adapter.getSelectedItemCount() <= 0) {
            switchMode(false);
            return;
        }

        if (action == 0) { // DELETE
            // Groups device types by command name. For example, items (A, mobile), (A, tv) and (B,
            // mobile) become {A: [mobile, tv], B: [mobile]}. The existing list is copied before
            // each add.
            Map<String, List<String>> selectedCommands = new HashMap<>();
            adapter.getValidItems().forEach(quickCommandGroup -> {
                List<String> toBeDeleted;
                if (selectedCommands.containsKey(quickCommandGroup.getQuickCommandName()) && (toBeDeleted = selectedCommands.get(quickCommandGroup.getQuickCommandName())) != null) {
                    toBeDeleted = new ArrayList<>(toBeDeleted);
                } else {
                    toBeDeleted = new ArrayList<>();
                }
                toBeDeleted.add(quickCommandGroup.getDeviceType());
                selectedCommands.put(quickCommandGroup.getQuickCommandName(), toBeDeleted);
            });
            resetSelectionCheckbox();
            // deferLoad is cleared before the view model delete runs, so the range-changed
            // observer stops refreshing the selection bar. The selected ids are also passed to
            // QuickCommandUtil.deleteQuickCommands.
            quickCommandViewModel.setDeferLoad(false);
            quickCommandViewModel.deleteQuickCommands(selectedCommands);
            QuickCommandUtil.deleteQuickCommands(adapter.getSelectedItemIds());
        } else if (action == 1) { // SHARE
            // The receiver is registered before the share is started, so a completion broadcast
            // sent afterwards reaches it and restores normal mode.
            registerShareCompletedReceiver();

            List<QuickCommandShareData> selectedQuickCommands = QuickCommandUtil.toShareDataList(adapter.getValidItems());
            Bundle sharedElements = QuickCommandViewUtil.makeChooserPopOverOptions(rootView, bottomLayout);
            QuickCommandUtil.shareQuickCommands(getActivity(), selectedQuickCommands, sharedElements);
        }
    }

    /**
     * Runs from the adapter observer only while deferLoad is set. It hides the extended app bar,
     * shows the action bar, and shows the bottom buttons only when at least one item is selected.
     */
    private void refreshSelectionActionBar() {
        LogModule.AssiHome.info("QuickCommandMyCommandFragment", "refreshSelectionActionBar()");

        QuickCommandListActivity activity = (QuickCommandListActivity) getActivity();
        if (activity == null) {
            return;
        }

        setNavigationBarVisibility(View.GONE);

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        actionBar.show();

        View actionBarRoot = actionBar.getCustomView();
        if (actionBarRoot == null) {
            return;
        }

        final int canDeletedAmount = adapter.getSelectedItemCount();
        LogModule.AssiHome.info("QuickCommandMyCommandFragment", "selected count = " + canDeletedAmount);

        if (canDeletedAmount > 0) {
            bottomLayout.setVisibility(View.VISIBLE);
            View shareButton = bottomLayout.findViewById(R.id.quickcommand_list_bottom_layout_share_button);
            View deleteButton = bottomLayout.findViewById(R.id.quickcommand_list_bottom_layout_delete_button);

            if (pendingAction == 1) {
                deleteButton.setVisibility(View.GONE);
                shareButton.setVisibility(View.VISIBLE);
            } else {
                TextView deleteText = deleteButton.findViewById(R.id.quickcommand_list_bottom_layout_delete_button_text);
                // The delete label reads "delete all" when every item is selected, for example 5
                // of 5; otherwise it reads "delete".
                deleteText.setText(canDeletedAmount == adapter.getQuickCommandItemCount() ? R.string.assi_home_myprofile_quickcommand_delete_all : R.string.assi_home_delete);

                deleteButton.setVisibility(View.VISIBLE);
                shareButton.setVisibility(pendingAction == 2 ? View.GONE : View.VISIBLE);
            }
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

        String selectedItemNumberText;
        // The count is used both to choose the plural form and as its argument. Zero selected
        // falls back to the default prompt.
        if (canDeletedAmount > 0) {
            selectedItemNumberText = getResources().getQuantityString(R.plurals.assi_home_myprofile_quickcommand_voice_assistant_select_item_count_plural, canDeletedAmount, canDeletedAmount);
        } else {
            selectedItemNumberText = getString(R.string.assi_home_qc_my_command_select_mode_default_text);
        }

        ((AppCompatCheckBox) actionBarRoot.findViewById(R.id.quickcommand_select_actionbar_checkbox)).setChecked(canDeletedAmount == adapter.getQuickCommandItemCount());
        TextView selectedCountTextView = actionBarRoot.findViewById(R.id.quickcommand_select_actionbar_count_text);
        selectedCountTextView.setText(selectedItemNumberText);
        // The same text is used as the content description, so accessibility services read the
        // count.
        actionBarRoot.findViewById(R.id.quickcommand_select_actionbar_count_text).setContentDescription(selectedItemNumberText);
    }

    /**
     * Each call replaces the field with a new receiver. It is registered only when a context is
     * present. On receipt it restores normal mode and unregisters itself.
     */
    private void registerShareCompletedReceiver() {
        LogModule.AssiHome.info("QuickCommandMyCommandFragment", "registerShareCompletedReceiver()");

        shareCompletedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switchMode(true);
                unregisterShareCompletedReceiver();
            }
        };

        Optional.ofNullable(getContext()).ifPresent(this::registerShareReceiver);
    }

    private void registerShareReceiver(Context context) {
        // Listens for the single share-completed action.
        context.registerReceiver(shareCompletedReceiver, new IntentFilter("com.samsung.android.bixby.assistanthome.mypage.QUICKCOMMAND_SHARE_COMPLETED"));
    }

    /**
     * Does nothing when no receiver is pending, so calls from onReceive, back and onDestroy
     * unregister at most once. The field is cleared even when the context is null.
     */
    private void unregisterShareCompletedReceiver() {
        LogModule.AssiHome.info("QuickCommandMyCommandFragment", "unregisterShareCompletedReceiver()");

        if (shareCompletedReceiver == null) {
            return;
        }

        Optional.ofNullable(getContext()).ifPresent(this::unregisterShareReceiver);

        shareCompletedReceiver = null;
    }

    private void unregisterShareReceiver(Context context) {
        context.unregisterReceiver(shareCompletedReceiver);
    }

    // Intercepts every touch event on the list while attached
    private static class BlockingTouchListener implements RecyclerView.OnItemTouchListener {
        /**
         * Returning true takes every gesture away from the item views, so taps and long presses on
         * items do nothing while this listener is attached.
         */
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return true;
        }

        /**
         * Intercepted events are consumed here and nothing else is done with them.
         */
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
