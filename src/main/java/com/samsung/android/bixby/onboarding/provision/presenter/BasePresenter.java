/*
 * Contract for provision presenters: attach the fragment's view once, destroy with the fragment.
 */
package com.samsung.android.bixby.onboarding.provision.presenter;

public interface BasePresenter<T extends ProvisionView> {
    void attachView(T view);

    void destroy();
}
