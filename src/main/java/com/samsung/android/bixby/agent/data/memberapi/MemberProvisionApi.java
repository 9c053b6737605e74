package com.samsung.android.bixby.agent.data.memberapi;

import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryCodeResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryListResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.LanguageSetResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.RetrieveCompanionResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.RetrieveResponseV3;

import f.d.q;
import f.d.x;

import java.util.List;
import java.util.Map;

import m.s.f_2;
import m.s.o;
import m.s.p;
import m.s.s;
import m.s.t;

/**
 * Member and provisioning endpoints. The /member paths take the account user id; the /provisioning
 * paths take no arguments.
 */
public interface MemberProvisionApi {
    @o("/member/api/v1/users/{userId}/registration/companion")
    q<ResponseSimple> registerCompanion(@s("userId") String userId, @m.s.a d.c.e.o body);

    @f_2("/provisioning/api/v1/countrycode")
    q<CountryCodeResponse> getCountryCode();

    @f_2("/member/api/v3/users/{userId}/retrieve")
    q<RetrieveResponseV3> retrieve(@s("userId") String userId, @t("languageCode") String languageCode, @t("countryCode") String countryCode);

    @f_2("/provisioning/api/v1/language/superset")
    q<LanguageSetResponse> getLanguageSet();

    @f_2("/member/api/v1/users/{userId}/retrieve/companion")
    q<RetrieveCompanionResponse> retrieveCompanion(@s("userId") String userId);

    @p("/member/api/v1/users/{userId}/companion/country")
    q<ResponseSimple> updateCompanionCountry(@s("userId") String userId, @m.s.a d.c.e.o body);

    /**
     * This is the only endpoint here that returns x rather than q, so callers need to handle a
     * different result type.
     */
    @f_2("/provisioning/api/v1/bixby/country")
    x<CountryListResponse> getCountryList();

    /**
     * The body maps each key to a raw List, so the element types are not checked at compile time.
     */
    @o("/member/api/v1/users/{userId}/tnc/optional")
    q<ResponseSimple> updateOptionalTnc(@s("userId") String userId, @m.s.a Map<String, List> body);
}
