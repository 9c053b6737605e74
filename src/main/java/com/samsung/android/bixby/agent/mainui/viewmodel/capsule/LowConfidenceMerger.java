package com.samsung.android.bixby.agent.mainui.viewmodel.capsule;

import com.samsung.android.bixby.agent.conversation.data.LowConfidenceInfo;

import io.reactivex.functions.BiFunction;

/**
 * Stateless, so the one shared INSTANCE serves every caller; the private constructor keeps it the
 * only instance.
 */
public final class LowConfidenceMerger implements BiFunction {

    public static final LowConfidenceMerger INSTANCE = new LowConfidenceMerger();

    private LowConfidenceMerger() {
    }

    /**
     * Keeps only the first value and drops the second. A first value that is not a
     * LowConfidenceInfo throws ClassCastException here.
     */
    @Override
    public final Object apply(Object given0, Object given1) {
        return (LowConfidenceInfo) given0;
    }

}
