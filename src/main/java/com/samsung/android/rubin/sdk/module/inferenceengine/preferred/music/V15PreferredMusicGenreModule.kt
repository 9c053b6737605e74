/*
 * Reads preferred music genre data from a content provider and turns it into PreferredMusicGenre
 * objects. Each query method picks a URI, either a fixed one or a base URI with a genre id,
 * timestamp or TPO context appended as a path segment. It then hands the resulting cursor to
 * getQueryResult, which maps rows to objects through field annotations. Queries use GeneralQuery's
 * context, while listener registration uses the context injected into this class.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.music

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
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.TpoContext
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.common.GeneralQuery
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredMusicGenre
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.PreferredMusicGenreContract.ALL_CONDITIONS_CONTENT_URI
import com.samsung.android.rubin.contract.PreferredMusicGenreContract.CONTENT_URI
import com.samsung.android.rubin.contract.PreferredMusicGenreContract.TIMERANGE_CONTENT_URI
import com.samsung.android.rubin.contract.PreferredMusicGenreContract.TPO_CONTEXT_CONTENT_URI

@RequireRunestone(version = "1.5")
internal class V15PreferredMusicGenreModule : PreferredMusicGenreModule {

    /**
     * Lazily injected Context provider; only registerListener invokes it, so the queries never
     * touch it.
     */
    private val ctx: Function0<Context> by RunestoneSdkSL.inject()

    override fun getPreferredMusicGenres(): ApiResult<List<PreferredMusicGenre>, CommonCode> {
        // A null cursor from the resolver is not an error: getQueryResult then returns SUCCESS
        // with an empty list.
        val cursor = GeneralQuery.ctx.contentResolver.query(CONTENT_URI, null, null, null, null)
        return getQueryResult(cursor)
    }

    /**
     * The id becomes one appended path segment, so genre id 7 queries CONTENT_URI/7; the rows are
     * parsed exactly as in the unfiltered query.
     */
    override fun getPreferredMusicGenres(musicGenreId: Long): ApiResult<List<PreferredMusicGenre>, CommonCode> {
        val ret =
            GeneralQuery.ctx.contentResolver.query(
                Uri.withAppendedPath(
                    CONTENT_URI,
                    musicGenreId.toString()
                ),
                null,
                null,
                null,
                null
            )
        return getQueryResult(ret)
    }

    override fun getPreferredMusicGenresForAllConditions(): ApiResult<List<PreferredMusicGenre>, CommonCode> {
        val cursor = GeneralQuery.ctx.contentResolver.query(ALL_CONDITIONS_CONTENT_URI, null, null, null, null)
        return getQueryResult(cursor)
    }

    /**
     * The timestamp is sent as its decimal string with no unit conversion, so 1000 queries
     * TIMERANGE_CONTENT_URI/1000.
     */
    override fun getPreferredMusicGenresForTimeRange(timestamp: Long): ApiResult<List<PreferredMusicGenre>, CommonCode> {
        val cursor = GeneralQuery.ctx.contentResolver.query(
            Uri.withAppendedPath(
                TIMERANGE_CONTENT_URI,
                timestamp.toString()
            ),
            null,
            null,
            null,
            null
        )
        return getQueryResult(cursor)
    }

    /**
     * The path segment is whatever TpoContext.toString returns, so changing that string form
     * changes which provider path is queried.
     */
    override fun getPreferredMusicGenresForTpoContext(tpoContext: TpoContext): ApiResult<List<PreferredMusicGenre>, CommonCode> {
        val cursor =
            GeneralQuery.ctx.contentResolver.query(
                Uri.withAppendedPath(
                    TPO_CONTEXT_CONTENT_URI,
                    tpoContext.toString()
                ),
                null,
                null,
                null,
                null
            )
        return getQueryResult(cursor)
    }

    /**
     * The receiver is returned to the caller, who owns it; this method never unregisters it.
     */
    override fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode> {
        val receiver =
            RunestoneBroadcastReceiver(onReceived)

        ctx.invoke()
            .registerReceiver(receiver,
                IntentFilter("android.intent.action.PROVIDER_CHANGED").apply {
                    addDataScheme("content")
                    addDataAuthority("com.samsung.android.rubin.persona.preferredmusic", null)
                    // In a simple glob '.' matches any character and '*' repeats it, so any path
                    // beginning with /musicgenres, such as /musicgenres/5, triggers the callback.
                    addDataPath("/musicgenres.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
                })
        return ApiResult.SUCCESS(receiver, CommonCode)
    }

    // Builds one PreferredMusicGenre per cursor row by filling its @ContractKey fields reflectively.
    private fun getQueryResult(cursor: Cursor?): ApiResult<List<PreferredMusicGenre>, CommonCode> {
        val logger: RunestoneLogger = GeneralQuery.logger.invoke()
        val code = CommonCode
        val list = ArrayList<PreferredMusicGenre>()
        val fields = PreferredMusicGenre::class.java.declaredFields
        // Requires a public no-arg constructor; getConstructor runs outside every try block here,
        // so a missing constructor throws straight to the caller.
        val constructor = PreferredMusicGenre::class.java.getConstructor()
        // use closes the cursor on every exit, including the early ERROR returns from inside the
        // loop.
        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                // The do-while parses the row the cursor is on before advancing, so the first row
                // read is wherever isAvailable leaves the cursor.
                do {
                    try {
                        val item = constructor.newInstance()
                        for (field in fields) {
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            val mapperClass = field.getAnnotation(ContractMapper::class.java)?.value
                            // A new mapper is built for each field on each row; a mapper class
                            // without a public no-arg constructor throws into the outer catch and
                            // fails the whole result.
                            val mapper =
                                mapperClass?.java?.getConstructor()?.newInstance() as ContractMapperInterface?
                            if (contractKey != null) {
                                try {
                                    // A null key skips the field, and a null value from get leaves
                                    // it at its constructor default.
                                    contractKey.key?.let { key ->
                                        it.get(key, field.type, mapper)?.let { value ->
                                            field.set(item, value)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    // An optional field that fails to parse keeps its default and
                                    // the row is still added; a failed mandatory field discards
                                    // every row read so far.
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(item)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        // Any other failure, reflective or from a mapper, also ends parsing with
                        // ERROR instead of skipping the row.
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }
        // Reached when the cursor is null, unavailable or fully parsed; an empty list still counts
        // as SUCCESS.
        return ApiResult.SUCCESS(list, code)
    }
}
