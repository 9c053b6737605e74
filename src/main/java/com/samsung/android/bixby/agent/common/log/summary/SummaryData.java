/*
 * Collects per-conversation diagnostic summaries plus a separate list of error records. Each
 * summary is a map pre-filled with empty strings for every summaryKeys entry, kept on a stack
 * whose top is the current conversation, with at most MAX_ELEMENT maps kept. Values arrive through
 * add, which sends conversation, request, utterance, error, user and capsule keys to their own
 * merge rules and writes other known keys directly.
 */
package com.samsung.android.bixby.agent.common.log.summary;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

@SuppressWarnings("squid:S1192")
public enum SummaryData {
    INSTANCE;

    public final int MAX_ELEMENT = 50;

    public final ArrayList<String> summaryKeys = new ArrayList<>(Arrays.asList("conversationId", "canTypeId", "requestId", "viewPortId", "serviceId", "storeCountry", "utterance", "cesHostName", "revision", "userId", "cesMessage", "userName", "timeStamp", "bixbyVersion", "last_error", "bixbyServiceVersion", "bixbyWakeupVersion", "timeZone", "userType", "capsuleId"));

    /**
     * conversationId comes first so that addSummary opens a new map for a new conversation before
     * writing the other fields into it.
     */
    public static final String[] informationKeys = new String[]{"conversationId", "requestId", "serviceId", "viewPortId", "userId", "userName", "bixbyVersion", "cesHostName", "storeCountry", "canTypeId", "timeStamp", "timeZone", "bixbyServiceVersion", "bixbyWakeupVersion", "userType", "capsuleId"};
    public static final String[] errorKeys = new String[]{"timeStamp", "errorName", "errorMsg", "errorCode"};

    public final Stack<HashMap<String, String>> summaryStack = new Stack<>();

    public final CopyOnWriteArrayList<ConcurrentHashMap<String, String>> errorList = new CopyOnWriteArrayList<>();

    public String userName;

    public String userType;

    public List<Map<String, String>> getErrors() {
        return new ArrayList<>(errorList);
    }

    public List<Map<String, String>> getSummaryData() {
        // Only maps with a non-empty conversationId are returned, so the initial placeholder is
        // left out until an id arrives.
        return summaryStack.stream().filter(x -> !TextUtils.isEmpty(x.get("conversationId"))).collect(Collectors.toList());
    }

    /**
     * Removing index 0, the oldest map, before pushing caps the stack at MAX_ELEMENT maps.
     * Pre-filling every key with "" lets later get(...).isEmpty() calls work. It also lets
     * addElement's replace write these keys, since replace changes only keys already present.
     */
    public final void setHash() {
        if (summaryStack.size() >= MAX_ELEMENT) {
            summaryStack.remove(0);
        }
        summaryStack.push(new HashMap<>());
        for (String key : summaryKeys) {
            summaryStack.peek().put(key, "");
        }
    }

    public boolean isEmpty() {
        // True only for the single map created at construction, before it receives a conversation
        // id.
        return summaryStack.size() == 1 && summaryStack.peek().get("conversationId").isEmpty();
    }

    SummaryData() {
        setHash();
    }

    public void addConversationId(String conversationId) {
        // The initial empty map is reused for the first conversation, and a repeated id keeps the
        // current map; any other id pushes a new map.
        if (isEmpty() || summaryStack.peek().get("conversationId").equals(conversationId)) {
            summaryStack.peek().replace("conversationId", conversationId);
        } else {
            setHash();
            summaryStack.peek().replace("conversationId", conversationId);
        }
    }

    public void addRequestId(String requestId) {
        if (!summaryStack.peek().get("requestId").isEmpty()) {
            String beforeId = summaryStack.peek().get("requestId");
            // Ids are joined with newlines, and duplicates are detected by substring, so "ab"
            // after "abc" is skipped.
            if (!summaryStack.peek().get("requestId").contains(requestId))
                summaryStack.peek().replace("requestId", beforeId + "\n" + requestId);
        } else {
            summaryStack.peek().replace("requestId", requestId);
        }
    }

