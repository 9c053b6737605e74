package com.samsung.android.bixby.agent.hintsuggestion.util

import com.samsung.android.bixby.agent.hintsuggestion.data.context.SystemContext
import java.util.Calendar

/**
 * The time contexts of a timestamp, in the device's time zone: the part of the day and the kind
 * of day.
 */
object TimeBuckets {
    @JvmStatic
    fun timeOfDay(timestamp: Long): SystemContext {
        val hour = calendarOf(timestamp).get(Calendar.HOUR_OF_DAY)
        return when (hour) {
            in 6..11 -> SystemContext.MORNING
            in 12..17 -> SystemContext.AFTERNOON
            in 18..21 -> SystemContext.EVENING
            else -> SystemContext.NIGHT
        }
    }

    @JvmStatic
    fun dayOfWeek(timestamp: Long): SystemContext {
        return when (calendarOf(timestamp).get(Calendar.DAY_OF_WEEK)) {
            Calendar.SATURDAY, Calendar.SUNDAY -> SystemContext.WEEKEND
            else -> SystemContext.WEEKDAY
        }
    }

    private fun calendarOf(timestamp: Long): Calendar =
        Calendar.getInstance().apply { timeInMillis = timestamp }
}
