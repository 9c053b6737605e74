/*
 * Builds IDs as "tr-", the current time to the millisecond in the default time zone, a dash, and
 * the first 8 characters of a random UUID.
 */
package com.samsung.phoebus.recognizer.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class TrackIdGenerator {
    public static String newTrackId() {
        return "tr-" + new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSS'Z'").format(new Date(System.currentTimeMillis())) + "-" + UUID.randomUUID().toString().substring(0, 8);
    }
}
