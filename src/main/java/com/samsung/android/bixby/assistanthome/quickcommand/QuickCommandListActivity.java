/*
 * Hosts a two-page quick command screen: a ViewPager with tabs, an extended app bar whose add and
 * more items drive command creation and a popup menu, and a no-network view shown instead of the
 * list when the server check fails. onCreate reads the launch extras and builds the app bar. It
 * then starts a view model whose two device type lists are merged once both are non-empty, and
 * picks the opening page from the intent action or a stored value. Fragments talk back through the
 * public setters and the four listener interfaces. These share the selection, edit and maximum
 * flags that gate the menus and the back key.
 */
package com.samsung.android.bixby.assistanthome.quickcommand;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandViewUtil;
import com.samsung.android.bixby.assistanthome.quickcommand.viewmodel.QuickCommandListViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * QuickCommand list
 */
public class QuickCommandListActivity extends BaseActivity {

    /**
     * Set while the user drags the pager and cleared when scrolling settles; while set,
     * page-selection logging is skipped and the more menu will not open.
     */
    private final AtomicBoolean isSecondPageSelected = new AtomicBoolean(false);
    private QuickCommandCustomViewPager viewPager;
    private QuickCommandTabLayout tabLayout;
    private QuickCommandPagerAdapter pagerAdapter;
    /**
     * Set by setMaxReached; when true the add item shows the maximum dialog instead of opening the
     * editor.
     */
    private boolean maxReached = false;
    private boolean inSelectionMode = false;
    private boolean isEditMode = false;
    /**
     * Becomes true after the first successful merge; until then the add item launches nothing.
     */
    private boolean devicesMerged = false;
    /**
     * Read from the launch intent only when fromDeviceSpecific is true; it picks which merged
     * device type the add item opens the editor with.
     */
    private String targetDeviceType = "";
    /**
     * Holds the filtered merged device types after a merge; before that it is the list last
     * delivered by the view model's device list.
     */
    private List<QuickCommandDeviceTypeData> deviceTypes = new ArrayList<>();
    /**
     * Full device type list from the view model, used as the source of icons and names during a
     * merge.
     */
    private List<QuickCommandDeviceTypeData> otherDeviceTypes = new ArrayList<>();
    private boolean fromDeviceSpecific = false;
    @Nullable
    private BackPressListener backPressListener;
    @Nullable
    private DeviceTypeListListener deviceTypeListListener;
    @Nullable
    private MoreMenuListener moreMenuListener;
    @Nullable
    private TabSelectionListener tabSelectionListener;
    /**
     * True from the start of a drag until the next onPageSelected; a page change without a drag,
     * such as a tab tap, scrolls the new page's list back to the top.
     */
    private boolean isDragged = false;
    private CommonExtendedAppBar appBar;

    private View getListContainer() {
        return findViewById(R.id.quickcommand_list_container);
    }

    private View getNoNetworkContainer() {
        return findViewById(R.id.assi_home_no_network_container);
    }

    /**
     * setCurrentItem needs the adapter, so this runs only after viewPager.setAdapter in onCreate;
     * the tab listener and the more item are then refreshed for page 1.
     */
    private void showMyCommandsTab() {
        viewPager.setCurrentItem(1);
        Optional.ofNullable(tabSelectionListener).ifPresent(listener -> listener.onTabSelected(1));
        updateMoreMenu();
    }

    private void showRecommendationTab() {
        viewPager.setCurrentItem(0);
        Optional.ofNullable(tabSelectionListener).ifPresent(listener -> listener.onTabSelected(0));
        updateMoreMenu();
    }

    private void notifyTabSelected(TabSelectionListener listener) {
        listener.onTabSelected(viewPager.getCurrentItem());
    }

    /**
     * Logs the navigation tap, then goes back through onBackPressed when launched for a specific
     * device, so selection mode can still consume it, or navigates up otherwise.
     */
    private void onNavigationClick(View view) {
        QuickCommandUtil.logEventWithLabel("550", "5500");
        if (fromDeviceSpecific) {
            onBackPressed();
        } else {
            navigateUp();
        }
    }

