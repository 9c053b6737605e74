/*
 * Shows the list of items for one device service. Setup takes the service id from the launching
 * intent's "service_id" extra, or else from the cached provisioned value, and gives it to a
 * DeviceSpecificViewModel attached through data binding. It then sets up the app bar, the recycler
 * view and the refresh button in the empty-state container. Each onResume, and each refresh click
 * made while a network is available, asks the view model to refresh. A refresh error is moved to
 * the UI thread, shown as a long toast, and then closes the activity. The other methods all use
 * the binding that onSetupContent assigns, so they depend on it having run first.
 */
package com.samsung.android.bixby.assistanthome.devicespecific;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SeslRecyclerView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.binding.DeviceSpecificListBinding;
import com.samsung.android.bixby.assistanthome.devicespecific.viewmodel.DeviceSpecificViewModel;
import com.samsung.android.bixby.assistanthome.devicespecific.widget.DeviceSpecificAdapter;
import com.samsung.android.bixby.assistanthome.devicespecific.widget.DeviceSpecificAppBar;
import com.samsung.android.bixby.assistanthome.devicespecific.widget.DeviceSpecificItemDecoration;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;

import java.util.Optional;

public class DeviceSpecificActivity extends BaseActivity {
    /**
     * Created in onSetupContent and null until then; the view model and the views reached through
     * the three getters below all come from it.
     */
    private DeviceSpecificListBinding binding;

    private DeviceSpecificAppBar getAppBar() {
        return this.binding.appBar;
    }

    private AssiHomeNoItemContainer getNoItemContainer() {
        return this.binding.noItemContainer;
    }

    private DefaultRecyclerView getRecyclerView() {
        return this.binding.recyclerView;
    }

    private void showErrorAndFinish(Throwable throwable) {
        // Errors built by GetDeviceUseCase override getLocalizedMessage to return a string
        // resource, so their text reaches the toast directly; other throwables may return null
        // here and fall back to the generic error string.
        String errorMessage = throwable.getLocalizedMessage();
        if (errorMessage == null) {
            errorMessage = getString(StringResources.assi_home_generic_error);
        }
        Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_LONG);
        toast.show();
        // Closing the activity after the toast means a refresh failure ends the screen instead of
        // leaving a partly loaded list behind.
        finish();
    }

    private void handleError(Throwable throwable) {
        showErrorAndFinish(throwable);
    }

    private void showErrorOnUiThread(Throwable throwable) {
        // Toast and finish are posted to the UI thread because this runs from the view model's
        // error callback, whose thread this class does not control.
        runOnUiThread(() -> handleError(throwable));
    }

    private void onRefreshClick(View view) {
        // With no network the click is ignored, and the empty-state container stays as it is until
        // a click made while connected.
        if (DeviceInfoUtils.isNetworkAvailable(this)) {
            LogModule.AssiHome.debug("DeviceSpecificActivity", "onClick()");
            loadDevices();
        }
    }

    private void loadDevices() {
        // This activity is passed as both of the first two arguments; failures go through
        // showErrorOnUiThread. Called from onResume and from connected refresh clicks.
        this.binding.getViewModel().refresh(this, this, throwable -> showErrorOnUiThread(throwable));
    }

    private void setupAppBar() {
        DeviceSpecificAppBar toolbar = getAppBar();
        // The empty-state container is registered as an offset listener, so it receives the app
        // bar's offset changes as the bar scrolls.
        toolbar.addOnOffsetChangedListener(getNoItemContainer());
        setSupportActionBar(toolbar.getToolbar());

        // getSupportActionBar can return null, so the Up arrow is enabled only when an action bar
        // exists.
        Optional.ofNullable(getSupportActionBar())
                .ifPresent(actionBar -> actionBar.setDisplayHomeAsUpEnabled(true));
    }

    @Override
    protected int[] getMarginViewIds() {
        // Returns the ids of the recycler view and the empty-state container for BaseActivity to
        // use.
        return new int[]{AssistantHomeResources.assi_home_device_specific_recyclerview,
                AssistantHomeResources.assi_home_device_specific_no_item_container};
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogModule.AssiHome.info("DeviceSpecificActivity", "onResume()");
        loadDevices();
    }

    @Override
    protected void onLanguageChanged(String language) {
        super.onLanguageChanged(language);
        LogModule.AssiHome.info("DeviceSpecificActivity", "onBixbyConfigurationChanged");
        // The layout manager drops its attached views and the recycled pool is emptied, so rows
        // are inflated again with the new language's text instead of reusing old views.
        Optional.ofNullable(getRecyclerView().getLayoutManager())
                .ifPresent(RecyclerView.LayoutManager::removeAllViews);
        getRecyclerView().getRecycledViewPool().clear();
    }

    @Override
    protected void onClickHomeAsUp() {
        LogModule.AssiHome.info("DeviceSpecificActivity", "onClickHomeAsUp()");
        // Logs an analytics event with the view model's analytics parameters before closing. The
        // first id is the same value that getDeepLink returns.
        AnalyticsUiLog.logEventFull
                ("429",
                null,
                "4291",
                null,
                this.binding.getViewModel().getAnalyticsParams());
        finish();
    }

    @Override
    protected void onSetupContent(Bundle bundle) {
        LogModule.AssiHome.info("DeviceSpecificActivity", "onCreateAfterProvisionCheck()");
        this.binding =
                (DeviceSpecificListBinding) DataBindingUtil.setContentView(this, LayoutIds.assistanthome_activity_device_specific);
        // Giving the binding this activity as its lifecycle owner lets observable values in the
        // layout update views according to the activity's lifecycle.
        this.binding.setLifecycleOwner(this);

        String serviceId = "";

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("service_id")) {
            serviceId = intent.getStringExtra("service_id");
        }

        // An intent with no extra, or with an extra that is null or empty, falls back to the
        // provisioned id, which UseCase.isDefaultService then treats as the default service.
        if (TextUtils.isEmpty(serviceId)) {
            serviceId = ProvisionDataManager.getCachedProvisionValue();
        }

        // ViewModelProvider keeps the same view model across configuration changes, and initialize
        // is called again with the resolved id each time setup runs.
        DeviceSpecificViewModel viewModel = new ViewModelProvider(this)
                .get(DeviceSpecificViewModel.class);

        this.binding.setViewModel(viewModel);
        this.binding.getViewModel().initialize(serviceId);

        setupAppBar();
        final DeviceSpecificAdapter adapter = new DeviceSpecificAdapter();
        // Item interactions are routed to the view model, not to the activity.
        adapter.setListener(this.binding.getViewModel());

        DefaultRecyclerView rv = getRecyclerView();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DeviceSpecificItemDecoration());
        rv.setRoundedCorner(AccessibilityMode.AppBarMode.Top);
        rv.setItemTopMargin(32);
        rv.setItemMargins(64, 20);
        SeslRecyclerView.seslSetGoToTopEnabled(rv, true);

        // The refresh button is looked up inside the empty-state container, so that layout must
        // contain this id.
        View refreshBt = getNoItemContainer().findViewById(AssistantHomeResources.no_network_connection_refresh);
        refreshBt.setOnClickListener(this::onRefreshClick);
    }

    @Override
    public String getDeepLink() {
        return "429";
    }

}
