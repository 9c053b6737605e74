package com.samsung.android.sivs.ai.sdkcommon.language;

import android.os.Binder;

/**
 * Abstract Binder base for LanguageSegmenter; its only member, TRANSACTION_code, is 0.
 */
public abstract class LanguageSegmenterStub extends Binder implements LanguageSegmenter {
    public static final int TRANSACTION_code = 0;
}
