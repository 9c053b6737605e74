package com.samsung.android.bixby.companion.repository.data.configuration.api;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.DeviceType;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration.MarketSupportState;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration.WebPageInfoList;

import f.d.l_2;
import f.d.x;

import m.s.f_2;

/**
 * All three calls take no arguments and return their payload wrapped in ResponseCommon.
 */
public interface ConfigurationService {

    @f_2("/companion/v2/configuration/marketplace/devicetype-list")
    x<ResponseCommon<DeviceType>> getDeviceTypes();

    @f_2("/v2/configuration/web-url")
    x<ResponseCommon<WebPageInfoList>> getWebUrlConfig();

    /**
     * Unlike the other two calls, this one returns an l_2 rather than an x.
     */
    @f_2("/companion/v1/configuration/marketplace/status")
    l_2<ResponseCommon<MarketSupportState>> getMarketSupportStatus();

}
