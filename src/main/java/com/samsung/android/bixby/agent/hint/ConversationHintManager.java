/*
 * Bridges conversation hint suggestions to voice-service state listeners. Callers seed the hint
 * engine through sendAppContext or sendSuggestion, and setConversationId drops old hints and
 * requests new ones for the given id. Received hints are mapped to CapsuleInfo items stamped with
 * the current conversation id. A non-empty list is pushed to every state listener as "DYNAMIC"
 * candidates. onStop and release both clear the cache.
 */
package com.samsung.android.bixby.agent.hint;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.capsule.CapsuleInfo;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversationhint.ConversationHintSuggestion;
import com.samsung.android.bixby.agent.conversationhint.HintListenerAdapter;
import com.samsung.android.bixby.agent.hint.engine.EngineExecutor;
import com.samsung.android.bixby.agent.hint.engine.HintTypeResolver;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.tellerix.protos.viv.VivRequest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.stream.Collectors;

public class ConversationHintManager implements LifecycleCallback {
    /**
     * Owns the hint requests; its listener calls onHintsReceived with each received hint list.
     */
    private final ConversationHintSuggestion hintCache;
    /**
     * Stamped into every CapsuleInfo built by toHintItem; it is empty until setConversationId
     * runs.
     */
    private String conversationId = "";

    public ConversationHintManager(Context context, ExtendedVoiceServiceController extendedVoiceServiceController) {
        hintCache = new ConversationHintSuggestion(
                new HintListenerAdapter(
                        hintList -> onHintsReceived(extendedVoiceServiceController, hintList)
                ),
                new EngineExecutor(),
                new HintTypeResolver()
        );
    }

    private List<CapsuleInfo> toHintItems(List<Hint> hintList) {
        return hintList.stream()
                .map(this::toHintItem)
                .collect(Collectors.toList());
    }

    /**
     * Returns an empty string when no conversation id is cached in preferences.
     */
    private String readCachedConversationId() {
        BixbyConfigPreferences prefs = new BixbyConfigPreferences();
        String cachedConversationId = "";

        if (prefs.hasCachedConversationId()) {
            cachedConversationId = prefs.getCachedConversationId();
        }

        return cachedConversationId;
    }

    /**
     * Each hint keeps its capsule id, name, icon, utterance and goal, plus the conversation id
     * current when it is mapped.
     */
    private CapsuleInfo toHintItem(Hint hint) {
        String hintTypeName = "";
        try {
            hintTypeName = hint.getHintType().name();
        } catch (NullPointerException ex) {
            // a hint without a type keeps an empty type name
        }

        return new CapsuleInfo(
                hintTypeName,
                hint.getCapsuleId(),
                hint.getCapsuleName(),
                hint.getCapsuleIcon(),
                hint.getUtterance(),
                hint.getGoal(),
                conversationId
        );
    }

    /**
     * An empty mapped list notifies nobody. Otherwise every state listener receives the whole list
     * under the single type "DYNAMIC".
     */
    private void onHintsReceived(ExtendedVoiceServiceController extendedVoiceServiceController, List<Hint> hintList) {
        LogModule.CoreSvc.info("ConversationHint", "onHintsReceived: " + hintList.size());
        List<CapsuleInfo> suggestedHintItems = toHintItems(hintList);
        String[] hintTypes = {
          "DYNAMIC"
        };

        if (suggestedHintItems.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            LogModule.CoreSvc.info(
                    "ConversationHint",
                    "suggested hint size: " + suggestedHintItems.size()
                    + " ConversationHintViewType: " + hintTypes[0]
            );
            extendedVoiceServiceController.forEachStateListener(
                    listener -> listener
                            .onCandidates(hintTypes[0], suggestedHintItems)
            );
        }
    }

    /**
     * An app context equal to the default instance's app-context event seeds the engine with "".
     * Otherwise the payload keeps only "concepts" from the context blob and adds capsuleId, appId
     * and appVersionCode. Any failure, such as a blob that is not a JSON object, also falls back
     * to "".
     */
    public void sendAppContext(VivRequest.AppContext appContext) {
        if (VivRequest.getDefaultInstance().getAppContextEvent().equals(appContext)) {
            hintCache.initialize("");
        } else {
            try {
                JsonObject appContextPayload = new JsonObject();

                // Example: blob {"concepts":{"a":1},"x":2} keeps {"a":1} under "concepts", and "x"
                // is dropped.
                appContextPayload.add("concepts", JsonParser.parseString(appContext.getContextBlob()).getAsJsonObject().get("concepts"));
                appContextPayload.addProperty("capsuleId", appContext.getCapsuleId());
                appContextPayload.addProperty("appId", appContext.getAppId());
                appContextPayload.addProperty("appVersionCode", appContext.getAppVersion());

                hintCache.initialize(appContextPayload.toString());
            } catch (Exception e) {
                hintCache.initialize("");
            }
        }
    }

    @Override
    public void onStart() {
    }

    /**
     * Stopping the lifecycle drops cached hints the same way an explicit release does.
     */
    @Override
    public void onStop() {
        release();
    }

    /**
     * Drops the cached hints and the pending hint request; the conversation UI calls it when it
     * clears its results.
     */
    public void release() {
        hintCache.release();
    }

    /**
     * A null or empty suggestion seeds the engine with "".
     */
    public void sendSuggestion(String suggestion) {
        if (TextUtils.isEmpty(suggestion)) {
            hintCache.initialize("");
        } else {
            hintCache.initialize(suggestion);
        }
    }

    /**
     * Active means the hint suggestion reports that it is not headless.
     */
    public boolean isActive() {
        return hintCache.isNotHeadless();
    }

    /**
     * Order matters: release drops the previous hints first, then the new id is stored before
     * requestHint. That way, hints that arrive later are stamped with this id. The id cached in
     * preferences is sent along with it.
     */
    public void setConversationId(String conversationId) {
        hintCache.release();
        this.conversationId = conversationId;
        hintCache.requestHint(conversationId, readCachedConversationId());
    }
}
