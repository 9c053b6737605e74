/*
 * Stateless singleton combiner for Observable.zip that hands back the low-confidence info
 * unchanged, so its partner stream only paces the emissions.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel.capsule;

import com.samsung.android.bixby.agent.conversation.data.LowConfidenceInfo;

import io.reactivex.functions.BiFunction;

public final class LowConfidenceMerger implements BiFunction<LowConfidenceInfo, Object, LowConfidenceInfo> {

    public static final LowConfidenceMerger INSTANCE = new LowConfidenceMerger();

    private LowConfidenceMerger() {
    }

    /**
     * Keeps only the first value and drops the second.
     */
    @Override
    public final LowConfidenceInfo apply(LowConfidenceInfo given0, Object given1) {
        return given0;
    }

}
