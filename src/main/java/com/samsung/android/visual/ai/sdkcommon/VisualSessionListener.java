/*
 * Marker interface that adds no methods beyond those of IInterface.
 */
package com.samsung.android.visual.ai.sdkcommon;

import android.os.IInterface;

public interface VisualSessionListener extends IInterface {
}
