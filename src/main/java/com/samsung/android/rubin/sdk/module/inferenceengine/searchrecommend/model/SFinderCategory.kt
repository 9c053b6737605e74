/*
 * Holds a type read under the keyword key and a list of category strings, which is empty by
 * default.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.model

import com.samsung.android.rubin.sdk.common.ContractKey

data class SFinderCategory(
    @ContractKey(key = "keyword") val type: String,
    @ContractKey(key = "result") val categories: List<String> = ArrayList()
)
