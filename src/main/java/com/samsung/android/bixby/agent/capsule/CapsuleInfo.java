/*
 * Holds the descriptive fields of a capsule, all set once by the constructor and never changed by
 * the class afterward. Only the renderer URL, capsule id, uri and goal are readable; display name,
 * icon URL and app id are stored without getters.
 */
package com.samsung.android.bixby.agent.capsule;

public class CapsuleInfo {

    private String capsuleId;
    private String displayName;
    private String iconUrl;
    private String appId;
    private String goal;
    private String rendererUrl;
    private String uri;

    public CapsuleInfo(String capsuleId, String displayName, String iconUrl, String appId, String goal, String rendererUrl, String uri) {
        this.capsuleId = capsuleId;
        this.displayName = displayName;
        this.iconUrl = iconUrl;
        this.appId = appId;
        this.goal = goal;
        this.rendererUrl = rendererUrl;
        this.uri = uri;
    }

    public String getRendererUrl() {
        return rendererUrl;
    }

    public String getCapsuleId() {
        return capsuleId;
    }

    public String getUri() {
        return uri;
    }

    public String getGoal() {
        return goal;
    }
}
