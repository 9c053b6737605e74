/*
 * Response whose "detail" maps language codes to sets of Bixby languages and TTS entries.
 * LanguageSetDetail keeps the map private and answers lookups by key, reading the private
 * LanguageSet lists directly, since an enclosing class can see a nested class's private members.
 */
package com.samsung.android.bixby.agent.data.memberrepository.provision.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;

import java.util.List;
import java.util.Map;

public class LanguageSetResponse extends ResponseSimple {

    @Expose
    @SerializedName("detail")
    private LanguageSetDetail mDetail;

    public LanguageSetDetail getDetail() {
        return mDetail;
    }

    public static class LanguageSetDetail {
        @Expose
        @SerializedName("superSet")
        private Map<String, LanguageSet> mSuperSet;

        /**
         * Yields null for a null or empty map and for an absent key; for example, with only
         * "en-US" in the map, getLanguage("ko-KR") and getTts("ko-KR") both return null.
         */
        private LanguageSet getLanguageSet(String languageCode) {
            return (mSuperSet == null || mSuperSet.isEmpty()) ? null : mSuperSet.get(languageCode);
        }

        public List<BixbyLanguage> getLanguage(String languageCode) {
            LanguageSet languageSet = getLanguageSet(languageCode);
            return languageSet != null ? languageSet.mBixbyLanguage : null;
        }

        public List<Tts> getTts(String languageCode) {
            LanguageSet languageSet = getLanguageSet(languageCode);
            return languageSet != null ? languageSet.mTts : null;
        }

        private static class LanguageSet {
            @Expose
            @SerializedName("bixbyLanguage")
            private List<BixbyLanguage> mBixbyLanguage;

            @Expose
            @SerializedName("tts")
            private List<Tts> mTts;
        }
    }

}
