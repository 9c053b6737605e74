// Stand-in for a module interface of the maker's Runestone (rubin) SDK, which no registry serves:
// only the members this app calls, as its implementation in the tree overrides them.
package com.samsung.android.rubin.sdk.module.inferenceengine.smombie.event

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.PatternMatcher
import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.ContractMapperInterface
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneBroadcastReceiver
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.common.GeneralQuery
import com.samsung.android.rubin.sdk.module.inferenceengine.smombie.model.SmombieEvent
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.SmombieEventContract

interface SmombieEventModule {
    fun readAllSmombieEvents(): ApiResult<List<SmombieEvent>, CommonCode>

    fun readLastSmombieEvent(): ApiResult<SmombieEvent?, CommonCode>

    fun readLastSmombieEventForTpoContextEvent(): ApiResult<SmombieEvent?, CommonCode>

    fun readLastWalkingEventForTpoContextEvent(): ApiResult<SmombieEvent?, CommonCode>

    fun readSmombieEvent(id: Long): ApiResult<SmombieEvent?, CommonCode>

    fun readSmombieEventListByTime(timeRange: String): ApiResult<List<SmombieEvent>, CommonCode>

    fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode>
}

/** The implementations at hand, newest last. */
val smombieEventModules = listOf<Class<out SmombieEventModule>>(V32SmombieEventModule::class.java)
