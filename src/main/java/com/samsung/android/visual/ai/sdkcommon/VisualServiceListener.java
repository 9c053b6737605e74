/*
 * Marker interface extending IInterface, with no methods of its own.
 */
package com.samsung.android.visual.ai.sdkcommon;

import android.os.IInterface;

public interface VisualServiceListener extends IInterface {
}
