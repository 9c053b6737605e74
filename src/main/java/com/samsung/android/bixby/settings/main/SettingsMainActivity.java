/*
 * Hosts the main settings screen. It reads the service id and launch origin from the intent, wires
 * the content and no-network layouts, and implements MainView so the presenter can switch between
 * them. onCreate builds the presenter and places MainPreferenceFragment. Each onResume asks the
 * presenter to load device state, forcing a refetch only on the first resume after creation or a
 * new intent, and only when the launch did not come from the assistant home. Retry taps go to the
 * presenter, and onDestroy clears the shared MainStateStore.
 */
package com.samsung.android.bixby.settings.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.binding.SettingsFragmentBinding;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

public final class SettingsMainActivity extends SettingsBaseActivity implements MainView {

    public static final Companion Companion = new Companion();

    private MainPresenter presenter;

    private View contentContainer;

    private View currentDeviceContainer;

    private View companionContainer;

    private View noNetworkView;

    /**
     * True after onCreate or onNewIntent unless the intent came from the assistant home; onResume
     * uses it once and resets it to false.
     */
    private boolean forceFetchDeviceList;

    /**
     * Retry reaches fetchDeviceList with force false through the presenter.
     */
    private static final void onRetryClick(SettingsMainActivity settingsMainActivity, View v) {
        MainPresenter mainPresenter = settingsMainActivity.presenter;
        mainPresenter.onRetry();
    }

    @Override // com.samsung.android.bixby.settings.main.MainView
    public void showContentView() {
        LogModule.Settings.info("SettingsMainActivity", "showContentView()");
        // Acts only while content is hidden, so calling it again while content is shown does
        // nothing beyond logging.
        if (this.contentContainer.getVisibility() != View.VISIBLE) {
            this.noNetworkView.setVisibility(View.GONE);
            this.contentContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override // com.samsung.android.bixby.settings.main.MainView
    public void showNoNetworkView() {
        LogModule.Settings.info("SettingsMainActivity", "showNoNetworkView()");
        this.contentContainer.setVisibility(View.GONE);
        this.noNetworkView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_voice_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleFromRes(StringResources.settings_general_screen_title);
        String serviceId = null;
        if (getIntent() != null) {
            serviceId = getIntent().getStringExtra("service_id");
            // A missing from_assistant_home extra defaults to false, so the flag becomes true and
            // the first load forces a refetch.
            this.forceFetchDeviceList = !getIntent().getBooleanExtra("from_assistant_home", false);
        }
        SettingsFragmentBinding bind = SettingsFragmentBinding.bind(findViewById(ViewIds.setting_main_view));
        this.contentContainer = bind.settingContentContainer;
        this.noNetworkView = bind.noNetworkLayout.layout;
        this.currentDeviceContainer = bind.currentDeviceSetting;
        this.companionContainer = bind.companionSetting;
        bind.noNetworkLayout.retryButton.setOnClickListener(v -> onRetryClick(this, v));
        // A missing id becomes the empty string, which makes the presenter post the Main state
        // instead of SpecificDevice.
        this.presenter = new MainPresenterImpl(this, serviceId == null ? "" : serviceId);
        Fragment fragment = new MainPreferenceFragment();
        // The fragment receives all launch extras as its arguments.
        fragment.setArguments(getIntent().getExtras());
        SettingsUtils.replaceFragmentWithAnim(this, ViewIds.current_device_setting, fragment, 4099);
    }

    @Override
    protected void onDestroy() {
        // Tears down the shared state stream so its static subject and subscriptions do not
        // outlive this screen; the next subscribe recreates them.
        MainStateStore.instance.clear();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogModule.Settings.info("SettingsMainActivity", "onNewIntent()");
        // setIntent makes later getIntent calls return this intent. The presenter is rebuilt
        // because its service id is fixed at construction.
        setIntent(intent);
        String serviceId = intent.getStringExtra("service_id");
        this.presenter = new MainPresenterImpl(this, serviceId == null ? "" : serviceId);
        this.forceFetchDeviceList = !intent.getBooleanExtra("from_assistant_home", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTitle(StringResources.settings_general_screen_title);
        LogModule.Settings.info("SettingsMainActivity", "forceFetchDeviceList(" + this.forceFetchDeviceList + ")");
        // Runs on every resume, so returning to the screen reloads state. Resetting the flag
        // afterwards stops later resumes from forcing a refetch.
        this.presenter.fetchDeviceList(this.forceFetchDeviceList);
        this.forceFetchDeviceList = false;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
