package com.samsung.android.bixby.onboarding.provision;

/**
 * The provisioning activity as its presenter sees it.
 */
public interface ProvisionActivityView extends com.samsung.android.bixby.onboarding.provision.presenter.ProvisionView {

    /** Ends the flow with the given activity result. */
    void showError(int type);

    /** Builds the page flow and shows its first page, or provisions at once when no page is left. */
    void showNextScreen();

    /** Shows the page flow after a request from another screen succeeded. */
    void showSuccess();

    void setLoading(boolean loading);
}
