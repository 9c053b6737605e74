/*
 * Every property has a default, so the class gets the no-argument constructor that
 * V30SettingsModule invokes by reflection.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.model

import com.samsung.android.rubin.sdk.common.ContractKey

data class SettingsMenu(
    @ContractKey(key = "type") val type: String = "UNKNOWN",
    @ContractKey(key = "result") val menus: List<String> = ArrayList()
)
