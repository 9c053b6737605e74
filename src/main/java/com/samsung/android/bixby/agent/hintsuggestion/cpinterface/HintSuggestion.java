/*
 * Contract for a hint provider: fetch hints for a type, forward feedback by hint id, and rewrite
 * hint parameters.
 */
package com.samsung.android.bixby.agent.hintsuggestion.cpinterface;

import java.util.List;

public interface HintSuggestion {

    List<Hint> getHints(HintType hintType, RequestParam requestParam);

    void delegateFeedback(HintType hintType, String hintId, int feedbackType);

    List<Hint> updateParameter(List<Hint> hints);
}
