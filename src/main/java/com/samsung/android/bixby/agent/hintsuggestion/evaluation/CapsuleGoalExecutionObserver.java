/*
 * Watches the executed-capsule-goal history and, when a goal runs, finds stored suggestions whose
 * confirmType equals that goal and that have no feedback yet (isDirty 0). register subscribes to
 * the DAO stream, and each emission goes to handleExecutedGoals. That method saves dirty copies of
 * the matches, sends EXECUTE feedback to each match's hint engine, then writes analytics hit logs
 * per capsule through logMatchingHints and logHintGroup. INSTANCE and the static
 * CompositeDisposable are shared, so calling register again replaces the earlier subscription.
 */
package com.samsung.android.bixby.agent.hintsuggestion.evaluation;

import com.samsung.android.bixby.agent.common.history.AutomationDraft;
import com.samsung.android.bixby.agent.common.history.ExecutedCapsuleGoal;
import com.samsung.android.bixby.agent.common.history.SuggestedHintDaoBase;
import com.samsung.android.bixby.agent.common.history.SuggestionHistory;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.FeedbackType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType;
import com.samsung.android.bixby.agent.hint.engine.HintEngineFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

public final class CapsuleGoalExecutionObserver {

    private static final String TAG = "CapsuleGoalExecutionObserver";
    public static final CapsuleGoalExecutionObserver INSTANCE = new CapsuleGoalExecutionObserver();
    /**
     * Holds the one live subscription made by register; it is cleared before each new subscription
     * is added.
     */
    private static final CompositeDisposable disposables = new CompositeDisposable();

    private CapsuleGoalExecutionObserver() {
    }

    /**
     * Sends EXECUTE feedback for each matched draft to the engine chosen by its capsuleId, passing
     * updatedTime, intent and repeatType. The try wraps the whole loop, so a
     * NoSuchElementException on one draft ends the loop and the drafts after it get no feedback;
     * the error is only logged.
     */
    private final void delegateFeedback(List<? extends AutomationDraft> hits) {
        try {
            for (AutomationDraft suggestedHint : hits) {
                new HintEngineFactory().getEngine(HintType.Companion.fromName(suggestedHint.capsuleId))
                        .sendFeedback(suggestedHint.updatedTime,
                                suggestedHint.intent,
                                suggestedHint.repeatType, FeedbackType.EXECUTE);
            }
        } catch (NoSuchElementException e) {
            LogModule.HintSuggestion.error(TAG, "Error on delegateFeedback: "
                    + e.getMessage());
        }
    }

    /**
     * Handles one emission of the executed-goal stream: only the first goal in the list is used,
     * and an empty list does nothing. For example, goal G with stored drafts {confirmType G,
     * isDirty 0}, {G, 1} and {H, 0} matches only the first draft. Matches are stored as copies
     * with isDirty 1 through updateAll, while the unmodified originals go to delegateFeedback and
     * logMatchingHints, so the logging still sees them with isDirty 0.
     */
    private static final void handleExecutedGoals(SuggestionHistory suggestionHistory, List updatedExecutedCapsuleGoals) {
        Intrinsics.checkNotNullParameter(suggestionHistory, "$suggestionHistory");
        ExecutedCapsuleGoal executedCapsuleGoal = (ExecutedCapsuleGoal) CollectionsKt.firstOrNull(updatedExecutedCapsuleGoals);
        if (executedCapsuleGoal != null) {
            List<AutomationDraft> all = suggestionHistory.getSuggestedAutomationDao().getAll();
            Intrinsics.checkNotNullExpressionValue(all, "suggestedHints");
            ArrayList<AutomationDraft> arrayList = new ArrayList<>();
            for (Object obj : all) {
                AutomationDraft automationDraft = (AutomationDraft) obj;
                boolean isClean = false;
                // areEqual treats two nulls as equal, so a draft with no confirmType matches a
                // goal that is null.
                if (Intrinsics.areEqual(automationDraft.confirmType, executedCapsuleGoal.goal)) {
                    if (automationDraft.isDirty == 0) {
                        isClean = true;
                    }
                    if (isClean) {
                        arrayList.add(automationDraft);
                    }
                }
            }
            if (!arrayList.isEmpty()) {
                SuggestedHintDaoBase suggestedAutomationDao = suggestionHistory.getSuggestedAutomationDao();
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (AutomationDraft automationDraft2 : arrayList) {
                    AutomationDraft automationDraft3 = new AutomationDraft(automationDraft2);
                    automationDraft3.isDirty = 1;
                    arrayList2.add(automationDraft3);
                }
                // The dirty flag is persisted before feedback and logging, so a later emission of
                // the same goal no longer selects these drafts.
                suggestedAutomationDao.updateAll(arrayList2);
                CapsuleGoalExecutionObserver capsuleGoalExecutionObserver = INSTANCE;
                capsuleGoalExecutionObserver.delegateFeedback(arrayList);
                capsuleGoalExecutionObserver.logMatchingHints(all, arrayList);
                return;
            }
            LogModule.HintSuggestion.info(TAG, Intrinsics.stringPlus("There is no hit hint with ", executedCapsuleGoal.goal));
            return;
        }
    }

    /**
     * Error callback of the subscription: it logs the message and the stack trace. An RxJava
     * stream ends after onError, so no further goals are handled until register is called again.
     */
    private static final void handleExecutionError(Throwable th) {
        LogModule.HintSuggestion.info(TAG, Intrinsics.stringPlus("Error on getting executed capsule goals: ", th.getMessage()));
        th.printStackTrace();
        LogModule.HintSuggestion.debug(TAG, Intrinsics.stringPlus("Error on getting executed capsule goals: ", Unit.INSTANCE));
    }

