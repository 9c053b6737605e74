/*
 * Reads preferred-web and preferred-domain rows from a content provider, turns each row into a
 * PreferredWeb by reflection, and registers a receiver for provider-change broadcasts. Every query
 * method builds one URI, in some cases by appending one path segment made from its argument, and
 * queries it through GeneralQuery.ctx's content resolver. It then walks the cursor, creating one
 * PreferredWeb per row and filling each field annotated with ContractKey from the column named by
 * its key, passing the field's ContractMapper when one is declared. A failed mandatory field or
 * any other exception ends the call with an ERROR result; otherwise the collected list is returned
 * as SUCCESS. registerListener instead uses the lazily built context provider held by this class.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.webs

import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.PatternMatcher

import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneBroadcastReceiver
import com.samsung.android.rubin.sdk.common.TpoContext
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.ApiResult.ERROR
import com.samsung.android.rubin.sdk.common.result.ApiResult.SUCCESS
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.common.GeneralQuery
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredWeb
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable

import com.samsung.android.rubin.contract.PreferredWebUris

/**
 * Declares via RequireRunestone that it needs version "1.5", and implements PreferredWebsModule
 * with ten query methods that share the same row-to-object loop and differ only in the URI they
 * query, plus registerListener.
 */
@RequireRunestone(version = "1.5")
internal class V15PreferredWebsModule: PreferredWebsModule {
    // Context provider resolved lazily from the service locator
    private val ctx: () -> Context by lazy<() -> Context>(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            // lazy caches only the lambda, not the Context, so each ctx() call repeats the
            // service-locator lookup and finds a Context registered after the first call.
            try {
                // The cast throws when the looked-up value is not a Context, null included, so a
                // missing registration also ends up in the catch below.
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                // Any lookup or cast failure is rethrown as NotRegisteredException, keeping the
                // original message when there is one, so callers of ctx() such as registerListener
                // see only this exception type.
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    /**
     * Get preferred webs
     * @return the list of preferred webs
     */
    override fun getPreferredWebs(): ApiResult<List<PreferredWeb>, CommonCode> {
        // Passing null for projection, selection, arguments and sort order asks for every column
        // of the base URI in the provider's order; the field loop below picks columns by key. A
        // null cursor skips all parsing, and the method then returns SUCCESS with an empty list.
        val cursor = GeneralQuery.ctx.contentResolver.query(PreferredWebUris.CONTENT_URI, null, null, null, null)

        // Used for the row count and for the per-field and per-row error messages below.
        val logger = GeneralQuery.logger()
        // Collects one PreferredWeb per cursor row, in cursor order; it is returned only if no row
        // aborts the call.
        val results = ArrayList<PreferredWeb>()
        // declaredFields also includes fields without ContractKey; those are skipped below and
        // keep whatever the no-argument constructor gave them.
        val fields = PreferredWeb::class.java.declaredFields
        // PreferredWeb needs a public no-argument constructor; getConstructor runs outside the try
        // blocks, so a NoSuchMethodException here reaches the caller instead of becoming an ERROR
        // result.
        val constructor = PreferredWeb::class.java.getConstructor()

        // use closes the cursor when the block ends, and this covers the early returns inside the
        // loop too, because use and forEach are inline and those returns leave the whole method
        // through use's finally.
        cursor?.use {
            // When isAvailable() is false nothing is parsed and the result is SUCCESS with an
            // empty list, the same as for a null cursor, so callers cannot tell the two apart.
            if (it.isAvailable()) {
                // cursor and it are the same object here, so the logged count is the total number
                // of rows the loop will visit.
                logger.d("Cursor count: ${cursor.count}")
                it.apply {
                    // The body reads the current row before moveToNext is first called, so it
                    // relies on the cursor already being on a row once isAvailable() passes; the
                    // loop ends when moveToNext returns false after the last row.
                    do {
                        try {

                            // A new object for each row; any field the row does not fill keeps its
                            // constructor default.
                            val entry = constructor.newInstance()
                            // fill every @ContractKey field from the current row
                            fields.forEach { f ->
                                f.isAccessible = true
                                // getAnnotation returns null for fields without ContractKey, and
                                // the let below then skips them.
                                val key = f.getAnnotation(ContractKey::class.java)
                                // A new mapper is built through its public no-argument constructor
                                // for this field on every row; a mapper class without such a
                                // constructor throws NoSuchMethodException, which the outer catch
                                // turns into ERROR.
                                val contractMapperInstance =
                                    f.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()?.newInstance()
                                key?.let { field ->
                                    try {
                                        // The indexed get reads the column named by fieldKey as
                                        // f.type, passing the mapper when there is one; a null key
                                        // or a null value leaves the field untouched, and a value
                                        // of the wrong type makes f.set throw
                                        // IllegalArgumentException, handled below like a read
                                        // failure.
                                        field.key?.let { fieldKey ->
                                            it[fieldKey, f.type, contractMapperInstance]?.let { value ->
                                                f.set(
                                                    entry,
                                                    value
                                                )
                                            }
                                        }
                                    } catch (e: IllegalArgumentException) {
                                        // Only IllegalArgumentException is handled per field: it
                                        // is logged with the field name and, for a field that is
                                        // not mandatory, parsing goes on with the next field and
                                        // this one keeps its default.
                                        logger.e("Cursor parsing error : ${e.message} for ${f.name}")
                                        when {
                                            // A failed mandatory field aborts the whole query and
                                            // drops the rows already parsed: if row 3 of 5 fails
                                            // here, the caller gets ERROR and none of rows 1 and
                                            // 2.
                                            field.isMandatory -> return ERROR(CommonCode.resultNotDefinedError)
                                        }
                                    }
                                }
                            }
                            // The entry is added only after every field has been tried, so an
                            // aborted row never appears half-filled in the list.
                            results.add(entry)
                        } catch (e: Exception) {
                            // Any other exception, such as a reflection failure from newInstance
                            // or set, ends the call with the same error code as a mandatory-field
                            // failure, so the result alone does not tell the causes apart.
                            logger.e("Uncaught exception occurred while parse cursor : $e")
                            e.printStackTrace()
                            // printStackTrace writes the trace to standard error in addition to
                            // the logged message.
                            return ERROR(CommonCode.resultNotDefinedError)
                        }

                    } while (it.moveToNext())
                }
            }
        }

        // Reached when the cursor was null, unavailable or fully parsed, so the list may be empty.
        return SUCCESS(results, CommonCode)
    }

    /**
     * Same parsing as getPreferredWebs(), limited to one id appended to the content URI; the
     * result is still a list, because the provider decides how many rows match.
     */
    override fun getPreferredWebs(webId: Long): ApiResult<List<PreferredWeb>, CommonCode> {
        // withAppendedPath adds the text as an already-encoded path segment: webId 42 gives
        // CONTENT_URI followed by "/42", and -7 gives "/-7".
        val uri = Uri.withAppendedPath(PreferredWebUris.CONTENT_URI, webId.toString())
        // When no row matches the id, the result is SUCCESS with an empty list, not an error.
        val cursor = GeneralQuery.ctx.contentResolver.query(uri, null, null, null, null)

        val logger = GeneralQuery.logger()
        val results = ArrayList<PreferredWeb>()
        val fields = PreferredWeb::class.java.declaredFields
        val constructor = PreferredWeb::class.java.getConstructor()

        // Row parsing here matches getPreferredWebs() line for line; a change to the field-filling
        // rules has to be repeated in each of the ten query methods.
        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                it.apply {
                    do {
                        try {

                            val entry = constructor.newInstance()
                            // fill every @ContractKey field from the current row
                            fields.forEach { f ->
                                f.isAccessible = true
                                val key = f.getAnnotation(ContractKey::class.java)
                                val contractMapperInstance =
                                    f.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()?.newInstance()
                                key?.let { field ->
                                    try {
                                        field.key?.let { fieldKey ->
                                            it[fieldKey, f.type, contractMapperInstance]?.let { value ->
                                                f.set(
                                                    entry,
                                                    value
                                                )
                                            }
                                        }
                                    } catch (e: IllegalArgumentException) {
                                        // e.message may be null, in which case the string template
                                        // prints the text "null".
                                        logger.e("Cursor parsing error : ${e.message} for ${f.name}")
                                        when {
                                            field.isMandatory -> return ERROR(CommonCode.resultNotDefinedError)
                                        }
                                    }
                                }
                            }
                            results.add(entry)
                        } catch (e: Exception) {
                            // The template prints the exception's toString(), meaning its class
                            // name and message; the stack trace is printed separately below.
                            logger.e("Uncaught exception occurred while parse cursor : $e")
                            e.printStackTrace()
                            return ERROR(CommonCode.resultNotDefinedError)
                        }

                    } while (it.moveToNext())
                }
            }
        }

        return SUCCESS(results, CommonCode)
    }

