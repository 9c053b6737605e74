/*
 * Declares how callers read app groups, either all of them or those tied to one package name, each
 * returned in an ApiResult with CommonCode.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.appgroup

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.model.AppGroup

interface AppGroupModule {
    @Throws(NoSuchMethodException::class)
    fun getAppGroup(): ApiResult<List<AppGroup>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getAppGroupByPackageName(packageName: String): ApiResult<List<AppGroup>, CommonCode>
}

/**
 * Holds classes, not instances, and V22AppGroupModule is its only entry.
 */
val appGroupModules: List<Class<out AppGroupModule>> = listOf(
    V22AppGroupModule::class.java
)