    /**
     * Collects from all every draft whose sortOrder equals that of some match, so a non-matching
     * draft that shares a sortOrder with a match is included too. It then groups them by capsuleId
     * in first-seen order and runs the three view-specific log passes on each group.
     */
    private final void logMatchingHints(List<? extends AutomationDraft> all, List<? extends AutomationDraft> matchingHints) {
        // Initial map capacity is sized from the number of matches, but never below 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(matchingHints, 10)), 16);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        Iterator it = matchingHints.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // A later match with the same sortOrder replaces the earlier one; only the keys are
            // read below.
            linkedHashMap.put(((AutomationDraft) next).sortOrder, next);
        }

        ArrayList arrayList = new ArrayList();
        for (Object draft : all) {
            if (linkedHashMap.get(((AutomationDraft) draft).sortOrder) != null) {
                arrayList.add(draft);
            }
        }

        LinkedHashMap<String, List<AutomationDraft>> linkedHashMap2 = new LinkedHashMap<>();
        for (Object draft : arrayList) {
            String capsuleId = ((AutomationDraft) draft).capsuleId;
            List<AutomationDraft> arrayList1 = linkedHashMap2.get(capsuleId);
            if (arrayList1 == null) {
                arrayList1 = new ArrayList<>();
                linkedHashMap2.put(capsuleId, arrayList1);
            }
            arrayList1.add((AutomationDraft) draft);
        }
        // The three predicates split drafts by goal and intent: HintPredicate takes goal null,
        // CardViewHintPredicate takes goal set and intent null, and CardDetailHintPredicate takes
        // both set. Each draft of a group therefore counts in exactly one pass.
        for (Map.Entry<String, List<AutomationDraft>> entry : linkedHashMap2.entrySet()) {
            INSTANCE.logHintViews(entry);
            INSTANCE.logCardViewHints(entry);
            INSTANCE.logCardDetailHints(entry);
        }
    }

    // Sends hit logs only when exactly one hint matches and none of the matches has feedback yet
    private final void logHintGroup(Map.Entry<String, ? extends List<? extends AutomationDraft>> group, Function1<? super AutomationDraft, Boolean> condition) {
        // The group always has at least one draft, because a list is created only as a draft is
        // added to it; the hint type comes from that first draft.
        HintType type = HintType.Companion.fromName(group.getValue().get(0).capsuleId);
        List<? extends AutomationDraft> value = group.getValue();
        ArrayList<AutomationDraft> arrayList = new ArrayList<>();
        for (AutomationDraft draft : value) {
            if (condition.invoke(draft).booleanValue()) {
                arrayList.add(draft);
            }
        }

        if (!arrayList.isEmpty()) {
            boolean hasFeedback = false;
            if (!arrayList.isEmpty()) {
                Iterator it = arrayList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        // One draft with isDirty 1 suppresses logging for the whole filtered set.
                        // For example, a filtered set of one clean draft logs a hit, while two
                        // clean drafts log nothing.
                        if (((AutomationDraft) it.next()).isDirty == 1) {
                            hasFeedback = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (!hasFeedback && arrayList.size() == 1) {
                SuggestionSALog.INSTANCE.logHitCount(type);
                FeedbackType feedbackType = FeedbackType.EXECUTE;
                HintType.Companion companion = HintType.Companion;
                String capsuleId = arrayList.get(0).capsuleId;
                Intrinsics.checkNotNullExpressionValue(capsuleId, "hitHints[0].capsuleId");
                // Hits found here are logged as EXECUTE, while HintEvaluator logs its hits as
                // TOUCH.
                SuggestionSALog.INSTANCE.logHitHint(feedbackType, companion.fromName(capsuleId), arrayList.get(0));
            }
        }
    }

    private final void logCardViewHints(Map.Entry<String, ? extends List<? extends AutomationDraft>> map) {
        LogModule.HintSuggestion.debug(TAG, "send SA log for card view");
        logHintGroup(map, CardViewHintPredicate.INSTANCE);
    }

    private final void logCardDetailHints(Map.Entry<String, ? extends List<? extends AutomationDraft>> map) {
        LogModule.HintSuggestion.debug(TAG, "send SA log for card detail view");
        logHintGroup(map, CardDetailHintPredicate.INSTANCE);
    }

    private final void logHintViews(Map.Entry<String, ? extends List<? extends AutomationDraft>> entry) {
        LogModule.HintSuggestion.debug(TAG, "send SA log for hint");
        logHintGroup(entry, HintPredicate.INSTANCE);
    }

    /**
     * Passes a start time of now minus 300 ms (for example 10000 becomes 9700) and returns whether
     * the CompositeDisposable accepted the new subscription.
     */
    public final boolean register(final SuggestionHistory suggestionHistory) {
        Intrinsics.checkNotNullParameter(suggestionHistory, "suggestionHistory");
        LogModule.HintSuggestion.debug(TAG, "Register CapsuleGoalExecutionObserver");
        // Disposes any earlier subscription, so a second register call does not handle each goal
        // twice.
        disposables.clear();
        // Observe capsule goals executed from 300 ms ago onwards
        return disposables.add(suggestionHistory.getExecutedCapsuleGoalDao()
                .observeByRequestId(System.currentTimeMillis() - TimeUnit.MILLISECONDS.toMillis(300L))
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object goals) {
                        handleExecutedGoals(suggestionHistory, (List) goals);
                    }
                }, new Consumer() {
                    @Override
                    public final void accept(Object error) {
                        handleExecutionError((Throwable) error);
                    }
                }));
    }
}
