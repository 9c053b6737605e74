// Stand-in for a module interface of the maker's Runestone (rubin) SDK, which no registry serves:
// only the members this app calls, as its implementation in the tree overrides them.
package com.samsung.android.rubin.sdk.module.inferenceengine.trip.event

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.PatternMatcher
import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.ContractMapperInterface
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneBroadcastReceiver
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.common.GeneralQuery
import com.samsung.android.rubin.sdk.module.inferenceengine.trip.model.TripEvent
import com.samsung.android.rubin.sdk.module.inferenceengine.trip.model.TripLocation
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.TripEventContract
import com.samsung.android.rubin.contract.TripLocationContract

interface TripEventModule {
    fun getTripEvents( from: Long ): ApiResult<List<TripEvent>, CommonCode>

    fun getTripEvents(): ApiResult<List<TripEvent>, CommonCode>

    fun getLastTripEvent(): ApiResult<TripEvent?, CommonCode>

    fun getTripLocations( tripId: Long ): ApiResult<List<TripLocation>, CommonCode>

    fun registerListener( onReceived: () -> Unit ): ApiResult<BroadcastReceiver, CommonCode>
}

/** The implementations at hand, newest last. */
val tripEventModules = listOf<Class<out TripEventModule>>(V15TripEventModule::class.java)
