/*
 * Gson-mapped holder of a locale, its default wake-up phrase and the list of phrases available for
 * it. The fields are public and mutable, and the constructor only assigns them.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanionWakeUpPhrase {
    @SerializedName("locale")
    public String mLocale;

    @SerializedName("defaultWakeUpPhrase")
    public String mDefaultWakeUpPhrase;

    @SerializedName("wakeUpPhrases")
    public List<String> mWakeUpPhrases;

    public CompanionWakeUpPhrase(String locale, String defaultWakeUpPhrase, List<String> wakeUpPhrases) {
        mLocale = locale;
        mDefaultWakeUpPhrase = defaultWakeUpPhrase;
        mWakeUpPhrases = wakeUpPhrases;
    }
}
