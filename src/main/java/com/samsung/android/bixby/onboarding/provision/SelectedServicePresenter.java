/*
 * Presenter side of the country page: it loads devices, runs the country selection, saves the
 * chosen country, and reports whether another page follows.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.content.Context;

import com.samsung.android.bixby.onboarding.provision.presenter.BasePresenter;

public interface SelectedServicePresenter extends BasePresenter<CountryListView> {
    boolean hasNext();

    void loadDevices(Context context);
    void selectCountry(Context context, String selectedCountryCode);
    void saveCountry(Context context, String countryCode);
}
