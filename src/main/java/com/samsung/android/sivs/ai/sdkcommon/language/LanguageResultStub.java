package com.samsung.android.sivs.ai.sdkcommon.language;

import android.os.Binder;

/**
 * Abstract Binder base for LanguageResult; its only member, TRANSACTION_code, is 0.
 */
public abstract class LanguageResultStub extends Binder implements LanguageResult {
    public static final int TRANSACTION_code = 0;
}
