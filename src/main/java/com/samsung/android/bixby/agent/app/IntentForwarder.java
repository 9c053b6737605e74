/*
 * Forwards each intent it receives to LaunchUtils.startActivity with the same context, after
 * rejecting a null context or intent.
 */
package com.samsung.android.bixby.agent.app;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.provider2.IntentHandler;

import kotlin.jvm.internal.Intrinsics;

public final class IntentForwarder implements IntentHandler {
    @Override
    public void onIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        LaunchUtils.startActivity(context, intent);
    }
}
