package com.samsung.android.bixby.agent.conversation.data;

/**
 * A permission prompt the conversation asks the UI to show. A service permission prompt carries
 * the capsule, its style, the prompt json and the target id; a system permission prompt only the
 * permission name. type tells the two apart ("service_permission_prompt" or
 * "system_permission_prompt").
 */
public class ServicePermissionInfo {
    /**
     * The capsule of a service permission prompt, or the permission name of a system one.
     */
    public final String text;
    public final String style;
    public final String json;
    public final String targetId;
    public final String type;

    public ServicePermissionInfo(String text, String style, String json, String targetId, String type) {
        this.text = text;
        this.style = style;
        this.json = json;
        this.targetId = targetId;
        this.type = type;
    }

    @Override
    public String toString() {
        return "ServicePermissionInfo{type=" + type + ", text=" + text + ", targetId=" + targetId + "}";
    }
}
