/*
 * Declares the settings menu recommendation queries, one for personal and one for global menus,
 * each returning a SettingsMenu wrapped in an ApiResult with CommonCode.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.settings

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.model.SettingsMenu

/**
 * Settings menu recommendation
 */
interface SettingsModule {
    fun getPersonalMenus(): ApiResult<SettingsMenu, CommonCode>
    fun getGlobalMenus(): ApiResult<SettingsMenu, CommonCode>
}
