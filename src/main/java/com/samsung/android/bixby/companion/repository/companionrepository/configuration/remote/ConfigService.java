/*
 * Retrofit interface for configuration endpoints. Each is a parameterless GET whose result arrives
 * as a Single that wraps the payload in ResponseCommon.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.configuration.remote;

import retrofit2.http.GET;

import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.DeviceType;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration.MarketSupportState;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration.WebPageInfoList;

/**
 * This class defines service API of configuration data
 */
public interface ConfigService {

    @GET("/companion/v1/configuration/marketplace/status")
    Single<ResponseCommon<MarketSupportState>> getMarketSupportState();

    /**
     * Unlike the other two, this path has no /companion segment. Because every path here starts
     * with a slash, Retrofit resolves it from the host root and drops any path in the base URL.
     */
    @GET("/v2/configuration/web-url")
    Single<ResponseCommon<WebPageInfoList>> getWebPageInfoList();

    @GET("/companion/v2/configuration/marketplace/devicetype-list")
    Single<ResponseCommon<DeviceType>> getDeviceTypeList();
}
