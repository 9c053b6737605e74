/*
 * Reads preferred places from a content provider through the Context held in the service locator,
 * and maps each cursor row onto a PreferredPlace by reflection. The four query methods differ only
 * in the URI they query: two use fixed URIs, and two append a timestamp as a path segment. Each
 * then runs the same loop, which builds a PreferredPlace with its no-arg constructor and fills
 * every field annotated with ContractKey from that key's column, through a ContractMapper when one
 * is declared. A null cursor gives an empty successful list, while parse failures give an error
 * result. registerListener registers a receiver for provider-change broadcasts on the places paths
 * and hands it back to the caller.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.places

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
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredPlace
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.PreferredPlaceUris

/**
 * Declares a required version of "1.5" through RequireRunestone; no code in this class reads the
 * annotation.
 */
@RequireRunestone(version = "1.5")
class V15PreferredPlacesModule : PreferredPlacesModule {

    // Looks up the Context registered in the service locator on each call
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            // The lazy delegate caches only this lambda, so the map lookup inside it runs again on
            // every call, and a Context registered later is still found.
            try {
                // Any failure here, including a cast of a null or non-Context entry, is rethrown
                // below as NotRegisteredException, so callers see one exception type.
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    /**
     * Queries CONTENT_URI with no projection, selection or sort order, so the provider decides
     * which columns and rows come back and in what order.
     */
    @Throws(NoSuchMethodException::class)
    override fun getPreferredPlaces(): ApiResult<List<PreferredPlace>, CommonCode> {
        // with(GeneralQuery) puts GeneralQuery's members in scope for the whole block; the logger
        // is still fetched through the qualified name.
        with(GeneralQuery) {
            // query may return null, which the cursor?.use below treats as no rows rather than as
            // an error.
            val cursor = ctx.contentResolver.query(
                /* uri = */ PreferredPlaceUris.CONTENT_URI,
                /* projection = */ null,
                /* selection = */ null,
                /* selectionArgs = */ null,
                /* sortOrder = */ null
            )
            val logger: RunestoneLogger = GeneralQuery.logger()
            val preferredPlacesList = ArrayList<PreferredPlace>()
            // declaredFields includes private fields of PreferredPlace but not inherited ones, and
            // its order is not fixed, so each field is mapped on its own without relying on the
            // others.
            val fields = PreferredPlace::class.java.declaredFields
            // getConstructor needs a public no-arg constructor; it runs outside the try, so its
            // NoSuchMethodException reaches the caller, as the @Throws declares.
            val constructor = PreferredPlace::class.java.getConstructor()

            // use closes the cursor when the block ends, including on the early error returns
            // inside the loop; a null cursor skips the block entirely.
            cursor?.use {
                if (it.isAvailable()) {
                    logger.d("Cursor count: ${it.count}")

                    // The do-while reads the row the cursor is on before it first advances;
                    // moveToNext returning false after the last row ends the loop.
                    do {
                        try {
                            // A fresh instance for each row; fields the loop does not set keep the
                            // values the no-arg constructor gave them.
                            val inferredEntity = constructor.newInstance()

                            // isAccessible lets field.set write private fields, and because the
                            // same Field objects are reused for every row it stays set after the
                            // first row.
                            fields.forEach { field ->
                                field.isAccessible = true

                                val contractKey =
                                    field.getAnnotation(ContractKey::class.java)
                                // A field without a ContractMapper annotation gets a null mapper;
                                // the mapper is built even for fields that have no ContractKey.
                                val mapperClass =
                                    field.getAnnotation(ContractMapper::class.java)?.value?.java
                                // A new mapper is created for every annotated field of every row;
                                // a failed construction, or a class that does not implement
                                // ContractMapperInterface, throws something other than
                                // IllegalArgumentException and so ends in the outer catch.
                                val mapper =
                                    mapperClass?.getConstructor()?.newInstance() as ContractMapperInterface?

                                contractKey?.let { key ->
                                    try {
                                        // A null key or a null result from get skips only this
                                        // field through return@forEach, leaving its default;
                                        // field.set throws IllegalArgumentException when the value
                                        // does not fit the field type, for example a String value
                                        // for an Int field.
                                        field.set(
                                            inferredEntity,
                                            it.get(
                                                key.key ?: return@forEach,
                                                field.type,
                                                mapper
                                            ) ?: return@forEach
                                        )
                                    } catch (e: IllegalArgumentException) {
                                        // Only IllegalArgumentException is handled per field: an
                                        // optional field is logged and left at its default, and
                                        // the loop moves on to the next field.
                                        logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                        // For a mandatory field the return leaves
                                        // getPreferredPlaces itself, not just the lambda, because
                                        // forEach is inline; rows already parsed are dropped.
                                        if (key.isMandatory) return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                                    }
                                }
                            }
                            // Rows whose optional fields failed to parse are still added, with
                            // those fields at their defaults.
                            preferredPlacesList.add(inferredEntity)
                        } catch (e: Exception) {
                            // Any other exception while building the row, from newInstance, the
                            // mapper or get, drops every parsed row and ends the call with an
                            // error.
                            logger.e("Uncaught exception occurred while parse cursor : $e")
                            e.printStackTrace()
                            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                        }
                    } while (it.moveToNext())
                }
            }

            // Reached when the cursor is null, when isAvailable fails, or after every row parsed,
            // so the list may be empty.
            return ApiResult.SUCCESS(preferredPlacesList, CommonCode)
        }
    }

    /**
     * Same flow as getPreferredPlaces, against ALL_CONDITIONS_CONTENT_URI; any change to the row
     * mapping has to be made in all four query methods, since each carries its own copy.
     */
    @Throws(NoSuchMethodException::class)
    override fun getPreferredPlacesForAllConditions(): ApiResult<List<PreferredPlace>, CommonCode> {
        with(GeneralQuery) {
            val cursor = ctx.contentResolver.query(
                /* uri = */ PreferredPlaceUris.ALL_CONDITIONS_CONTENT_URI,
                /* projection = */ null,
                /* selection = */ null,
                /* selectionArgs = */ null,
                /* sortOrder = */ null
            )
            val logger: RunestoneLogger = GeneralQuery.logger()
            val preferredPlacesList = ArrayList<PreferredPlace>()
            val fields = PreferredPlace::class.java.declaredFields
            val constructor = PreferredPlace::class.java.getConstructor()

            // A null cursor here also gives SUCCESS with an empty list, not an error.
            cursor?.use {
                if (it.isAvailable()) {
                    logger.d("Cursor count: ${it.count}")

                    do {
                        try {
                            val inferredEntity = constructor.newInstance()

                            fields.forEach { field ->
                                field.isAccessible = true

                                val contractKey =
                                    field.getAnnotation(ContractKey::class.java)
                                val mapperClass =
                                    field.getAnnotation(ContractMapper::class.java)?.value?.java
                                val mapper =
                                    mapperClass?.getConstructor()?.newInstance() as ContractMapperInterface?

                                contractKey?.let { key ->
                                    try {
                                        field.set(
                                            inferredEntity,
                                            it.get(
                                                key.key ?: return@forEach,
                                                field.type,
                                                mapper
                                            ) ?: return@forEach
                                        )
                                    } catch (e: IllegalArgumentException) {
                                        logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                        // A mandatory parse failure aborts this query as well,
                                        // even if earlier rows were complete.
                                        if (key.isMandatory) return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                                    }
                                }
                            }
                            preferredPlacesList.add(inferredEntity)
                        } catch (e: Exception) {
                            logger.e("Uncaught exception occurred while parse cursor : $e")
                            e.printStackTrace()
                            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                        }
                    } while (it.moveToNext())
                }
            }

            return ApiResult.SUCCESS(preferredPlacesList, CommonCode)
        }
    }

    /**
     * timestamp is appended as a decimal path segment: for 42 the query URI is TIME_RANGE_URI
     * followed by /42, and -7 keeps its minus sign because Uri.withAppendedPath leaves '-'
     * unencoded.
     */
    @Throws(NoSuchMethodException::class)
    override fun getPreferredPlacesForTimeRange(timestamp: Long): ApiResult<List<PreferredPlace>, CommonCode> {
        with(GeneralQuery) {
            val cursor = ctx.contentResolver.query(
                /* uri = */ Uri.withAppendedPath(
                    PreferredPlaceUris.TIME_RANGE_URI,
                    timestamp.toString()
                ),
                /* projection = */ null,
                /* selection = */ null,
                /* selectionArgs = */ null,
                /* sortOrder = */ null
            )
            val logger: RunestoneLogger = GeneralQuery.logger()
            val preferredPlacesList = ArrayList<PreferredPlace>()
            val fields = PreferredPlace::class.java.declaredFields
            val constructor = PreferredPlace::class.java.getConstructor()

            // Parsing below is the same as in getPreferredPlaces; only the queried URI differs.
            cursor?.use {
                if (it.isAvailable()) {
                    logger.d("Cursor count: ${it.count}")

                    do {
                        try {
                            val inferredEntity = constructor.newInstance()

                            fields.forEach { field ->
                                field.isAccessible = true

                                val contractKey =
                                    field.getAnnotation(ContractKey::class.java)
                                val mapperClass =
                                    field.getAnnotation(ContractMapper::class.java)?.value?.java
                                val mapper =
                                    mapperClass?.getConstructor()?.newInstance() as ContractMapperInterface?

                                contractKey?.let { key ->
                                    try {
                                        field.set(
                                            inferredEntity,
                                            it.get(
                                                key.key ?: return@forEach,
                                                field.type,
                                                mapper
                                            ) ?: return@forEach
                                        )
                                    } catch (e: IllegalArgumentException) {
                                        logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                        if (key.isMandatory) return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                                    }
                                }
                            }
                            preferredPlacesList.add(inferredEntity)
                        } catch (e: Exception) {
                            logger.e("Uncaught exception occurred while parse cursor : $e")
                            e.printStackTrace()
                            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                        }
                    } while (it.moveToNext())
                }
            }

            return ApiResult.SUCCESS(preferredPlacesList, CommonCode)
        }
    }

    /**
     * Same as getPreferredPlacesForTimeRange, but against TIME_RANGE_WITH_WEEK_TYPE_URI; the
     * timestamp is appended in the same way.
     */
    @Throws(NoSuchMethodException::class)
    override fun getPreferredPlacesForTimeRangeWithWeekType(timestamp: Long): ApiResult<List<PreferredPlace>, CommonCode> {
        with(GeneralQuery) {
            val cursor = ctx.contentResolver.query(
                /* uri = */ Uri.withAppendedPath(
                    PreferredPlaceUris.TIME_RANGE_WITH_WEEK_TYPE_URI,
                    timestamp.toString()
                ),
                /* projection = */ null,
                /* selection = */ null,
                /* selectionArgs = */ null,
                /* sortOrder = */ null
            )
            val logger: RunestoneLogger = GeneralQuery.logger()
            val preferredPlacesList = ArrayList<PreferredPlace>()
            val fields = PreferredPlace::class.java.declaredFields
            val constructor = PreferredPlace::class.java.getConstructor()

            // An empty or unavailable cursor gives SUCCESS with an empty list, so callers cannot
            // tell no data from a provider that returned nothing.
            cursor?.use {
                if (it.isAvailable()) {
                    logger.d("Cursor count: ${it.count}")

                    do {
                        try {
                            val inferredEntity = constructor.newInstance()

                            fields.forEach { field ->
                                field.isAccessible = true

                                val contractKey =
                                    field.getAnnotation(ContractKey::class.java)
                                val mapperClass =
                                    field.getAnnotation(ContractMapper::class.java)?.value?.java
                                val mapper =
                                    mapperClass?.getConstructor()?.newInstance() as ContractMapperInterface?

                                contractKey?.let { key ->
                                    try {
                                        field.set(
                                            inferredEntity,
                                            it.get(
                                                key.key ?: return@forEach,
                                                field.type,
                                                mapper
                                            ) ?: return@forEach
                                        )
                                    } catch (e: IllegalArgumentException) {
                                        logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                        if (key.isMandatory) return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                                    }
                                }
                            }
                            preferredPlacesList.add(inferredEntity)
                        } catch (e: Exception) {
                            logger.e("Uncaught exception occurred while parse cursor : $e")
                            e.printStackTrace()
                            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                        }
                    } while (it.moveToNext())
                }
            }

            return ApiResult.SUCCESS(preferredPlacesList, CommonCode)
        }
    }

    /**
     * Registers a receiver built from onReceived on the locator's Context and returns it; nothing
     * here unregisters it, so the caller must keep it and pass it to unregisterReceiver.
     */
    override fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode> {
        val receiver = RunestoneBroadcastReceiver(onReceived)

        // With a scheme, an authority and a path set, only PROVIDER_CHANGED intents whose data URI
        // matches all three reach the receiver.
        val intentFilter = IntentFilter(
            "android.intent.action.PROVIDER_CHANGED"
        ).apply {
            addDataScheme("content")
            // A null port makes the filter accept this authority on any port.
            addDataAuthority("com.samsung.android.rubin.persona.preferredplaces", null)
            // In PATTERN_SIMPLE_GLOB '.' matches any character and '*' repeats the one before it,
            // so any path starting with /places matches: /places and /places/home do, /place does
            // not.
            addDataPath("/places.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
        }

        // ctx() is called directly here, so a missing Context throws NotRegisteredException from
        // this call instead of producing an error result.
        ctx().registerReceiver(receiver, intentFilter)

        // SUCCESS is returned whenever registerReceiver returns normally; this method has no error
        // path of its own.
        return ApiResult.SUCCESS(receiver, CommonCode)
    }
}
