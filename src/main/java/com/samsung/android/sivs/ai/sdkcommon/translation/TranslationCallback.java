package com.samsung.android.sivs.ai.sdkcommon.translation;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Result callback: failure carries only an int code, success a Bundle.
 */
public interface TranslationCallback extends IInterface {
    void onFailure(int errorCode);

    void onSuccess(Bundle bundle);
}
