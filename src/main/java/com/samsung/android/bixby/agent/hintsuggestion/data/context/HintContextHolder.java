/*
 * Keeps a process-wide list of the user's context entries and builds the context snapshot returned
 * to callers. The static initializer seeds the list from the broker's stored context records.
 * updateRunestoneContext replaces every RunestoneContext entry with the given situations.
 * getCurrentContext first refreshes from the broker, then returns a copy extended with time-of-day
 * and week-type contexts. Situations whose names have no RunestoneContext constant are dropped at
 * every step.
 */
package com.samsung.android.bixby.agent.hintsuggestion.data.context;

import com.samsung.android.bixby.agent.common.context.TpoContextDataBroker;
import com.samsung.android.bixby.agent.common.context.model.TpoContextData;
import com.samsung.android.bixby.agent.common.context.model.TpoSituation;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversationhint.util.SystemContextUtil;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HintContextHolder {
    private static final String TAG = "HintContextHolder";
    /**
     * Shared mutable list. Time and week contexts are never stored here; getCurrentContext appends
     * them only to its returned copy.
     */
    private static final List<HintContext> userContextList;

    public static final HintContextHolder INSTANCE = new HintContextHolder();

    private HintContextHolder() {
    }

    /**
     * Keeps entries unique by equals; enum constants compare by identity, so adding one constant
     * twice leaves a single entry.
     */
    private final void addContextIfNotExist(HintContext hintContext) {
        List<HintContext> list = userContextList;

        if (!list.contains(hintContext)) {
            list.add(hintContext);
        }
    }

    /**
     * Removes only RunestoneContext entries and leaves other HintContext kinds, so a refresh swaps
     * situations without wiping the rest.
     */
    private final void cleanRunestoneContext() {
        LogModule.HintSuggestion.debug(TAG, "cleanRunestoneContext");

        userContextList.removeIf(hintContext -> {
            Intrinsics.checkNotNullParameter(hintContext, "context");
            return hintContext instanceof RunestoneContext;
        });
    }

    /**
     * Queries a new broker on every call and passes its situation list on; an empty list simply
     * clears all RunestoneContext entries.
     */
    private final void forceUpdateRunestoneContext() {
        List<TpoSituation> currentTpoContextList = new TpoContextDataBroker().getTpoContextList();
        Intrinsics.checkNotNullExpressionValue(currentTpoContextList, "currentTpoContextList");
        updateRunestoneContext(currentTpoContextList);
    }

    /**
     * The refresh runs before the copy, so the snapshot reflects the broker at call time. The two
     * debug lines log names joined by "|" before and after. Changing the returned list leaves the
     * shared one untouched.
     */
    public static final List<HintContext> getCurrentContext() {
        LogModule.HintSuggestion.debug(TAG, "userContextList before - " + CollectionsKt.joinToString(userContextList, "|", "", "", -1, "...", hintContext -> {
            return hintContext.getName();
        }));
        INSTANCE.forceUpdateRunestoneContext();
        LogModule.HintSuggestion.debug(TAG, "userContextList after - " + CollectionsKt.joinToString(userContextList, "|", "", "", -1, "...", hintContext -> {
            return hintContext.getName();
        }));
        List<HintContext> mutableList = CollectionsKt.toMutableList(userContextList);
        // One timestamp feeds both helpers, so time of day and week type come from the same
        // instant even across midnight.
        long currentTimeMillis = System.currentTimeMillis();
        mutableList.add(SystemContextUtil.getTimeOfDayContext(currentTimeMillis));
        mutableList.add(SystemContextUtil.getWeekTypeContext(currentTimeMillis));
        return mutableList;
    }

    /**
     * List.remove drops only the first equal entry; the contains check makes an absent entry a
     * no-op.
     */
    private final void removeContextIfExist(HintContext hintContext) {
        List<HintContext> list = userContextList;
        if (list.contains(hintContext)) {
            list.remove(hintContext);
        }
    }

    /**
     * Replaces rather than merges: RunestoneContext entries are cleared first, then each situation
     * maps by enum name. HOME gives HOME, while a name with no constant gives UNKNOWN and is
     * skipped. No duplicate check is made, so a situation listed twice is added twice.
     */
    public static final void updateRunestoneContext(List<? extends TpoSituation> tpoContextList) {
        Intrinsics.checkNotNullParameter(tpoContextList, "tpoContextList");
        LogModule.HintSuggestion.debug(TAG, "updateRunestoneContext");

        INSTANCE.cleanRunestoneContext();
        for (TpoSituation tpoSituation : tpoContextList) {
            RunestoneContext context = RunestoneContext.Companion.fromString(tpoSituation.name());
            if (context != RunestoneContext.UNKNOWN) {
                userContextList.add(context);
            }
        }
    }

    static {
        // Runs once on first use of the class, so the first static call or INSTANCE access also
        // queries the broker. Each record's type name is mapped, and UNKNOWN results are dropped.
        userContextList = new ArrayList();
        TpoContextData contextData = new TpoContextDataBroker().getContextData();
        Intrinsics.checkNotNullExpressionValue(contextData, "broker.queryTpoContext()");

        Iterator<TpoContextData.TpoRecord> iterator = contextData.iterateEntries();
        Intrinsics.checkNotNullExpressionValue(iterator, "tpoContextData.iterate()");

        while (iterator.hasNext()) {
            TpoContextData.TpoRecord tpoContext = iterator.next();

            RunestoneContext context = RunestoneContext.Companion.fromString(tpoContext.type.name());
            if (context != RunestoneContext.UNKNOWN) {
                userContextList.add(context);
            }
        }
    }
}
