/*
 * Retrofit interface for two GET endpoints of the companion configuration API. Each call returns
 * an RxJava Maybe that emits a ResponseCommon-wrapped body: either the capsule configuration or
 * the marketplace support state.
 */
package com.samsung.android.bixby.agent.data.companionrepository.configuration.remote;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.companionrepository.vo.configuration.ConfigResponse;
import com.samsung.android.bixby.agent.data.companionrepository.vo.configuration.MarketSupportState;

import io.reactivex.Maybe;

import retrofit2.http.GET;

public interface ConfigService {
    @GET("/companion/v1/configuration/capsule/configuration")
    Maybe<ResponseCommon<ConfigResponse>> getServiceConfiguration();

    @GET("/companion/v1/configuration/marketplace/status")
    Maybe<ResponseCommon<MarketSupportState>> getMarketSupportState();
}
