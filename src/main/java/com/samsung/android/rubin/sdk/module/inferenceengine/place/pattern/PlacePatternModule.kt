/*
 * Declares the place-pattern queries a module must answer, from analyzed and reference places to
 * country mapping, analyzed Wi-Fi, daily living areas and cars, plus a listener registration. Each
 * query returns an ApiResult pairing its data with CommonCode, and every method except
 * registerListener declares NoSuchMethodException. The placePatternModules list names the
 * implementing classes by Class object rather than by instance.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.place.pattern

import android.content.BroadcastReceiver
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.AnalyzedPlace
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.AnalyzedWifi
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.Car
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.CountryMappingInfo
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.DailyLivingArea
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.PlaceCategory
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.ReferencePlace

interface PlacePatternModule {

    @Throws(NoSuchMethodException::class)
    fun getAnalyzedPlaces(): ApiResult<List<AnalyzedPlace>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getAnalyzedPlaces(placeCategory: PlaceCategory): ApiResult<List<AnalyzedPlace>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getReferencePlaces(): ApiResult<List<ReferencePlace>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getReferencePlace(placeCategory: PlaceCategory): ApiResult<List<ReferencePlace>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getAllCountryMappingInfo(): ApiResult<List<CountryMappingInfo>, CommonCode>

    /**
     * The value may be null here, unlike the list results; the next overload looks the mapping up
     * by category instead of by place id.
     */
    @Throws(NoSuchMethodException::class)
    fun getCountryMappingInfo(placeId: Long): ApiResult<CountryMappingInfo?, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getCountryMappingInfo(placeCategory: PlaceCategory): ApiResult<CountryMappingInfo?, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getAllAnalyzedWifi(): ApiResult<List<AnalyzedWifi>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getAllAnalyzedWifiForPlace(placeId: Long): ApiResult<List<AnalyzedWifi>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getDailyLivingAreas(): ApiResult<List<DailyLivingArea>, CommonCode>

    /**
     * The success value is a BroadcastReceiver rather than data, onReceived takes no arguments,
     * and no NoSuchMethodException is declared.
     */
    fun registerListener(
        onReceived: () -> Unit
    ): ApiResult<BroadcastReceiver, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getAnalyzedCars(): ApiResult<List<Car>, CommonCode>
}

/**
 * Order runs from V15PlacePatternModule to its subclass V24PlacePatternModule; only Class objects
 * are held, so nothing is constructed here.
 */
val placePatternModules: List<Class<out PlacePatternModule>> = listOf(
    V15PlacePatternModule::class.java,
    V24PlacePatternModule::class.java
)
