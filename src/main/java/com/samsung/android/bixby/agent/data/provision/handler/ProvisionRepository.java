/*
 * Declares the provisioning calls to the member service: country data, language set, retrieve, TNC
 * updates and companion registration. Completable methods report only success or failure, while
 * Observable and Single methods give the server response to the caller. subscribeToEvents sets up
 * a listener and returns nothing.
 */
package com.samsung.android.bixby.agent.data.provision.handler;

import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.memberrepository.provision.data.OptionalTnc;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryCodeResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryListResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface ProvisionRepository {
    Single<List<CountryListResponse.CountryCode>> getCountryList();

    Completable getLanguageSet();

    /**
     * In the implementation, a settingKey outside the mapped keys fails at once with no network
     * call.
     */
    Completable updateTnc(String settingKey, boolean agreed);

    Completable getRetrieve(String countryCode);

    Completable getRetrieveCompanion();

    void subscribeToEvents();

    Observable<ResponseSimple> putCompanionCountry();

    Observable<ResponseSimple> registerCompanion();

    Observable<ResponseSimple> postOptionalTnc(List<OptionalTnc> list);

    Observable<CountryCodeResponse> getCountryCode();
}
