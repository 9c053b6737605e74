/*
 * Declares the remote provisioning calls. Each takes a Retrofit instance from which the
 * implementation builds its service, and each returns an RxJava Observable of the matching
 * response type. Fetch calls take a last-request timestamp plus query strings, the post calls take
 * a string and a request body map, and the token calls take the account info whose headers they
 * send. In ProvisioningRemoteDataSourceImpl, failures arrive as Observable errors, not as error
 * response objects in the stream.
 */
package com.samsung.android.bixby.onboarding.provisioning;

import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.onboarding.model.responsedata.AppVersionResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.EndpointsResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.LDUTokenResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.OnBoardingResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.PackageListResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RegistrationResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.ResponseCommonV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RestrictPackageResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.UserTypeResponseV2;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public interface ProvisioningRemoteDataSource {
    Observable<PackageListResponseV2> fetchPackageList(Retrofit retrofit, long lastFetchMillis, String languageCode, String regionCode);

    Observable<RestrictPackageResponseV2> fetchRestrictPackages(Retrofit retrofit, long timestamp, String userId);

    /**
     * Both token deletions return a common response. ProvisioningRemoteDataSourceImpl sends this
     * one with headers built from the account info, and deleteToken with the account's user ID and
     * auth headers.
     */
    Observable<ResponseCommonV2> deleteTokenFromUser(Retrofit retrofit, SaInfo saInfo);

    Observable<ResponseCommonV2> deleteToken(Retrofit retrofit, SaInfo saInfo);

    Observable<EndpointsResponseV2> fetchEndpoints(Retrofit retrofit, long timestamp, String userId, String provId, String appId);

    Observable<LDUTokenResponseV2> fetchLduToken(Retrofit retrofit);

    Observable<RegistrationResponseV2> postRegistration(Retrofit retrofit, String appId, Map<String, Object> body);

    Observable<UserTypeResponseV2> fetchUserType(Retrofit retrofit);

    Observable<AppVersionResponseV2> postAppVersion(Retrofit retrofit, String userId, Map<String, List> body);

    Observable<OnBoardingResponseV2> fetchOnBoarding(Retrofit retrofit, long timestamp, String userId);
}
