/*
 * Platform keyguard hooks: one asks to dismiss with a PendingIntent and an Intent, the other
 * dismisses for a Context.
 */
package com.samsung.android.bixby.agent.location.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public interface KeyguardControl {
    void requestDismissKeyguard(Context context, PendingIntent pendingIntent, Intent intent);

    void dismiss(Context context);
}
