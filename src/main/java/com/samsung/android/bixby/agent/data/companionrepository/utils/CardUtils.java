package com.samsung.android.bixby.agent.data.companionrepository.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for the card requests: the local date-time sent in the x-datetime header.
 */
public class CardUtils {

    private CardUtils() {
    }

    /**
     * The device's local time with its zone offset, such as 2024-01-31T09:30:00+0900. Locale.US
     * keeps the digits ASCII.
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date());
    }
}
