package com.samsung.android.sivs.ai.sdkcommon.language;

import android.os.Binder;

/**
 * Abstract Binder base for LanguageProvider; its only member, TRANSACTION_code, is 0.
 */
public abstract class LanguageProviderStub extends Binder implements LanguageProvider {
    public static final int TRANSACTION_code = 0;
}
