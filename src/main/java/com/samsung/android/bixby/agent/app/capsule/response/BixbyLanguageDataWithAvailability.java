/*
 * Wraps a BixbyLanguage with an availability flag, which Gson writes under the key isAvailable, so
 * one object carries both the language data and whether it can be used.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;

public class BixbyLanguageDataWithAvailability extends BixbyLanguage {
    @SerializedName("isAvailable")
    private boolean mIsAvailable;

    /**
     * Copies the default flag, code, display name and the four country, carrier and model lists
     * through inherited setters, then sets availability; a null bixbyLanguage throws
     * NullPointerException at the first getter.
     */
    public BixbyLanguageDataWithAvailability(BixbyLanguage bixbyLanguage, boolean isAvailable) {
        this.setDefaultLanguage(bixbyLanguage.isDefaultLanguage());
        this.setLanguageCode(bixbyLanguage.getLanguageCode());
        this.setLanguageDisplayName(bixbyLanguage.getLanguageDisplayName());
        this.setDefaultTargetMobileCountryCodeList(bixbyLanguage.getDefaultTargetMobileCountryCodeList());
        this.setAllowedMobileCountryCodeList(bixbyLanguage.getAllowedMobileCountryCodeList());
        this.setAllowedCarrierSalesCodeList(bixbyLanguage.getAllowedCarrierSalesCodeList());
        this.setAllowedDeviceModelNameList(bixbyLanguage.getAllowedDeviceModelNameList());
        setAvailable(isAvailable);
    }

    public boolean isAvailable() {
        return mIsAvailable;
    }

    public void setAvailable(boolean available) {
        mIsAvailable = available;
    }
}
