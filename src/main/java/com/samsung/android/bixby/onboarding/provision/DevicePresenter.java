/*
 * Presenter contract that drives a DeviceView and starts a device search with an Android Context.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.content.Context;

import com.samsung.android.bixby.onboarding.provision.presenter.BasePresenter;

public interface DevicePresenter extends BasePresenter<DeviceView> {
    void searchDevices(Context context);
}
