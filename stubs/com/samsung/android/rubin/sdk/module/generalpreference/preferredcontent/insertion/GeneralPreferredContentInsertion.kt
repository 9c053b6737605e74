// Stand-in for a module interface of the maker's Runestone (rubin) SDK, which no registry serves:
// only the members this app calls, as its implementation in the tree overrides them.
package com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.insertion

import android.content.Context
import android.os.Bundle
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.d
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode
import com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.model.GeneralPreferredContentLog
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import com.samsung.android.rubin.contract.GeneralPreferredContentLogColumns

interface GeneralPreferredContentInsertion {
    fun addLog(log: GeneralPreferredContentLog): ApiResult<Unit, GeneralPreferenceResultCode>

    fun submitLog(): ApiResult<Unit, GeneralPreferenceResultCode>

    fun submitLogBulk(logs: List<GeneralPreferredContentLog>): ApiResult<Unit, GeneralPreferenceResultCode>
}

/** The implementations at hand, newest last. */
val insertionModules = listOf<Class<out GeneralPreferredContentInsertion>>(V30GeneralPreferredContentInsertion::class.java)
