package com.samsung.android.sivs.ai.sdkcommon.language;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/**
 * Stream callback: raw List batches through onNext, errors as a Bundle.
 */
public interface LanguageStreamCallback extends IInterface {
    void onComplete();

    void onError(Bundle bundle);

    void onNext(List list);
}
