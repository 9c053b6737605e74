/*
 * Checks whether a message app context JSON string names a recipient. hasRecipientName parses the
 * JSON into MessageAppContext with a shared Gson. It then follows the first element at each level
 * (concept, value, recipient info) down to the name info's structured name, and returns true only
 * when that name is non-null. Malformed JSON, or an empty list at any level, throws; the exception
 * is logged and the method returns false. INSTANCE exists, but the method is static, so callers do
 * not need it.
 */
package com.samsung.android.bixby.agent.contexthelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.hintsuggestion.data.context.MessageAppContext;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessageAppContextHelper {
    private static final Gson gson = new Gson();
    public static final MessageAppContextHelper INSTANCE = new MessageAppContextHelper();

    private MessageAppContextHelper() {
    }

    public static final boolean hasRecipientName(String json) {
        boolean result = false;
        // Null or empty input returns false without parsing.
        if (!(json == null || json.length() == 0)) {
            try {
                MessageAppContext messageAppContext = (MessageAppContext) gson.fromJson(json, new TypeToken<MessageAppContext>() {
                }.getType());
                if (messageAppContext == null) {
                    // Covers Gson returning null, for example for the JSON literal null, so that
                    // the null checks below decide the result.
                    messageAppContext = new MessageAppContext();
                }
                List<MessageAppContext.Concept> concepts = messageAppContext.getConcepts();
                String structuredName = null;
                if (concepts != null) {
                    MessageAppContext.Concept concept = concepts.get(0);
                    if (concept != null) {
                        List<MessageAppContext.Concept.Value> values = concept.getValues();
                        if (values != null) {
                            MessageAppContext.Concept.Value value = values.get(0);
                            if (value != null) {
                                List<MessageAppContext.Concept.Value.RecipientInfos> recipientInfos = value.getRecipientInfos();
                                if (recipientInfos != null) {
                                    // Only the first recipient is checked; later recipients never
                                    // affect the result.
                                    MessageAppContext.Concept.Value.RecipientInfos firstRecipient = recipientInfos.get(0);
                                    if (firstRecipient != null) {
                                        MessageAppContext.Concept.Value.RecipientInfos.NameInfo nameInfo = firstRecipient.getNameInfo();
                                        if (nameInfo != null) {
                                            structuredName = nameInfo.getStructuredName();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                LogModule.HintSuggestion.error("MessageContextHelper", Intrinsics.stringPlus("structuredName : ", structuredName));
                // An empty name still counts, because only null is rejected.
                if (structuredName != null) {
                    result = true;
                }
            } catch (Exception e) {
                LogModule.HintSuggestion.error("MessageContextHelper", Intrinsics.stringPlus("isDetailScreen : ", e.getMessage()));
            }
        }
        return result;
    }
}
