/*
 * Declares configuration queries: fetching and checking marketplace status, two boolean feature
 * checks, the web page info list, and the supported device types for a given base URL.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.configuration;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration.WebPageInfo;

import java.util.List;

public interface IConfigDataSource {

    void executeGetMarketplaceStatus(boolean isBlockingRequest);

    Completable checkAndGetMarketplaceStatus();

    boolean isDefaultCapsuleFeatureOpen();

    boolean isMarketSupported();

    Single<List<WebPageInfo>> getWebPageInfoList();

    Single<SupportedDeviceType> getSupportedDeviceTypeSingle(String baseUrl);
}
