/*
 * Extracts entities from one piece of text through the platform TextClassifier's classifyText
 * call. Each action in the classification gives one (text, type) pair, and the type "date" is
 * renamed "datetime". Each pair goes into the returned set and into EntityStore.
 */
package com.samsung.android.bixby.agent.smartclip;

import android.app.RemoteAction;
import android.content.Context;
import android.os.Bundle;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassificationManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.context.EntityStore;
import com.samsung.android.bixby.agent.support.TextEntityUtils;

import kotlin.Pair;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ClassifyTextProcessor implements TextProcessor {

    /**
     * Classifies the text with the TextClassifier system service and collects the detected entities.
     */
    @Override
    public Set<Pair<String, String>> extractEntities(Context context, String text) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(text, "text");
        // Empty text returns before any system service is called.
        if (text.length() == 0) {
            return SetsKt.emptySet();
        }
        LogModule.SmartAssist.info(TAG, "OCR text : " + text);
        Bundle extras = new Bundle();
        // TextEntityUtils sets its duplicated-entity flag, enabled, on the extras attached to the
        // request.
        TextEntityUtils.setDuplicatedEntityEnabled(extras, true);
        // The request spans the whole text, from offset 0 to text.length().
        TextClassification.Request request = new TextClassification.Request.Builder(text, 0, text.length())
                .setExtras(extras)
                .build();
        TextClassification result = context
                .getSystemService(TextClassificationManager.class)
                .getTextClassifier()
                .classifyText(request);
        LogModule.SmartAssist.info(TAG, "TextClassification result : " + result);
        Set<Pair<String, String>> entities = new LinkedHashSet<Pair<String, String>>();
        // Yields one entity per RemoteAction, with type and text taken through TextEntityUtils.
        for (RemoteAction action : result.getActions()) {
            String entityType = TextEntityUtils.getEntityType(result, action);
            Intrinsics.checkNotNullExpressionValue(entityType, "getEntityType(result, it)");
            // The rename keeps the store key the same as the one TextLinkTextProcessor uses for
            // dates.
            if (Intrinsics.areEqual("date", entityType)) {
                entityType = "datetime";
            }
            String entityText = TextEntityUtils.getEntityText(result, action);
            Intrinsics.checkNotNullExpressionValue(entityText, "getEntityText(result, it)");
            // Pairs hold text first and type second. The LinkedHashSet drops identical pairs, but
            // EntityStore still receives every one, so its lists can hold duplicates that the
            // returned set does not.
            entities.add(new Pair<String, String>(entityText, entityType));
            EntityStore.INSTANCE.addEntityData(entityType, entityText);
        }
        return entities;
    }

    private static final String TAG = "ClassifyTextProcessor";
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);

    /**
     * Has no members; the overload that takes DefaultConstructorMarker only calls the private
     * constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
