/*
 * Implements the HintSuggestion contract on top of per-type hint engines. getHints asks the engine
 * chosen by HintEngineFactory for hints, and when any come back it logs them and records one
 * AutomationDraft per hint with the HintEvaluator. delegateFeedback later asks the evaluator for
 * the draft matching a type, content id and position, and sends TOUCH feedback with that draft's
 * updatedTime to the engine of the same type. lastRequestTime is the state shared across a
 * request, because it stamps every draft that the request records. updateParameter hands the list
 * straight to DynamicParameterHelper.
 */
package com.samsung.android.bixby.agent.conversationhint;

import com.samsung.android.bixby.agent.common.history.AutomationDraft;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.dynamicparameter.DynamicParameterHelper;
import com.samsung.android.bixby.agent.hint.engine.HintEngineFactory;
import com.samsung.android.bixby.agent.hintsuggestion.engine.HintEngine;
import com.samsung.android.bixby.agent.hintsuggestion.evaluation.HintEvaluator;
import com.samsung.android.bixby.agent.hintsuggestion.evaluation.SuggestionSALog;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.FeedbackType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintSuggestion;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.RequestParam;
import com.samsung.android.bixby.agent.hintsuggestion.data.context.HintContextHolder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HintSuggestionImpl implements HintSuggestion {
    public static final Companion Companion = new Companion(null);
    private final HintEngineFactory hintEngineFactory;
    private final HintEvaluator evaluation;
    private final DynamicParameterHelper dynamicParameterHelper;
    /**
     * Time of the most recent getHints call. It is set before the engine is queried and is written
     * into each AutomationDraft of that request.
     */
    private long lastRequestTime;

    public HintSuggestionImpl(HintEngineFactory hintEngineFactory, HintEvaluator evaluation, DynamicParameterHelper dynamicParameterHelper) {
        Intrinsics.checkNotNullParameter(hintEngineFactory, "hintEngineFactory");
        Intrinsics.checkNotNullParameter(evaluation, "evaluation");
        Intrinsics.checkNotNullParameter(dynamicParameterHelper, "dynamicParameterHelper");
        this.hintEngineFactory = hintEngineFactory;
        this.evaluation = evaluation;
        this.dynamicParameterHelper = dynamicParameterHelper;
    }

    /**
     * Success path of delegateFeedback. It runs once the evaluator emits the recorded draft and
     * passes the draft's updatedTime as the feedback id, together with the content id and the
     * position.
     */
    private static final void onSuggestedHint(final HintType $hintType, final HintSuggestionImpl this$0, final String contentId, final int index, final AutomationDraft it) {
        Intrinsics.checkNotNullParameter($hintType, "$hintType");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LogModule.HintSuggestion.info("HintSuggestionImpl", Intrinsics.stringPlus("TOUCH feedback to ", $hintType.name()));

        this$0.hintEngineFactory.getEngine($hintType).sendFeedback(it.updatedTime, contentId, index, FeedbackType.TOUCH);
    }

    /**
     * Error path: when the lookup emits an error, the touch is dropped. It is only logged with the
     * type, content id and position, and no engine receives feedback.
     */
    private static final void onSuggestedHintError(HintType $hintType, String contentId, int index, Throwable throwable) {
        Intrinsics.checkNotNullParameter($hintType, "$hintType");
        LogModule.HintSuggestion.error("HintSuggestionImpl", "Not sending TOUCH feedback " + $hintType.name() + ' ' + contentId + ' ' + index + ": " + throwable.getMessage());
    }

    /**
     * Looks up the suggested hint and sends TOUCH feedback to the engine of the given type
     *
     * @param hintType   engine type
     * @param contentId  content id of the suggestion
     * @param suggestId  position of the hint in the suggested list
     */
    @Override
    public void delegateFeedback(final HintType hintType, final String contentId, final int suggestId) {
        Intrinsics.checkNotNullParameter(hintType, "hintType");
        // The lookup is subscribed on the IO scheduler, so this method returns at once. Failures
        // reach onSuggestedHintError, not the caller.
        evaluation.getSuggestedHint(hintType, contentId, suggestId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(it -> HintSuggestionImpl.onSuggestedHint(hintType, HintSuggestionImpl.this, contentId, suggestId, it),
                        throwable -> HintSuggestionImpl.onSuggestedHintError(hintType, contentId, suggestId, throwable));
    }

    /**
     * Gets hints from the engine of the given type, logs them and records them for evaluation
     *
     * @param hintType    engine type
     * @param requestParam extra data to be used
     * @return suggestion
     */
    @Override
    public List<Hint> getHints(HintType hintType, RequestParam requestParam) {
        List<Hint> hints;
        Intrinsics.checkNotNullParameter(hintType, "hintType");
        Intrinsics.checkNotNullParameter(requestParam, "requestParam");
        HintEngine engine = hintEngineFactory.getEngine(hintType);
        // The same timestamp is stored and also handed to the engine, so the drafts recorded below
        // carry the exact request time the engine saw.
        long currentTimeMillis = System.currentTimeMillis();
        this.lastRequestTime = currentTimeMillis;
        List<Hint> hints2 = engine.getHints(requestParam, currentTimeMillis);
        // An empty result is returned as is, with no analytics logging and no drafts recorded.
        if (!hints2.isEmpty()) {
            SuggestionSALog suggestionSALog = SuggestionSALog.INSTANCE;
            suggestionSALog.logGetHint(hintType, requestParam, HintContextHolder.getCurrentContext(), hints2);
            suggestionSALog.logSuggestionCount(hintType, requestParam);

            // This is null when the extras have no content_id. The value is copied into every
            // draft of this request.
            String string = requestParam.getExtras().getString("content_id");

            HintEvaluator evaluation = this.evaluation;
            String name = hintType.name();

            // One draft per hint, in list order. collectionSizeOrDefault only presizes the list:
            // it uses the hint list's size, or 10 for something that isn't a collection.
            List<AutomationDraft> drafts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hints2, 10));
            int index = 0;
            for (Object next : hints2) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.mutableListOf();
                }
                Hint hint = (Hint) next;
                String name2 = hintType.name();
                // The draft's position is the hint's zero-based index in the engine's result, so
                // the third hint gets 2. This matches the position in the suggested list that
                // delegateFeedback takes as suggestId.
                drafts.add(new AutomationDraft(name2, this.lastRequestTime, "conversation_view", string, index, hint.getGoal()));
                index = nextIndex;
            }
            // All drafts of one request are recorded in a single call, under the type's name and
            // the fixed conversation_view surface.
            evaluation.recordFeedback(name, "conversation_view", drafts);
            hints = hints2;
        } else {
            hints = hints2;
        }
        return hints;
    }

    /**
     * Updates the dynamic parameters of the given hints
     *
     * @param hintList  hint list
     * @return updated hint list
     */
    @Override
    public List<Hint> updateParameter(List<Hint> hintList) {
        Intrinsics.checkNotNullParameter(hintList, "hintList");
        // Returns whatever the helper produces. Apart from the null check on the input, nothing
        // else happens here.
        return this.dynamicParameterHelper.updateParameters(hintList);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