    public void addUtterance(String utterance) {
        if (utterance.length() < 2) {
            return;
        }

        // Drops the first four and the last character, turning "nl (weather)" into "weather". Text
        // without "(TTS)" then gets "> ", and entries are joined with ":", as in "> hi:> weather".
        if (utterance.contains("nl (")) {
            utterance = utterance.substring(4, utterance.length() - 1);
        }
        if (!utterance.contains("(TTS)")) {
            utterance = "> " + utterance;
        }
        if (!summaryStack.peek().get("utterance").isEmpty()) {
            String befoTxt = summaryStack.peek().get("utterance");
            summaryStack.peek().replace("utterance", befoTxt + ":" + utterance);
        } else {
            summaryStack.peek().replace("utterance", utterance);
        }
    }

    public void addLastError(String lastError) {
        // Skips any error text containing "DO_NOT_USE" or "null" anywhere.
        if (!lastError.contains("DO_NOT_USE") && !lastError.contains("null")) {
            addElement("last_error", lastError);
        }
    }

    public void addElement(String deviceMetaData, String jsonString) {
        summaryStack.peek().replace(deviceMetaData, jsonString);
    }

    public final JsonObject strToJson(String json) {
        return new JsonParser().parse(json).getAsJsonObject();
    }

    public void addError(String newError) {
        // Gson throws if the text is not a JSON object; fields outside errorKeys are dropped and
        // each kept field is read as a string.
        JsonObject errorInfo = strToJson(newError);
        ConcurrentHashMap<String, String> errorHash = new ConcurrentHashMap<>();
        for (String key : errorKeys) {
            if (errorInfo.has(key)) {
                errorHash.put(key, errorInfo.get(key).getAsString());
            }
        }
        errorList.add(errorHash);
    }

    public void addError(JsonObject errorInfo) {
        ConcurrentHashMap<String, String> errorHash = new ConcurrentHashMap<>();
        for (String key : errorKeys) {
            if (errorInfo.has(key)) {
                errorHash.put(key, errorInfo.get(key).getAsString());
            }
        }
        errorList.add(errorHash);
    }

    public void addSummary(JsonObject newError) {
        for (String key : informationKeys) {
            // JSON null values are skipped, and each present value goes through add so its merge
            // rule applies.
            if (newError.has(key) && !newError.get(key).isJsonNull()) {
                add(key, newError.get(key).getAsString());
            }
        }
    }

    public void add(String deviceMetaData, String value) {
        switch (deviceMetaData) {
            case "conversationId":
                addConversationId(value);
                break;
            case "requestId":
                addRequestId(value);
                break;
            case "utterance":
                addUtterance(value);
                break;
            case "last_error":
                addLastError(value);
                break;
            case "(summary)error":
                addError(value);
                break;
            case "userName":
                setUserName(value);
                break;
            case "userType":
                setUserType(value);
                break;
            case "capsuleId":
                setLastCapsuleId(value);
                break;
            default:
                if (summaryKeys.contains(deviceMetaData)) {
                    addElement(deviceMetaData, value);
                }
                break;
        }
    }

    public final HashMap<String, String> capsuleMap = new HashMap<>();

    public final void setLastCapsuleId(String newCapsuleId) {
        // A null or empty id leaves the previous capsule id in place.
        if (TextUtils.isEmpty(newCapsuleId)) {
            return;
        }

        summaryStack.peek().replace("capsuleId", newCapsuleId);
    }

    public void setUserName(String newName) {
        // The first name is kept and later ones are ignored; userName and userType live outside
        // the per-conversation maps.
        if (userName == null) {
            userName = newName;
        }
    }

    public void setUserType(String newUserType) {
        if (userType == null)
            userType = newUserType;
    }
}
