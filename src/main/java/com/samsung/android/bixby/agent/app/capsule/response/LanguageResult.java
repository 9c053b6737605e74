/*
 * Holds languages with their availability and the current language code, which stays empty until
 * setCurrentLanguageCode is called.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.samsung.android.bixby.agent.common.action.ActionResult;

import java.util.ArrayList;
import java.util.List;

public class LanguageResult extends ActionResult {
    private List<BixbyLanguageDataWithAvailability> languages = new ArrayList<>();
    private String currentLanguageCode = "";

    /**
     * Replaces the default empty list with the caller's list; passing null leaves languages null.
     */
    public LanguageResult(List<BixbyLanguageDataWithAvailability> languages) {
        this.languages = languages;
    }

    public void setCurrentLanguageCode(String language) {
        currentLanguageCode = language;
    }

}
