/*
 * Reads music app recommendations from a content provider and turns each cursor row into an App by
 * reflection. For each row it creates a fresh App and fills every declared field that carries a
 * ContractKey, optionally through a ContractMapper, then appends the App to the list. A parse
 * failure on a mandatory key, or any other exception, aborts with an ERROR result. Otherwise the
 * list is returned as SUCCESS.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.preferredapp

import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.model.App
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable

import com.samsung.android.rubin.contract.ProviderUris

/**
 * Requires Runestone 2.4. It inherits the other queries from V15PreferredAppsModule and overrides
 * only the music recommendation query.
 */
@RequireRunestone("2.4")
internal class V24PreferredAppsModule : V15PreferredAppsModule() {
    @Throws(NoSuchMethodException::class)
    override fun getMusicAppsRecommendation(): ApiResult<List<App>, CommonCode> {
        // Only these three columns are fetched, so App fields whose contract keys name other
        // columns get no value from the cursor.
        val cursor = ctx().contentResolver.query(
            ProviderUris.MUSIC_RECOMMENDATION_PREFERENCE_CONTENT_URI,
            arrayOf(
                "package_name",
                "confidence",
                "is_confident",
            ), // projection
            null, // selection
            null, // selection args
            null, // sort order
        )
        val runestoneLogger = logger()
        val code = CommonCode
        val list = ArrayList<App>()
        // The fields and the no-arg constructor are looked up once and reused for every row.
        val fields = App::class.java.declaredFields
        val constructor = App::class.java.getConstructor()
        // use closes the cursor even when an early return leaves the loop. A null cursor skips
        // straight to the empty SUCCESS.
        cursor?.use {
            if (it.isAvailable()) {
                runestoneLogger.d("Cursor count: ${cursor.count}")
                // The do-while handles the current row before moveToNext is first called.
                do {
                    try {
                        val item = constructor.newInstance()
                        // Fill every field annotated with a contract key from the current row
                        for (field in fields) {
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            // A new mapper is built for each field on each row, through the public
                            // no-arg constructor of the annotation's class. It is null when the
                            // field has no ContractMapper.
                            val mapper = field.getAnnotation(ContractMapper::class.java)
                                ?.value?.java?.getConstructor()?.newInstance()
                            if (contractKey != null) {
                                try {
                                    // The field is set only when get returns non-null, so a null
                                    // value leaves the constructor's default in place.
                                    it.get(contractKey.key, field.type, mapper)?.let { value ->
                                        field.set(item, value)
                                    }
                                } catch (e: IllegalArgumentException) {
                                    runestoneLogger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    // A non-mandatory key that fails to parse is only logged. The
                                    // row is still added, with that field left at its default.
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(item)
                    } catch (e: Exception) {
                        runestoneLogger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }
        // Reached with an empty list when the cursor is null or isAvailable returns false.
        return ApiResult.SUCCESS(list, code)
    }
}
