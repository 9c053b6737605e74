package com.samsung.android.sivs.ai.sdkcommon.translation;

import android.os.IBinder;

public final class TranslationCallbackProxy implements TranslationCallback {
    public IBinder mRemote;

    /**
     * Returns mRemote as is, which stays null until the field is assigned.
     */
    @Override // com.samsung.android.sivs.ai.sdkcommon.translation.TranslationCallback, android.os.IInterface
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
