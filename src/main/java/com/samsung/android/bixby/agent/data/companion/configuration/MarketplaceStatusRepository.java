/*
 * Contract for looking up marketplace status for a list of target devices, returned as a map; the
 * shown implementation keys that map by service id.
 */
package com.samsung.android.bixby.agent.data.companion.configuration;

import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.agent.data.companionrepository.vo.configuration.MarketplaceStatus;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface MarketplaceStatusRepository {
    Single<Map<String, MarketplaceStatus>> getMarketplaceStatus(final List<TargetDeviceInfo> targetDeviceInfoList);
}
