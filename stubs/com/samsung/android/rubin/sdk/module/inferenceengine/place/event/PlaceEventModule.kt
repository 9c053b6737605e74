// Stand-in for a module interface of the maker's Runestone (rubin) SDK, which no registry serves:
// only the members this app calls, as its implementation in the tree overrides them.
package com.samsung.android.rubin.sdk.module.inferenceengine.place.event

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.PatternMatcher
import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneBroadcastReceiver
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.module.inferenceengine.common.GeneralQuery
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.CountryEvent
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.CurrentPlaceEvent
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.DailyLivingAreaEvent
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.CountryEventUris
import com.samsung.android.rubin.contract.CurrentPlaceEventUris
import com.samsung.android.rubin.contract.DailyLivingAreaEventUris
import java.lang.reflect.Constructor
import java.lang.reflect.Field

interface PlaceEventModule {
    fun getCountryEvents(from: Long): ApiResult<List<CountryEvent>, CommonCode>

    fun getDailyLivingAreaEvents(from: Long): ApiResult<List<DailyLivingAreaEvent>, CommonCode>

    fun getPlaceEvents(from: Long): ApiResult<List<CurrentPlaceEvent>, CommonCode>

    fun getCountryEvents(): ApiResult<List<CountryEvent>, CommonCode>

    fun getDailyLivingAreaEvents(): ApiResult<List<DailyLivingAreaEvent>, CommonCode>

    fun getPlaceEvents(): ApiResult<List<CurrentPlaceEvent>, CommonCode>

    fun getLastCountryEvent(): ApiResult<CountryEvent?, CommonCode>

    fun getLastDailyLivingAreaEvent(): ApiResult<DailyLivingAreaEvent?, CommonCode>

    fun getLastPlaceEvent(): ApiResult<CurrentPlaceEvent?, CommonCode>

    fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode>
}

/** The implementations at hand, newest last. */
fun getPlaceEventModules(): List<Class<out PlaceEventModule>> = listOf(V15PlaceEventModule::class.java)
