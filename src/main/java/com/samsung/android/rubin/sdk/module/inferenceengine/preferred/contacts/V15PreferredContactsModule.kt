/*
 * Reads preferred contacts from a content provider and turns each cursor row into a
 * PreferredContact. Each query method builds a URI from ContractUris, sometimes with an ID,
 * timestamp or context appended. It queries through the supplied Context's resolver and passes the
 * cursor to readContacts. readContacts fills new PreferredContact instances by reflection, driven
 * by each field's ContractKey and ContractMapper annotations, and wraps the list or an error in
 * ApiResult. registerListener lets callers hear when the provider's contact data changes.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.contacts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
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
import com.samsung.android.rubin.sdk.common.result.RunestoneApiResultCode
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.common.GeneralQuery
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredContact
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.ContractUris

@RequireRunestone(version = "1.5")
internal class V15PreferredContactsModule : PreferredContactsModule {

    /**
     * The first access runs ContextSupplierFactory and stores ContextSupplier. Because ctx is
     * itself a function, each ctx() call repeats the service-locator lookup rather than caching a
     * Context.
     */
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ContextSupplierFactory)

    override fun getPreferredContacts(): ApiResult<List<PreferredContact>, CommonCode> = with(GeneralQuery) {
        // Null projection, selection and sort order request every column and row the base URI
        // returns.
        val cursor = ctx.contentResolver.query(
            ContractUris.CONTENT_URI,
            null,
            null,
            null,
            null
        )
        cursor.readContacts(logger(), CommonCode)
    }

    override fun getPreferredContactsByContactId(contactId: Long): ApiResult<List<PreferredContact>, CommonCode> =
        with(GeneralQuery) {
            // The ID becomes a trailing path segment: contactId 42 appends "42" to
            // CONTACT_ID_CONTENT_URI.
            val uri = Uri.withAppendedPath(ContractUris.CONTACT_ID_CONTENT_URI, contactId.toString())
            val cursor = ctx.contentResolver.query(
                uri,
                null,
                null,
                null,
                null
            )
            cursor.readContacts(logger(), CommonCode)
        }

    override fun getPreferredContactsByRecommendation(contactNumbers: Array<String>): ApiResult<List<PreferredContact>, CommonCode> =
        with(GeneralQuery) {
            // The numbers go as selection arguments alongside an empty selection string, and rows
            // come back ordered by _id ascending.
            val cursor = ctx.contentResolver.query(
                ContractUris.RECOMMENDATION_CONTENT_URI,
                null,
                "",
                contactNumbers,
                "_id ASC"
            )

            cursor.readContacts(logger(), CommonCode)
        }

    override fun getPreferredContactsForAllConditions(): ApiResult<List<PreferredContact>, CommonCode> =
        with(GeneralQuery) {
            val cursor = ctx.contentResolver.query(
                ContractUris.ALL_CONDITIONS_CONTENT_URI,
                null,
                null,
                null,
                null
            )
            cursor.readContacts(logger(), CommonCode)
        }

    override fun getPreferredContactsForTimeRange(timestamp: Long): ApiResult<List<PreferredContact>, CommonCode> =
        with(GeneralQuery) {
            // The timestamp is appended as its decimal string, so 1000 adds the segment "1000".
            val cursor = ctx.contentResolver.query(
                Uri.withAppendedPath(ContractUris.TIME_RANGE_CONTENT_URI, timestamp.toString()),
                null,
                null,
                null,
                null
            )
            cursor.readContacts(logger(), CommonCode)
        }

    override fun getPreferredContactsForTpoContext(tpoContext: TpoContext): ApiResult<List<PreferredContact>, CommonCode> =
        with(GeneralQuery) {
            val cursor = ctx.contentResolver.query(
                Uri.withAppendedPath(ContractUris.TPO_CONTEXT_CONTENT_URI, tpoContext.toString()),
                null,
                null,
                null,
                null
            )
            cursor.readContacts(logger(), CommonCode)
        }

    override fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode> {
        val receiver = RunestoneBroadcastReceiver(onReceived)
        // Only PROVIDER_CHANGED broadcasts for content URIs on this authority with a path matching
        // the glob get through. In a simple glob ".*" matches any run of characters, so both
        // /contacts and /contacts/7 match.
        val filter = IntentFilter(Intent.ACTION_PROVIDER_CHANGED)
        filter.addDataScheme("content")
        filter.addDataAuthority("com.samsung.android.rubin.persona.preferredcontacts", null)
        filter.addDataPath("/contacts.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
        ctx().registerReceiver(receiver, filter)
        // The receiver stays registered on the context; it is returned so the caller can
        // unregister it.
        return ApiResult.SUCCESS(receiver, CommonCode)
    }

    /**
     * A null cursor, or one that isAvailable rejects, yields SUCCESS with an empty list. Otherwise
     * use closes the cursor when reading ends, early returns included.
     */
    private fun Cursor?.readContacts(
        logger: RunestoneLogger,
        resultCode: RunestoneApiResultCode<CommonCode>
    ): ApiResult<List<PreferredContact>, CommonCode> {
        val result = mutableListOf<PreferredContact>()
        // The field list and the no-argument constructor are looked up once and reused for every
        // row.
        val fieldsReflect = PreferredContact::class.java.declaredFields
        val constructor = PreferredContact::class.java.getConstructor()
        this?.use { cursor ->
            if (cursor.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                // The do-while reads the row the cursor is already on before moving to the next
                // one.
                do {
                    try {
                        val contact = constructor.newInstance()
                        for (fieldReflect in fieldsReflect) {
                            fieldReflect.isAccessible = true
                            val annotation = fieldReflect.getAnnotation(ContractKey::class.java)
                            // A field's ContractMapper class, if present, is instantiated anew for
                            // each field of each row and passed to get.
                            val cmi = fieldReflect.getAnnotation(ContractMapper::class.java)?.value?.run {
                                java.getConstructor().newInstance() as ContractMapperInterface<Any?, Any?>
                            }
                            // Fields without ContractKey keep their constructor defaults, and a
                            // null from get also leaves the field unchanged.
                            annotation?.key?.let { key ->
                                try {
                                    cursor.get(
                                        key,
                                        fieldReflect.type,
                                        cmi
                                    )?.let { fieldReflect.set(contact, it) }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${fieldReflect.name}")
                                    // A bad non-mandatory field is logged and skipped, and its row
                                    // is kept. A bad mandatory field ends the whole read with an
                                    // error, and rows already parsed are dropped.
                                    if (annotation.isMandatory) {
                                        return ApiResult.ERROR(resultCode.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        result.add(contact)
                    } catch (e: Exception) {
                        // Any other failure, such as a reflection error, aborts the read in the
                        // same way.
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(resultCode.resultNotDefinedError)
                    }
                } while (cursor.moveToNext())
            }
        }
        return ApiResult.SUCCESS(result, resultCode)
    }
}
