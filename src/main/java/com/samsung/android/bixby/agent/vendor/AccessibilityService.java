/*
 * Vendor hook reporting whether a screen reader is enabled for a context.
 */
package com.samsung.android.bixby.agent.vendor;

import android.content.Context;

public interface AccessibilityService {

    boolean isScreenReaderEnabled(Context context);
}
