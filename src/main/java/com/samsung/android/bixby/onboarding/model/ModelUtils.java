/*
 * Checks a locale against the language list held by the provisioning repository.
 */
package com.samsung.android.bixby.onboarding.model;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;

import java.util.List;

public class ModelUtils {

    private static final String TAG = "ModelUtils";

    public static boolean isBixbyLocale(String locale) {
        ProvisioningRepository repository = Injection.provideProvisioningRepository();
        List<BixbyLanguage> languages = repository.getBixbyLanguage();

        if (languages == null || languages.isEmpty()) {
            Log.OnBoarding.i(TAG, "Languages is empty");
            return false;
        }

        BixbyLanguage language = languages.stream()
                .filter(bixbyLang -> bixbyLang.getLanguageCode().equals(locale))
                .findFirst().orElse(null);
        return language != null;
    }
}
