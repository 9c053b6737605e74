/*
 * Holds the action names and package prefixes used for language packs, and derives a pack's
 * expected package name from a locale.
 */
package com.samsung.android.recognizer.ondevice.stt.utils;

import java.util.Locale;
import java.util.function.Supplier;

public class LangPackServiceConstants {
    public static final String LANGPACK_PACKAGE_PREFIX = "com.samsung.android.bixby.language.";
    public static final String LANGPACK_ONDEVICE_PACKAGE__PREFIX = "com.samsung.android.bixby.ondevice.";

    public static final String ACTION_BIXBY_LANG_PACK_SEARCH = "com.samsung.android.bixby.asr.action.SEARCH_LANGPACK";
    public static final String ACTION_SEARCH_SCS_LANGPACK = "com.samsung.android.scs.asr.action.SEARCH_LANGPACK";

    /**
     * Always yields the on-device prefix, so getLangPackPackageName never uses
     * LANGPACK_PACKAGE_PREFIX.
     */
    private static final Supplier<String> sPrefixSupplier = () -> LANGPACK_ONDEVICE_PACKAGE__PREFIX;

    public static String getLangPackPackageName(Locale locale){
        // Removes hyphens and lowercases the tag. For example, Locale.KOREA becomes "ko-KR", then
        // "kokr", giving "com.samsung.android.bixby.ondevice.kokr".
        return getLangPackPackageNamePrefix()+locale.toLanguageTag().replace("-","").toLowerCase();
    }

    public static String getLangPackPackageNamePrefix() {
        return sPrefixSupplier.get();
    }
}
