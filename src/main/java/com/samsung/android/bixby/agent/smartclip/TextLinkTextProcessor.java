/*
 * Extracts entities from one piece of text through the platform TextClassifier's generateLinks
 * call, limited to seven entity types. Each link gives a (text, type) pair, and the type "date" is
 * renamed "datetime". Each pair goes into the returned set and into EntityStore.
 */
package com.samsung.android.bixby.agent.smartclip;

import android.content.Context;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextLinks;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.context.EntityStore;

import kotlin.Pair;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public final class TextLinkTextProcessor implements TextProcessor {

    /**
     * Uses TextLinks system service for processing TextLinkRequests.
     */
    @Override
    public Set<Pair<String, String>> extractEntities(Context context, String text) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(text, "text");

        // Empty text returns before any request is built or any system service is called.
        if (text.length() == 0) {
            return SetsKt.emptySet();
        }
        LogModule.SmartAssist.info(TAG, "OCR text : " + text);
        // Only phone_e164, address, datetime, date, email, phone and url links are requested;
        // other types are not returned.
        TextLinks.Request request = new TextLinks.Request.Builder(text)
                .setEntityConfig(
                        new TextClassifier.EntityConfig.Builder()
                                .setIncludedTypes(CollectionsKt.listOf(new String[]{"phone_e164", TextClassifier.TYPE_ADDRESS,
                                        TextClassifier.TYPE_DATE_TIME, TextClassifier.TYPE_DATE,
                                        TextClassifier.TYPE_EMAIL, TextClassifier.TYPE_PHONE,
                                        TextClassifier.TYPE_URL
                                }))
                                .build())
                .build();

        Set<Pair<String, String>> entities = new LinkedHashSet<Pair<String, String>>();
        TextLinks textLinks = context.getSystemService(TextClassificationManager.class)
                .getTextClassifier()
                .generateLinks(request);
        LogModule.SmartAssist.info(TAG, "testTextLinkApi response: " + textLinks.getLinks());
        // Link offsets refer to this returned text, so substrings are cut from it and not from the
        // input.
        CharSequence data = textLinks.getText();
        Intrinsics.checkNotNullExpressionValue(data, "textLinks.text");
        for (TextLinks.TextLink it : textLinks.getLinks()) {
            CharSequence linkText = data.subSequence(it.getStart(), it.getEnd());
            // Only the first entity type of each link is used, even when a link has several.
            String entityType = it.getEntity(0);
            Intrinsics.checkNotNullExpressionValue(entityType, "it.getEntity(0)");
            if (Intrinsics.areEqual("date", entityType)) {
                entityType = "datetime";
            }
            // Pairs hold text first and type second. Identical pairs collapse in the set, while
            // EntityStore keeps every one.
            entities.add(new Pair<String, String>(linkText.toString(), entityType));
            EntityStore.INSTANCE.addEntityData(entityType, linkText.toString());
        }
        return entities;
    }

    private static final String TAG = "TextLinkTextProcessor";
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only calls the private constructor; Companion has no members.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
