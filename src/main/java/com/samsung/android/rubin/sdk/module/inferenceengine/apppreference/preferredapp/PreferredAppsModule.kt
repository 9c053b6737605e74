/*
 * Declares the queries for preferred apps. Each method returns an ApiResult that wraps a list of
 * App with a CommonCode, and each may throw NoSuchMethodException.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.preferredapp

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.model.App

/**
 * Implementations are versioned classes, such as V24PreferredAppsModule, which extends
 * V15PreferredAppsModule.
 */
interface PreferredAppsModule {

    @Throws(NoSuchMethodException::class)
    fun getApps(): ApiResult<List<App>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getAppsById(id: Long): ApiResult<List<App>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getAppsByPackageName(packageName: String): ApiResult<List<App>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getAppsByTpoContext(tpoContext: String): ApiResult<List<App>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getAppsByTime(baseTime: Long): ApiResult<List<App>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getAppsRecommendation(): ApiResult<List<App>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getAppsAllCondition(): ApiResult<List<App>, CommonCode>

    /**
     * V24PreferredAppsModule overrides this to read the music recommendation provider.
     */
    @Throws(NoSuchMethodException::class)
    fun getMusicAppsRecommendation(): ApiResult<List<App>,CommonCode>
}
