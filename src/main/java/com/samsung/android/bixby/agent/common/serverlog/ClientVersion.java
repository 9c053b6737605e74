package com.samsung.android.bixby.agent.common.serverlog;

import com.google.gson.annotations.SerializedName;

/**
 * This class holds the client version information used for server logging
 */
public class ClientVersion {
    /**
     * Gson writes these fields under the short JSON keys "service", "voice" and "wakeup". Renaming
     * the Java fields leaves the output unchanged, while editing an annotation changes the key the
     * server receives. Fields left null are omitted under Gson's default settings.
     */
    @SerializedName("service")
    private String mBixbyServiceVersion;
    @SerializedName("voice")
    private String mBixbyVoiceVersion;
    @SerializedName("wakeup")
    private String mBixbyWakeUpVersion;

    /**
     * Get Bixby Service version for server logging
     * @return bixby service version
     */
    public String getBixbyServiceVersion() {
        return mBixbyServiceVersion;
    }

    /**
     * Get Bixby Voice version for server logging
     * @return bixby voice version
     */
    public String getBixbyVoiceVersion() {
        return mBixbyVoiceVersion;
    }

    /**
     * Get Bixby Wake-up Service version for server logging
     * @return bixby wake-up version
     */
    public String getBixbyWakeUpVersion() {
        return mBixbyWakeUpVersion;
    }

    /**
     * Set Bixby Service version for server logging
     * @param bixbyServiceVersion   bixby service version
     */
    public void setBixbyServiceVersion(String bixbyServiceVersion) {
        mBixbyServiceVersion = bixbyServiceVersion;
    }

    /**
     * Set Bixby Voice version for server logging
     * @param bixbyVoiceVersion     Bixby Voice Version
     */
    public void setBixbyVoiceVersion(String bixbyVoiceVersion) {
        mBixbyVoiceVersion = bixbyVoiceVersion;
    }

    /**
     * Set Bixby Wake-up Version for server logging
     * @param bixbyWakeUpVersion    Bixby Wake-up Version
     */
    public void setBixbyWakeUpVersion(String bixbyWakeUpVersion) {
        mBixbyWakeUpVersion = bixbyWakeUpVersion;
    }
}
