/*
 * Implements the calendar module on top of a content provider, read through GeneralQuery and
 * ContentResolver.call. Both event queries build one CalendarEvent per cursor row by reflection:
 * each declared field tagged with ContractKey is filled from the column of that name, optionally
 * through the parser class named by ContractMapper. The AM/PM and category lookups instead send
 * the title in a Bundle to provider methods on the category URI and turn the reply string into SDK
 * values. The Context for those calls comes from the service locator, which the init block touches
 * before any method runs.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.calendar.calendarevent

import android.content.Context
import android.os.Bundle

import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.module.inferenceengine.calendar.model.AmPm
import com.samsung.android.rubin.sdk.module.inferenceengine.calendar.model.CalendarCategory
import com.samsung.android.rubin.sdk.module.inferenceengine.calendar.model.CalendarCategoryMapper
import com.samsung.android.rubin.sdk.module.inferenceengine.calendar.model.CalendarEvent
import com.samsung.android.rubin.sdk.module.inferenceengine.calendar.model.toSdkAmPm
import com.samsung.android.rubin.sdk.module.inferenceengine.common.GeneralQuery
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable

import com.samsung.android.rubin.contract.CalendarCategoryContract
import com.samsung.android.rubin.contract.CalendarEventsContract

@RequireRunestone(version = "1.5")
class V15CalendarEventModule : CalendarEventModule {
    init {
        // Evaluated for its side effect: makes sure the service locator is initialised
        RunestoneSdkSL
    }

    /**
     * The lazy caches only the lambda, so every ctx() call looks the Context up in moduleMap
     * again; a missing or non-Context entry fails the cast and surfaces as NotRegisteredException.
     */
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    /**
     * Returns every row of the events URI in the provider's default order, with no selection and
     * no sort; a null or unavailable cursor yields SUCCESS with an empty list, not an error.
     */
    @Throws(NoSuchMethodException::class)
    override fun getCalendarEvents(): ApiResult<List<CalendarEvent>, CommonCode> {
        val query = GeneralQuery
        val cursor = query.contentResolver.query(
            CalendarEventsContract.CONTENT_URI,
            null, null, null, null
        )
        val logger = query.logger()
        val resultCode = CommonCode

        val events = mutableListOf<CalendarEvent>()
        val fields = CalendarEvent::class.java.declaredFields
        // The fields and the no-arg constructor are looked up once and reused for each row;
        // getConstructor sits outside any try, so a CalendarEvent without a public no-arg
        // constructor escapes as the declared NoSuchMethodException.
        val ctor = CalendarEvent::class.java.getConstructor()
        cursor?.use {
            if (cursor.isAvailable()) {
                logger.d("Cursor count: " + it.count)
                // The loop reads the row the cursor is on before calling moveToNext, so it depends
                // on the cursor already standing on a row once isAvailable passes.
                do {
                    try {
                        val event = ctor.newInstance()
                        fields.forEach {
                            it.isAccessible = true
                            val key = it.getAnnotation(ContractKey::class.java)
                            val contractMapper = it.getAnnotation(ContractMapper::class.java)
                            // When ContractMapper is present, a new parser is built for this field
                            // on every row; otherwise null is passed to get.
                            val cursorParser =
                                contractMapper?.value?.java?.getConstructor()?.newInstance()
                            if (key != null) {
                                try {
                                    // A null result leaves the field at whatever the no-arg
                                    // constructor set.
                                    key.key.let { name ->
                                        cursor.get(name, it.type, cursorParser)
                                            ?.let { data -> it.set(event, data) }
                                    }
                                } catch (e: java.lang.IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${it.name}")
                                    // Only a mandatory field aborts: the return leaves the whole
                                    // method through the inline forEach, use closes the cursor,
                                    // and rows gathered so far are dropped; optional failures just
                                    // keep the default.
                                    if (key.isMandatory) {
                                        return ApiResult.ERROR(resultCode.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        events.add(event)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : " + "$e")
                        e.printStackTrace()
                        return ApiResult.ERROR(resultCode.resultNotDefinedError)
                    }
                } while (cursor.moveToNext())
            }
        }
        return ApiResult.SUCCESS(events, resultCode)
    }

    @Throws(NoSuchMethodException::class)
    override fun getCalendarEvents(
        startTime: Long,
        endTime: Long
    ): ApiResult<List<CalendarEvent>, CommonCode> {
        val args =
            arrayOf(
                startTime.toString(),
                endTime.toString()
            )
        val query = GeneralQuery
        // The selection keeps only events lying wholly inside the window, bounds included: with
        // startTime 1000 and endTime 2000, an event from 1500 to 2000 is kept but one from 1500 to
        // 2500 is dropped; rows come back by ascending _id and are parsed as in the overload
        // without arguments.
        val cursor = query.contentResolver.query(
            CalendarEventsContract.CONTENT_URI,
            null,
            "starttime >= ? AND endtime <= ?",
            args,
            "_id ASC"
        )
        val logger = query.logger()
        val resultCode = CommonCode

        val events = mutableListOf<CalendarEvent>()
        val fields = CalendarEvent::class.java.declaredFields
        val ctor = CalendarEvent::class.java.getConstructor()
        cursor?.use {
            if (cursor.isAvailable()) {
                logger.d("Cursor count: " + it.count)
                do {
                    try {
                        val event = ctor.newInstance()
                        fields.forEach {
                            it.isAccessible = true
                            val key = it.getAnnotation(ContractKey::class.java)
                            val contractMapper = it.getAnnotation(ContractMapper::class.java)
                            val cursorParser =
                                contractMapper?.value?.java?.getConstructor()?.newInstance()
                            if (key != null) {
                                try {
                                    key.key.let { name ->
                                        cursor.get(name, it.type, cursorParser)
                                            ?.let { data -> it.set(event, data) }
                                    }
                                } catch (e: java.lang.IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${it.name}")
                                    if (key.isMandatory) {
                                        return ApiResult.ERROR(resultCode.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        events.add(event)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : " + "$e")
                        e.printStackTrace()
                        return ApiResult.ERROR(resultCode.resultNotDefinedError)
                    }
                } while (cursor.moveToNext())
            }
        }
        return ApiResult.SUCCESS(events, resultCode)
    }

    /**
     * Always returns SUCCESS, with every failure collapsing to ND. Hours above 12 never reach the
     * provider: hour 15 gives ND at once, while hour 9 sends the title and 9 to the am_pm method.
     */
    override fun getAmPm(title: String, hour: Int): ApiResult<AmPm, CommonCode> {
        val context = ctx()
        val amPm = when {
            hour > 12 -> com.samsung.android.rubin.contract.AmPm.ND
            else -> Bundle().apply {
                putString("title", title)
                putInt("hour", hour)
            }.let { bundle ->
                context.contentResolver.call(
                    CalendarCategoryContract.CONTENT_URI,
                    "am_pm",
                    null,
                    bundle
                )
            }?.getString("output_am_pm").let {
                // A null bundle or missing output_am_pm key hits the !! as a NullPointerException,
                // and a string that is not exactly a constant name makes valueOf throw
                // IllegalArgumentException; both map to ND.
                try {
                    com.samsung.android.rubin.contract.AmPm.valueOf(it!!)
                } catch (e: IllegalArgumentException) {
                    com.samsung.android.rubin.contract.AmPm.ND
                } catch (e: NullPointerException) {
                    com.samsung.android.rubin.contract.AmPm.ND
                }
            }
        }
        // toSdkAmPm converts the contract enum into the SDK's own AmPm.
        return ApiResult.SUCCESS(amPm.toSdkAmPm(), CommonCode)
    }

    /**
     * An empty title returns ERROR without calling the provider; so does a null bundle, a missing
     * output_category key or the literal reply "error". Any other string goes to
     * CalendarCategoryMapper.
     */
    override fun getCategory(title: String): ApiResult<CalendarCategory, CommonCode> {
        val categoryMapper = CalendarCategoryMapper()
        val context = ctx()
        val category = if (title.isNotEmpty()) {
            Bundle().apply {
                putString("title", title)
            }.let { bundle ->
                context.contentResolver.call(
                    CalendarCategoryContract.CONTENT_URI,
                    "get_category",
                    null, bundle
                )
            }?.getString("output_category")
                .takeIf { it != "error" }
        } else {
            null
        }
        if (category == null) {
            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
        return ApiResult.SUCCESS(categoryMapper.map(category), CommonCode)
    }

}
