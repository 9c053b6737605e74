/*
 * Ranks context-event hints for a suggestion request and returns at most a requested count of
 * them. Each event that the context source reports for a context adds its share of that context's
 * total event count to a candidate's score. Scoring starts from a fixed set of default events at
 * zero, and in CARD mode candidates whose goal is already in suggestion history are dropped.
 * Launcher goals and app-event goals are split and rotated by a refresh counter when the same
 * ranked goals come back on consecutive calls. They are then merged with a mode-dependent cap on
 * launcher goals, re-sorted by score and given their dynamic parameters. The result is cached in
 * the config preference, which immediate requests read back instead of recomputing.
 */
package com.samsung.android.bixby.agent.contextevent;

import android.os.Build;

import com.samsung.android.bixby.agent.common.history.SuggestionHistory;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversationhint.SuggestionTrigger;
import com.samsung.android.bixby.agent.dynamicparameter.DynamicParameterHelper;
import com.samsung.android.bixby.agent.hintsuggestion.engine.HintEngine;
import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.repository.ContextEventMapperImpl;
import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.repository.ContextEventSource;
import com.samsung.android.bixby.agent.hintsuggestion.filter.HistoryFilter;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.FeedbackType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.RequestParam;
import com.samsung.android.bixby.agent.hintsuggestion.data.Feature;
import com.samsung.android.bixby.agent.hintsuggestion.data.context.AppContext;
import com.samsung.android.bixby.agent.hintsuggestion.data.context.HintContext;
import com.samsung.android.bixby.agent.hintsuggestion.data.context.HintContextHolder;
import com.samsung.android.bixby.agent.hintsuggestion.data.context.RunestoneContext;
import com.samsung.android.bixby.agent.hintsuggestion.data.context.SystemContext;
import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.data.Event;
import com.samsung.android.bixby.agent.hintsuggestion.repository.ConfigPreference;
import com.samsung.android.bixby.agent.hintsuggestion.repository.SAEventQuery;
import com.samsung.android.bixby.agent.hintsuggestion.repository.sdk.SuggestionConfigPreference;
import com.samsung.android.bixby.agent.hintsuggestion.repository.sdk.SAEventWrapper;
import com.samsung.android.bixby.agent.hintsuggestion.repository.sdk.SAEventWrapperSdkImpl;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ContextEventEngine extends HintEngine {
    public static final Companion COMPANION = new Companion();
    /**
     * Lazily created shared engine; volatile so the unlocked read in getInstance sees a fully
     * constructed instance.
     */
    private static volatile ContextEventEngine instance;

    /**
     * Supplies the events counted for each hint context; their counts become candidate scores in
     * collectCandidates.
     */
    private final ContextEventSource contextEventMapper;

    private final DynamicParameterHelper dynamicParameterHelper;

    /**
     * Holds the output list from the last computed getHints call, which immediate requests return
     * directly.
     */
    private final ConfigPreference configPreference;

    /**
     * Reports whether a goal is already in suggestion history; consulted only outside DETAIL mode.
     */
    private final HistoryFilter historyFilter;

    private final SAEventQuery eventQuery;

    /**
     * Starts as CARD; DETAIL skips history filtering and rotation and lets up to three launcher
     * goals through instead of one.
     */
    private SuggestionMode suggestionMode;

    /**
     * Counts consecutive calls that produced the same ranked goals, kept in the range 0 to 2, and
     * sets how far both goal lists are shifted.
     */
    private int refreshCount;

    /**
     * Filtered candidates from the last call that went through rotation, compared with the next
     * call's list to decide whether refreshCount advances.
     */
    private List<CandidateHint> previousCandidates;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Double-checked locking: the second read under the lock keeps two racing callers from
         * each building an engine with its own refresh state.
         */
        public final ContextEventEngine getInstance() {
            ContextEventEngine engine = ContextEventEngine.instance;
            if (engine == null) {
                synchronized (this) {
                    engine = ContextEventEngine.instance;
                    if (engine == null) {
                        ContextEventEngine newEngine = new ContextEventEngine(new ContextEventMapperImpl(), new DynamicParameterHelper(null, null, 3, null), new SuggestionConfigPreference(), new HistoryFilter(SuggestionHistory.getInstance()));
                        engine = newEngine;
                        Companion companion = ContextEventEngine.COMPANION;
                        ContextEventEngine.instance = newEngine;
                    }
                }
            }
            return engine;
        }
    }

    /**
     * Pairs a hint with a score that collectCandidates accumulates; equals and hashCode cover both
     * fields, so the hash code changes as the score grows, and the engine keys candidates by event
     * name instead.
     */
    static final class CandidateHint {

        private Hint hint;

        private double score;

        public CandidateHint(Hint hint, double score) {
            Intrinsics.checkNotNullParameter(hint, "hint");
            this.hint = hint;
            this.score = score;
        }

        public final Hint getHint() {
            return this.hint;
        }

        public final double getScore() {
            return this.score;
        }

        public final void setScore(double score) {
            this.score = score;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CandidateHint)) {
                return false;
            }
            CandidateHint candidateHint = (CandidateHint) obj;
            if (!Intrinsics.areEqual(this.hint, candidateHint.hint)) {
                return false;
            }
            if (!Intrinsics.areEqual(Double.valueOf(this.score), Double.valueOf(candidateHint.score))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (this.hint.hashCode() * 31) + Double.hashCode(this.score);
        }

        @Override
        public String toString() {
            return "CandidateHint(hint=" + this.hint + ", score=" + this.score + ')';
        }
    }

    /**
     * maxLaunchGoalCount caps how many launcher-goal candidates reach the final list: 1 for CARD,
     * 3 for DETAIL.
     */
    private enum SuggestionMode {
        CARD(1),
        DETAIL(3);
        
        private final int maxLaunchGoalCount;

        private SuggestionMode(int maxLaunchGoalCount) {
            this.maxLaunchGoalCount = maxLaunchGoalCount;
        }

        public final int getMaxLaunchGoalCount() {
            return this.maxLaunchGoalCount;
        }
    }

    /**
     * Null dependencies are rejected with an exception before anything is stored; with an empty
     * previous list, the first call that has any candidates resets refreshCount.
     */
    public ContextEventEngine(ContextEventSource contextEventSource, DynamicParameterHelper dynamicParameterHelper, ConfigPreference configPreference, HistoryFilter historyFilter) {
        Intrinsics.checkNotNullParameter(contextEventSource, "contextEventMapper");
        Intrinsics.checkNotNullParameter(dynamicParameterHelper, "dynamicParameterHelper");
        Intrinsics.checkNotNullParameter(configPreference, "configPreference");
        Intrinsics.checkNotNullParameter(historyFilter, "historyFilter");
        this.contextEventMapper = contextEventSource;
        this.dynamicParameterHelper = dynamicParameterHelper;
        this.configPreference = configPreference;
        this.historyFilter = historyFilter;
        this.previousCandidates = new ArrayList();
        this.suggestionMode = SuggestionMode.CARD;
        Feature feature = Feature.INSTANCE;
        // Android 12 (API level S) and newer get the SDK-based event query; older releases get the
        // other wrapper.
        this.eventQuery = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new SAEventWrapperSdkImpl() : new SAEventWrapper();
    }

    /**
     * In DETAIL mode neither the counter nor the stored list changes and both lists keep their
     * score order. Otherwise launcher goals shift by refreshCount and app-event goals by
     * refreshCount*(count-1). Example: with count 30 and refreshCount 1, ten app-event goals shift
     * by 29, reduced to 9, so the tenth goal comes first; with count 1 the app-event list never
     * moves.
     */
    private final void applyRefreshCount(List<CandidateHint> list, List<CandidateHint> launchGoals, List<CandidateHint> appEventGoals, int count) {
        if (this.suggestionMode == SuggestionMode.DETAIL) {
            return;
        }
        if (isSameCandidates(list)) {
            // Same candidates as last time: advance the rotation, starting over after three refreshes
            if (++this.refreshCount >= 3) {
                resetRefreshCount();
            }
        } else {
            resetRefreshCount();
        }
        // The whole filtered list is stored, not the rotated copies, so the next comparison sees
        // the ranking before any rotation.
        this.previousCandidates = list;
        LogModule.HintSuggestion.info("ContextEventEngine", Intrinsics.stringPlus("applyRefreshCount with refreshCount ", Integer.valueOf(this.refreshCount)));
        rotate(launchGoals, this.refreshCount);
        rotate(appEventGoals, this.refreshCount * (count - 1));
    }

    // Rotates the list in place so that the element at index shift (modulo size) comes first
    private final <T> void rotate(List<T> list, int shift) {
        if (list.size() > 0) {
            List<T> rotated = CollectionsKt.toMutableList(list);
            // Shift is reduced only when it is above the size; a shift equal to the size maps
            // every element to its own index, the same as modulo. Example: [a,b,c,d] with shift 1
            // sends a to (0+3)%4=3 and b to 0, giving [b,c,d,a].
            if (shift > list.size()) {
                shift %= list.size();
            }
            int index = 0;
            for (T element : list) {
                int nextIndex = index + 1;
                if (index >= 0) {
                    rotated.set((index + (list.size() - shift)) % list.size(), element);
                    index = nextIndex;
                } else {
                    CollectionsKt.mutableListOf();
                    throw null;
                }
            }
            // Copies the rotated order back so the caller's list changes in place; getHints passes
            // its own mutable copies.
            int lastIndex = list.size() - 1;
            if (lastIndex >= 0) {
                int position = 0;
                while (true) {
                    int nextPosition = position + 1;
                    list.set(position, rotated.get(position));
                    if (nextPosition > lastIndex) {
                        return;
                    }
                    position = nextPosition;
                }
            }
        }
    }

    // Compares the goal order of the previous candidates with the given ones
    private final boolean isSameCandidates(List<CandidateHint> list) {
        // Both lists are sorted highest score first and their goals joined with | without
        // truncation, so they match only with the same goals in the same ranked order; the score
        // values themselves are not compared.
        String previousGoals = CollectionsKt.joinToString(CollectionsKt.sortedWith(this.previousCandidates, new PreviousScoreDescComparator()), "|", "", "", -1, "...", PreviousGoalSelector.INSTANCE);
        String currentGoals = CollectionsKt.joinToString(CollectionsKt.sortedWith(list, new CurrentScoreDescComparator()), "|", "", "", -1, "...", CurrentGoalSelector.INSTANCE);
        return Intrinsics.areEqual(previousGoals, currentGoals);
    }

    private final void resetRefreshCount() {
        this.refreshCount = 0;
    }

    /**
     * Delegates parameter filling to dynamicParameterHelper and logs how long it took.
     */
    private final List<Hint> updateParameters(List<Hint> hints) {
        long currentTimeMillis = System.currentTimeMillis();
        List<Hint> updatedHints = this.dynamicParameterHelper.updateParameters(hints);
        LogModule.HintSuggestion.debug("ContextEventEngine", "updateParameter ellipse Time: " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
        return updatedHints;
    }

    /**
     * Immediate requests return the cached list from the last computed call, cut to count; every
     * other request recomputes and replaces that cache. count comes from the extras and defaults
     * to 30.
     */
    @Override
    public List<Hint> getHints(RequestParam requestParam, long time) {
        Intrinsics.checkNotNullParameter(requestParam, "requestParam");
        LogModule.HintSuggestion.info("ContextEventEngine", Intrinsics.stringPlus("getHints requestParam: ", requestParam));
        long currentTimeMillis = System.currentTimeMillis();
        int count = requestParam.getExtras().getInt("count", 30);
        if (requestParam.getSuggestedOn() == SuggestionTrigger.IMMEDIATE) {
            List<Hint> contextEventHints = this.configPreference.getContextEventHints();
            LogModule.HintSuggestion.debug("ContextEventEngine", "getHints with cache ellipse Time: " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
            if (contextEventHints.size() > count) {
                return contextEventHints.subList(0, count);
            }
            return contextEventHints;
        }
        // ScoreAscComparator compares the second candidate's score with the first's, so this puts
        // the highest score first; filtering and splitting keep that order within each goal group.
        List<CandidateHint> candidateHintList = CollectionsKt.sortedWith(collectCandidates(requestParam), new ScoreAscComparator());
        LogModule.HintSuggestion.info("ContextEventEngine", Intrinsics.stringPlus("getHints candidate size ", Integer.valueOf(candidateHintList.size())));
        LogModule.HintSuggestion.debug("ContextEventEngine", Intrinsics.stringPlus("candidateHintList: ", candidateHintList));
        List<CandidateHint> filterCandidates = filterCandidates(candidateHintList);
        LogModule.HintSuggestion.info("ContextEventEngine", Intrinsics.stringPlus("getHints filtered candidate size ", Integer.valueOf(filterCandidates.size())));
        LogModule.HintSuggestion.debug("ContextEventEngine", Intrinsics.stringPlus("filteredCandidateHintList: ", filterCandidates));
        ArrayList launchGoalList = new ArrayList();
        ArrayList appEventGoalList = new ArrayList();
        // Splits by goal type while keeping score order, because launcher goals are capped
        // separately from app-event goals.
        for (Object candidate : filterCandidates) {
            if (Feature.isLauncherGoal(((CandidateHint) candidate).getHint().getGoal())) {
                launchGoalList.add(candidate);
            } else {
                appEventGoalList.add(candidate);
            }
        }
        kotlin.Pair pair = new kotlin.Pair(launchGoalList, appEventGoalList);
        List<CandidateHint> launchGoals = (List) pair.getFirst();
        List<CandidateHint> appEventGoals = (List) pair.getSecond();
        // Rotation works on these mutable copies, leaving filterCandidates unchanged for storage
        // as previousCandidates.
        List<CandidateHint> candidateLaunchGoal = CollectionsKt.toMutableList(launchGoals);
        LogModule.HintSuggestion.info("ContextEventEngine", Intrinsics.stringPlus("getHints candidateLaunchGoal size ", Integer.valueOf(candidateLaunchGoal.size())));
        List<CandidateHint> candidateAppEventGoal = CollectionsKt.toMutableList(appEventGoals);
        LogModule.HintSuggestion.info("ContextEventEngine", Intrinsics.stringPlus("getHints candidateAppEventGoal size ", Integer.valueOf(candidateAppEventGoal.size())));
        applyRefreshCount(filterCandidates, candidateLaunchGoal, candidateAppEventGoal, count);
        LogModule.HintSuggestion.info("ContextEventEngine", Intrinsics.stringPlus("getHints after refresh ", Intrinsics.stringPlus(candidateLaunchGoal.size() + ", ", Integer.valueOf(candidateAppEventGoal.size()))));
        ArrayList finalCandidates = new ArrayList();
        // Takes at most 1 launcher goal in CARD mode or 3 in DETAIL, then fills the remaining
        // slots up to count with app-event goals. Example: count 30 with one launcher goal taken
        // leaves 29 slots, the same count-1 step used when rotating.
        finalCandidates.addAll(CollectionsKt.take(candidateLaunchGoal, this.suggestionMode.getMaxLaunchGoalCount()));
        LogModule.HintSuggestion.debug("ContextEventEngine", Intrinsics.stringPlus("1 finalCandidateGoal: ", finalCandidates));
        // If count is below the number of launcher goals taken, the requested size is negative and
        // take throws IllegalArgumentException.
        finalCandidates.addAll(CollectionsKt.take(candidateAppEventGoal, count - finalCandidates.size()));
        LogModule.HintSuggestion.debug("ContextEventEngine", Intrinsics.stringPlus("2 finalCandidateGoal: ", finalCandidates));
        // Re-sorts the merged list highest score first, so rotation changes which goals are
        // picked, not the order they are shown in.
        if (finalCandidates.size() > 1) {
            CollectionsKt.sortWith(finalCandidates, new ScoreDescComparator());
        }
        LogModule.HintSuggestion.info("ContextEventEngine", Intrinsics.stringPlus("getHints finalCandidateGoal size ", Integer.valueOf(finalCandidates.size())));
        ArrayList hintList = new ArrayList(CollectionsKt.collectionSizeOrDefault(finalCandidates, 10));
        Iterator it = finalCandidates.iterator();
        while (it.hasNext()) {
            hintList.add(((CandidateHint) it.next()).getHint());
        }
        List<Hint> outputHints = updateParameters(hintList);
        LogModule.HintSuggestion.debug("ContextEventEngine", "getHints ellipse Time: " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
        this.configPreference.saveContextEventHints(outputHints);
        LogModule.HintSuggestion.info("ContextEventEngine", Intrinsics.stringPlus("getHints finalOutputHintList size ", Integer.valueOf(outputHints.size())));
        return outputHints;
    }

    @Override
    public void sendFeedback(long time, String name, int value, FeedbackType feedbackType) {
        Intrinsics.checkNotNullParameter(feedbackType, "feedbackType");
    }

    // Scores each event by its share of all events counted for the context
    private final List<CandidateHint> collectCandidates(RequestParam requestParam) {
        List<HintContext> hintContexts = getHintContexts(requestParam);
        HashMap<String, CandidateHint> candidateMap = createDefaultCandidates(requestParam);
        ArrayList candidates = new ArrayList();
        Iterator<HintContext> it = hintContexts.iterator();
        while (it.hasNext()) {
            // An event's ratio is its count over its context's total, so a positive total makes a
            // context's ratios sum to 1, and a total below 1 gives every event 0 with no division.
            // Ratios add across contexts: events A=3 and B=1 give A 0.75 and B 0.25.
            List<Event> collectEvents = this.contextEventMapper.collectEvents(it.next());
            int totalCount = 0;
            for (Event event : collectEvents) {
                totalCount += event.getCount();
            }
            for (Event event2 : collectEvents) {
                float ratio = 0.0f;
                if (((float) totalCount) >= 1.0f) {
                    ratio = ((float) event2.getCount()) / ((float) totalCount);
                }
                // A name outside the defaults gets a new candidate only if Feature.convertToHint
                // returns a hint; otherwise the event is skipped. Repeated names add to the same
                // candidate.
                CandidateHint candidateHint = candidateMap.get(event2.getName());
                if (candidateHint == null) {
                    Hint convertToHint = Feature.convertToHint(HintType.CONTEXT_EVENT, event2.getName(), requestParam.getNeedCapsuleDetail());
                    if (convertToHint != null) {
                        candidateHint = new CandidateHint(convertToHint, 0.0d);
                        candidateMap.put(event2.getName(), candidateHint);
                    } else {
                        candidateHint = null;
                    }
                }
                if (candidateHint != null) {
                    candidateHint.setScore(candidateHint.getScore() + ratio);
                }
            }
        }
        // HashMap order is unspecified, which getHints handles by sorting. Default events with no
        // reported occurrences stay in with score 0.
        Iterator it2 = candidateMap.values().iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            Intrinsics.checkNotNullExpressionValue(next, "event");
            candidates.add((CandidateHint) next);
        }
        return candidates;
    }

    /**
     * A content_id extra selects one context, parsed as a system, then runestone, then app
     * context, taking the first match that is not UNKNOWN; an unmatched id yields
     * SystemContext.UNKNOWN rather than an empty list.
     */
    private final List<HintContext> getHintContexts(RequestParam requestParam) {
        List<HintContext> list;
        String string = requestParam.getExtras().getString("content_id");
        if (string == null) {
            return HintContextHolder.getCurrentContext();
        }
        if (SystemContext.Companion.fromString(string) != SystemContext.UNKNOWN) {
            list = CollectionsKt.listOf(SystemContext.Companion.fromString(string));
        } else if (RunestoneContext.Companion.fromString(string) != RunestoneContext.UNKNOWN) {
            list = CollectionsKt.listOf(RunestoneContext.Companion.fromString(string));
        } else if (AppContext.Companion.fromString(string) != AppContext.UNKNOWN) {
            list = CollectionsKt.listOf(AppContext.Companion.fromString(string));
        } else {
            list = CollectionsKt.listOf(SystemContext.UNKNOWN);
        }
        return list;
    }

    /**
     * Seeds ten fixed events at score 0, so they remain candidates when no context reports them;
     * names that Feature.convertToHint cannot turn into a hint are left out.
     */
    private final HashMap<String, CandidateHint> createDefaultCandidates(RequestParam requestParam) {
        HashMap<String, CandidateHint> hashMap = new HashMap<>();
        for (String eventName : CollectionsKt.listOf("SET_ALARM", "MAKE_DISPLAY_BRIGHTER", "CAPTURE_SCREEN", "OPEN_CAMERA", "CREATE_REMINDER_ACTION", "DELETE_NOTIFICATION", "TURN_ON_WIFI", "TURN_ON_MUTE", "OPEN_INTERNET", "READ_MESSAGE_INFO")) {
            Hint convertToHint = Feature.convertToHint(HintType.CONTEXT_EVENT, eventName, requestParam.getNeedCapsuleDetail());
            if (convertToHint != null) {
                hashMap.put(eventName, new CandidateHint(convertToHint, 0.0d));
            }
        }
        return hashMap;
    }

    /**
     * Outside DETAIL mode, keeps a candidate if its hint ignores filtering or its goal is not in
     * history, preserving order; DETAIL returns the list unchanged and logs zero elapsed time.
     */
    private final List<CandidateHint> filterCandidates(List<CandidateHint> list) {
        long elapsedTime;
        if (this.suggestionMode == SuggestionMode.DETAIL) {
            elapsedTime = 0L;
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            ArrayList filtered = new ArrayList();
            for (CandidateHint next : list) {
                if (next.getHint().getIgnoreFilter() || !this.historyFilter.isInHistory(next.getHint().getGoal())) {
                    filtered.add(next);
                }
            }
            elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            list = filtered;
        }
        LogModule.HintSuggestion.debug("ContextEventEngine", Intrinsics.stringPlus("updateParameter and filter ellipse Time: ", Long.valueOf(elapsedTime)));
        return list;
    }
}
