/*
 * Provides a fixed list of two languages, Korean then US English, with the codes "ko-KR" and
 * "en-US" from Locale.toLanguageTag.
 */
package com.samsung.android.bixby.agent.common.util.g1;

import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SupportedLanguages {

    static List<BixbyLanguage> languages = new ArrayList<>();

    static {
        BixbyLanguage enUs = new BixbyLanguage();
        enUs.setLanguageCode(Locale.US.toLanguageTag());
        enUs.setLanguageDisplayName(Locale.US.getDisplayName(Locale.US));

        BixbyLanguage koKr = new BixbyLanguage();
        koKr.setLanguageCode(Locale.KOREA.toLanguageTag());
        // The US name is rendered in English, while the Korean name uses the device's default
        // locale, so its text varies by device.
        koKr.setLanguageDisplayName(Locale.KOREA.getDisplayName());

        languages.add(koKr);
        languages.add(enUs);
    }

    /**
     * Returns the shared mutable list itself, so any change made by one caller is seen by all.
     */
    public static List<BixbyLanguage> getLanguages() {
        return languages;
    }
}
