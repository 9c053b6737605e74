/*
 * Per-request fields that the tracker logs share, filled by LogCreator.createCommonLog; every
 * field except requestId starts as an empty string, zero or false, so a field read before
 * assignment yields that default instead of null.
 */
package com.samsung.android.bixby.agent.tracker;

public class CommonLog {
    public String priorRequestId = "";
    public String conversationId = "";
    public String clientBuildType = "";
    public String userId = "";
    public String svcId = "";
    public String canTypeId = "";
    /**
     * Has no initializer; the constructor sets it to whatever the caller passes, null included.
     */
    public String requestId;
    public String requestType = "";
    public String timeZone = "";
    public String serverRegion = "";
    public String clientVersion = "";
    public double latitude = 0;
    public double longitude = 0;
    public String understandingPageViewed = "";
    public boolean isSent = false;
    public String capsuleId = "";

    public String os = "";
    public String modelId = "";
    public boolean supportEmbeddedBixby = false;

    public CommonLog(String requestId) {
        this.requestId = requestId;
    }
}
