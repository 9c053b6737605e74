/*
 * Declares the single lookup that turns a search keyword into an SFinderCategory, wrapped in an
 * ApiResult carrying a CommonCode.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.sfinder

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.model.SFinderCategory

interface SFinderModule {
    fun getSFinderCategories(keyword: String): ApiResult<SFinderCategory, CommonCode>
}
