package com.samsung.android.sivs.ai.sdkcommon.language;

import android.os.Binder;

/**
 * Abstract Binder base for LanguageDetector; its only member, TRANSACTION_code, is 0.
 */
public abstract class LanguageDetectorStub extends Binder implements LanguageDetector {
    public static final int TRANSACTION_code = 0;
}
