/*
 * Defines the contract for a recommendation source: one call that yields either a list of content
 * items or a general-preference result code.
 */
package com.samsung.android.rubin.sdk.module.generalpreference.lr.recommendation

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode
import com.samsung.android.rubin.sdk.module.generalpreference.lr.model.GeneralLRContent

internal interface GeneralLRRecommendation {
    fun recommend(): ApiResult<List<GeneralLRContent>, GeneralPreferenceResultCode>
}
