/*
 * Contract for hint sources: getHints returns hints for a request, and sendFeedback receives
 * feedback on a hint identified by its context id and index.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine;

import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.FeedbackType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.RequestParam;

import java.util.List;

public abstract class HintEngine {
    public abstract List<Hint> getHints(
            RequestParam requestParam, long expiredTime);

    public abstract void sendFeedback(long timestamp, String contextId, int index, FeedbackType feedbackType);
}
