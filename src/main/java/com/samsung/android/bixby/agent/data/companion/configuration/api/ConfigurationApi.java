package com.samsung.android.bixby.agent.data.companion.configuration.api;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.companionrepository.vo.configuration.MarketSupportStateList;
import com.samsung.android.bixby.agent.data.companionrepository.vo.configuration.MarketSupportStateListRequestBody;

import f.d.x;

import m.s.o;

/**
 * Built in CompanionServiceManager against MetaDataConfig, the same server config as CompanionApi
 * and NotificationApi.
 */
public interface ConfigurationApi {
    @o("/companion/v1/configuration/marketplace/status/fetch")
    x<ResponseCommon<MarketSupportStateList>> fetchMarketplaceStatus(@m.s.a MarketSupportStateListRequestBody marketSupportStateListRequestBody);
}
