/*
 * Declares the contract for sending a batch of collection rows tied to a token and a time range,
 * answering with a result code.
 */
package com.samsung.android.rubin.sdk.module.generalcollection.batch

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.module.generalcollection.CollectionResultCode
import com.samsung.android.rubin.sdk.module.generalcollection.model.MultiCollectionLog

interface BatchCollection {
    fun submitLogBulk(
        token: String,
        startTime: Long,
        endTime: Long,
        log: MultiCollectionLog
    ): ApiResult<Unit, CollectionResultCode>
}
