/*
 * View contract that adds progress, page, completion and error callbacks to the presenter
 * package's ProvisionView.
 */
package com.samsung.android.bixby.onboarding.provision;

public interface ProvisionView extends com.samsung.android.bixby.onboarding.provision.presenter.ProvisionView {
    void showProgress();

    void showDevice(PageType pageType);

    void onComplete();

    void onError(int errorCode);
}
