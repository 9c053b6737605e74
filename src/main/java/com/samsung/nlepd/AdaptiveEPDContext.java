package com.samsung.nlepd;

import java.util.Map;

/**
 * This class will contain APIs for Adaptive EPD Context.
 */
public class AdaptiveEPDContext {

    // Non specific data
    private Map<String, String> Application_Context;

    // Information from conversational context
    private Map<String,String> Conversation_Context;

    /**
     * Constructor of Adaptive EPD Context.
     * @param conversationContext Conversation Context
     * @param applicationContext Application Context.
     */
    public AdaptiveEPDContext(Map<String, String> conversationContext, Map<String, String> applicationContext) {
        // Both maps are kept by reference, not copied, so later changes the caller makes to them
        // show up here.
        Conversation_Context = conversationContext;
        Application_Context = applicationContext;
    }

    /**
     * This will return Application Context.
     * @return Map with String keys and String values.
     */
    public Map<String, String> getApplicationContext() {
        return Application_Context;
    }

    /**
     * This will return Coversation context.
     * @return Map with String keys and String value.
     */
    public Map<String, String> getConversationContext() {
        return Conversation_Context;
    }

    /**
     * This will set Application context
     * @param applicationContext Application Context.
     */
    public void setApplicationContext(Map<String, String> applicationContext) {
        Application_Context = applicationContext;
    }

    /**
     * Like the constructor, this stores the caller's map itself.
     */
    public void setConversationContext(Map<String, String> conversationContext) {
        Conversation_Context = conversationContext;
    }

    @Override
    public String toString() {
        // This calls get on both maps, so it throws NullPointerException if either map is null. A
        // missing key prints as "null".
        return ("AdaptiveEpdContext{UtteranceType=" + Conversation_Context.get("UttType")
                + ", Previous Capsule Name=" + Conversation_Context.get("CapsuleName")
                + ", Previous Goal Name=" + Conversation_Context.get("GoalName")
                + ", Context Capsule Name="+ Application_Context.get("ContextCapsuleName") + "}");
    }
}
