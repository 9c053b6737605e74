/*
 * Holds two lookup tables from readable labels to the identifier strings used for them. Both are
 * filled once, in the static initializer, when the class is first loaded.
 */
package com.samsung.android.bixby.agent.common.contract;

import java.util.HashMap;
import java.util.Map;

public class ComponentNameMaps {
    /**
     * final fixes only the reference, so the HashMap contents stay mutable. A label that is not
     * listed returns null from get.
     */
    public final static Map<String, String> serverNameMap = new HashMap<String, String>();
    public final static Map<String, String> assistantNameMap = new HashMap<String, String>();
    static {
        // Keys are matched exactly, including case and spaces. Several entries, such as bac or
        // interpret, map a label to itself.
        serverNameMap.put("Device cog", "deviceCog");
        serverNameMap.put("PLM synch", "pdssSync");
        serverNameMap.put("Dictation", "dictation");
        serverNameMap.put("Bixby extention", "bixbyExtention");
        serverNameMap.put("Renderer", "renderer");
        serverNameMap.put("bac", "bac");
        serverNameMap.put("greetingDM", "greetingDM");
        serverNameMap.put("conversationHistory", "conversationHistory");
        serverNameMap.put("on-device-asset", "on-device-asset");
        serverNameMap.put("static-resources", "static-resources");
        serverNameMap.put("Log Collector", "Log Collector");
        serverNameMap.put("slack_hook_dev_url", "slack_hook_dev_url");
        serverNameMap.put("slack_hook_url", "slack_hook_url");
        serverNameMap.put("slack_upload_url", "slack_upload_url");
        serverNameMap.put("bixby-service-delivery", "bixby-service-delivery");
        serverNameMap.put("interpret", "interpret");

        assistantNameMap.put("Assistant home", "assistantHome");
        assistantNameMap.put("Provisioning", "provisioning");
        assistantNameMap.put("Marketplace", "marketPlace");
    }
}
