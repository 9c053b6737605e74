package com.samsung.android.sivs.ai.sdkcommon.language;

import android.os.IInterface;

/**
 * Marker binder interface; declares nothing beyond the members IInterface already requires.
 */
public interface LanguageEventInterface extends IInterface {
}
