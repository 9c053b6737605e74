/*
 * Bundles an utterance with the place it was shared from and the Bixby locale read when the object
 * was built, and exposes all three through getters.
 */
package com.samsung.android.bixby.agent.common;

import com.samsung.android.bixby.agent.common.util.CommonUtils;

public class UtteranceShareData {

    public static final String FROM_MINUS_ONE_PAGE = "MinusOnePage";
    public static final String FROM_NEWS_LETTER = "NewsLetter";

    private final String mUtterance;
    private final String mBixbyLanguage;
    private final String mFrom;

    /**
     * The language is fetched from CommonUtils here, so a later locale change is not reflected;
     * from is stored as given, and FROM_MINUS_ONE_PAGE and FROM_NEWS_LETTER are the values defined
     * for it.
     */
    public UtteranceShareData(String utterance, String from) {
        this.mUtterance = utterance;
        this.mBixbyLanguage = CommonUtils.getBixbyLocale();
        this.mFrom = from;
    }

    public String getBixbyLanguage() {
        return mBixbyLanguage;
    }

    public String getFrom() {
        return mFrom;
    }

    public String getUtterance() {
        return mUtterance;
    }
}
