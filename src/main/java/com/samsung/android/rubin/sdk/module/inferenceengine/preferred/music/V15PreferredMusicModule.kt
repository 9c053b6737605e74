/*
 * Reads preferred-music rows from a content provider and turns each row into a PreferredMusic
 * object by reflection, and registers a broadcast receiver for changes to that provider. Each of
 * the five query methods builds a URI, queries it through GeneralQuery's context, and runs the
 * same row loop: it creates an object with the no-arg constructor and fills each field that
 * carries a ContractKey annotation from the column that annotation names. The listener method
 * instead uses the class's own lazily built context lookup.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.music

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
import com.samsung.android.rubin.sdk.common.TpoContext
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.common.GeneralQuery
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredMusic
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.PreferredMusicContract

/**
 * The module is marked with RequireRunestone version "1.5" and holds no state between calls except
 * the lazy context lookup; each query method opens, reads and closes its own cursor.
 */
@RequireRunestone(version = "1.5")
class V15PreferredMusicModule : PreferredMusicModule {
    // Looks up the registered Context from the service locator each time it is invoked
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            // The lazy value is the lambda itself, not a Context, so the module map is read again
            // on every ctx() call and a later registration is picked up.
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                // Any failure of the lookup, including the cast when the entry is missing, becomes
                // NotRegisteredException; a null message is replaced before the exception is
                // built.
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    /**
     * Queries the base content URI with no projection, selection or sort order and returns every
     * parsed row. A null cursor or one that fails the availability check gives SUCCESS with an
     * empty list, not an error.
     */
    override fun getPreferredMusic(): ApiResult<List<PreferredMusic>, CommonCode> {
        val generalQuery = GeneralQuery
        val uri = PreferredMusicContract.CONTENT_URI
        val cursor = generalQuery.ctx.contentResolver.query(uri, null, null, null, null)
        val logger = generalQuery.logger()
        val code = CommonCode
        val list = ArrayList<PreferredMusic>()
        // Fields and the constructor are looked up once per call and reused for every row;
        // getConstructor needs a public no-arg constructor on PreferredMusic.
        val fields = PreferredMusic::class.java.declaredFields
        val cstrt = PreferredMusic::class.java.getConstructor()
        // use closes the cursor on every exit, including the early ERROR returns inside the loop.
        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${it.count}")
                // The body runs for the cursor's current position before the first moveToNext, so
                // the loop relies on the cursor already sitting on a row once the availability
                // check passes.
                do {
                    try {
                        // A fresh object per row keeps each row's values separate; a field whose
                        // column yields nothing keeps the value the constructor gave it.
                        val preferredMusic = cstrt.newInstance() as PreferredMusic
                        for (field in fields) {
                            // Needed so that private fields can be written by field.set below.
                            field.isAccessible = true

                            // Fields without a ContractKey annotation are skipped entirely and
                            // never touched.
                            val columnName = field.getAnnotation(ContractKey::class.java)
                            // The mapper is built anew for every field of every row from the
                            // annotation's class, which must have a public no-arg constructor;
                            // without a ContractMapper annotation it stays null and is passed to
                            // get as null.
                            val mapper =
                                field.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()
                                    ?.newInstance() as ContractMapperInterface?

                            columnName?.let { cKey ->
                                try {
                                    // A null key, or a null value returned by get, skips the set
                                    // through return@let, so an absent value is not an error even
                                    // for a mandatory field.
                                    cKey.key?.let { key ->
                                        val any =
                                            it.get(key, field.type, mapper) ?: return@let
                                        field.set(preferredMusic, any)
                                    }
                                } catch (e: IllegalArgumentException) {
                                    // An IllegalArgumentException from reading or setting one
                                    // field is handled per field: for an optional field the row is
                                    // kept with that field left at its default.
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    // For a mandatory field the whole call fails. Example: with
                                    // three rows, if the second row's mandatory field throws, the
                                    // first row already parsed is discarded and ERROR is returned.
                                    if (cKey.isMandatory) return ApiResult.ERROR(code.resultNotDefinedError)
                                }
                            }
                        }
                        // A row is added only after all of its fields were processed without a
                        // failing mandatory field.
                        list.add(preferredMusic)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        // Any other exception, such as a failing constructor or mapper creation,
                        // ends the call with the same error code and drops every row collected so
                        // far.
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }
        // The list keeps the cursor's row order.
        return ApiResult.SUCCESS(list, code)
    }

    /**
     * Same row parsing as the no-argument variant, against one item's URI.
     */
    override fun getPreferredMusic(musicId: Long): ApiResult<List<PreferredMusic>, CommonCode> {
        val generalQuery = GeneralQuery
        // withAppendedPath adds the id as a path segment, so musicId 42 queries the base URI
        // followed by "/42".
        val uri = Uri.withAppendedPath(PreferredMusicContract.CONTENT_URI, musicId.toString())
        val cursor = generalQuery.ctx.contentResolver.query(uri, null, null, null, null)
        val logger = generalQuery.logger()
        val code = CommonCode
        val list = ArrayList<PreferredMusic>()
        val fields = PreferredMusic::class.java.declaredFields
        val cstrt = PreferredMusic::class.java.getConstructor()
        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${it.count}")
                do {
                    try {
                        val preferredMusic = cstrt.newInstance() as PreferredMusic
                        for (field in fields) {
                            field.isAccessible = true

                            val columnName = field.getAnnotation(ContractKey::class.java)
                            val mapper =
                                field.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()
                                    ?.newInstance() as ContractMapperInterface?

                            columnName?.let { cKey ->
                                try {
                                    cKey.key?.let { key ->
                                        val any = it.get(key, field.type, mapper) ?: return@let
                                        field.set(preferredMusic, any)
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    if (cKey.isMandatory) return ApiResult.ERROR(code.resultNotDefinedError)
                                }
                            }
                        }
                        list.add(preferredMusic)
                    } catch (e: Exception) {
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
     * Same row parsing, against the all-conditions URI, with no argument appended.
     */
    override fun getPreferredMusicForAllConditions(): ApiResult<List<PreferredMusic>, CommonCode> {
        val generalQuery = GeneralQuery
        val uri = PreferredMusicContract.ALL_CONDITIONS_CONTENT_URI
        val cursor = generalQuery.ctx.contentResolver.query(uri, null, null, null, null)
        val logger = generalQuery.logger()
        val code = CommonCode
        val list = ArrayList<PreferredMusic>()
        val fields = PreferredMusic::class.java.declaredFields
        val cstrt = PreferredMusic::class.java.getConstructor()
        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${it.count}")
                do {
                    try {
                        val preferredMusic = cstrt.newInstance() as PreferredMusic
                        for (field in fields) {
                            field.isAccessible = true

                            val columnName = field.getAnnotation(ContractKey::class.java)
                            val mapper =
                                field.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()
                                    ?.newInstance() as ContractMapperInterface?

                            columnName?.let { cKey ->
                                try {
                                    cKey.key?.let { key ->
                                        val any = it.get(key, field.type, mapper) ?: return@let
                                        field.set(preferredMusic, any)
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    if (cKey.isMandatory) return ApiResult.ERROR(code.resultNotDefinedError)
                                }
                            }
                        }
                        list.add(preferredMusic)
                    } catch (e: Exception) {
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
     * Same row parsing, against the time-range URI for one timestamp.
     */
    override fun getPreferredMusicForTimeRange(timestamp: Long): ApiResult<List<PreferredMusic>, CommonCode> {
        val generalQuery = GeneralQuery
        // The timestamp is appended as its decimal string, so 1000 becomes the path segment
        // "1000".
        val uri = Uri.withAppendedPath(PreferredMusicContract.TIME_RANGE_CONTENT_URI, timestamp.toString())
        val cursor = generalQuery.ctx.contentResolver.query(uri, null, null, null, null)
        val logger = generalQuery.logger()
        val code = CommonCode
        val list = ArrayList<PreferredMusic>()
        val fields = PreferredMusic::class.java.declaredFields
        val cstrt = PreferredMusic::class.java.getConstructor()
        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${it.count}")
                do {
                    try {
                        val preferredMusic = cstrt.newInstance() as PreferredMusic
                        for (field in fields) {
                            field.isAccessible = true

                            val columnName = field.getAnnotation(ContractKey::class.java)
                            val mapper =
                                field.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()
                                    ?.newInstance() as ContractMapperInterface?

                            columnName?.let { cKey ->
                                try {
                                    cKey.key?.let { key ->
                                        val any = it.get(key, field.type, mapper) ?: return@let
                                        field.set(preferredMusic, any)
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    if (cKey.isMandatory) return ApiResult.ERROR(code.resultNotDefinedError)
                                }
                            }
                        }
                        list.add(preferredMusic)
                    } catch (e: Exception) {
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
     * Same row parsing, against the TPO URI for one context.
     */
    override fun getPreferredMusicForTpoContext(tpoContext: TpoContext): ApiResult<List<PreferredMusic>, CommonCode> {
        val generalQuery = GeneralQuery
        // The segment is whatever tpoContext.toString() returns, so changing that method's output
        // changes which URI is queried.
        val uri = Uri.withAppendedPath(PreferredMusicContract.TPO_CONTENT_URI, tpoContext.toString())
        val cursor = generalQuery.ctx.contentResolver.query(uri, null, null, null, null)
        val logger = generalQuery.logger()
        val code = CommonCode
        val list = ArrayList<PreferredMusic>()
        val fields = PreferredMusic::class.java.declaredFields
        val cstrt = PreferredMusic::class.java.getConstructor()
        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${it.count}")
                do {
                    try {
                        val preferredMusic = cstrt.newInstance() as PreferredMusic
                        for (field in fields) {
                            field.isAccessible = true

                            val columnName = field.getAnnotation(ContractKey::class.java)
                            val mapper =
                                field.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()
                                    ?.newInstance() as ContractMapperInterface?

                            columnName?.let { cKey ->
                                try {
                                    cKey.key?.let { key ->
                                        val any = it.get(key, field.type, mapper) ?: return@let
                                        field.set(preferredMusic, any)
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    if (cKey.isMandatory) return ApiResult.ERROR(code.resultNotDefinedError)
                                }
                            }
                        }
                        list.add(preferredMusic)
                    } catch (e: Exception) {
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
     * Registers a receiver that calls onReceived on matching broadcasts and returns SUCCESS with
     * that receiver; a failed context lookup throws NotRegisteredException instead of returning an
     * error result.
     */
    override fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode> {
        val receiver = RunestoneBroadcastReceiver(onReceived)
        // The filter matches only PROVIDER_CHANGED intents whose data is a content URI on the
        // named authority.
        val filter = IntentFilter("android.intent.action.PROVIDER_CHANGED").apply {
            addDataScheme("content")
            // A null port means the authority matches on any port.
            addDataAuthority("com.samsung.android.rubin.persona.preferredmusic", null)
        }
        // With PATTERN_SIMPLE_GLOB, "." matches any character and "*" repeats it, so both
        // "/musics" and "/musics/5" match while "/other" does not.
        filter.addDataPath("/musics.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
        // The receiver is registered on the context obtained from the service locator at this
        // moment, not on GeneralQuery's context.
        ctx().registerReceiver(receiver, filter)
        // The caller gets back the same instance that was registered, which is the object needed
        // to unregister it later.
        return ApiResult.SUCCESS(receiver, CommonCode)
    }
}
