/*
 * Extends V15PlacePatternModule, overriding only the two analyzed Wi-Fi queries and inheriting
 * everything else. Both overrides pass a content URI to getRows, which queries it through
 * GeneralQuery's ContentResolver and builds an AnalyzedWifi from each cursor row by reflection
 * over annotated fields. getRows gives up with an error on any failure it cannot skip, and
 * otherwise returns every row in cursor order.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.place.pattern

import android.net.Uri
import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.ContractMapperInterface
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.common.GeneralQuery
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.AnalyzedWifi
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.AnalyzedWifiUris
import kotlin.reflect.KClass

@RequireRunestone(version = "2.4")
class V24PlacePatternModule : V15PlacePatternModule() {

    @Throws(NoSuchMethodException::class)
    override fun getAllAnalyzedWifi(): ApiResult<List<AnalyzedWifi>, CommonCode> {
        // No selection or sort order is passed, so rows arrive in the provider's default order.
        return getRows(
            AnalyzedWifiUris.CONTENT_URI,
            AnalyzedWifi::class
        )
    }

    @Throws(NoSuchMethodException::class)
    override fun getAllAnalyzedWifiForPlace(placeId: Long): ApiResult<List<AnalyzedWifi>, CommonCode> {
        // Filters with a bound parameter, so placeId 42 becomes selectionArgs ["42"], and orders
        // rows by _id ascending.
        return getRows(
            AnalyzedWifiUris.CONTENT_URI,
            AnalyzedWifi::class,
            "place_id = ?",
            arrayOf(placeId.toString()),
            "_id ASC"
        )
    }

    // Reads each cursor row into a new instance, filling the fields that carry a ContractKey
    @Throws(NoSuchMethodException::class)
    private fun <T : Any> getRows(
        uri: Uri,
        type: KClass<T>,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sortOrder: String? = null
    ): ApiResult<List<T>, CommonCode> {
        val query = GeneralQuery
        // query may return null; then the use block is skipped and a SUCCESS with an empty list
        // results.
        val cursor = query.contentResolver.query(uri, null, selection, selectionArgs, sortOrder)
        val logger: RunestoneLogger = query.logger()
        val code = CommonCode
        val list = ArrayList<T>()
        // declaredFields covers only fields declared on the type itself, not inherited ones.
        val fields = type.java.declaredFields
        // This sits outside the try block, so a type without a public no-argument constructor
        // throws NoSuchMethodException to the caller.
        val constructor = type.java.getConstructor()
        // use closes the cursor on every exit, including the early ERROR returns.
        cursor?.use { rows ->
            if (rows.isAvailable()) {
                logger.d("Cursor count: " + rows.count)
                // Reads the current row before calling moveToNext, and stops once moveToNext
                // returns false.
                do {
                    try {
                        val item = constructor.newInstance()
                        for (field in fields) {
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            // Instantiated for every field on every row; null when the field has
                            // no ContractMapper annotation.
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java
                                ?.getConstructor()?.newInstance() as ContractMapperInterface?
                            if (contractKey != null) {
                                try {
                                    val key: String? = contractKey.key
                                    if (key != null) {
                                        val value = rows.get(key, field.type, mapper)
                                        if (value != null) {
                                            field.set(item, value)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    // A failing optional field is only logged and the row is still
                                    // added, while a failing mandatory field discards the whole
                                    // list.
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(item)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : " + e)
                        e.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (rows.moveToNext())
            }
        }
        return ApiResult.SUCCESS(list, code)
    }
}
