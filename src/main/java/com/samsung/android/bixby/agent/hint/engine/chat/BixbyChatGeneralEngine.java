/*
 * Serves general chat hints. getHints has a BixbyChatUtil load the general hint file for the
 * current language and keep entries whose date window covers now, then returns at most count of
 * them. Because the util shuffles its list, the hints kept differ from call to call. One shared
 * engine comes from the companion's getInstance, built lazily under a lock, and feedback is
 * ignored.
 */
package com.samsung.android.bixby.agent.hint.engine.chat;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.hintsuggestion.engine.HintEngine;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.FeedbackType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.RequestParam;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BixbyChatGeneralEngine extends HintEngine {

    public static final Companion companion = new Companion(null);
    private static volatile BixbyChatGeneralEngine instance;
    /**
     * Holds no state between calls, so one instance per engine serves every request.
     */
    private final BixbyChatUtil chatUtil = new BixbyChatUtil();

    public BixbyChatGeneralEngine() {
        LogModule.HintSuggestion.info("BixbyChatGeneralEngine", "init");
    }

    @Override // com.samsung.android.bixby.agent.hintsuggestion.engine.HintEngine
    public List<Hint> getHints(RequestParam requestParam, long currentTimestamp) {
        LogModule.HintSuggestion.info("BixbyChatGeneralEngine", Intrinsics.stringPlus("getHints requestParam: ", requestParam));
        int count = requestParam.getExtras().getInt("count", 30);
        // A non-empty "currentTimestamp" extra in yyyy-MM-dd HH:mm:ss form replaces the clock when
        // date windows are checked; the empty default means the real time is used.
        String fakeTime = requestParam.getExtras().getString("currentTimestamp", "");
        BixbyChatUtil bixbyChatUtil = chatUtil;
        HintType hintType = HintType.BIXBY_CHAT_GENERAL;
        // The list is shuffled before take, so count 5 yields five random in-window hints rather
        // than the first five in the file.
        return CollectionsKt.take(bixbyChatUtil.getHints(hintType, "general_hint.json", fakeTime), count);
    }

    @Override // com.samsung.android.bixby.agent.hintsuggestion.engine.HintEngine
    public void sendFeedback(long capsuleId, String feature, int weight, FeedbackType feedbackType) {
        // Bixby chat hints ignore feedback.
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Same double-checked locking as the other engines: the second null check inside the lock
         * keeps a single instance when two threads race.
         */
        public final BixbyChatGeneralEngine getInstance() {
            BixbyChatGeneralEngine bixbyChatGeneralEngine = BixbyChatGeneralEngine.instance;
            if (bixbyChatGeneralEngine == null) {
                synchronized (this) {
                    bixbyChatGeneralEngine = BixbyChatGeneralEngine.instance;
                    if (bixbyChatGeneralEngine == null) {
                        bixbyChatGeneralEngine = new BixbyChatGeneralEngine();
                        BixbyChatGeneralEngine.instance = bixbyChatGeneralEngine;
                    }
                }
            }
            return bixbyChatGeneralEngine;
        }
    }
}
