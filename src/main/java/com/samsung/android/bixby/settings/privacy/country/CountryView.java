/*
 * Callbacks the country presenter drives: show the sorted list, or, after a failed load, hide
 * progress and show an error.
 */
package com.samsung.android.bixby.settings.privacy.country;

import com.samsung.android.bixby.settings.base.SettingsView;

import java.util.List;

public interface CountryView extends SettingsView {

    void showCountries(List<CountryPresenterImpl.CountryData> countries);

    void hideProgress();

    void showLoadError();

}
