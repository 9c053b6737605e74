/*
 * Hosts the discovery screen: onCreate inflates the data-binding layout, binds an activity-scoped
 * DiscoveryViewModel and routes pull-to-refresh, broadcast actions and a relaunch after a language
 * change into refreshContent. refreshContent reloads the discovery and quick-command view models
 * and can also pull the device list. The helpers created in onCreate are kept in fields and
 * released in onDestroy, which null-checks each one because onCreate can return before creating
 * them. The view helper is registered through SessionOwner only between onResume and onPause, and
 * the options menu is rebuilt with invalidateOptionsMenu whenever badge LiveData, market status or
 * content changes.
 */
package com.samsung.android.bixby.assistanthome.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.logging.SettingsLogger;
import com.samsung.android.bixby.agent.common.session.SessionOwner;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.assistanthome.AssistantHomeAnimRes;
import com.samsung.android.bixby.assistanthome.AssistantHomeBoolRes;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.binding.DiscoveryFragmentBinding;
import com.samsung.android.bixby.assistanthome.main.helper.AssistantHomeViewHelper;
import com.samsung.android.bixby.assistanthome.main.helper.BroadcastRegistrar;
import com.samsung.android.bixby.assistanthome.main.helper.MarketStatusHelper;
import com.samsung.android.bixby.assistanthome.main.viewmodel.DiscoveryViewModel;
import com.samsung.android.bixby.assistanthome.main.viewmodel.QuickCommandViewModel;
import com.samsung.android.bixby.assistanthome.main.widget.MainMenuHelper;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

import java.util.Optional;

public class AssistantHomeActivity extends BaseActivity {
    private static final String TAG = "AssistantHomeActivity";
    /**
     * Intent extra that onLanguageChanged puts on the relaunch intent; onCreate reads it to force
     * a data refresh on the new instance.
     */
    private static final String KEY_LAUNCH_WITH_DATA_REFRESH = "open_with_refreshed_data";

