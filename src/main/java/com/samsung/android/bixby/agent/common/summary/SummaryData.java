/*
 * Collects diagnostic fields per conversation for later reports and keeps them in a process-wide
 * enum singleton. The state is a stack of string maps, one per conversation, capped at 50 with the
 * oldest dropped; all writes go to the top map. putSummaryValue routes each key to a handler that
 * may append to, filter or start a new map. Every map is pre-filled with each name in summaryKeys
 * mapped to "", and writes use Map.replace, so values for any other key are dropped. Errors go to
 * a separate list that spans conversations, while the user name, user type, capsule versions and
 * package list live in plain fields outside the stack.
 */
package com.samsung.android.bixby.agent.common.summary;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public enum SummaryData {
    INSTANCE;

    private String userName;
    private String userType;
    /**
     * Each entry holds only those errorKeys fields that were found in one error JSON object.
     */
    private CopyOnWriteArrayList<ConcurrentHashMap<String, String>> errorList;
    /**
     * Maps a capsule name to a version; the first version recorded for a name is the one kept.
     */
    private HashMap<String, String> capsuleMap;
    private String mOnDeviceBixbyPackages;
    public final static String NEW_LINE_CHARACTER = "\n";

    /**
     * The top element is the current conversation, and index 0 is the oldest one still kept.
     */
    private Stack<HashMap<String, String>> summaryStack;

    /**
     * Every pushed map starts with these keys. A key missing from this list can never be stored,
     * because replace only updates existing keys and the default branch of putSummaryValue checks
     * this list.
     */
    private ArrayList<String> summaryKeys = new ArrayList<>(
            Arrays.asList("conversationId", "canTypeId", "requestId", "viewPortId", "serviceId",
                    "storeCountry", "utterance", "cesHostName", "revision", "userId", "cesMessage",
                    "userName", "timeStamp", "bixbyVersion", "last_error", "bixbyServiceVersion",
                    "bixbyWakeupVersion", "timeZone", "userType", "capsuleId", "onDeviceBixbyVersion"));

    private final static String[] errorKeys = {"timeStamp", "errorName", "errorMsg", "errorCode"};

    /**
     * These are the keys copied by addInformation, in this order. conversationId comes first so
     * that any new map is pushed before the remaining values are written into the top.
     */
    private final static String[] informationKeys = {"conversationId", "requestId", "serviceId",
            "viewPortId", "userId", "userName", "bixbyVersion", "cesHostName", "storeCountry",
            "canTypeId", "timeStamp", "timeZone", "bixbyServiceVersion", "bixbyWakeupVersion",
            "userType", "capsuleId"};

    /**
     * Once 50 maps are held, the oldest is dropped before a new one is pushed.
     */
    private final int MAX_ELEMENT = 50;

    /**
     * Starts with one blank map so that peek() always finds a top element.
     */
    SummaryData() {
        summaryStack = new Stack<>();
        errorList = new CopyOnWriteArrayList<>();
        capsuleMap = new HashMap<>();
        mOnDeviceBixbyPackages = "";
        pushSummary();
    }


    private void pushSummary() {
        if (summaryStack.size() >= MAX_ELEMENT) {
            // Removing index 0 drops the bottom, oldest map, which keeps the stack at no more than
            // 50 entries.
            summaryStack.remove(0);
        }
        summaryStack.push(new HashMap<>());
        for (String key : summaryKeys) {
            summaryStack.peek().put(key, "");
        }
    }

    private void setCapsuleId(final String capsuleId) {
        // An empty or null id leaves the current capsuleId unchanged.
        if (TextUtils.isEmpty(capsuleId)) return;

        summaryStack.peek().replace("capsuleId", capsuleId);
    }

    private JsonObject parseSummaryJson(String json) {
        JsonParser parser = new JsonParser();
        // Malformed text or a non-object JSON value throws here, so the caller adds nothing.
        return parser.parse(json).getAsJsonObject();
    }

    public Stack<HashMap<String, String>> getSummaryStack() {
        // Returns the live stack rather than a copy, so a caller's changes affect later writes.
        return summaryStack;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isSummaryEmpty() {
        // True only before any conversation has started, that is, a single map whose
        // conversationId is still "".
        return (summaryStack.size() == 1
                && summaryStack.peek().get("conversationId").isEmpty());
    }

    public void addCapsule(final String capsule, final String version) {
        // A later call for the same capsule leaves the first version in place.
        if (capsuleMap.containsKey(capsule)) {
            return;
        }
        capsuleMap.put(capsule, version);
    }

    public void setOnDeviceBixbyPackages(String packageList) {
        this.mOnDeviceBixbyPackages = packageList;
    }

    public void setUserName(String name) {
        // The first value wins and later calls are ignored; the value goes into this field, not
        // into the stack map.
        if (this.userName == null) {
            this.userName = name;
        }
    }

    public void setUserType(String type) {
        if (this.userType == null) {
            this.userType = type;
        }
    }


    /* Routes a summary key to its handler; other known keys are stored as they are. */
    public void putSummaryValue(String key, String value) {
        switch (key) {
            case "utterance":
                appendUtterance(value);
                break;
            case "last_error":
                setLastError(value);
                break;
            case "conversationId":
                setConversationId(value);
                break;
            case "capsuleId":
                setCapsuleId(value);
                break;
            case "userName":
                setUserName(value);
                break;
            case "userType":
                setUserType(value);
                break;
            // This key carries an error JSON object string, which goes to errorList instead of the
            // stack.
            case "(summary)error":
                addErrorJson(value);
                break;
            case "requestId":
                appendRequestId(value);
                break;
            default:
                // Remaining keys are written to the top map only when they appear in summaryKeys;
                // unknown keys are dropped.
                if (summaryKeys.contains(key)) {
                    setSummaryField(key, value);
                }
        }
    }


    /**
     * Pushes a new map only when the summary already holds data and the id differs; otherwise the
     * id is written into the current top. Trace: on a fresh stack "A" fills the first map, "B"
     * then pushes a second map that holds "B", and "B" again changes nothing.
     */
    public void setConversationId(String value) {
        String conversationId = summaryStack.peek().get("conversationId");
        // Despite its name, this is true when the summary already holds a conversation.
        boolean checkSummaryEmpty = !isSummaryEmpty();
        boolean checkConversationId = conversationId.equals(value);
        if (checkSummaryEmpty && !checkConversationId) {
            pushSummary();
            summaryStack.peek().replace("conversationId", value);
        } else {
            summaryStack.peek().replace("conversationId", value);
        }
    }

    public void setSummaryField(String key, String value) {
        summaryStack.peek().replace(key, value);
    }

    /**
     * Copies the errorKeys present in an object that is already parsed; it does the same work as
     * addErrorJson without the parsing step.
     */
    public void addErrorObject(JsonObject errorJson) {
        ConcurrentHashMap<String, String> tempError = new ConcurrentHashMap<>();
        for (String key : errorKeys) {
            if (errorJson.has(key)) {
                tempError.put(key, errorJson.get(key).getAsString());
            }
        }
        errorList.add(tempError);
    }

    public void addErrorJson(String errorContent) {
        JsonObject errorJson = parseSummaryJson(errorContent);
        ConcurrentHashMap<String, String> tempError = new ConcurrentHashMap<>();
        for (String key : errorKeys) {
            if (errorJson.has(key)) {
                tempError.put(key, errorJson.get(key).getAsString());
            }
        }
        errorList.add(tempError);
    }

    public void setLastError(String error) {
        // Text that contains "DO_NOT_USE" or "null" anywhere, for example "nullable", is not
        // stored.
        if (!error.contains("DO_NOT_USE") && !error.contains("null")) {
            setSummaryField("last_error", error);
        }
    }

    /**
     * Builds a newline-separated list of request ids for the current conversation: "r1" then "r2"
     * gives "r1\nr2", and a repeated "r1" is skipped. The duplicate check is a substring test
     * against the whole stored text.
     */
    public void appendRequestId(String value) {
        if (!summaryStack.peek().get("requestId").isEmpty()) {
            String oldRequestId = summaryStack.peek().get("requestId");
            if (!summaryStack.peek().get("requestId").contains(value)) {
                summaryStack.peek().replace("requestId", oldRequestId + NEW_LINE_CHARACTER + value);
            }
        } else {
            summaryStack.peek().replace("requestId", value);
        }
    }


    /**
     * Values go through putSummaryValue so that the special handlers apply; missing keys and JSON
     * nulls are skipped.
     */
    public void addInformation(JsonObject infoJson) {
        for (String key : informationKeys) {
            if (infoJson.has(key) && !infoJson.get(key).isJsonNull()) {
                putSummaryValue(key, infoJson.get(key).getAsString());
            }
        }
    }

    /**
     * Inputs shorter than 2 characters are ignored. Trace: "nl (hello)" loses its first four
     * characters and its last one to become "hello", then is bracketed as "[hello]"; text that
     * contains "(TTS)" is kept without brackets. Each accepted utterance is appended on a new
     * line.
     */
    public void appendUtterance(String utterance) {
        if (utterance.length() < 2) {
            return;
        }
        if (utterance.contains("nl (")) {
            utterance = utterance.substring(4, utterance.length() - 1);
        }
        if (!utterance.contains("(TTS)")) {
            utterance = "[" + utterance + "]";
        }
        if (!summaryStack.peek().get("utterance").isEmpty()) {
            String oldUtterances = summaryStack.peek().get("utterance");
            summaryStack.peek().replace("utterance", oldUtterances + NEW_LINE_CHARACTER + utterance);
        } else {
            summaryStack.peek().replace("utterance", utterance);
        }
    }

    /**
     * Keeps a JSON object string under onDeviceBixbyVersion, where "eAction" collects every
     * version in an array and any other name keeps only its last version. Trace: ("eAction","1"),
     * ("eAction","2"), ("x","3") leave {"eAction":["1","2"],"x":"3"}.
     */
    public void addOnDeviceBixbyEngine(String name, String version) {
        LogModule.CoreSvc.info("SummaryData", "addOnDeviceBixbyEngine : " + name + ", version: " + version);
        JsonObject onDeviceBixbyVersion = new JsonObject();
        String versionJsonStr = summaryStack.peek().getOrDefault("onDeviceBixbyVersion", "");
        if (!TextUtils.isEmpty(versionJsonStr)) {
            onDeviceBixbyVersion = JsonParser.parseString(versionJsonStr).getAsJsonObject();
        }

        if ("eAction".equals(name)) {
            if (onDeviceBixbyVersion.has("eAction")) {
                JsonArray arr = onDeviceBixbyVersion.get("eAction").getAsJsonArray();
                arr.add(version);
                // The array has already been changed in place, so removing and re-adding it only
                // moves eAction to the end of the key order.
                onDeviceBixbyVersion.remove("eAction");
                onDeviceBixbyVersion.add("eAction", arr);
            } else {
                JsonArray arr = new JsonArray();
                arr.add(version);
                onDeviceBixbyVersion.add("eAction", arr);
            }
        } else {
            onDeviceBixbyVersion.addProperty(name, version);
        }

        summaryStack.peek().replace("onDeviceBixbyVersion", onDeviceBixbyVersion.toString());
    }

    public String getCapsule(String message) {
        // Returns null for a capsule that was never added.
        return capsuleMap.get(message);
    }

    public List<ConcurrentHashMap<String, String>> getErrorList() {
        // Returns the live list; because it is copy-on-write, an iteration sees a snapshot.
        return errorList;
    }

    public String formatIssueReport(String message) {
        // Produces a header, a reporter line, a blank line, the message and then two newlines; a
        // user name that was never set prints as "null".
        return "[Issue reported from Bixby Client]"
                + NEW_LINE_CHARACTER + "Reporter : " + getUserName()
                + NEW_LINE_CHARACTER + NEW_LINE_CHARACTER + message + NEW_LINE_CHARACTER + NEW_LINE_CHARACTER;
    }

    public String getOnDeviceBixbyPackages() {
        return mOnDeviceBixbyPackages;
    }
}