    /**
     * The more item shows only on page 1 and only outside edit mode; for example page 0, or page 1
     * while editing, hides it.
     */
    private void updateMoreMenuItem(MenuItem item) {
        item.setVisible(!isEditMode && viewPager.getCurrentItem() == 1);
    }

    /**
     * Retry has an effect only once the server check passes; while it still fails the no-network
     * view stays and nothing is logged.
     */
    private void onRetryClick(View view) {
        if (QuickCommandUtil.isTormeVanEnabled(this)) {
            showContent();
            QuickCommandUtil.logEventWithLabel("562", "5621");
        }
    }

    /**
     * For the add item, a failed server check shows a toast and returns true at once, without
     * logging. Otherwise the maximum dialog, formatted with 100, takes priority. If the maximum is
     * not reached and a merge has happened, a device-specific launch opens the editor for the
     * first merged type equal to targetDeviceType, or for none if nothing matches. Other launches
     * use the single merged type when there is exactly one with a non-empty name, and fall back to
     * mobile with empty icon and name. Before a merge nothing is launched.
     */
    private boolean onMenuItemSelected(MenuItem menuItem) {

        final int menuItemId = menuItem.getItemId();

        if (menuItemId == R.id.quickcommand_menu_action_add) {
            LogModule.AssiHome.info("QuickCommandListActivity", "Add button clicked. isMax = " + maxReached);

            if (!QuickCommandUtil.isTormeVanEnabled(this)) {
                QuickCommandUtil.showToast(this, getString(R.string.assi_home_myprofile_quickcommand_error_message_server_error));
                return true;
            }

            if (maxReached) {
                QuickCommandUtil.showAlertDialog(this, getString(R.string.assi_home_myprofile_quickcommand_reach_maximum_number_of_quickcommand_popup_text, 100));
            } else if (devicesMerged) {
                if (fromDeviceSpecific) {
                    for (QuickCommandDeviceTypeData data : deviceTypes) {
                        if (data.getDeviceType().equals(targetDeviceType)) {
                            launchEditActivity(data.getDeviceType(), data.getDeviceIcon(), data.getDeviceTypeName());
                            break;
                        }
                    }
                } else {
                    if (deviceTypes.size() == 1 && !TextUtils.isEmpty(deviceTypes.get(0).getDeviceTypeName())) {
                        QuickCommandDeviceTypeData data = deviceTypes.get(0);
                        launchEditActivity(data.getDeviceType(), data.getDeviceIcon(), data.getDeviceTypeName());
                    } else {
                        launchEditActivity("mobile", "", "");
                    }
                }
            }

            QuickCommandUtil.logEventWithLabel("550", "5501");

        } else if (menuItemId == android.R.id.home) {
            if (QuickCommandUtil.isBixbyEnabled() || fromDeviceSpecific) {
                onBackPressed();
                return true;
            } else {
                QuickCommandUtil.logEventWithLabel("550", "5500");
            }
        }
        // Both the add path and the home logging path fall through to the superclass result.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Called from onCreate before viewPager and tabLayout are looked up, so nothing reached from
     * here may touch them.
     */
    private void setupAppBar(CommonExtendedAppBar appBar) {
        QuickCommandViewUtil.setupAppBar(appBar,
                getString(R.string.assi_home_myprofile_quickcommand_title));
        appBar.setNavigationOnClickListener(this::onNavigationClick);
        setupMenuItems(appBar.getMenu());
        setMenuClickListeners(appBar.getMenu());
    }

    /**
     * Binds the retry button each time and hides both the list and the tabs, leaving only the
     * no-network view.
     */
    private void showNoNetworkView() {
        findViewById(R.id.assi_home_cardview_no_network_connection_refresh).setOnClickListener(this::onRetryClick);
        getNoNetworkContainer().setVisibility(View.VISIBLE);
        getListContainer().setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
    }

    /**
     * Item visibility follows inSelectionMode at the time of this call, and every item is pinned
     * to the bar. The more item gets a custom action view, and taps on an action view go to that
     * view rather than to the item click listener, so MoreMenuHelper binds the click on the view
     * itself.
     */
    private void setupMenuItems(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            menuItem.setVisible(!inSelectionMode);
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            if (menuItem.getItemId() == R.id.quickcommand_menu_more) {
                menuItem.setActionView(R.layout.assistanthome_quickcommand_more_menu_with_badge);
                new MoreMenuHelper().bindMoreMenu(this, menuItem);
            }
        }
    }

