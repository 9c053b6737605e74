/*
 * Declares the calendar inference calls: reading calendar events, either all of them or only those
 * inside a start/end time window, and classifying an event title as AM/PM for an hour or into a
 * category, each answering with an ApiResult paired with a CommonCode.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.calendar.calendarevent

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.calendar.model.AmPm
import com.samsung.android.rubin.sdk.module.inferenceengine.calendar.model.CalendarCategory
import com.samsung.android.rubin.sdk.module.inferenceengine.calendar.model.CalendarEvent

interface CalendarEventModule {
    @Throws(NoSuchMethodException::class)
    fun getCalendarEvents(): ApiResult<List<CalendarEvent>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getCalendarEvents(startTime: Long, endTime: Long): ApiResult<List<CalendarEvent>, CommonCode>

    fun getAmPm(title: String, hour: Int): ApiResult<AmPm, CommonCode>
    fun getCategory(title: String): ApiResult<CalendarCategory, CommonCode>
}
