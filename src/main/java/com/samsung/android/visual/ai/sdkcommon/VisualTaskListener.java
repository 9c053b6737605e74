/*
 * Marker interface extending IInterface, with no declared methods.
 */
package com.samsung.android.visual.ai.sdkcommon;

import android.os.IInterface;

public interface VisualTaskListener extends IInterface {
}
