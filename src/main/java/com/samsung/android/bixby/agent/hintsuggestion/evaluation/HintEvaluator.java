/*
 * Chooses which stored suggestion to return for a hint request and records feedback against stored
 * suggestions. getSuggestedHint queries the suggested-automation DAO by engine, and also by
 * category when one is given. evaluateHints then picks the newest clean draft of the requested
 * repeat type, logs a TOUCH hit when no returned draft has feedback, marks the pick dirty and
 * emits it. recordFeedback queues a deleteByFilter and then an insert of the given drafts; with
 * the default single-thread HintExecutor these run one at a time in that order.
 */
package com.samsung.android.bixby.agent.hintsuggestion.evaluation;

import com.samsung.android.bixby.agent.common.history.AutomationDraft;
import com.samsung.android.bixby.agent.common.history.SuggestionHistory;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.FeedbackType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeSource;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class HintEvaluator {
    private final HintExecutor executor;
    private final SuggestionHistory suggestionHistory;
    public static final Companion Companion = new Companion(null);

    private static final String TAG = "Evaluation";

    public HintEvaluator(SuggestionHistory suggestionHistory, HintExecutor executor) {
        Intrinsics.checkNotNullParameter(suggestionHistory, "suggestionHistory");
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.suggestionHistory = suggestionHistory;
        this.executor = executor;
    }

    public static final SuggestionHistory getSuggestionHistory(HintEvaluator evaluator) {
        return evaluator.suggestionHistory;
    }

    /**
     * Adapts a Kotlin Function0 to a Runnable, so the task runs on the executor's thread rather
     * than the caller's.
     */
    private final void runOnExecutor(Function0<Unit> task) {
        this.executor.execute(() -> runTask(task));
    }

    private static final void runTask(Function0 task) {
        Intrinsics.checkNotNullParameter(task, "$runnable");
        task.invoke();
    }

    /**
     * Keeps drafts whose repeatType equals hintIdx and whose isDirty is 0, sorts them by
     * updatedTime ascending and takes the last, which is the most recent. For example, matching
     * drafts with updatedTime 100 and 250 yield the one with 250. If nothing matches, including an
     * empty list, last throws NoSuchElementException and the Maybe fails with it.
     */
    private static final MaybeSource evaluateHints(HintEvaluator this$0, int hintIdx, List hints) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(hints, "hints");

        final AutomationDraft filteredHint;
        try {
            LogModule.HintSuggestion.debug(TAG, Intrinsics.stringPlus("suggested hints: ", hints));

            ArrayList<AutomationDraft> arrayList = new ArrayList<>();
            for (Object obj : hints) {
                AutomationDraft hint = (AutomationDraft) obj;
                if (hint.repeatType == hintIdx && hint.isDirty == 0) {
                    arrayList.add(hint);
                }
            }
            filteredHint = (AutomationDraft) CollectionsKt.last(CollectionsKt.sortedWith(arrayList, new Comparator() {
                @Override
                public int compare(Object o, Object o2) {
                    return ComparisonsKt.compareValues(((AutomationDraft) o).updatedTime, ((AutomationDraft) o2).updatedTime);
                }
            }));
        } catch (NoSuchElementException e) {
            return Maybe.error(e);
        }
        // Hit logs are sent only if no suggested hint has feedback yet
        if (!(hints instanceof Collection) || !hints.isEmpty()) {
            Iterator it = hints.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (((AutomationDraft) it.next()).isDirty == 1) {
                        break;
                    }
                } else {
                    SuggestionSALog sa = SuggestionSALog.INSTANCE;
                    HintType.Companion hintType = HintType.Companion;
                    String str = filteredHint.capsuleId;
                    Intrinsics.checkNotNullExpressionValue(str, "filteredHint.engineType");
                    sa.logHitCount(hintType.fromName(str));
                    HintType.Companion hintType2 = HintType.Companion;
                    String str1 = filteredHint.capsuleId;
                    Intrinsics.checkNotNullExpressionValue(str1, "filteredHint.engineType");
                    SuggestionSALog.INSTANCE.logHitHint(FeedbackType.TOUCH, hintType2.fromName(str1), filteredHint);
                    break;
                }
            }
        }
        // The flag is set after the scan, so the scan sees the stored state. Persisting it keeps
        // this draft out of later picks; the update runs on the thread that delivered the query
        // result, not on the executor.
        filteredHint.isDirty = 1;
        this$0.suggestionHistory.getSuggestedAutomationDao().update(filteredHint);
        // The draft is already chosen, so the Maybe just emits it on subscription.
        return Maybe.create(emitter -> emitHint(filteredHint, emitter));
    }

    private static final void emitHint(AutomationDraft hint, MaybeEmitter it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.onSuccess(hint);
    }

    /**
     * Queues insertAndReturnIds for the given drafts on the executor; the returned ids are not
     * used.
     */
    private final void deleteHints(final List<? extends AutomationDraft> oldHints) {
        runOnExecutor(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                suggestionHistory.getSuggestedAutomationDao().insertAndReturnIds((List<AutomationDraft>) oldHints);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * A null or empty category selects the engine-only query, and the engine is passed as
     * hintType.name(). The result is empty when the DAO's Maybe completes empty, and it is an
     * error when no clean draft of repeat type hintIdx exists.
     */
    public final Maybe<AutomationDraft> getSuggestedHint(HintType hintType, String category, int hintIdx) {
        Intrinsics.checkNotNullParameter(hintType, "hintType");

        Maybe<List<AutomationDraft>> suggs;
        if (category == null || category.length() == 0) {
            suggs = suggestionHistory.getSuggestedAutomationDao().observeByEngineWithoutCategory(hintType.name());
        } else {
            suggs = suggestionHistory.getSuggestedAutomationDao().observeByEngineAndCategory(hintType.name(), category);
        }

        return suggs.flatMap(list -> evaluateHints(HintEvaluator.this, hintIdx, list));
    }

    /**
     * Queues the deletion of the matching engine and category entries, then queues the insertion
     * of suggestedHints. With a single-thread executor, the insert never runs before or alongside
     * the delete.
     */
    public final void recordFeedback(final String engineType, final String category, final List<? extends AutomationDraft> suggestedHints) {
        Intrinsics.checkNotNullParameter(engineType, "engineType");
        Intrinsics.checkNotNullParameter(suggestedHints, "suggestedHints");
        runOnExecutor(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                suggestionHistory.getSuggestedAutomationDao().deleteByFilter(engineType, category, false);
                return Unit.INSTANCE;
            }
        });        deleteHints(suggestedHints);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Default wiring: the shared SuggestionHistory and a new single-thread HintExecutor for each
     * evaluator.
     */
    public HintEvaluator() {
        this(SuggestionHistory.getInstance(), new HintExecutor());
    }
}
