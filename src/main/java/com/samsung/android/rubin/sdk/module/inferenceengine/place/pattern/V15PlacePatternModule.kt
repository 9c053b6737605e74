/*
 * Reads place-pattern data (analyzed places, country mappings, cars, daily living areas and
 * reference places) from content providers and turns each cursor into typed model objects through
 * one reflective parser. Every query method hands a cursor from GeneralQuery.contentResolver to
 * parseCursor, which returns ApiResult.SUCCESS with one object per row or ApiResult.ERROR when a
 * row cannot be parsed. The country-mapping lookups then reduce that list to its first element.
 * Wi-Fi queries are answered with a version-not-supported error without querying, and
 * registerListener subscribes a receiver to provider-change broadcasts for the same data, using a
 * Context fetched from the SDK service locator.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.place.pattern

import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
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
import com.samsung.android.rubin.sdk.module.inferenceengine.common.GeneralQuery
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.AnalyzedPlace
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.AnalyzedWifi
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.Car
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.CountryMappingInfo
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.DailyLivingArea
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.PlaceCategory
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.ReferencePlace
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable

import com.samsung.android.rubin.contract.CarContract
import com.samsung.android.rubin.contract.CountryMappingContract
import com.samsung.android.rubin.contract.DailyLivingAreaContract
import com.samsung.android.rubin.contract.PlaceContract
import com.samsung.android.rubin.contract.ReferencePlaceContract

/**
 * Declared open, so subclasses can override individual queries.
 */
@RequireRunestone(version = "1.5")
open class V15PlacePatternModule : PlacePatternModule {

    /**
     * The category is bound through its toString value as a selection argument rather than spliced
     * into the SQL, and rows come back in ascending _id order.
     */
    @Throws(NoSuchMethodException::class)
    override fun getAnalyzedPlaces(placeCategory: PlaceCategory): ApiResult<List<AnalyzedPlace>, CommonCode> = parseCursor(
        GeneralQuery.contentResolver.query(
            PlaceContract.CONTENT_URI,
            null,
            "place_category = ?",
            arrayOf(placeCategory.toString()),
            "_id ASC",
        )
    )

    @Throws(NoSuchMethodException::class)
    override fun getCountryMappingInfo(placeId: Long): ApiResult<CountryMappingInfo?, CommonCode> {
        // Sorting by _id descending makes data[0] the matching row with the highest _id. An empty
        // result becomes SUCCESS(null), not an error.
        parseCursor<CountryMappingInfo>(
            GeneralQuery.contentResolver.query(
                CountryMappingContract.CONTENT_URI,
                null,
                "place_id = ?",
                arrayOf(placeId.toString()),
                "_id DESC",
            )
        ).run {
            // This return exits getCountryMappingInfo itself, not just the run block. Any
            // non-success result is rebuilt as ERROR with the same code.
            return when (this) {
                is ApiResult.SUCCESS -> ApiResult.SUCCESS(if (data.isEmpty()) null else data[0], CommonCode)
                else -> ApiResult.ERROR(code)
            }
        }
    }

    /**
     * With no selection and no sort order, every row is returned in whatever order the provider
     * yields.
     */
    @Throws(NoSuchMethodException::class)
    override fun getAnalyzedPlaces(): ApiResult<List<AnalyzedPlace>, CommonCode> = parseCursor(
        GeneralQuery.contentResolver.query(
            PlaceContract.CONTENT_URI,
            null,
            null,
            null,
            null,
        )
    )

    /**
     * Same first-row-by-highest-_id rule as the placeId overload, filtered by category instead.
     */
    @Throws(NoSuchMethodException::class)
    override fun getCountryMappingInfo(placeCategory: PlaceCategory): ApiResult<CountryMappingInfo?, CommonCode> {
        parseCursor<CountryMappingInfo>(
            GeneralQuery.contentResolver.query(
                CountryMappingContract.CONTENT_URI,
                null,
                "place_category = ?",
                arrayOf(placeCategory.toString()),
                "_id DESC",
            )
        ).run {
            return when (this) {
                is ApiResult.SUCCESS -> ApiResult.SUCCESS(if (data.isEmpty()) null else data[0], CommonCode)
                else -> ApiResult.ERROR(code)
            }
        }
    }

    /**
     * Answers without touching any provider, even though registerListener still listens on the
     * /wifi paths.
     */
    @Throws(NoSuchMethodException::class)
    override fun getAllAnalyzedWifi(): ApiResult<List<AnalyzedWifi>, CommonCode> = ApiResult.ERROR(CommonCode.RESULT_NOT_SUPPORTED_RUNESTONE_VERSION)

    @Throws(NoSuchMethodException::class)
    override fun getAllAnalyzedWifiForPlace(placeId: Long): ApiResult<List<AnalyzedWifi>, CommonCode> = ApiResult.ERROR(CommonCode.RESULT_NOT_SUPPORTED_RUNESTONE_VERSION)

    /**
     * Reads every country-mapping row unfiltered, unlike the two single-result lookups above.
     */
    @Throws(NoSuchMethodException::class)
    override fun getAllCountryMappingInfo(): ApiResult<List<CountryMappingInfo>, CommonCode> = parseCursor(
        GeneralQuery.contentResolver.query(
            CountryMappingContract.CONTENT_URI,
            null,
            null,
            null,
            null,
        )
    )

