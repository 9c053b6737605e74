/*
 * Declares Retrofit GET endpoints for configuration data. Device types and the web URL config come
 * back as a Single, which emits one ResponseCommon or an error. Market support status uses a
 * Maybe, which may also complete without emitting a value.
 */
package com.samsung.android.bixby.companion.repository.data.configuration.api;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.DeviceType;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration.MarketSupportState;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration.WebPageInfoList;

import io.reactivex.Maybe;
import io.reactivex.Single;

import retrofit2.http.GET;

public interface ConfigurationService {

    @GET("/companion/v2/configuration/marketplace/devicetype-list")
    Single<ResponseCommon<DeviceType>> getDeviceTypes();

    @GET("/v2/configuration/web-url")
    Single<ResponseCommon<WebPageInfoList>> getWebUrlConfig();

    @GET("/companion/v1/configuration/marketplace/status")
    Maybe<ResponseCommon<MarketSupportState>> getMarketSupportStatus();

}
