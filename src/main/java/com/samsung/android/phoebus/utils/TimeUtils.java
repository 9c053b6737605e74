/*
 * Time helpers: date strings in fixed US-locale patterns, millisecond durations shown as
 * hours:minutes:seconds with optional millis, a blocking wait on a CompletableFuture that turns
 * every failure into null, and a sleep that ignores exceptions.
 */
package com.samsung.android.phoebus.utils;

import com.samsung.phoebus.utils.Logger2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public interface TimeUtils {
    String DEFAULT_FORMAT = "yyyyMMdd_HHmm_ss";

    /**
     * One shared formatter for the default pattern; the three-argument overload builds a new one
     * on each call instead.
     */
    SimpleDateFormat DEFAULT_FORMATTER = new SimpleDateFormat("yyyyMMdd_HHmm_ss",
            Locale.US);
    String DEFAULT_DETAIL_FORMAT = "yyyyMMdd_HHmm_ss.SSS";

    static String createTimeDateStr() {
        return createTimeDateStr(new Date(), "yyyyMMdd_HHmm_ss");
    }

    static String createTimeDateStr(Date date) {
        return DEFAULT_FORMATTER.format(date);
    }

    static String createTimeDateStr(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
        return formatter.format(date);
    }

    /**
     * Each field subtracts the larger whole units. For 3725000 ms: hours 1, minutes 62-60=2,
     * seconds 3725-3720=5, giving "01:02:05". Hours do not wrap at 24, so 90000000 ms gives
     * "25:00:00".
     */
    static String createTimeDeltaStr(long createTime) {
        return String.format(Locale.US,
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(createTime),
                TimeUnit.MILLISECONDS.toMinutes(createTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(createTime)),
                TimeUnit.MILLISECONDS.toSeconds(createTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(createTime)));
    }

    /**
     * Adds a millisecond field the same way: 3725123 ms gives "01:02:05.123", since
     * 3725123-3725000=123.
     */
    static String createTimeDeltaWithMillisStr(long createTime) {
        return String.format(Locale.US,
                "%02d:%02d:%02d.%03d",
                TimeUnit.MILLISECONDS.toHours(createTime),
                TimeUnit.MILLISECONDS.toMinutes(createTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(createTime)),
                TimeUnit.MILLISECONDS.toSeconds(createTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(createTime)),
                TimeUnit.MILLISECONDS.toMillis(createTime) - TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(createTime)));
    }

    /**
     * Waits for the future and returns null instead of throwing the checked exception.
     */
    static <T> T get(CompletableFuture<T> req) {
        // A null future returns null without waiting. So do failure, cancellation and
        // interruption, so a null result can't be told apart from a future that completed with
        // null.
        try {
            if (req != null)
                return req.get();
        } catch (Exception e) {
            Logger2.log(4, "TimeUtils", "ignore error on completable ", e);
        }
        return null;
    }

    /**
     * Any exception is ignored, including interruption, which ends the sleep early.
     */
    static void sleepTime(TimeUnit unit, int time) {
        try {
            unit.sleep(time);
        } catch (Exception e) {
        }
    }
}
