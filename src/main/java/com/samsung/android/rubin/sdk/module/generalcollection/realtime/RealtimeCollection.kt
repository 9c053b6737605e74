/*
 * Declares the operations for collecting single logs and pushing them out, plus the list of
 * concrete implementation classes.
 */
package com.samsung.android.rubin.sdk.module.generalcollection.realtime

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.module.generalcollection.CollectionResultCode
import com.samsung.android.rubin.sdk.module.generalcollection.model.SingleCollectionLog

interface RealtimeCollection {
    fun addLog(
        log: SingleCollectionLog,
    ): ApiResult<Unit, CollectionResultCode>

    fun submitLog()
}

/**
 * Holds the implementation classes themselves, not instances.
 */
val realtimeCollectionModules: List<Class<out RealtimeCollection>> = listOf(
		V30RealtimeCollection::class.java
)
