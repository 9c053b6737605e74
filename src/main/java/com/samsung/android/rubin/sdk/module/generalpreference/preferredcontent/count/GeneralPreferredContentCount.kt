/*
 * Declares a query for a preferred-content count, returned as an Int inside an ApiResult typed by
 * GeneralPreferenceResultCode.
 */
package com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.count

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode

interface GeneralPreferredContentCount {
    fun count(): ApiResult<Int, GeneralPreferenceResultCode>
}
