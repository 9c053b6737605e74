/*
 * Gson model for a reply whose detail maps a string key, looked up by model code, to a set of
 * Bixby languages and text-to-speech entries. getLanguage and getTts both go through one private
 * lookup. Each returns null when the map is missing or empty, or when it has no entry for the key.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.provision.response;

import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class LanguageSetResponse extends ResponseSimple {

    public static class LanguageSetDetail {

        private static class LanguageSet {
            @SerializedName("bixbyLanguage")
            @Expose
            private List<BixbyLanguage> mBixbyLanguage;
            @SerializedName("tts")
            @Expose
            private List<Tts> mTts;
        }

        @SerializedName("superSet")
        @Expose
        private Map<String, LanguageSet> mSuperSet;

        private LanguageSet getLanguageSet(String key) {
            // Handling a null map here lets both public getters return null instead of throwing
            // when superSet is absent from the reply.
            if (mSuperSet == null || mSuperSet.isEmpty()) {
                return null;
            }
            return mSuperSet.get(key);
        }

        public List<BixbyLanguage> getLanguage(String modelCode) {
            LanguageSet languageSet = getLanguageSet(modelCode);
            // Even when a set matches, either list may itself be null if that set's JSON omitted
            // the key.
            return languageSet != null ? languageSet.mBixbyLanguage : null;
        }

        public List<Tts> getTts(String modelCode) {
            LanguageSet languageSet = getLanguageSet(modelCode);
            return languageSet != null ? languageSet.mTts : null;
        }

    }

    @SerializedName("detail")
    @Expose
    private LanguageSetDetail mDetail;

    public LanguageSetDetail getDetail() {
        return this.mDetail;
    }
}
