/*
 * Checks whether a language code appears in the language list that ModelProvider's repository
 * returns; a null or empty list gives false, and the match is exact and case-sensitive.
 */
package com.samsung.android.bixby.onboarding.provisioning;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;

import java.util.List;

public class LanguageUtils {

    public static boolean isLanguageSupported(String languageCode) {
        List<BixbyLanguage> languageList = ModelProvider.getModel().getBixbyLanguages();
        if (languageList == null || languageList.isEmpty()) {
            LogModule.OnBoarding.info(TAG, "Languages is empty");
            return false;
        }
        return languageList.stream()
                .filter(item -> item.getLanguageCode().equals(languageCode))
                .findFirst()
                .orElse(null) != null;
    }

    /**
     * The log tag differs from the class name, so these logs appear under ModelUtils.
     */
    private static final String TAG = "ModelUtils";
}
