/*
 * Chooses which view to show and which state to publish for the main settings screen. It decides
 * from the service id it was built with and the current network flag. Each result goes both to the
 * view and to the shared MainStateStore.
 */
package com.samsung.android.bixby.settings.main;

import com.samsung.android.bixby.agent.common.ContextHolder;

public final class MainPresenterImpl implements MainPresenter {

    private final MainView view;

    private String serviceId;

    public MainPresenterImpl(MainView view, String serviceId) {
        this.view = view;
        this.serviceId = serviceId;
    }

    @Override
    public void detachView() {
    }

    private final boolean isServiceIdEmpty(String serviceId) {
        return GeneralSettingsUtil.instance.isEmptyString(serviceId);
    }

    /**
     * Despite its name, returns the network availability that GeneralSettingsUtil reports for the
     * application context.
     */
    private final boolean isAgentAvailable() {
        return GeneralSettingsUtil.instance.isAgentInstalled(ContextHolder.getContext());
    }

    @Override // com.samsung.android.bixby.settings.main.MainPresenter
    public void fetchDeviceList(boolean forceFetch) {
        boolean isAgentAvailable = isAgentAvailable();
        // With no service id, content is always shown and a Main state is posted; forceFetch is
        // not used on this path.
        if (isServiceIdEmpty(this.serviceId)) {
            this.view.showContentView();
            MainStateStore.instance.postState(new MainViewState.Main(isAgentAvailable));
            return;
        }
        // With a service id, being offline shows the no-network view. The SpecificDevice state is
        // posted either way, so subscribers still receive the id and the force flag.
        if (isAgentAvailable) {
            this.view.showContentView();
        } else if (!isAgentAvailable) {
            this.view.showNoNetworkView();
        }
        MainStateStore.instance.postState(new MainViewState.SpecificDevice(isAgentAvailable, this.serviceId, forceFetch));
    }

    @Override // com.samsung.android.bixby.settings.main.MainPresenter
    public void onRetry() {
        // Retries never force a refetch of the device list.
        fetchDeviceList(false);
    }

    @Override
    public void attachView(MainView mainView) {
    }
}
