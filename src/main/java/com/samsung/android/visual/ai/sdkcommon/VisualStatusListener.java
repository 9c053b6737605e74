/*
 * Empty interface extending IInterface, declaring no callbacks itself.
 */
package com.samsung.android.visual.ai.sdkcommon;

import android.os.IInterface;

public interface VisualStatusListener extends IInterface {
}
