/*
 * Declares provisioning requests as RxJava streams. Country code, companion registration and the
 * list form of optional terms emit responses through an Observable, while retrieve, language set
 * and the code-plus-flag terms overload only signal completion or error.
 */
package com.samsung.android.bixby.agent.data.memberrepository.provision;

import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.memberrepository.provision.data.OptionalTnc;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryCodeResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface ProvisionDataSource {
    Observable<CountryCodeResponse> requestCountryCode();

    Observable<ResponseSimple> requestRegistrationCompanion();

    Observable<ResponseSimple> requestOptionalTnc(List<OptionalTnc> optionalTnc);

    Completable requestRetrieve(String userToken);

    Completable requestRetrieveCompanion();

    Completable requestOptionalTnc(String code, boolean isOpted);

    Completable requestLanguageSet();
}
