/*
 * Remote interface for the marketplace status endpoint: the request body is sent by POST, and the
 * reply is wrapped in ResponseCommon, whose detail carries the per-device state list.
 */
package com.samsung.android.bixby.agent.data.companion.configuration.api;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.companionrepository.vo.configuration.MarketSupportStateList;
import com.samsung.android.bixby.agent.data.companionrepository.vo.configuration.MarketSupportStateListRequestBody;

import io.reactivex.Single;

import retrofit2.http.POST;

public interface ConfigurationApi {
    @POST("/companion/v1/configuration/marketplace/status/fetch")
    Single<ResponseCommon<MarketSupportStateList>> fetchMarketplaceStatus(@retrofit2.http.Body MarketSupportStateListRequestBody marketSupportStateListRequestBody);
}
