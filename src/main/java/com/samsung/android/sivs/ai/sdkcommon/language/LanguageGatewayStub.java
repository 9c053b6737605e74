package com.samsung.android.sivs.ai.sdkcommon.language;

import android.os.Binder;

/**
 * Abstract Binder base for LanguageGateway; its only member, TRANSACTION_code, is 0.
 */
public abstract class LanguageGatewayStub extends Binder implements LanguageGateway {
    public static final int TRANSACTION_code = 0;
}
