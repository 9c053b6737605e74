package com.samsung.android.sivs.ai.sdkcommon.language;

import android.os.Binder;

/**
 * Abstract Binder base for LanguageSource; its only member, TRANSACTION_code, is 0.
 */
public abstract class LanguageSourceStub extends Binder implements LanguageSource {
    public static final int TRANSACTION_code = 0;
}
