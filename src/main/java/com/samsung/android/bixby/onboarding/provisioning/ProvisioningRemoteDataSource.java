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

import f.d.q;

import java.util.List;
import java.util.Map;

import m.n;

/**
 * Remote provisioning calls, one per endpoint. Each returns a q that yields the parsed response or
 * an error mapped for that response type. Arguments are used by position. In
 * ProvisioningRemoteDataSourceImpl, the third argument of fetchPackageList is sent as country and
 * the fourth as language. The third argument of fetchRestrictPackages and fetchOnBoarding is sent
 * as country. postRegistration, fetchUserType and postAppVersion fail at once when no account is
 * available.
 */
public interface ProvisioningRemoteDataSource {
    q<PackageListResponseV2> fetchPackageList(n retrofit, long lastFetchMillis, String languageCode, String regionCode);

    q<RestrictPackageResponseV2> fetchRestrictPackages(n retrofit, long timestamp, String userId);

    q<ResponseCommonV2> deleteTokenFromUser(n retrofit, SaInfo saInfo);

    q<ResponseCommonV2> deleteToken(n retrofit, SaInfo saInfo);

    q<EndpointsResponseV2> fetchEndpoints(n retrofit, long timestamp, String userId, String provId, String appId);

    q<LDUTokenResponseV2> fetchLduToken(n retrofit);

    q<RegistrationResponseV2> postRegistration(n retrofit, String appId, Map<String, Object> body);

    q<UserTypeResponseV2> fetchUserType(n retrofit);

    q<AppVersionResponseV2> postAppVersion(n retrofit, String userId, Map<String, List> body);

    q<OnBoardingResponseV2> fetchOnBoarding(n retrofit, long timestamp, String userId);
}
