package com.samsung.android.sivs.ai.sdkcommon.language;

import android.os.Binder;

/**
 * Abstract Binder base for LanguageModel; its only member, TRANSACTION_code, is 0.
 */
public abstract class LanguageModelStub extends Binder implements LanguageModel {
    public static final int TRANSACTION_code = 0;
}
