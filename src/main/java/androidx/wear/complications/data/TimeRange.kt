package androidx.wear.complications.data

/**
 * A range of time, expressed as millis since the epoch.
 */
public class TimeRange(public val startDateTimeMillis: Long, public val endDateTimeMillis: Long) {
    /**
     * ALWAYS starts at the epoch and never ends, covering any time.
     */
    public companion object {
        @JvmField
        public val ALWAYS: TimeRange = TimeRange(0, Long.MAX_VALUE)
    }
}
