package com.samsung.android.bixby.companion.repository.companionrepository.configuration.remote;

import Bt.f_2;

import Vp.z_2;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.DeviceType;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration.MarketSupportState;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration.WebPageInfoList;

/**
 * This class defines service API of configuration data
 */
public interface ConfigService {

    @f_2("/companion/v1/configuration/marketplace/status")
    z_2<ResponseCommon<MarketSupportState>> getMarketSupportState();

    /**
     * Unlike the other two paths, this one has no /companion prefix and uses v2.
     */
    @f_2("/v2/configuration/web-url")
    z_2<ResponseCommon<WebPageInfoList>> getWebPageInfoList();

    /**
     * Replies with DeviceType inside ResponseCommon; the data source exposes SupportedDeviceType
     * instead.
     */
    @f_2("/companion/v2/configuration/marketplace/devicetype-list")
    z_2<ResponseCommon<DeviceType>> getDeviceTypeList();
}
