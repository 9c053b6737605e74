/*
 * Serves SmartThings device hints as a hint engine. getHints reads the configured server type and
 * hands the request to SmartThingsHintManager.getHintsForDevices, returning its list unchanged.
 * Feedback only goes to the log. The single instance is exposed as INSTANCE behind a private
 * constructor.
 */
package com.samsung.android.bixby.agent.devicehint;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.FeedbackType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.RequestParam;
import com.samsung.android.bixby.agent.hintsuggestion.repository.sdk.SuggestionConfigPreference;
import com.samsung.android.bixby.agent.hintsuggestion.engine.HintEngine;

import java.util.List;

public final class SmartThingsEngine extends HintEngine {
    private static final String LOG_TAG = "SmartThingsEngine";

    public static final SmartThingsEngine INSTANCE =
            new SmartThingsEngine();

    private SmartThingsEngine() {
    }

    @Override
    public List<Hint> getHints(RequestParam requestParam, long expiredTime) {
        // The server type is read again on every call and passed through getHintsForDevices to
        // DeviceHintCacheManager's update call.
        String libType = new SuggestionConfigPreference().getServerType();
        LogModule.HintSuggestion.info(LOG_TAG,
                "getPersonalHints: in / " + requestParam.getSuggestedOn() + " / " + libType);

        List<Hint> hintForCards = SmartThingsHintManager.getHintsForDevices(requestParam, libType);
        LogModule.HintSuggestion.info(LOG_TAG,
                "getPersonalHints: out  / size of hintForCards = " + hintForCards.size());
        return hintForCards;
    }

    @Override
    public void sendFeedback(long timestamp, String contextId, int hintIndex, FeedbackType feedbackType) {
        LogModule.HintSuggestion.info(LOG_TAG, "categoryId = " + contextId + ", hintIndex = "
                + hintIndex + " , feedbackType = " + feedbackType);
    }
}
