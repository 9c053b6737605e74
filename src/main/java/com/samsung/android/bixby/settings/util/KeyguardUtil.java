/*
 * Checks the lock screen state and launches an activity through a request to dismiss the keyguard.
 */
package com.samsung.android.bixby.settings.util;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.location.util.Vendor;

public class KeyguardUtil
{
    public static boolean isKeyguardLocked(@NonNull Context context)
    {
        KeyguardManager km = (KeyguardManager) (context.getSystemService(Context.KEYGUARD_SERVICE));
        return km.isKeyguardLocked();
    }

    public static void startActivityOnKeyguard(@NonNull Context context,
                                               @NonNull Intent intent)
    {
        CommonUtils.attachTaskId(intent, context);

        // The extras dismissIfInsecure and afterKeyguardGone travel as the options of the dismiss
        // request, not on the launched intent.
        Intent options = new Intent();
        options.putExtra("dismissIfInsecure", true);
        options.putExtra("afterKeyguardGone", true);

        // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent with request code 0, so
        // the current extras of the intent are used instead of stale ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intent, NewApiWrapper.getPendingIntentFlags(true) |
                        PendingIntent.FLAG_CANCEL_CURRENT);
        Vendor.getKeyguardControl().requestDismissKeyguard(context, pendingIntent, options);
    }
}
