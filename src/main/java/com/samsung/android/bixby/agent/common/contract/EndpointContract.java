/*
 * Holds two static lookup tables that turn readable endpoint labels into short identifier strings:
 * one for engine endpoints and one for general endpoints. Both maps are filled once by the static
 * initializer when the class loads, so callers read them directly with no setup call.
 */
package com.samsung.android.bixby.agent.common.contract;

import java.util.HashMap;
import java.util.Map;

public class EndpointContract {
    public static final Map<String, String> BixbyEngineEndpointMap = new HashMap<>();
    public static final Map<String, String> BixbyEndpointMap = new HashMap<>();

    static {
        BixbyEngineEndpointMap.put("Device cog", "deviceCog");
        BixbyEngineEndpointMap.put("PLM synch", "pdssSync");
        BixbyEngineEndpointMap.put("Dictation", "dictation");
        BixbyEngineEndpointMap.put("Bixby extention", "bixbyExtention");
        BixbyEngineEndpointMap.put("Renderer", "renderer");
        BixbyEngineEndpointMap.put("bac", "bac");
        BixbyEngineEndpointMap.put("greetingDM", "greetingDM");
        BixbyEngineEndpointMap.put("conversationHistory", "conversationHistory");
        // Slack
        BixbyEngineEndpointMap.put("slack_hook_dev_url", "slack_hook_dev_url");
        // From this entry through the Slack group, each key maps to an identical string, so a
        // lookup returns the key itself.
        BixbyEngineEndpointMap.put("slack_hook_url", "slack_hook_url");
        BixbyEngineEndpointMap.put("slack_upload_url", "slack_upload_url");

        BixbyEndpointMap.put("Assistant home", "assistantHome");
        BixbyEndpointMap.put("Provisioning", "provisioning");
        BixbyEndpointMap.put("Marketplace", "marketPlace");
    }
}
