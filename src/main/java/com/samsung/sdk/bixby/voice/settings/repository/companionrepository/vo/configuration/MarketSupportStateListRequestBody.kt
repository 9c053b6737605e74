/*
 * Serializable wrapper that puts a list of TargetDeviceInfo objects under targetDeviceInfoList;
 * the list has no default, so it must be supplied.
 */
package com.samsung.sdk.bixby.voice.settings.repository.companionrepository.vo.configuration

import com.samsung.sdk.bixby.voice.settings.repository.companionrepository.vo.common.TargetDeviceInfo
import kotlinx.serialization.Serializable

@Serializable
class MarketSupportStateListRequestBody(
    val targetDeviceInfoList: List<TargetDeviceInfo>
)
