package com.samsung.android.sivs.ai.sdkcommon.translation;

import android.os.Binder;

/**
 * Abstract Binder base for TranslationService; its only member, TRANSACTION_code, is 0.
 */
public abstract class TranslationServiceStub extends Binder implements TranslationService {
    public static final int TRANSACTION_code = 0;
}
