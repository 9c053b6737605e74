/*
 * Reads TPO context events from a content provider and reports live changes through a broadcast
 * receiver. Both query methods turn the optional category and subcategory into a selection, query
 * either the history URI or the snapshot URI, and pass the cursor to parseTpoContextEvents. That
 * parser builds TpoContextEvent objects by reflection, filling each field that carries a
 * ContractKey annotation and converting values through a ContractMapper when one is declared.
 * registerListener applies the same field mapping to the bundles in a provider-changed broadcast
 * and hands the first triggered event, with the whole snapshot, to the callback.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.tpocontext

import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.os.Bundle
import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.ContractMapperInterface
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneBroadcastReceiver
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.TpoCategory
import com.samsung.android.rubin.sdk.common.TpoSubCategory
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.d
import com.samsung.android.rubin.sdk.common.servicelocator.e
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.common.servicelocator.i
import com.samsung.android.rubin.sdk.module.inferenceengine.common.GeneralQuery
import com.samsung.android.rubin.sdk.module.inferenceengine.tpocontext.model.TpoContextEvent
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.TpoContextUris

@RequireRunestone(version = "2.2")
internal class V22TpoContextModule : TpoContextModule {
    // Both dependencies are looked up lazily in the service locator's module map
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                // An exception with no message still yields a NotRegisteredException, carrying an
                // empty message.
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }
    /**
     * This uses the same deferred lookup as ctx: each logger() call reads the module map again.
     */
    private val logger: () -> RunestoneLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    override fun getTpoContextHistory(
        category: TpoCategory?,
        subCategory: TpoSubCategory?
    ): ApiResult<List<TpoContextEvent>, CommonCode> {
        // Each pair holds a filter value and its column name; a null category or subCategory gives
        // a pair whose value is null.
        val selectionArgs = arrayOf(Pair(category?.toString(), "category"), Pair(subCategory?.toString(), "subcategory")).toList()
        val selectionBuilder = GeneralQuery.SelectionBuilder(selectionArgs)
        // With an empty selection the whole table is read in the provider's default order;
        // otherwise rows are filtered and sorted by ascending _id.
        if (selectionBuilder.isEmpty()) {
            // The query goes through GeneralQuery's context rather than this class's ctx.
            val cursor = GeneralQuery.ctx.contentResolver
                .query(TpoContextUris.CONTENT_URI, null, null, null, null)
            return parseTpoContextEvents(cursor)
        } else{
            val cursor = GeneralQuery.ctx.contentResolver
                .query(
                    TpoContextUris.CONTENT_URI,
                    null,
                    selectionBuilder.selection,
                    selectionBuilder.selectionArgs,
                    "_id ASC"
                )
            return parseTpoContextEvents(cursor)
        }
    }

    /**
     * This follows the same steps as getTpoContextHistory, but reads the snapshot URI instead of
     * the history URI.
     */
    override fun getTpoContextSnapshots(
        category: TpoCategory?,
        subCategory: TpoSubCategory?
    ): ApiResult<List<TpoContextEvent>, CommonCode> {
        val selectionArgs = arrayOf(Pair(category?.toString(), "category"), Pair(subCategory?.toString(), "subcategory")).toList()
        val selectionBuilder = GeneralQuery.SelectionBuilder(selectionArgs)
        if (selectionBuilder.isEmpty()) {
            val cursor = GeneralQuery.ctx.contentResolver
                .query(TpoContextUris.CONTENT_SNAPSHOT_URI, null, null, null, null)
            return parseTpoContextEvents(cursor)
        } else{
            val cursor = GeneralQuery.ctx.contentResolver
                .query(
                    TpoContextUris.CONTENT_SNAPSHOT_URI,
                    null,
                    selectionBuilder.selection,
                    selectionBuilder.selectionArgs,
                    "_id ASC"
                )
            return parseTpoContextEvents(cursor)
        }
    }

    // Maps every cursor row onto a TpoContextEvent through the fields' @ContractKey annotations
    private fun parseTpoContextEvents(cursor: Cursor?): ApiResult<List<TpoContextEvent>, CommonCode> {
        val queryLogger = GeneralQuery.logger()
        val code = CommonCode
        val list = ArrayList<TpoContextEvent>()
        // The fields and the no-arg constructor are looked up once and reused for every row. A
        // failure here is outside the try blocks, so it propagates to the caller.
        val fields = TpoContextEvent::class.java.declaredFields
        val constructor = TpoContextEvent::class.java.getConstructor()
        // use closes the cursor on every exit, including the early error returns. A null cursor
        // skips parsing and returns SUCCESS with an empty list.
        cursor?.use { rows ->
            if (rows.isAvailable()) {
                queryLogger.d("Cursor count: " + cursor.count)
                // The do-while handles the current row before calling moveToNext, so the first row
                // is parsed before the cursor advances.
                do {
                    try {
                        val event = constructor.newInstance()
                        for (field in fields) {
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            // A new mapper instance is built for each field of each row; it is
                            // null when the field has no ContractMapper.
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java
                                ?.getConstructor()?.newInstance() as ContractMapperInterface<Any?, Any?>?
                            try {
                                // continue moves on to the next field, so a field with no key or a
                                // null column value keeps the default set by the constructor.
                                val key = contractKey?.key ?: continue
                                val value = rows.get(key, field.type, mapper) ?: continue
                                field.set(event, value)
                            } catch (e: IllegalArgumentException) {
                                queryLogger.e("Cursor parsing error : " + e.message + " for " + field.name)
                                if (contractKey.isMandatory) {
                                    // A failing mandatory field aborts the whole parse and drops
                                    // the rows already collected.
                                    return ApiResult.ERROR(code.resultNotDefinedError)
                                }
                            }
                        }
                        list.add(event)
                    } catch (e: Exception) {
                        queryLogger.e("Uncaught exception occurred while parse cursor : " + e)
                        e.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (rows.moveToNext())
            }
        }
        // For example, a cursor whose three rows all parse returns a list of three events.
        return ApiResult.SUCCESS(list, code)
    }

    override fun registerListener(
        onListen: (
            TpoContextEvent,
            List<TpoContextEvent>
        ) -> Unit
    ): ApiResult<BroadcastReceiver, CommonCode> {
        // The lambda has Intent as its receiver, so the extra lookups below read from the
        // broadcast that was received.
        val rubinBroadcastReceiver = RunestoneBroadcastReceiver(fun Intent.() {
            logger.i( "TPO Changed")
            // The extra holds one Bundle per event in the current snapshot.
            val tpoSnapshot = getParcelableArrayListExtra<Bundle>("tpo_snapshot")
            tpoSnapshot?.let {
                val parsedTpoSnapshot = tpoSnapshot
                    .mapNotNull{ bundle ->
                        val fields = TpoContextEvent::class.java.declaredFields
                        var event: TpoContextEvent? = TpoContextEvent::class.java.getConstructor().newInstance()
                        for (field in fields) {
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java
                                ?.getConstructor()?.newInstance() as ContractMapperInterface<Any?, Any?>?
                            if (contractKey != null) {
                                try {
                                    // Unlike the cursor path, a null from bundle.get is still
                                    // passed to field.set.
                                    contractKey.key?.let { key ->
                                        field.set(event, bundle.get(key, field.type, mapper))
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Bundle parsing error : " + e.message + " for " + field.name)
                                    if (contractKey.isMandatory) {
                                        // Nulling the event and breaking out skips its remaining
                                        // fields and drops it from the snapshot.
                                        event = null
                                        break
                                    }
                                }
                            }
                        }
                        event
                    }
                logger.d("TPO Snapshot : " + parsedTpoSnapshot.toString())
                parsedTpoSnapshot
                    .firstOrNull{
                        it.isTriggeredContext
                    }?.let {
                        onListen(it, parsedTpoSnapshot)
                    } ?: logger.e("Empty triggered TPO!! do not trigger onListen")
            }
            // A broadcast without the extra is logged and never reaches onListen.
            if (tpoSnapshot == null) {
                logger.e("Bundle empty!! do not trigger onListen")
            }
        })
        // The filter matches provider-changed broadcasts on content URIs for this authority; the
        // null port accepts any port.
        val IFilter = IntentFilter(Intent.ACTION_PROVIDER_CHANGED).apply {
            addDataScheme(ContentResolver.SCHEME_CONTENT)
            addDataAuthority("com.samsung.android.rubin.context.tpocontext", null)
        }

        // The receiver is returned so the caller keeps the instance that was registered with
        // ctx().
        ctx().registerReceiver(rubinBroadcastReceiver, IFilter)
        return ApiResult.SUCCESS(rubinBroadcastReceiver, CommonCode)
    }
}
