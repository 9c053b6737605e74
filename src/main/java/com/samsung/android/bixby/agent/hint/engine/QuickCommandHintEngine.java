/*
 * Offers the user's quick commands as hints in the current Bixby language. Requests triggered
 * IMMEDIATE are answered from the per-language list kept in ConfigPreference without touching the
 * database. Every other trigger queries QuickCommandDao and then saves the result to the
 * preference, so the next IMMEDIATE request sees it. Both paths cap the result at the requested
 * count. One engine is created lazily through the Companion's double-checked getInstance, and
 * feedback is only logged.
 */
package com.samsung.android.bixby.agent.hint.engine;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversationhint.SuggestionTrigger;
import com.samsung.android.bixby.agent.hintsuggestion.engine.HintEngine;
import com.samsung.android.bixby.agent.data.common.database.QuickCommandDatabase;
import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.FeedbackType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.RequestParam;
import com.samsung.android.bixby.agent.hintsuggestion.data.Feature;
import com.samsung.android.bixby.agent.hintsuggestion.repository.ConfigPreference;
import com.samsung.android.bixby.agent.hintsuggestion.repository.sdk.SuggestionConfigPreference;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class QuickCommandHintEngine extends HintEngine {

    /**
     * Volatile so that threads reading without the lock see the instance built inside the
     * synchronized block fully initialised.
     */
    private static volatile QuickCommandHintEngine instance;
    public static final Companion Companion = new Companion(null);

    private final ConfigPreference configPreference;
    private final QuickCommandDao quickCommandDao;

    public static final class Companion {
        private Companion() {
        }

        public final QuickCommandHintEngine getInstance() {
            QuickCommandHintEngine quickCommandHintEngine = QuickCommandHintEngine.getInstance();
            if (quickCommandHintEngine == null) {
                // The second null check inside the lock stops two threads that both missed the
                // fast path from each creating an engine and fetching the DAO.
                synchronized (this) {
                    quickCommandHintEngine = QuickCommandHintEngine.getInstance();
                    if (quickCommandHintEngine == null) {
                        // The lazily created engine always gets these dependencies. The public
                        // constructor accepts any ConfigPreference and QuickCommandDao.
                        SuggestionConfigPreference configPreference = new SuggestionConfigPreference();
                        QuickCommandDao quickCommandDao = QuickCommandDatabase.getInstance().getQuickCommandDao();
                        quickCommandHintEngine = new QuickCommandHintEngine(configPreference, quickCommandDao);
                        QuickCommandHintEngine.setInstance(quickCommandHintEngine);
                    }
                }
            }
            return quickCommandHintEngine;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public QuickCommandHintEngine(ConfigPreference configPreference, QuickCommandDao quickCommandDao) {
        Intrinsics.checkNotNullParameter(configPreference, "configPreference");
        Intrinsics.checkNotNullParameter(quickCommandDao, "quickCommandDao");
        this.configPreference = configPreference;
        this.quickCommandDao = quickCommandDao;
        LogModule.HintSuggestion.info("QuickCommandEngine", "init");
    }

    public static final QuickCommandHintEngine getInstance() {
        return instance;
    }

    public static final void setInstance(QuickCommandHintEngine quickCommandHintEngine) {
        instance = quickCommandHintEngine;
    }

    private final Hint createQuickCommandHint(String quickCommand) {
        // Only the quick-command text and its prefixed form vary, while the id, name and icon
        // arguments are the same literals for every hint. For example, the command good morning
        // gives quickcommand.good morning as the last argument.
        return new Hint(HintType.QUICK_COMMAND, "id", "name", "icon", quickCommand, Intrinsics.stringPlus("quickcommand.", quickCommand));
    }

    @Override
    public void sendFeedback(long feedbackId, String contentId, int index, FeedbackType feedbackType) {
        Intrinsics.checkNotNullParameter(feedbackType, "feedbackType");
        // Feedback changes nothing here; it is only logged with its id and type.
        LogModule.HintSuggestion.info("QuickCommandEngine", "delegateFeedback feedbackId: " + feedbackId + " feedbackType: " + feedbackType);
    }

    @Override
    public List<Hint> getHints(RequestParam requestParam, long requestTime) {
        Intrinsics.checkNotNullParameter(requestParam, "requestParam");
        LogModule.HintSuggestion.info("QuickCommandEngine", Intrinsics.stringPlus("getHints requestParam: ", requestParam));
        // Resolved on every call, so a language change takes effect on the next request. The tag
        // is the key for both the preference list and the DAO query.
        String languageTag = Feature.getBixbyLanguage().toLanguageTag();
        // Defaults to 30 when the extras have no count. take throws IllegalArgumentException for a
        // negative value.
        int count = requestParam.getExtras().getInt("count", 30);
        if (requestParam.getSuggestedOn() == SuggestionTrigger.IMMEDIATE) {
            // Immediate requests use the stored list instead of querying the database
            ConfigPreference preference = this.configPreference;
            Intrinsics.checkNotNullExpressionValue(languageTag, "bixbyLanguageTag");
            // Holds whatever saveQuickCommandList last stored for this language tag.
            Iterable<String> quickCommandList = preference.getQuickCommandList(languageTag);
            List<Hint> hints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(quickCommandList, 10));
            for (String quickCommand : quickCommandList) {
                hints.add(createQuickCommandHint(quickCommand));
            }
            // take keeps the first count hints in list order, with no shuffling. For example, 40
            // stored commands with the default count give the first 30.
            return CollectionsKt.take(hints, count);
        }
        // Database path, taken for every trigger except IMMEDIATE.
        List<String> queryCommandNamesByLocale = this.quickCommandDao.queryCommandNamesByLocale(languageTag);
        Intrinsics.checkNotNullExpressionValue(queryCommandNamesByLocale, "quickCommandList");
        List<Hint> hints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(queryCommandNamesByLocale, 10));
        for (String quickCommand : queryCommandNamesByLocale) {
            Intrinsics.checkNotNullExpressionValue(quickCommand, "it");
            hints.add(createQuickCommandHint(quickCommand));
        }
        ConfigPreference preference = this.configPreference;
        Intrinsics.checkNotNullExpressionValue(languageTag, "bixbyLanguageTag");
        // The full query result is saved, not the truncated hint list, so a later IMMEDIATE
        // request with a larger count can still return more commands.
        preference.saveQuickCommandList(languageTag, queryCommandNamesByLocale);
        return CollectionsKt.take(hints, count);
    }
}
