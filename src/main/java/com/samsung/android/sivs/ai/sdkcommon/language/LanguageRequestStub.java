package com.samsung.android.sivs.ai.sdkcommon.language;

import android.os.Binder;

/**
 * Abstract Binder base for LanguageRequest; its only member, TRANSACTION_code, is 0.
 */
public abstract class LanguageRequestStub extends Binder implements LanguageRequest {
    public static final int TRANSACTION_code = 0;
}
