/*
 * Contract for configuration data: web page info as a Single, a marketplace status fetch that
 * returns nothing to its caller, and two synchronous flag checks.
 */
package com.samsung.android.bixby.companion.repository.config;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.configuration.WebPageInfo;

import io.reactivex.Single;

import java.util.List;

public interface ConfigRepository {
    Single<List<WebPageInfo>> getWebPageInfos();

    boolean isMarketSupported();

    void fetchMarketplaceStatus(boolean isForced);


    boolean isDefaultCapsuleFeatureSupported();

}
