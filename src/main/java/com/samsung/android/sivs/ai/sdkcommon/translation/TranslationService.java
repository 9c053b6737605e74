package com.samsung.android.sivs.ai.sdkcommon.translation;

import android.os.IInterface;

/**
 * Binder interface with no methods of its own beyond IInterface.
 */
public interface TranslationService extends IInterface {
}