    /**
     * Reads domain rows from DOMAINS_URI into the same PreferredWeb type as web rows; which fields
     * get filled depends on the columns this URI returns and the ContractKey keys they match.
     */
    override fun getPreferredDomains(): ApiResult<List<PreferredWeb>, CommonCode> {
        // A fixed URI with no argument segment.
        val cursor = GeneralQuery.ctx.contentResolver.query(PreferredWebUris.DOMAINS_URI, null, null, null, null)

        val logger = GeneralQuery.logger()
        val results = ArrayList<PreferredWeb>()
        val fields = PreferredWeb::class.java.declaredFields
        val constructor = PreferredWeb::class.java.getConstructor()

        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                it.apply {
                    do {
                        try {

                            val entry = constructor.newInstance()
                            // fill every @ContractKey field from the current row
                            fields.forEach { f ->
                                f.isAccessible = true
                                val key = f.getAnnotation(ContractKey::class.java)
                                val contractMapperInstance =
                                    f.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()?.newInstance()
                                key?.let { field ->
                                    try {
                                        field.key?.let { fieldKey ->
                                            it[fieldKey, f.type, contractMapperInstance]?.let { value ->
                                                f.set(
                                                    entry,
                                                    value
                                                )
                                            }
                                        }
                                    } catch (e: IllegalArgumentException) {
                                        logger.e("Cursor parsing error : ${e.message} for ${f.name}")
                                        when {
                                            field.isMandatory -> return ERROR(CommonCode.resultNotDefinedError)
                                        }
                                    }
                                }
                            }
                            // Entries keep the provider's row order, with no sorting or duplicate
                            // removal, so duplicate rows give duplicate entries.
                            results.add(entry)
                        } catch (e: Exception) {
                            logger.e("Uncaught exception occurred while parse cursor : $e")
                            e.printStackTrace()
                            return ERROR(CommonCode.resultNotDefinedError)
                        }

                    } while (it.moveToNext())
                }
            }
        }

        return SUCCESS(results, CommonCode)
    }

    /**
     * Domain counterpart of getPreferredWebsForAllConditions(), reading
     * DOMAINS_ALL_CONDITIONS_CONTENT_URI with the same parsing and error rules.
     */
    override fun getPreferredDomainsForAllConditions(): ApiResult<List<PreferredWeb>, CommonCode> {
        // A fixed URI; the provider alone decides which rows count as matching all conditions.
        val cursor = GeneralQuery.ctx.contentResolver.query(PreferredWebUris.DOMAINS_ALL_CONDITIONS_CONTENT_URI, null, null, null, null)

        val logger = GeneralQuery.logger()
        val results = ArrayList<PreferredWeb>()
        val fields = PreferredWeb::class.java.declaredFields
        val constructor = PreferredWeb::class.java.getConstructor()

        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                it.apply {
                    do {
                        try {

                            val entry = constructor.newInstance()
                            // fill every @ContractKey field from the current row
                            fields.forEach { f ->
                                f.isAccessible = true
                                val key = f.getAnnotation(ContractKey::class.java)
                                val contractMapperInstance =
                                    f.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()?.newInstance()
                                key?.let { field ->
                                    try {
                                        field.key?.let { fieldKey ->
                                            it[fieldKey, f.type, contractMapperInstance]?.let { value ->
                                                f.set(
                                                    entry,
                                                    value
                                                )
                                            }
                                        }
                                    } catch (e: IllegalArgumentException) {
                                        logger.e("Cursor parsing error : ${e.message} for ${f.name}")
                                        when {
                                            field.isMandatory -> return ERROR(CommonCode.resultNotDefinedError)
                                        }
                                    }
                                }
                            }
                            // On success the list holds exactly one entry per row the cursor
                            // visited.
                            results.add(entry)
                        } catch (e: Exception) {
                            logger.e("Uncaught exception occurred while parse cursor : $e")
                            e.printStackTrace()
                            return ERROR(CommonCode.resultNotDefinedError)
                        }

                    } while (it.moveToNext())
                }
            }
        }

        return SUCCESS(results, CommonCode)
    }

    /**
     * Domain query filtered by a timestamp that travels in the URI path, not in a selection
     * argument.
     */
    override fun getPreferredDomainsForTimeRange(timestamp: Long): ApiResult<List<PreferredWeb>, CommonCode> {
        // The Long is appended as its decimal text: a timestamp of 1000 gives
        // DOMAINS_TIME_RANGE_CONTENT_URI followed by "/1000"; how the provider reads that value
        // depends on the provider.
        val uri = Uri.withAppendedPath(PreferredWebUris.DOMAINS_TIME_RANGE_CONTENT_URI, timestamp.toString())
        val cursor = GeneralQuery.ctx.contentResolver.query(uri, null, null, null, null)

        val logger = GeneralQuery.logger()
        val results = ArrayList<PreferredWeb>()
        val fields = PreferredWeb::class.java.declaredFields
        val constructor = PreferredWeb::class.java.getConstructor()

        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                it.apply {
                    do {
                        try {

                            val entry = constructor.newInstance()
                            // fill every @ContractKey field from the current row
                            fields.forEach { f ->
                                f.isAccessible = true
                                val key = f.getAnnotation(ContractKey::class.java)
                                val contractMapperInstance =
                                    f.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()?.newInstance()
                                key?.let { field ->
                                    try {
                                        field.key?.let { fieldKey ->
                                            it[fieldKey, f.type, contractMapperInstance]?.let { value ->
                                                f.set(
                                                    entry,
                                                    value
                                                )
                                            }
                                        }
                                    } catch (e: IllegalArgumentException) {
                                        // This log line, like the mandatory check below, runs per
                                        // field, so one bad row can log several fields before a
                                        // mandatory one aborts the call.
                                        logger.e("Cursor parsing error : ${e.message} for ${f.name}")
                                        when {
                                            field.isMandatory -> return ERROR(CommonCode.resultNotDefinedError)
                                        }
                                    }
                                }
                            }
                            results.add(entry)
                        } catch (e: Exception) {
                            logger.e("Uncaught exception occurred while parse cursor : $e")
                            e.printStackTrace()
                            return ERROR(CommonCode.resultNotDefinedError)
                        }

                    } while (it.moveToNext())
                }
            }
        }

        return SUCCESS(results, CommonCode)
    }

    /**
     * Domain query selected by a TpoContext, which is put into the URI path as text.
     */
    override fun getPreferredDomainsForTpoContext(tpoContext: TpoContext): ApiResult<List<PreferredWeb>, CommonCode> {
        // The segment is whatever tpoContext.toString() returns, appended without encoding, so the
        // provider receives exactly that text as the last path segment.
        val uri = Uri.withAppendedPath(PreferredWebUris.DOMAINS_TPO_CONTEXT_CONTENT_URI, tpoContext.toString())
        val cursor = GeneralQuery.ctx.contentResolver.query(uri, null, null, null, null)

        val logger = GeneralQuery.logger()
        val results = ArrayList<PreferredWeb>()
        val fields = PreferredWeb::class.java.declaredFields
        val constructor = PreferredWeb::class.java.getConstructor()

        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                it.apply {
                    do {
                        try {

                            val entry = constructor.newInstance()
                            // fill every @ContractKey field from the current row
                            fields.forEach { f ->
                                f.isAccessible = true
                                val key = f.getAnnotation(ContractKey::class.java)
                                val contractMapperInstance =
                                    f.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()?.newInstance()
                                key?.let { field ->
                                    try {
                                        field.key?.let { fieldKey ->
                                            it[fieldKey, f.type, contractMapperInstance]?.let { value ->
                                                f.set(
                                                    entry,
                                                    value
                                                )
                                            }
                                        }
                                    } catch (e: IllegalArgumentException) {
                                        logger.e("Cursor parsing error : ${e.message} for ${f.name}")
                                        when {
                                            field.isMandatory -> return ERROR(CommonCode.resultNotDefinedError)
                                        }
                                    }
                                }
                            }
                            // Each result entry is built from one row only; nothing is carried
                            // over between rows except the shared fields array and constructor.
                            results.add(entry)
                        } catch (e: Exception) {
                            logger.e("Uncaught exception occurred while parse cursor : $e")
                            e.printStackTrace()
                            return ERROR(CommonCode.resultNotDefinedError)
                        }

                    } while (it.moveToNext())
                }
            }
        }

        return SUCCESS(results, CommonCode)
    }

    /**
     * Web counterpart of getPreferredDomainsForAllConditions(), reading
     * ALL_CONDITIONS_CONTENT_URI.
     */
    override fun getPreferredWebsForAllConditions(): ApiResult<List<PreferredWeb>, CommonCode> {
        // A fixed URI with no argument, like getPreferredWebs() but on a different provider path.
        val cursor = GeneralQuery.ctx.contentResolver.query(PreferredWebUris.ALL_CONDITIONS_CONTENT_URI, null, null, null, null)

        val logger = GeneralQuery.logger()
        val results = ArrayList<PreferredWeb>()
        val fields = PreferredWeb::class.java.declaredFields
        val constructor = PreferredWeb::class.java.getConstructor()

        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                it.apply {
                    do {
                        try {

                            val entry = constructor.newInstance()
                            // fill every @ContractKey field from the current row
                            fields.forEach { f ->
                                f.isAccessible = true
                                val key = f.getAnnotation(ContractKey::class.java)
                                val contractMapperInstance =
                                    f.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()?.newInstance()
                                key?.let { field ->
                                    try {
                                        field.key?.let { fieldKey ->
                                            it[fieldKey, f.type, contractMapperInstance]?.let { value ->
                                                f.set(
                                                    entry,
                                                    value
                                                )
                                            }
                                        }
                                    } catch (e: IllegalArgumentException) {
                                        logger.e("Cursor parsing error : ${e.message} for ${f.name}")
                                        when {
                                            field.isMandatory -> return ERROR(CommonCode.resultNotDefinedError)
                                        }
                                    }
                                }
                            }
                            // Entries added before a later row fails are discarded along with the
                            // list when the method returns ERROR.
                            results.add(entry)
                        } catch (e: Exception) {
                            logger.e("Uncaught exception occurred while parse cursor : $e")
                            e.printStackTrace()
                            return ERROR(CommonCode.resultNotDefinedError)
                        }

                    } while (it.moveToNext())
                }
            }
        }

        return SUCCESS(results, CommonCode)
    }

    /**
     * Returns the rows the provider serves from MOST_VISIT_CONTENT_URI; any ordering by visits
     * comes from the provider, because this loop keeps cursor order as it is.
     */
    override fun getPreferredWebsForMostVisit(): ApiResult<List<PreferredWeb>, CommonCode> {
        // A fixed URI; no limit or sort order is passed, so the row count is whatever the provider
        // returns.
        val cursor = GeneralQuery.ctx.contentResolver.query(PreferredWebUris.MOST_VISIT_CONTENT_URI, null, null, null, null)

        val logger = GeneralQuery.logger()
        val results = ArrayList<PreferredWeb>()
        val fields = PreferredWeb::class.java.declaredFields
        val constructor = PreferredWeb::class.java.getConstructor()

        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                it.apply {
                    do {
                        try {

                            val entry = constructor.newInstance()
                            // fill every @ContractKey field from the current row
                            fields.forEach { f ->
                                f.isAccessible = true
                                val key = f.getAnnotation(ContractKey::class.java)
                                val contractMapperInstance =
                                    f.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()?.newInstance()
                                key?.let { field ->
                                    try {
                                        field.key?.let { fieldKey ->
                                            it[fieldKey, f.type, contractMapperInstance]?.let { value ->
                                                f.set(
                                                    entry,
                                                    value
                                                )
                                            }
                                        }
                                    } catch (e: IllegalArgumentException) {
                                        logger.e("Cursor parsing error : ${e.message} for ${f.name}")
                                        when {
                                            field.isMandatory -> return ERROR(CommonCode.resultNotDefinedError)
                                        }
                                    }
                                }
                            }
                            results.add(entry)
                        } catch (e: Exception) {
                            logger.e("Uncaught exception occurred while parse cursor : $e")
                            e.printStackTrace()
                            return ERROR(CommonCode.resultNotDefinedError)
                        }

                    } while (it.moveToNext())
                }
            }
        }

        return SUCCESS(results, CommonCode)
    }

    /**
     * Web counterpart of getPreferredDomainsForTimeRange(), appending the timestamp to
     * TIME_RANGE_CONTENT_URI.
     */
    override fun getPreferredWebsForTimeRange(timestamp: Long): ApiResult<List<PreferredWeb>, CommonCode> {
        // Built the same way as the domain time-range URI: 1000 becomes the path segment "1000"
        // after TIME_RANGE_CONTENT_URI.
        val uri = Uri.withAppendedPath(PreferredWebUris.TIME_RANGE_CONTENT_URI, timestamp.toString())
        val cursor = GeneralQuery.ctx.contentResolver.query(uri, null, null, null, null)

        val logger = GeneralQuery.logger()
        val results = ArrayList<PreferredWeb>()
        val fields = PreferredWeb::class.java.declaredFields
        val constructor = PreferredWeb::class.java.getConstructor()

        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                it.apply {
                    do {
                        try {

                            val entry = constructor.newInstance()
                            // fill every @ContractKey field from the current row
                            fields.forEach { f ->
                                f.isAccessible = true
                                val key = f.getAnnotation(ContractKey::class.java)
                                val contractMapperInstance =
                                    f.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()?.newInstance()
                                key?.let { field ->
                                    try {
                                        field.key?.let { fieldKey ->
                                            it[fieldKey, f.type, contractMapperInstance]?.let { value ->
                                                f.set(
                                                    entry,
                                                    value
                                                )
                                            }
                                        }
                                    } catch (e: IllegalArgumentException) {
                                        logger.e("Cursor parsing error : ${e.message} for ${f.name}")
                                        when {
                                            field.isMandatory -> return ERROR(CommonCode.resultNotDefinedError)
                                        }
                                    }
                                }
                            }
                            results.add(entry)
                        } catch (e: Exception) {
                            logger.e("Uncaught exception occurred while parse cursor : $e")
                            e.printStackTrace()
                            return ERROR(CommonCode.resultNotDefinedError)
                        }

                    } while (it.moveToNext())
                }
            }
        }

        return SUCCESS(results, CommonCode)
    }

    /**
     * Web counterpart of getPreferredDomainsForTpoContext(), using TPO_CONTEXT_CONTENT_URI as the
     * base.
     */
    override fun getPreferredWebsForTpoContext(tpoContext: TpoContext): ApiResult<List<PreferredWeb>, CommonCode> {
        // As in the domain variant, the unencoded toString() text of tpoContext becomes the last
        // path segment.
        val uri = Uri.withAppendedPath(PreferredWebUris.TPO_CONTEXT_CONTENT_URI, tpoContext.toString())
        val cursor = GeneralQuery.ctx.contentResolver.query(uri, null, null, null, null)

        val logger = GeneralQuery.logger()
        val results = ArrayList<PreferredWeb>()
        val fields = PreferredWeb::class.java.declaredFields
        val constructor = PreferredWeb::class.java.getConstructor()

        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                it.apply {
                    do {
                        try {

                            val entry = constructor.newInstance()
                            // fill every @ContractKey field from the current row
                            fields.forEach { f ->
                                f.isAccessible = true
                                val key = f.getAnnotation(ContractKey::class.java)
                                val contractMapperInstance =
                                    f.getAnnotation(ContractMapper::class.java)?.value?.java?.getConstructor()?.newInstance()
                                key?.let { field ->
                                    try {
                                        field.key?.let { fieldKey ->
                                            it[fieldKey, f.type, contractMapperInstance]?.let { value ->
                                                f.set(
                                                    entry,
                                                    value
                                                )
                                            }
                                        }
                                    } catch (e: IllegalArgumentException) {
                                        logger.e("Cursor parsing error : ${e.message} for ${f.name}")
                                        when {
                                            field.isMandatory -> return ERROR(CommonCode.resultNotDefinedError)
                                        }
                                    }
                                }
                            }
                            // As in the other query methods, each row is added only after all its
                            // ContractKey fields were tried without a mandatory failure.
                            results.add(entry)
                        } catch (e: Exception) {
                            logger.e("Uncaught exception occurred while parse cursor : $e")
                            e.printStackTrace()
                            return ERROR(CommonCode.resultNotDefinedError)
                        }

                    } while (it.moveToNext())
                }
            }
        }

        // The same success path as every other query method: an empty list means no rows, a null
        // cursor or an unavailable cursor.
        return SUCCESS(results, CommonCode)
    }

    /**
     * register a listener for PreferredWebs change event.
     * @param onReceived callback function invoked when a PreferredWeb change is detected
     */
    override fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode> {

        // The receiver is handed back to the caller, which needs it to unregister later; this
        // class keeps no reference to it.
        val receiver = RunestoneBroadcastReceiver(onReceived)

        // Only provider-change broadcasts match; the data rules below narrow them to one provider
        // and two path families.
        val filter = IntentFilter(Intent.ACTION_PROVIDER_CHANGED).apply {
            // An IntentFilter checks authority and path only when it lists a scheme, so the
            // content scheme must be added together with them.
            addDataScheme(ContentResolver.SCHEME_CONTENT)
            // A null port means the port is not checked, so matching depends on the host name
            // alone.
            addDataAuthority("com.samsung.android.rubin.persona.preferredwebs", null)
            // In PATTERN_SIMPLE_GLOB, ".*" matches any run of characters, so "/webs", "/webs/42"
            // and "/webscope" all match; the path patterns are alternatives, and matching either
            // one is enough.
            addDataPath("/webs.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
            // Adds domain-path changes, so the one callback fires for web and domain updates
            // alike.
            addDataPath("/domains.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
        }

        // ctx() throws NotRegisteredException when no Context is registered, and that exception
        // reaches the caller instead of becoming an ERROR result.
        ctx().registerReceiver(receiver, filter)

        // Once registerReceiver returns, the result is always SUCCESS carrying the receiver.
        return SUCCESS(receiver, CommonCode)
    }
}
