/*
 * Contract for the country presenter: load the list into the attached CountryView and report the
 * agreed country code.
 */
package com.samsung.android.bixby.settings.privacy.country;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface CountryPresenter extends SettingsPresenter<CountryView> {

    void loadCountries();

    String getAgreedCountryCode();

}
