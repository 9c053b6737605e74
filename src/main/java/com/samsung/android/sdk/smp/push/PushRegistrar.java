/*
 * Single registration step implemented by FcmRegistrar and SppRegistrar and called by PushManager.
 */
package com.samsung.android.sdk.smp.push;

import android.content.Context;

interface PushRegistrar {
    void register(Context context);
}
