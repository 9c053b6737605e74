package com.samsung.android.bixby.companion.repository.companionrepository.configuration;

import Vp.b_2;
import Vp.z_2;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration.WebPageInfo;

import java.util.List;

public interface IConfigDataSource {

    void executeGetMarketplaceStatus(boolean isBlockingRequest);

    b_2 checkAndGetMarketplaceStatus();

    boolean isDefaultCapsuleFeatureOpen();

    boolean isMarketSupported();

    /**
     * Exposes a plain list, while ConfigService wraps it in ResponseCommon and WebPageInfoList.
     */
    z_2<List<WebPageInfo>> getWebPageInfoList();

    /**
     * Takes a baseUrl, while ConfigService.getDeviceTypeList takes no arguments.
     */
    z_2<SupportedDeviceType> getSupportedDeviceTypeSingle(String baseUrl);
}
