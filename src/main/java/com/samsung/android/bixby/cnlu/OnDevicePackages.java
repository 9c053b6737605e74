/*
 * Builds the package name for a locale by lowercasing its language tag and removing hyphens, so
 * en-US maps to the suffix enus.
 */
package com.samsung.android.bixby.cnlu;

import java.util.Locale;

public class OnDevicePackages {
    public static String forLocale(Locale locale) {
        return String.format("com.samsung.android.bixby.ondevice.%s",
                locale.toLanguageTag().toLowerCase(locale).replace("-", ""));
    }
}
