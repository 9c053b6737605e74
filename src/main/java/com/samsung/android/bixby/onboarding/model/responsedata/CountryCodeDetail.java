/*
 * Pairs a country code with a mobile country code and serves as the registered country in
 * RegistrationDetail; both values are null until set.
 */
package com.samsung.android.bixby.onboarding.model.responsedata;

public class CountryCodeDetail {
    private String countryCode;
    private String mobileCountryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public void setCountryCode(String text) {
        countryCode = text;
    }

    public void setMobileCountryCode(String text) {
        mobileCountryCode = text;
    }
}