    /**
     * Full-table read of CarContract rows, each parsed into a Car.
     */
    @Throws(NoSuchMethodException::class)
    override fun getAnalyzedCars(): ApiResult<List<Car>, CommonCode> = parseCursor(
        GeneralQuery.contentResolver.query(
            CarContract.CONTENT_URI,
            null,
            null,
            null,
            null,
        )
    )

    @Throws(NoSuchMethodException::class)
    override fun getDailyLivingAreas(): ApiResult<List<DailyLivingArea>, CommonCode> = parseCursor(
        GeneralQuery.contentResolver.query(
            DailyLivingAreaContract.CONTENT_URI,
            null,
            null,
            null,
            null,
        )
    )

    /**
     * Despite the singular name, returns every reference place in the category, ordered by
     * ascending _id.
     */
    @Throws(NoSuchMethodException::class)
    override fun getReferencePlace(placeCategory: PlaceCategory): ApiResult<List<ReferencePlace>, CommonCode> = parseCursor(
        GeneralQuery.contentResolver.query(
            ReferencePlaceContract.CONTENT_URI,
            null,
            "place_category = ?",
            arrayOf(placeCategory.toString()),
            "_id ASC",
        )
    )

    /**
     * Full-table read of ReferencePlaceContract rows, unsorted.
     */
    @Throws(NoSuchMethodException::class)
    override fun getReferencePlaces(): ApiResult<List<ReferencePlace>, CommonCode> = parseCursor(
        GeneralQuery.contentResolver.query(
            ReferencePlaceContract.CONTENT_URI,
            null,
            null,
            null,
            null,
        )
    )

    /**
     * Registration always reports SUCCESS; the caller gets the receiver back and must unregister
     * it through its own Context.
     */
    override fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode> {
        return RunestoneBroadcastReceiver(onReceived).let {
            // Only ACTION_PROVIDER_CHANGED broadcasts with a content: URI on this authority and
            // one of the paths below reach the receiver.
            IntentFilter(Intent.ACTION_PROVIDER_CHANGED).apply {
                addDataScheme(ContentResolver.SCHEME_CONTENT)
                addDataAuthority("com.samsung.android.rubin.persona.placepattern", null)
                // In PATTERN_SIMPLE_GLOB, ".*" matches any run of characters, so "/place.*"
                // accepts "/place", "/place/5" and any other path starting with "/place".
                addDataPath("/place.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
                addDataPath("/car.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
                addDataPath("/country_mapping.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
                addDataPath("/daily_living_area.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
                addDataPath("/reference_place.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
                addDataPath("/wifi.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
            }.run {
                // ctx() resolves the Context at call time, so this throws NotRegisteredException
                // if no Context is registered with RunestoneSdkSL.
                ctx().registerReceiver(it, this)
                ApiResult.SUCCESS(it, CommonCode)
            }
        }
    }

    // Builds one T per cursor row, filling the fields annotated with @ContractKey from the matching columns.
    @Throws(NoSuchMethodException::class)
    private inline fun <reified T> parseCursor(cursor: Cursor?): ApiResult<List<T>, CommonCode> {
        // code is the CommonCode object itself, used as the success code and for
        // resultNotDefinedError.
        val logger = GeneralQuery.logger()
        val code = CommonCode
        val list = ArrayList<T>()
        // declaredFields covers only fields declared directly on T, not inherited ones.
        val fields = T::class.java.declaredFields
        // T needs a public no-argument constructor; otherwise NoSuchMethodException is thrown
        // before any row is read.
        val constructor = T::class.java.getConstructor()
        // A null cursor skips parsing and yields SUCCESS with an empty list. use closes the cursor
        // on every exit, including the early error returns.
        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: " + cursor.count)
                // do-while parses the current row before calling moveToNext, so rows are read
                // starting from wherever the cursor stands after isAvailable.
                do {
                    try {
                        val instance = constructor.newInstance()
                        fields.forEach { field ->
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            // A fresh mapper instance is built for every annotated field on every
                            // row. A field without @ContractMapper gets a null mapper.
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java
                                ?.getConstructor()?.newInstance() as ContractMapperInterface?
                            if (contractKey != null) {
                                try {
                                    // A null key skips the field, and a null value from get leaves
                                    // the field at its constructor default.
                                    contractKey.key?.let { key ->
                                        it.get(key, field.type, mapper)?.let { value -> field.set(instance, value) }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    // For an optional field the error is only logged and the field
                                    // keeps its default; the row is still added.
                                    logger.e("Cursor parsing error : " + e.message + " for " + field.name)
                                    if (contractKey.isMandatory) {
                                        // Because forEach and parseCursor are inline, this return
                                        // leaves parseCursor entirely, discarding rows already
                                        // parsed.
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(instance)
                    } catch (e: Exception) {
                        // Any other failure, such as reflection or instantiation errors, also
                        // aborts the whole parse with resultNotDefinedError.
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }
        return ApiResult.SUCCESS(list, code)
    }

    /**
     * The lazy holds only the lambda; each ctx() call repeats the moduleMap lookup, so a Context
     * registered after first use is still found. A missing entry or non-Context value makes the
     * cast throw, which is rethrown as NotRegisteredException.
     */
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }
}