    /**
     * The add item is disabled in onCreate and re-enabled by a merge; the icon alpha drops from
     * 255 to 80 so the disabled state is visible. Does nothing if the menu has no add item.
     */
    private void setAddEnabled(boolean enabled) {
        Menu menu = appBar.getMenu();
        Optional.ofNullable(menu.findItem(R.id.quickcommand_menu_action_add)).ifPresent(item -> {
            item.setEnabled(enabled);
            item.getIcon().setAlpha(enabled ? 255 : 80);
        });
    }

    /**
     * Stores the full type list and tries a merge, which only does work once the recipe device
     * list has also arrived non-empty.
     */
    private void onDeviceTypesLoaded(List<QuickCommandDeviceTypeData> datas) {
        otherDeviceTypes = datas;
        mergeDeviceTypes(deviceTypes, otherDeviceTypes);
    }

    private void setMenuClickListeners(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setOnMenuItemClickListener(item -> onMenuItemSelected(item));
        }
    }

    /**
     * Keeps the entries of recipeTypes whose type also appears in allTypes, in recipeTypes order, but takes the
     * icon and name from allTypes. For example, recipeTypes [mobile, tv] and allTypes [tv, watch, mobile] give
     * [mobile, tv] with the allTypes data, before filterByDeviceType runs. If either list is empty,
     * nothing changes.
     */
    private void mergeDeviceTypes(List<QuickCommandDeviceTypeData> recipeTypes, List<QuickCommandDeviceTypeData> allTypes) {
        if (recipeTypes.size() > 0 && allTypes.size() > 0) {
            List<QuickCommandDeviceTypeData> mergedList = new ArrayList<>();
            for (QuickCommandDeviceTypeData recipeType : recipeTypes) {
                for (QuickCommandDeviceTypeData type : allTypes) {
                    if (recipeType.getDeviceType().equals(type.getDeviceType())) {
                        QuickCommandDeviceTypeData newData = new QuickCommandDeviceTypeData(
                                type.getDeviceType(),
                                type.getDeviceIcon(),
                                type.getDeviceTypeName());
                        mergedList.add(newData);
                        break;
                    }
                }
            }
            // The clear must stay after the loop. recipeTypes is usually this same deviceTypes list, so
            // clearing it first would empty the merged result.
            deviceTypes.clear();
            // filterByDeviceType runs on the merged list before it replaces the contents of
            // deviceTypes, and the listener below receives that same deviceTypes list.
            deviceTypes.addAll(QuickCommandUtil.filterByDeviceType(mergedList));
            devicesMerged = true;
            // Each successful merge re-enables the add item, undoing the setAddEnabled(false) from
            // onCreate.
            setAddEnabled(true);

            if (deviceTypeListListener != null) {
                deviceTypeListListener.onDeviceTypesUpdated(deviceTypes);
            }
        }
    }

    /**
     * Takes the recipe list as deviceTypes and tries a merge; while the full list is still empty,
     * the unmerged list simply stays in deviceTypes.
     */
    private void onRecipeDeviceTypesLoaded(List<QuickCommandDeviceTypeData> recipeTypes) {
        deviceTypes = recipeTypes;
        mergeDeviceTypes(recipeTypes, otherDeviceTypes);
    }

    private void showContent() {
        getListContainer().setVisibility(View.VISIBLE);
        getNoNetworkContainer().setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The editor receives type, icon and name as three string extras; the add path may pass mobile
     * with empty icon and name.
     */
    private void launchEditActivity(String deviceType, String deviceIcon, String deviceTypeName) {
        Intent intent = new Intent(this, QuickCommandEditActivity.class);
        intent.putExtra("extra_data_device_type", deviceType);
        intent.putExtra("extra_data_device_icon", deviceIcon);
        intent.putExtra("extra_data_device_type_name", deviceTypeName);
        QuickCommandUtil.startActivity(this, intent);
    }

    /**
     * To set selection mode status
     */
    public void setInSelectionMode(boolean inSelectionMode) {
        // Only stores the flag; onBackPressed reacts to it at once, but the app bar items are not
        // refreshed here.
        this.inSelectionMode = inSelectionMode;
    }

    /**
     * To update mode (edit/finish)
     */
    public void setEditMode(boolean isEditMode) {
        // Refreshes the more item immediately, since edit mode hides it.
        this.isEditMode = isEditMode;
        updateMoreMenu();
    }

    /**
     * To update visibility of the more menu
     */
    public void updateMoreMenu() {
        Menu menu = appBar.getMenu();
        Optional.ofNullable(menu.findItem(R.id.quickcommand_menu_more)).ifPresent(item -> updateMoreMenuItem(item));
    }

    public void setBackPressListener(BackPressListener listener) {
        this.backPressListener = listener;
    }

    /**
     * add DeviceTypeListener and notify it with the merged device types
     */
    public void setDeviceTypeListListener(DeviceTypeListListener listener) {
        // Runs a merge right away so a listener set after both lists arrived still gets the
        // current list; if either list is empty it receives nothing until the missing data comes.
        this.deviceTypeListListener = listener;
        mergeDeviceTypes(deviceTypes, otherDeviceTypes);
    }

    /**
     * add Listener for moreMenu
     */
    public void setMoreMenuListener(MoreMenuListener listener) {
        this.moreMenuListener = listener;
    }

    public void setTabSelectionListener(TabSelectionListener listener) {
        // When called before onCreate has found the tab layout, the listener is only stored; the
        // tab-switch methods and onResume still notify it.
        this.tabSelectionListener = listener;
        if (tabLayout == null) {
            return;
        }

        tabLayout.setListener(listener);
    }

    /**
     * @param max true or false whether quick command maximum count is reached or not
     */
    public void setMaxReached(boolean max) {
        this.maxReached = max;
    }

    @Override
    public void onBackPressed() {
        // While in selection mode a registered listener takes the back key instead of closing the
        // screen; without a listener the screen closes even in selection mode.
        if (backPressListener != null && inSelectionMode) {
            backPressListener.onBackRequested();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Tablet side margins depend on the configuration, so they are reapplied here and in
        // onResume.
        QuickCommandViewUtil.setTabSideMarginForTablet(this, tabLayout);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // In DeX mode the screen shows a message and finishes before any layout is set, so none of
        // the view fields are initialised.
        if (DexUtils.isDexModeActive(this)) {
            QuickCommandUtil.showToast(this, DexUtils.getQuickCommandUnavailableMessage(this));
            this.finish();
            return;
        }

        if (QuickCommandUtil.isProvisioned()) {
            this.finish();
            return;
        }

        Intent intent = getIntent();
        if (intent != null) {
            // Launch extras are read before the views are built because the add item and
            // navigation depend on them.
            fromDeviceSpecific = intent.getBooleanExtra("from_device_specific", false);
            if (fromDeviceSpecific) {
                targetDeviceType = intent.getStringExtra("target_device_type");
            }
        }

        setContentView(R.layout.assistanthome_quickcommand_list_activity);

        // The platform action bar is given a custom view and then hidden; the extended app bar is
        // what the user sees.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(R.layout.assistanthome_quickcommand_select_actionbar);
        }

        Optional.ofNullable(getSupportActionBar()).ifPresent(ActionBar::hide);
        appBar = findViewById(R.id.assi_home_myprofile_quickcommand_extended_appbar);
        setupAppBar(appBar);

        // Observers are registered before the fetch; LiveData delivers only once the activity is
        // started, so setAddEnabled(false) below always precedes the first merge.
        QuickCommandListViewModel quickCommandListViewModel = new ViewModelProvider(this).get(QuickCommandListViewModel.class);
        quickCommandListViewModel.observeSupportedDeviceTypes();
        quickCommandListViewModel.getAllDeviceTypes().observe(this, this::onDeviceTypesLoaded);
        quickCommandListViewModel.getDeviceList().observe(this, this::onRecipeDeviceTypesLoaded);
        quickCommandListViewModel.fetchDeviceList();

        viewPager = findViewById(R.id.quickcommand_list_tab_view_pager);
        tabLayout = findViewById(R.id.quickcommand_list_tab_layout);

        setAddEnabled(false);

        tabLayout.setTabTextColors(getColor(R.color.assi_home_myprofile_quickcommand_tab_layout_text_color),
                getColor(R.color.assi_home_myprofile_quickcommand_tab_layout_selected_text_color));
        tabLayout.setupWithViewPager(viewPager);
        // Tracks drags so that pages changed by dragging are neither logged nor scrolled back to
        // the top.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                // SETTLING changes neither flag, so a drag keeps the selection flag set until the
                // pager is idle.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Scrolling has settled
                        isSecondPageSelected.set(false);
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        // User is dragging ViewPager
                        isSecondPageSelected.set(true);
                        isDragged = true;
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogModule.AssiHome.info("QuickCommandListActivity", "onPageSelected(), position : " + position + ", mIsDragged : " + isDragged);
                // scroll to 1st item when the page was not changed by dragging
                if (!isDragged) {
                    // The fragment for a page may not exist yet and its view may be gone, so each
                    // step is null-checked before scrolling.
                    Fragment existingFragment = pagerAdapter.findExistingFragment(viewPager, position, getSupportFragmentManager());
                    if (existingFragment != null) {
                        View view = existingFragment.getView();
                        if (view != null) {
                            RecyclerView rv = view.findViewById(R.id.quickcommand_list_fragment_container);
                            if (rv != null) {
                                rv.smoothScrollToPosition(0);
                            }
                        }
                    }
                }

                // Logging
                if (position == 0) {
                    if (!isSecondPageSelected.get()) {
                        QuickCommandUtil.logEventWithLabel("550", "5505");
                    }
                } else if (position == 1) {
                    if (!isSecondPageSelected.get()) {
                        QuickCommandUtil.logEventWithLabel("550", "5504");
                    }
                }

                // isDragged is cleared after each selection so the next tap-driven change scrolls
                // to the top again.
                updateMoreMenu();
                isDragged = false;
            }
        });

        // Two pages; the adapter is set before any setCurrentItem call below.
        pagerAdapter = new QuickCommandPagerAdapter(this, getSupportFragmentManager(), 2);
        viewPager.setAdapter(pagerAdapter);

        // Default 0; only a stored value of 1 opens page 1.
        int qcOrder = QuickCommandUtil.getStoredCount(this, 0);

        // An explicit intent action takes precedence over the stored value; for example a plain
        // launch with stored value 1 opens page 1, while the recommendation action opens page 0
        // regardless.
        if (intent != null && "com.samsung.android.bixby.assistanthome.mypage.QUICKCOMMAND_MY_COMMAND_LIST".equals(intent.getAction())) {
            showMyCommandsTab();
        } else if (intent != null && "com.samsung.android.bixby.assistanthome.mypage.QUICKCOMMAND_RECOMMENDATION_LIST".equals(intent.getAction())) {
            showRecommendationTab();
        } else if (qcOrder == 1) {
            showMyCommandsTab();
        } else {
            showRecommendationTab();
        }

        // The server check decides, after the page is picked, whether the list or the no-network
        // view is shown.
        if (!QuickCommandUtil.isTormeVanEnabled(this)) {
            showNoNetworkView();
        } else {
            showContent();
        }
        LogModule.AssiHome.info("QuickCommandListActivity", "mViewPager.getCurrentItem()" + viewPager.getCurrentItem());
    }

    @Override
    protected void onDestroy() {
        // viewPager is null when onCreate finished early, so the current page index is saved only
        // after a full setup.
        if (viewPager != null) {
            QuickCommandUtil.setQuickCommandOrder(this, viewPager.getCurrentItem());
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the my-command action switches pages for a reused instance; any other action leaves
        // the current page.
        if (intent != null) {
            if ("com.samsung.android.bixby.assistanthome.mypage.QUICKCOMMAND_MY_COMMAND_LIST".equals(intent.getAction())) {
                showMyCommandsTab();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        QuickCommandUtil.logEvent("550");
        // The listener is told the current page on every resume.
        Optional.ofNullable(tabSelectionListener).ifPresent(listener -> notifyTabSelected(listener));
        QuickCommandViewUtil.setTabSideMarginForTablet(this, tabLayout);
    }

    // Shows or hides tabLayout: true makes it visible and false hides it,
    // and paging of viewPager is enabled or disabled accordingly.
    public void setTabsEnabled(boolean tabLayoutVisibility) {
        LogModule.AssiHome.info("QuickCommandListActivity", "setTabLayoutVisibility(). " + tabLayoutVisibility);
        tabLayout.setVisibility(tabLayoutVisibility ? View.VISIBLE : View.GONE);
        viewPager.setPagingEnabled(tabLayoutVisibility);
        // The pager's bottom margin also follows the tab visibility.
        QuickCommandViewUtil.setViewPagerBottomMargin(this, viewPager, tabLayoutVisibility);
    }

    /**
     * Drives the more item's popup, reading the activity's drag flag and moreMenuListener
     * directly.
     */
    private class MoreMenuHelper {

        /**
         * Forwards the item id when a listener is set, then always dismisses the popup and reports
         * the click as handled.
         */
        private boolean onMoreMenuItemClick(PopupMenu popupMenu, MenuItem item) {
            if (moreMenuListener != null) {
                moreMenuListener.onMoreMenuItemSelected(item.getItemId());
            }
            popupMenu.dismiss();
            return true;
        }

        private void showMoreMenu(Context context, View view) {
            // Ignored while a drag is in progress so the popup cannot open mid-swipe.
            if (isSecondPageSelected.get()) {
                return;
            }

            if (!QuickCommandUtil.isTormeVanEnabled(context)) {
                QuickCommandUtil.showToast(context, getString(R.string.assi_home_myprofile_quickcommand_error_message_server_error));
                return;
            }

            // A new popup is inflated on each tap; its click handler keeps a reference to this
            // instance so it can dismiss it.
            final PopupMenu popupMenu = new PopupMenu(context, view);
            popupMenu.getMenuInflater().inflate(R.menu.quick_command_more_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> onMoreMenuItemClick(popupMenu, item));
            popupMenu.show();
            QuickCommandUtil.logEventWithLabel("550", "5502");
        }

        private void bindMoreMenu(Context context, MenuItem menuItem) {
            LogModule.AssiHome.info("QuickCommandListActivity", "prepare() More Menu");

            // Without an action view no click is bound and the more item does nothing.
            View actionView = menuItem.getActionView();
            if (actionView == null) {
                return;
            }
            actionView.setOnClickListener(v -> {
                showMoreMenu(context, v);
            });
        }
    }

    /**
     * Receives deviceTypes after each merge; the list passed is the activity's own field.
     */
    public interface DeviceTypeListListener {

        void onDeviceTypesUpdated(List<QuickCommandDeviceTypeData> typeList);
    }

    public interface MoreMenuListener {

        void onMoreMenuItemSelected(int menuItemId);
    }

    /**
     * Called only while the activity is in selection mode.
     */
    public interface BackPressListener {

        void onBackRequested();
    }

    /**
     * Receives the page index, 0 or 1.
     */
    public interface TabSelectionListener {

        void onTabSelected(int position);
    }
}
