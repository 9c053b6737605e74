package com.samsung.android.sivs.ai.sdkcommon.language;

import android.os.Binder;

/**
 * Abstract Binder base for LanguageSetting; its only member, TRANSACTION_code, is 0.
 */
public abstract class LanguageSettingStub extends Binder implements LanguageSetting {
    public static final int TRANSACTION_code = 0;
}
