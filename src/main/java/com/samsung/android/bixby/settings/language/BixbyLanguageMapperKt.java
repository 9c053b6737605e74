/*
 * Turns a provisioned BixbyLanguage into a SettingLanguage that keeps only its code and display
 * name, so voice style and on-device status start at their defaults.
 */
package com.samsung.android.bixby.settings.language;

import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;

import kotlin.jvm.internal.Intrinsics;

public final class BixbyLanguageMapperKt {
    public static final SettingLanguage toSettingLanguage(BixbyLanguage bixbyLanguage) {
        Intrinsics.checkNotNullParameter(bixbyLanguage, "<this>");
        String languageCode = bixbyLanguage.getLanguageCode();
        Intrinsics.checkNotNullExpressionValue(languageCode, "languageCode");
        String languageDisplayName = bixbyLanguage.getLanguageDisplayName();
        Intrinsics.checkNotNullExpressionValue(languageDisplayName, "languageDisplayName");
        // Mask 12 sets bits 4 and 8, so the defaulting constructor ignores both null arguments and
        // uses an empty voice style and DISABLE status instead.
        return new SettingLanguage(languageCode, languageDisplayName, null, null, 12, null);
    }
}
