/*
 * Holds the supported locales, Korea and US, and the digit count of the epoch-millisecond time
 * taken at class load.
 */
package com.samsung.pds;

import java.util.List;
import java.util.Locale;

public class PdsConstants {

    public static final List<Locale> SUPPORTED_LOCALES = ListUtils.listOf(Locale.KOREA, Locale.US);
    public static final int TIMESTAMP_LENGTH = String.valueOf(System.currentTimeMillis()).length();
}
