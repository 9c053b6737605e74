package com.samsung.android.bixby.onboarding.provision;

import com.samsung.android.bixby.onboarding.provision.presenter.BaseView;

/**
 * View for the terms step, driven by ProvisionPresenter; errors arrive as integer codes.
 */
public interface ProvisionView extends BaseView {
    void showProgress();

    void showDevice(PageType pageType);

    void onComplete();

    void onError(int errorCode);
}