    private BroadcastRegistrar actionHandler;
    private AssistantHomeViewHelper homePresenter;
    private DeviceListController deviceListController;
    private MarketStatusHelper optionsMenuHelper;
    /**
     * Wall-clock time of the last accepted REFRESH_ACTIVITY broadcast. The starting value of 0
     * means the first request always passes the 3-second check.
     */
    private long lastRefreshMillis = 0;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that closing the screen uses this enter/exit animation
        // pair.
        overridePendingTransition(AssistantHomeAnimRes.common_ui_base_activity_app_enter_other, AssistantHomeAnimRes.common_ui_base_activity_app_exit_other);
    }

    @Override
    protected int[] getMarginViewIds() {
        // Only the main content container is handed to BaseActivity for its margin handling.
        return new int[]{ AssistantHomeResources.assi_home_content_view };
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The collapsed flag is a boolean resource that can differ by configuration, so it is read
        // again after each change and pushed to the same activity-scoped view model.
        new ViewModelProvider(this).get(DiscoveryViewModel.class)
            .setCollapsed(getResources().getBoolean(AssistantHomeBoolRes.assi_home_discovery_collapsed));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogModule.AssiHome.info(TAG, "onCreate()");
        super.onCreate(savedInstanceState);

        // If isInDexMode() is true while the SUPPORT_DEX flag is off, the activity finishes and
        // removes its task; onResume repeats the same check.
        if (isInDexMode() && !FeatureFlag.SUPPORT_DEX.isEnabled()) {
            finishAndRemoveTask();
            return;
        }

        // If the device is not ready, the activity stays open with no content and every helper
        // field stays null. onDestroy, onPause and onResume all handle null fields.
        if (!AssistantHomeUtils.isDeviceReady()) {
            return;
        }

        HomeWindowHelper.setImmersiveFlags(getWindow());
        DiscoveryFragmentBinding discoveryFragmentBinding = HomeWindowHelper.inflateBinding(this);
        discoveryFragmentBinding.setLifecycleOwner(this);
        // ViewModelProvider(this) returns the same DiscoveryViewModel on every call for this
        // activity, so refreshContent and onConfigurationChanged work on the instance bound here.
        discoveryFragmentBinding.setViewModel(new ViewModelProvider(this).get(DiscoveryViewModel.class));
        discoveryFragmentBinding.getViewModel().setErrorHandler(AssistantHomeUtils.createErrorConsumer(this, false));
        // A true result shows the no-network toast; false does nothing.
        discoveryFragmentBinding.getViewModel().setResultHandler(yes -> onPromptChanged(yes));

        setupExtendedAppBar(discoveryFragmentBinding.appBar, StringResources.assi_home_discover, false, false);
        setContentView(discoveryFragmentBinding.getRoot());
        // setImmersiveFlags lets the layout extend under the status and navigation bars, so the
        // content root is padded by the system window insets.
        findViewById(android.R.id.content).setOnApplyWindowInsetsListener(InsetsPaddingListener.INSTANCE);

        // Broadcast actions go to handleBroadcastAction; the registrar is unregistered in
        // onDestroy.
        actionHandler = new BroadcastRegistrar(this, action -> handleBroadcastAction(action));

        homePresenter = new AssistantHomeViewHelper(discoveryFragmentBinding);
        deviceListController = new DeviceListController(this);

        discoveryFragmentBinding.refreshLayout.setOnRefreshListener(() -> onRefreshRequested());
        // Market status changes only rebuild the menu; refreshOptionsMenu ignores the boolean it
        // receives.
        optionsMenuHelper = new MarketStatusHelper(this, enabled -> refreshOptionsMenu(enabled));

        if (AssistantHomeUtils.isDataSyncEnabled()) {
            HomeWindowHelper.refreshDeviceData();
        }
        SettingsLogger.logSettings();
        observeMenuLiveData();

        // The extra is removed before loading, so a later onCreate that reads the same intent does
        // not force another refresh.
        if (getIntent().getBooleanExtra(KEY_LAUNCH_WITH_DATA_REFRESH, false)) {
            getIntent().removeExtra(KEY_LAUNCH_WITH_DATA_REFRESH);
            refreshContent(true);
        } else {
            refreshContent(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MainMenuHelper.INSTANCE.inflateMenus(menu, getMenuInflater());
        return true;
    }

    @Override
    protected void onDestroy() {
        LogModule.AssiHome.info(TAG, "onDestroy() +");
        Optional.ofNullable(actionHandler)
            .ifPresent(actionHandler -> unbindActionHandler(actionHandler));
        Optional.ofNullable(optionsMenuHelper)
            .ifPresent(optionsMenuStateHelper -> unbindOptionsMenuHelper(optionsMenuStateHelper));
        if (deviceListController != null) {
            deviceListController.release(this);
            deviceListController = null;
        }
        if (null != homePresenter) {
            homePresenter.release();
            homePresenter = null;
        }
        super.onDestroy();

        LogModule.AssiHome.info(TAG, "onDestroy() -");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items that the shared MainMenuHelper handles stop here; any other item falls through to
        // the base class.
        return MainMenuHelper.INSTANCE.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogModule.AssiHome.info(TAG, "onPause");
        // Unregisters the view helper as a session owner while the activity is paused; onResume
        // registers it again.
        Optional.ofNullable(homePresenter).ifPresent(SessionOwner::unregister);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogModule.AssiHome.info(TAG, "onResume +");
        if (isInDexMode() && !FeatureFlag.SUPPORT_DEX.isEnabled()) {
            finishAndRemoveTask();
            return;
        }
        Optional.ofNullable(homePresenter).ifPresent(SessionOwner::register);

        HomeWindowHelper.sendInitText(getApplicationContext());
        // Rebuilds the menu on every resume so it shows state that changed while the activity was
        // paused.
        invalidateOptionsMenu();
        LogModule.AssiHome.info(TAG, "onResume -");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !isFinishing()) {
            LogModule.AssiHome.info(TAG, "onWindowFocusChanged, hasFocus");
            AssistantHomeUtils.isProvisioned();
        }
    }

    @Override
    protected String getDeepLink() {
        return "510";
    }

    @Override
    protected void onLanguageChanged(String newLanguage) {
        super.onLanguageChanged(newLanguage);

        // Closes this instance and starts a new one of the same class with
        // KEY_LAUNCH_WITH_DATA_REFRESH set. The new screen loads with the new language and
        // refreshes its data.
        finish();
        AssistantHomeUtils.launchIntent(this,
            new Intent(this, this.getClass()).putExtra(KEY_LAUNCH_WITH_DATA_REFRESH, true));
    }

    private void onPromptChanged(Boolean yes) {
        if (yes) {
            AssistantHomeUtils.showNoNetworkToast(this);
        }
    }

    private void handleBroadcastAction(String action) {
        // Any action not listed below is ignored.
        switch (action) {
            // A country change always refreshes data, with no throttling.
            case "com.samsung.android.bixby.agent.common.action.COMPANION_COUNTRY_CHANGED":
                refreshContent(true);
                break;
            case "com.samsung.android.bixby.assistanthome.REFRESH_ACTIVITY":
                // Example: if lastRefreshMillis is 10000, a request at 12500 is skipped and the
                // timestamp stays the same, so a request at 13000 is accepted.
                long now = System.currentTimeMillis();
                // ignore refresh requests arriving within 3 seconds of the last accepted one
                if (now < lastRefreshMillis + 3000) {
                    LogModule.AssiHome.info(TAG, "Skip update because multiple request");
                    return;
                }
                lastRefreshMillis = now;
                refreshContent(true);
                break;
        }
    }

    private void onRefreshRequested() {
        refreshContent(true);
    }

    private void refreshOptionsMenu(Boolean accessible) {
        invalidateOptionsMenu();
    }

    private void unbindActionHandler(BroadcastRegistrar actionHandler) {
        actionHandler.unregister(this);
    }

    private void unbindOptionsMenuHelper(MarketStatusHelper menuHelper) {
        menuHelper.release(this);
    }

    private void observeMenuLiveData() {
        QuickCommandViewModel quickCommandVM = new ViewModelProvider(this).get(QuickCommandViewModel.class);
        LiveData<Boolean> isOpenedLiveData = quickCommandVM.getMarketOpened();
        MainMenuHelper menuHelper = MainMenuHelper.INSTANCE;
        // Each badge observer is built from one menu item id and invalidateOptionsMenu. It is
        // observed with this activity as lifecycle owner, so it stops when the activity is
        // destroyed.
        isOpenedLiveData.observe(this, (menuHelper.createBadgeObserver(AssistantHomeResources.menu_notices, this::invalidateOptionsMenu)));
        LiveData<Boolean> hasQuickCommandLiveData = quickCommandVM.getHasQuickCommands();
        hasQuickCommandLiveData.observe(this, (menuHelper.createBadgeObserver(AssistantHomeResources.menu_quick_command, this::invalidateOptionsMenu)));
    }

    /**
     * Loads discovery content using the current collapsed resource and the refresh choice, binds
     * the quick-command model to this activity and rebuilds the menu. The device list is pulled,
     * last-used first, only when refreshData is true and the controller exists.
     */
    private void refreshContent(boolean refreshData) {
        new ViewModelProvider(this).get(DiscoveryViewModel.class)
            .load(getResources().getBoolean(AssistantHomeBoolRes.assi_home_discovery_collapsed), refreshData);
        new ViewModelProvider(this).get(QuickCommandViewModel.class).bind(this);
        invalidateOptionsMenu();
        if (refreshData && deviceListController != null) {
            deviceListController.pullDeviceList(true);
        }
    }

}
