/*
 * Data source for the country screens. It returns the country list stream from the primary data
 * store and the country code agreed during provisioning, and it throws a NullPointerException if
 * either source gives null.
 */
package com.samsung.android.bixby.settings.privacy.country;

import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryListResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CountryInteractor {
    public final Single<List<CountryListResponse.CountryCode>> provideCountryList() {
        Single<List<CountryListResponse.CountryCode>> countryList = DataRegistry.getPrimaryStore().getCountryList();
        Intrinsics.checkNotNullExpressionValue(countryList, "provideProvisionRepository().countryList");
        return countryList;
    }

    public final String getAgreedCountry() {
        // Read from ProvisionDataManager on every call; this class keeps no copy.
        String countryCode = ProvisionDataManager.getAgreedCountryCode();
        Intrinsics.checkNotNullExpressionValue(countryCode, "getAgreedCountryCode()");
        return countryCode;
    }

}
