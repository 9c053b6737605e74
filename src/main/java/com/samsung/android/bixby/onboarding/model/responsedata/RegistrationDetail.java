/*
 * Registration reply detail: service id, its creation time and the registered country.
 * getSvcIdCreatedTime and setSvcIdCreatedTime read and write the field svcIdCreatedDt, so
 * field-based mapping sees that field name, not the accessor name.
 */
package com.samsung.android.bixby.onboarding.model.responsedata;

public class RegistrationDetail {
    private String svcId;
    private long svcIdCreatedDt;
    private CountryCodeDetail registeredCountry;

    public CountryCodeDetail getRegisteredCountry() {
        return registeredCountry;
    }

    public String getSvcId() {
        return svcId;
    }

    public long getSvcIdCreatedTime() {
        return svcIdCreatedDt;
    }

    public void setRegisteredCountry(CountryCodeDetail countryCodeDetail) {
        registeredCountry = countryCodeDetail;
    }

    public void setSvcId(String svcId) {
        this.svcId = svcId;
    }

    public void setSvcIdCreatedTime(long timestamp) {
        svcIdCreatedDt = timestamp;
    }
}
