package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.setting

import android.content.BroadcastReceiver
import com.samsung.android.rubin.sdk.common.TpoContext
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredSetting

/**
 * Outcomes come back as ApiResult with a CommonCode instead of being thrown. The exception is
 * NoSuchMethodException, which every getter declares but registerListener does not.
 * registerListener hands its BroadcastReceiver back to the caller so the caller keeps a reference
 * to the receiver that invokes onReceived.
 */
interface PreferredSettingModule {
    /**
     * Get all preferred setting data
     *
     * @return List<PreferredSetting> which includes all preferred setting data
     */
    @Throws(NoSuchMethodException::class)
    fun getPreferredSetting() : ApiResult<List<PreferredSetting>, CommonCode>

    /**
     * Get specific preferred setting data
     *
     * @param id preferred setting id which you will find.
     * @return List<PreferredSetting> which includes specific preferred setting data matched by id
     */
    @Throws(NoSuchMethodException::class)
    fun getPreferredSetting(id: Long) : ApiResult<List<PreferredSetting>, CommonCode>

    /**
     * Get preferred setting data matched using time at the specific timestamp.
     *
     * @param timestamp to find matched preferred setting
     * @return List<PreferredSetting> which includes matched preferred setting data by timestamp
     */
    @Throws(NoSuchMethodException::class)
    fun getPreferredSettingForTimeRange(timestamp: Long) : ApiResult<List<PreferredSetting>, CommonCode>

    /**
     * Get preferred setting data matched using specific TpoContext value.
     *
     * @param tpoContext to find matched preferred setting
     * @return List<PreferredSetting> which includes matched preferred setting by tpoContext
     */
    @Throws(NoSuchMethodException::class)
    fun getPreferredSettingForTpoContext(tpoContext: TpoContext) : ApiResult<List<PreferredSetting>, CommonCode>

    /**
     * Get preferred setting data matched with any condition.
     *
     * @return List<PreferredSetting> which includes matched preferred setting
     */
    @Throws(NoSuchMethodException::class)
    fun getPreferredSettingForAllConditions() : ApiResult<List<PreferredSetting>, CommonCode>

    /**
     * Register a preferred setting data changed listener
     *
     * @param onReceived callback invoked by the registered receiver
     * @return BroadcastReceiver
     */
    fun registerListener(onReceived: () -> Unit) : ApiResult<BroadcastReceiver, CommonCode>
}

/**
 * Holds implementation classes, not instances, so nothing is constructed when this list is built.
 * V15PreferredSettingModule is currently its only entry.
 */
val preferredSettingModules: List<Class<out PreferredSettingModule>> = listOf(
    V15PreferredSettingModule::class.java
)
