/*
 * Sends analytics events for the hint engines through AnalyticsUiLog: suggestion and hit counters,
 * a get-hint event and a hit-hint event. Requests triggered IMMEDIATE are skipped by the get-hint
 * and suggestion-count logs. Only CONTEXT_EVENT produces the events with custom dimensions.
 * CONTEXT_EVENT and SMART_THINGS produce the screen-event counters, and any other type only writes
 * a debug line. HintEvaluator calls the hit methods with TOUCH, and CapsuleGoalExecutionObserver
 * calls them with EXECUTE.
 */
package com.samsung.android.bixby.agent.hintsuggestion.evaluation;

import com.samsung.android.bixby.agent.common.history.AutomationDraft;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.conversationhint.SuggestionTrigger;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.FeedbackType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.RequestParam;
import com.samsung.android.bixby.agent.hintsuggestion.data.context.HintContext;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class SuggestionSALog {
    public static final SuggestionSALog INSTANCE = new SuggestionSALog();

    private SuggestionSALog() {
    }

    /**
     * Builds the context and goal dimensions for one get-hint request and sends them as a
     * ContextEvent_engine_get_hint event.
     */
    public final void logGetHint(HintType hintType, RequestParam requestParam, List<? extends HintContext> contextList,
                                 List<Hint> hintList) {
        Intrinsics.checkNotNullParameter(hintType, "hintType");
        Intrinsics.checkNotNullParameter(requestParam, "requestParam");
        Intrinsics.checkNotNullParameter(contextList, "contextList");
        Intrinsics.checkNotNullParameter(hintList, "hintList");
        // IMMEDIATE suggestions send no get-hint event at all, whatever the hint type.
        if (requestParam.getSuggestedOn() == SuggestionTrigger.IMMEDIATE) {
            return;
        }
        String str = null;
        String str2 = null;
        int i = 0;
        String str3 = null;
        if (hintType == HintType.CONTEXT_EVENT) {

            // Prefix, postfix, limit and truncated keep Kotlin's defaults; only the separator and
            // the mapper apply.
            HashMap map = MapsKt.hashMapOf(TuplesKt.to("context", CollectionsKt.joinToString(contextList, "|", "", "", -1, "...", HintContextNameMapper.INSTANCE)),
                    TuplesKt.to("goal", CollectionsKt.joinToString(hintList, "|", "", "", -1, "...", HintGoalMapper.INSTANCE))
            );
            LogModule.HintSuggestion.debug("SuggestionSALog", "sendGetHintLog customDimen [" + map + ']');
            // Only the event name and the dimension map are passed; the other three arguments are
            // null.
            AnalyticsUiLog.logEventFull(null, null, "ContextEvent_engine_get_hint",  null,  map);
        }
    }

    public final void logHitCount(HintType hintType) {
        Intrinsics.checkNotNullParameter(hintType, "hintType");
        LogModule.HintSuggestion.debug("SuggestionSALog", "sendHitCountLog for [" + hintType + ']');
        // Types other than CONTEXT_EVENT and SMART_THINGS match no case, so they send no event and
        // leave only the debug line.
        switch (hintType) {
            case CONTEXT_EVENT:
                AnalyticsUiLog.logScreenEvent("", "ContextEvent_engine_hit_count");
                break;
            case SMART_THINGS:
                AnalyticsUiLog.logScreenEvent("", "SmartThings_engine_hit_count");
                break;
        }
    }

    /**
     * Sends one hit event for the chosen draft, holding the engine type name, the draft's
     * confirmType as the goal, and the feedback type such as TOUCH or EXECUTE.
     */
    public final void logHitHint(FeedbackType feedbackType, HintType hintType, AutomationDraft hint) {
        Intrinsics.checkNotNullParameter(feedbackType, "feedbackType");
        Intrinsics.checkNotNullParameter(hintType, "hintType");
        Intrinsics.checkNotNullParameter(hint, "hint");
        String str = null;
        String str2 = null;
        String str3 = null;
        if (hintType == HintType.CONTEXT_EVENT) {
            // The goal dimension comes from confirmType, the field the observer matches executed
            // goals against, not from the draft's goal field.
            HashMap map = MapsKt.hashMapOf(TuplesKt.to("engineType", hintType.name()), TuplesKt.to("goal", hint.confirmType),
                    TuplesKt.to("feedbackType", feedbackType.name()));
            LogModule.HintSuggestion.debug("SuggestionSALog", "sendGetHintLog customDimen [" + map + ']');
            AnalyticsUiLog.logEventFull(str, str2, "ContextEvent_engine_hit_hint", str3, map);
        }
    }

    /**
     * Counts one suggestion for the engine unless the request was triggered IMMEDIATE; it follows
     * the same type rules as logHitCount.
     */
    public final void logSuggestionCount(HintType hintType, RequestParam requestParam) {
        Intrinsics.checkNotNullParameter(hintType, "hintType");
        Intrinsics.checkNotNullParameter(requestParam, "requestParam");
        if (requestParam.getSuggestedOn() == SuggestionTrigger.IMMEDIATE) {
            return;
        }
        LogModule.HintSuggestion.debug("SuggestionSALog", "sendSuggestionCountLog for [" + hintType + ']');
        switch (hintType) {
            case CONTEXT_EVENT:
                AnalyticsUiLog.logScreenEvent("", "ContextEvent_engine_suggestion_count");
                break;
            case SMART_THINGS:
                AnalyticsUiLog.logScreenEvent("", "SmartThings_engine_suggestion_count");
                break;
        }
    }
}
