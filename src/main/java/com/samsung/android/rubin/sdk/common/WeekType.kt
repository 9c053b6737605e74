package com.samsung.android.rubin.sdk.common

enum class WeekType {
    ALL,
    WEEKDAY,
    WEEKEND,
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    UNKNOWN;

    /**
     * Returns the corresponding java.util.Calendar week type.
     * @return Calendar.SUNDAY - Calendar.SATURDAY or -1 for ALL, WEEKDAY, WEEKEND, UNKNOWN
     */
    fun toJavaWeek(): Int {
        // Numbers follow java.util.Calendar, from SUNDAY = 1 to SATURDAY = 7. Grouped types have
        // no single day.
        return when (this) {
            SUNDAY -> 1
            MONDAY -> 2
            TUESDAY -> 3
            WEDNESDAY -> 4
            THURSDAY -> 5
            FRIDAY -> 6
            SATURDAY -> 7
            else -> -1
        }
    }

    companion object {
        /**
         * Utility function to convert WeekType name to the WeekType enum class.
         * @param eventName name of the WeekType
         * @return WeekType enum class from the given eventName, UNKNOWN if the eventName was invalid.
         */
        fun fromString(eventName: String): WeekType {
            return try {
                // valueOf is case-sensitive, so "monday" gives UNKNOWN.
                valueOf(eventName)
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }
}
