/*
 * Builds the HintSuggestion used by callers by wiring a new HintEngineFactory, a new HintEvaluator
 * and a DynamicParameterHelper backed by the RubinStatusDataBroker singleton into a
 * HintSuggestionImpl. Each call returns a new, independent instance.
 */
package com.samsung.android.bixby.agent.conversationhint;

import com.samsung.android.bixby.agent.common.context.RubinStatusDataBroker;
import com.samsung.android.bixby.agent.dynamicparameter.DynamicParameterHelper;
import com.samsung.android.bixby.agent.hint.engine.HintEngineFactory;
import com.samsung.android.bixby.agent.hintsuggestion.evaluation.HintEvaluator;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintSuggestion;

public final class HintSuggestionFactory {
    public final HintSuggestion createHintSuggestion() {
        return new HintSuggestionImpl(new HintEngineFactory(), new HintEvaluator(), new DynamicParameterHelper(RubinStatusDataBroker.getInstance(), null, 2, null));
    }
}
