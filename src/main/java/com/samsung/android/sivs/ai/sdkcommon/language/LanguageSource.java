package com.samsung.android.sivs.ai.sdkcommon.language;

import android.os.IInterface;

/**
 * Binder interface with no methods of its own beyond IInterface.
 */
public interface LanguageSource extends IInterface {
}
