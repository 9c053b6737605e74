package com.samsung.android.sivs.ai.sdkcommon.language;

import android.os.Binder;

/**
 * Abstract Binder base for LanguageManager; its only member, TRANSACTION_code, is 0.
 */
public abstract class LanguageManagerStub extends Binder implements LanguageManager {
    public static final int TRANSACTION_code = 0;
}
