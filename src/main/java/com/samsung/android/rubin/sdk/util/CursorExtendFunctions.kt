/*
 * Reads typed column values from Android Cursors and turns query results into objects by
 * reflection. loopCursor positions the cursor on its first row, runs a task for each row, routes
 * each row's exception to a handler and closes the cursor at the end. parseCursor and
 * parseCursorForSingleResult supply a task that instantiates T and fills each field whose name
 * matches a column through Cursor.get. They then wrap all rows, or the first row, in an ApiResult,
 * and any row failure turns the whole outcome into an error result.
 */
package com.samsung.android.rubin.sdk.util

import android.database.Cursor
import com.samsung.android.rubin.sdk.common.ContractMapperInterface
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.RunestoneApiResultCode
import java.lang.reflect.ParameterizedType

const val UNKNOWN = "UNKNOWN"
const val UNKNOWN_CONFIDENCE = -1.0f
const val UNKNOWN_ID = -1L
const val UNKNOWN_TIMESTAMP = -1L
const val UNKNOWN_VALUE = -1

/**
 * Unlike the Bundle variant, the mapper's type argument is used whenever a mapper is given,
 * whatever isEnableToBundle says, and there is no boolean or ArrayList case, so such fields throw.
 */
operator fun <T> Cursor.get(key: String, clazz: Class<T>, mapper: ContractMapperInterface<Any?, Any?>? = null): Any? {
    val idx = getColumnIndex(key)

    if (idx < 0) {
        throw IllegalArgumentException("Key not exist : [$key]")
    }

    // The mapper's first generic type argument decides the column type when a mapper is given
    val typeArgument = (mapper?.javaClass?.genericInterfaces?.get(0) as? ParameterizedType)?.actualTypeArguments?.get(0)
    val getAsClassSimpleName = when (typeArgument) {
        null -> clazz.simpleName
        else -> (typeArgument as Class<*>).simpleName
    }

    val getResult = when (getAsClassSimpleName) {
        "int", "Integer"     -> getInt(idx)
        "long", "Long"       -> getLong(idx)
        "String"             -> getString(idx)
        "float", "Float"     -> getFloat(idx)
        "double", "Double"   -> getDouble(idx)
        else                 -> throw IllegalArgumentException("Unsupported type : $getAsClassSimpleName")
    }

    // The typed getter already ran above, so an SQL NULL column is still read (getInt gives 0) but
    // null is returned here. Otherwise the raw value is returned as is when there is no mapper, or
    // passed through mapper.map.
    return if (this.isNull(idx).not()) {
        getResult.takeIf { mapper == null } ?: mapper?.map(getResult)
    } else null
}

fun Cursor.isAvailable(): Boolean {
    // Returns false for an empty cursor without moving it; otherwise moveToFirst both positions
    // the cursor on the first row and gives the answer, which loopCursor relies on before its
    // do-while.
    return this.takeIf { it.count > 0 }?.moveToFirst() ?: false
}

fun loopCursor(cursor: Cursor?, logger: RunestoneLogger, task: (Cursor) -> Unit, onError: (Exception) -> Unit) {
    // A null cursor runs neither task nor onError, so callers see an empty, error-free pass.
    cursor ?: return

    // use closes the cursor after the loop, even when onError itself throws.
    cursor.use { c ->
        c.takeIf { c.isAvailable() }?.let {
            logger.d("Cursor count: ${cursor.count}")

            // Failures are handled per row: onError is called and iteration continues, so for
            // three rows with the second failing, task runs three times and onError once.
            do {
                try {
                    task(c)
                } catch (e: Exception) {
                    onError(e)
                }
            } while (c.moveToNext())
        }
    }
}

/**
 * Parses every row of the cursor into an instance of [T] whose declared fields are filled from the columns of the same name.
 */
inline fun <reified T, ResultCode> parseCursor(
    logger: RunestoneLogger,
    resultCode: RunestoneApiResultCode<ResultCode>,
    rawCursor: Cursor?,
): ApiResult<List<T>, ResultCode> {
    val resultList = ArrayList<T>()
    val clazz = T::class.java
    var parseError: Exception? = null

    loopCursor(rawCursor, logger, task = { c ->
        val item = clazz.getDeclaredConstructor().newInstance()
        clazz.declaredFields.forEach { field ->
            if (c.getColumnIndex(field.name) >= 0) {
                field.isAccessible = true
                field.set(item, c.get(field.name, field.type))
            }
        }
        resultList.add(item)
    }, onError = { parseError = it })

    // Only the last row exception survives, and any exception discards all rows already parsed and
    // yields resultNotDefinedError; an empty or null cursor gives SUCCESS with an empty list.
    val error = parseError
    return if (error != null) {
        logger.d("parseCursor error : ${error.message}")
        ApiResult.ERROR(resultCode.resultNotDefinedError)
    } else {
        ApiResult.SUCCESS(resultList, resultCode)
    }
}

/**
 * Parses the cursor like [parseCursor] and returns only the first row.
 */
inline fun <reified T, ResultCode> parseCursorForSingleResult(
    logger: RunestoneLogger,
    resultCode: RunestoneApiResultCode<ResultCode>,
    rawCursor: Cursor?,
): ApiResult<T, ResultCode> {
    val resultList = ArrayList<T>()
    val clazz = T::class.java
    var parseError: Exception? = null

    loopCursor(rawCursor, logger, task = { c ->
        val item = clazz.getDeclaredConstructor().newInstance()
        clazz.declaredFields.forEach { field ->
            if (c.getColumnIndex(field.name) >= 0) {
                field.isAccessible = true
                field.set(item, c.get(field.name, field.type))
            }
        }
        resultList.add(item)
    }, onError = { parseError = it })

    val error = parseError
    // Every row is still parsed but only the first is kept; an empty cursor therefore gives ERROR
    // with nothing logged, since error stays null.
    val result = resultList.firstOrNull()
    return if (error == null && result != null) {
        ApiResult.SUCCESS(result, resultCode)
    } else {
        error?.let { logger.d("parseCursorForSingleResult error : ${it.message}") }
        ApiResult.ERROR(resultCode.resultNotDefinedError)
    }
}
