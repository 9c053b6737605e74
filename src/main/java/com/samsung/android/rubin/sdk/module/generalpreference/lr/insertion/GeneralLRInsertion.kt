/*
 * Declares a batching contract for GeneralLRLog entries: logs are added one at a time and later
 * sent together, or a ready list is sent at once, and each call reports an ApiResult carrying a
 * GeneralPreferenceResultCode.
 */
package com.samsung.android.rubin.sdk.module.generalpreference.lr.insertion

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode
import com.samsung.android.rubin.sdk.module.generalpreference.lr.model.GeneralLRLog

/*
Log 를 모아서 한번에 Insert 하도록
 */
interface GeneralLRInsertion {

    fun addLog(log: GeneralLRLog): ApiResult<Unit, GeneralPreferenceResultCode>

    fun submitLog(): ApiResult<Unit, GeneralPreferenceResultCode>

    fun submitLogBulk(logs: List<GeneralLRLog>): ApiResult<Unit, GeneralPreferenceResultCode>
}
