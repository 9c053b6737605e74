/*
 * Immutable pairing of a server locale with its server profile names, which Gson maps to the keys
 * serverLocale and serverProfiles.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanionVoiceStyle {

    @SerializedName("serverLocale")
    private final String mServerLocale;
    @SerializedName("serverProfiles")
    private final List<String> mServerProfiles;

    /**
     * Keeps the list reference as passed, so later changes to the caller's list show through
     * getServerProfiles.
     */
    public CompanionVoiceStyle(String serverLocale, List<String> serverProfiles) {
        mServerLocale = serverLocale;
        mServerProfiles = serverProfiles;
    }

    public String getServerLocale() {
        return mServerLocale;
    }

    public List<String> getServerProfiles() {
        return mServerProfiles;
    }
}
