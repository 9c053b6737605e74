/*
 * Reads preferred-app rows from a content provider and turns each row into an App object by
 * reflection. Each query method builds a provider URI, either a fixed one or one with an id, time
 * value, package name or context string appended, and queries three columns. It then walks the
 * cursor and fills every App field that carries a ContractKey annotation, optionally through the
 * ContractMapper class named on that field. The Context and logger are looked up in the
 * RunestoneSdkSL module map at call time, so both must be registered before a query method runs. A
 * null or unavailable cursor yields success with an empty list, while a failed mandatory field or
 * any other parsing exception yields an error and drops rows already read.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.preferredapp

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri

import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.model.App
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable

import com.samsung.android.rubin.contract.PreferredAppsUris

/**
 * Tagged with RequireRunestone version 1.5. The class is open, so a subclass can override any of
 * these methods.
 */
@RequireRunestone(version = "1.5")
internal open class V15PreferredAppsModule : PreferredAppsModule {
    // Providers resolved lazily from the service locator
    val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            // The lazy value is the lambda itself, created once under synchronization. The map
            // lookup inside it runs again on every ctx() call, so a Context registered after the
            // first call is still found.
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                // Any failure of the lookup or the cast is rethrown as NotRegisteredException.
                // That includes a missing entry, whose null cannot be cast to Context. The
                // original message is kept, or an empty message is used if there was none.
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }
    /**
     * Same lookup pattern as ctx, keyed by RunestoneLogger. Each query method calls it once and
     * keeps that instance for its whole cursor walk.
     */
    val logger: () -> RunestoneLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    @Throws(NoSuchMethodException::class)
    override fun getApps(): ApiResult<List<App>, CommonCode> {
        // Only these three columns are requested, so the rows handed to the field mapping below
        // hold no other column. Every query method in this class uses the same list.
        val projection = arrayOf<String>("package_name", "confidence", "is_confident")
        // The query goes through the imported contentResolver extension on the ctx provider, so it
        // fails with NotRegisteredException when no Context is registered. No selection or sort
        // order is passed, so row order is whatever the provider returns.
        val cursor: Cursor? = ctx.contentResolver.query(PreferredAppsUris.Apps, projection, null, null, null)
        val logger = this.logger()
        val code = CommonCode

        // Collects one App per row in cursor order. The list is returned only if no row aborts the
        // read.
        var apps = ArrayList<App>()
        // declaredFields includes private fields, which is why each one is made accessible before
        // it is set. Java does not specify the order in which these fields come back.
        val fields = App::class.java.declaredFields
        // App needs a public no-argument constructor. getConstructor throws NoSuchMethodException
        // otherwise, before any row is read and outside the try blocks, so that exception reaches
        // the caller.
        val constructor = App::class.java.getConstructor()
        // use closes the cursor when the block ends, including on the early returns inside it. A
        // null cursor skips the block entirely, and the method returns success with an empty list.
        cursor?.use { it ->
            if (it.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                // The do-while reads the row at the current position before the first moveToNext
                // call. So N rows take N-1 successful moves: with 3 rows it reads row 0, moves,
                // reads row 1, moves, reads row 2, then moveToNext returns false and the loop
                // stops.
                do {
                    try {
                        // A fresh App is built for each row. Any field that gets no value from the
                        // row keeps what the constructor gave it.
                        val instanceOfApp = constructor.newInstance()
                        // Fill the annotated fields of App from the current row
                        fields.forEach { field ->
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            // The mapper is instantiated for every field on every row, before the
                            // ContractKey check and even for fields without one. A mapper class
                            // lacking a public no-argument constructor therefore throws here and
                            // ends the method through the outer catch.
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()?.newInstance()
                            if (contractKey != null) {
                                try {
                                    // A null key skips the field. The imported get helper receives
                                    // the key, the field's Java type and the optional mapper; a
                                    // null result also leaves the field unset.
                                    contractKey.key?.let { key ->
                                        it.get(key, field.type, mapper)?.let { value ->
                                            field.set(instanceOfApp, value)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    // An IllegalArgumentException from the helper or from
                                    // field.set is handled per field and logged with the field
                                    // name.
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    // isMandatory decides the outcome: an optional field is left
                                    // at its default and the row is still added, while a mandatory
                                    // one fails the whole call.
                                    if (contractKey.isMandatory) {
                                        // This return leaves getApps itself, not just the forEach
                                        // lambda, and discards every App collected so far. For
                                        // example, if rows 1 and 2 parse but row 3 fails a
                                        // mandatory field, the caller gets only the error.
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        // Reached only after every field of the row has been processed, including
                        // rows where an optional field failed.
                        apps.add(instanceOfApp)
                    } catch (ex: Exception) {
                        // Any other exception also aborts the whole read rather than skipping the
                        // row. Examples are a reflection failure while constructing App or setting
                        // a field, or a mapper that cannot be built.
                        logger.e("Uncaught exception occurred while parse cursor : $ex")
                        ex.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }

        // An empty list here can come from a null cursor, an unavailable cursor or a query with no
        // rows; the result does not distinguish them.
        return ApiResult.SUCCESS(apps, code)
    }

    @Throws(NoSuchMethodException::class)
    override fun getAppsAllCondition(): ApiResult<List<App>, CommonCode> {
        val projection = arrayOf<String>("package_name", "confidence", "is_confident")
        // Same parsing as getApps; only the URI differs, using the fixed AppsAllCondition path.
        val cursor: Cursor? = ctx.contentResolver.query(PreferredAppsUris.AppsAllCondition, projection, null, null, null)
        val logger = this.logger()
        val code = CommonCode

        var apps = ArrayList<App>()
        val fields = App::class.java.declaredFields
        val constructor = App::class.java.getConstructor()
        cursor?.use { it ->
            if (it.isAvailable()) {
                // Inside use, cursor and it are the same non-null object.
                logger.d("Cursor count: ${cursor.count}")
                do {
                    try {
                        val instanceOfApp = constructor.newInstance()
                        // Fill the annotated fields of App from the current row
                        fields.forEach { field ->
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()?.newInstance()
                            if (contractKey != null) {
                                try {
                                    contractKey.key?.let { key ->
                                        it.get(key, field.type, mapper)?.let { value ->
                                            field.set(instanceOfApp, value)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        apps.add(instanceOfApp)
                    } catch (ex: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $ex")
                        ex.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }

        return ApiResult.SUCCESS(apps, code)
    }

    @Throws(NoSuchMethodException::class)
    override fun getAppsById(id: Long): ApiResult<List<App>, CommonCode> {
        val projection = arrayOf<String>("package_name", "confidence", "is_confident")
        // withAppendedId adds id as a trailing numeric path segment; for example, id 42 makes the
        // Apps URI end in /42. The provider decides which rows that selects, and the result is
        // still a list.
        val cursor: Cursor? = ctx.contentResolver.query(ContentUris.withAppendedId(PreferredAppsUris.Apps, id), projection, null, null, null)
        val logger = this.logger()
        val code = CommonCode

        var apps = ArrayList<App>()
        val fields = App::class.java.declaredFields
        val constructor = App::class.java.getConstructor()
        cursor?.use { it ->
            if (it.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                do {
                    try {
                        val instanceOfApp = constructor.newInstance()
                        // Fill the annotated fields of App from the current row
                        fields.forEach { field ->
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()?.newInstance()
                            if (contractKey != null) {
                                try {
                                    contractKey.key?.let { key ->
                                        it.get(key, field.type, mapper)?.let { value ->
                                            field.set(instanceOfApp, value)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        // If the provider returns several rows for one id, each becomes its own
                        // App in the list.
                        apps.add(instanceOfApp)
                    } catch (ex: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $ex")
                        ex.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }

        return ApiResult.SUCCESS(apps, code)
    }

    @Throws(NoSuchMethodException::class)
    override fun getAppsByPackageName(packageName: String): ApiResult<List<App>, CommonCode> {
        val projection = arrayOf<String>("package_name", "confidence", "is_confident")
        // withAppendedPath appends packageName as an already-encoded segment. Characters such as
        // '/' or '?' in it are therefore taken literally rather than escaped.
        val cursor: Cursor? = ctx.contentResolver.query(Uri.withAppendedPath(PreferredAppsUris.AppsByPkgName, packageName), projection, null, null, null)
        val logger = this.logger()
        val code = CommonCode

        var apps = ArrayList<App>()
        val fields = App::class.java.declaredFields
        val constructor = App::class.java.getConstructor()
        cursor?.use { it ->
            if (it.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                do {
                    try {
                        val instanceOfApp = constructor.newInstance()
                        // Fill the annotated fields of App from the current row
                        fields.forEach { field ->
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()?.newInstance()
                            if (contractKey != null) {
                                try {
                                    contractKey.key?.let { key ->
                                        it.get(key, field.type, mapper)?.let { value ->
                                            field.set(instanceOfApp, value)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        // As in the other queries, one failing mandatory field on any row discards
                        // the results for this package name.
                        apps.add(instanceOfApp)
                    } catch (ex: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $ex")
                        ex.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }

        return ApiResult.SUCCESS(apps, code)
    }

    @Throws(NoSuchMethodException::class)
    override fun getAppsByTime(baseTime: Long): ApiResult<List<App>, CommonCode> {
        val projection = arrayOf<String>("package_name", "confidence", "is_confident")
        // baseTime goes into the URI the same way as an id, as a numeric segment. A negative value
        // keeps its minus sign, so -5 ends the path in /-5.
        val cursor: Cursor? = ctx.contentResolver.query(ContentUris.withAppendedId(PreferredAppsUris.AppsByTime, baseTime), projection, null, null, null)
        val logger = this.logger()
        val code = CommonCode

        var apps = ArrayList<App>()
        val fields = App::class.java.declaredFields
        val constructor = App::class.java.getConstructor()
        cursor?.use { it ->
            if (it.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                do {
                    try {
                        val instanceOfApp = constructor.newInstance()
                        // Fill the annotated fields of App from the current row
                        fields.forEach { field ->
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()?.newInstance()
                            if (contractKey != null) {
                                try {
                                    contractKey.key?.let { key ->
                                        it.get(key, field.type, mapper)?.let { value ->
                                            field.set(instanceOfApp, value)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        // The time value only shapes the URI; rows are read with no filtering on
                        // this side.
                        apps.add(instanceOfApp)
                    } catch (ex: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $ex")
                        ex.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }

        return ApiResult.SUCCESS(apps, code)
    }

    @Throws(NoSuchMethodException::class)
    override fun getAppsByTpoContext(tpoContext: String): ApiResult<List<App>, CommonCode> {
        val projection = arrayOf<String>("package_name", "confidence", "is_confident")
        // tpoContext is appended the same way as a package name, as an already-encoded segment
        // without escaping.
        val cursor: Cursor? = ctx.contentResolver.query(Uri.withAppendedPath(PreferredAppsUris.AppsByTpoContext, tpoContext), projection, null, null, null)
        val logger = this.logger()
        val code = CommonCode

        var apps = ArrayList<App>()
        val fields = App::class.java.declaredFields
        val constructor = App::class.java.getConstructor()
        cursor?.use { it ->
            if (it.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                do {
                    try {
                        val instanceOfApp = constructor.newInstance()
                        // Fill the annotated fields of App from the current row
                        fields.forEach { field ->
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()?.newInstance()
                            if (contractKey != null) {
                                try {
                                    contractKey.key?.let { key ->
                                        it.get(key, field.type, mapper)?.let { value ->
                                            field.set(instanceOfApp, value)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        // Every App returned here was parsed with the same reflection rules as
                        // getApps.
                        apps.add(instanceOfApp)
                    } catch (ex: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $ex")
                        ex.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }

        return ApiResult.SUCCESS(apps, code)
    }

    @Throws(NoSuchMethodException::class)
    override fun getAppsRecommendation(): ApiResult<List<App>, CommonCode> {
        var projection = arrayOf<String>("package_name", "confidence", "is_confident")
        // Recommendations use the fixed AppsRecommendation URI and the same three-column
        // projection as the other queries.
        val cursor: Cursor? = ctx.contentResolver.query(PreferredAppsUris.AppsRecommendation, projection, null, null, null)
        val logger = this.logger()
        val code = CommonCode

        var apps = ArrayList<App>()
        val fields = App::class.java.declaredFields
        val constructor = App::class.java.getConstructor()
        // Here the cursor is the implicit it, the same object the other methods name explicitly.
        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                do {
                    try {
                        val instanceOfApp = constructor.newInstance()
                        // Fill the annotated fields of App from the current row
                        fields.forEach { field ->
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()?.newInstance()
                            if (contractKey != null) {
                                try {
                                    contractKey.key?.let { key ->
                                        it.get(key, field.type, mapper)?.let { value ->
                                            field.set(instanceOfApp, value)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        apps.add(instanceOfApp)
                    } catch (ex: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $ex")
                        ex.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }

        // Success carries CommonCode together with the collected list.
        return ApiResult.SUCCESS(apps, code)
    }

    @Throws(NoSuchMethodException::class)
    override fun getMusicAppsRecommendation(): ApiResult<List<App>, CommonCode> {
        // Returns the not-supported code without touching the provider or the service locator. It
        // therefore succeeds in returning even when no Context or logger is registered.
        return ApiResult.ERROR(CommonCode.RESULT_NOT_SUPPORTED_RUNESTONE_VERSION)
    }
}
