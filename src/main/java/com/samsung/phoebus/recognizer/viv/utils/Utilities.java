/*
 * Makes conversation ids: "tr-", the current time to the millisecond, a dash, then the first eight
 * hex digits of a random UUID.
 */
package com.samsung.phoebus.recognizer.viv.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class Utilities {
    public static String createConversationId() {
        final String time = new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSS'Z'")
                .format(new Date(System.currentTimeMillis()));
        return "tr-" + time + "-" + UUID.randomUUID().toString().substring(0, 8);
    }
}
