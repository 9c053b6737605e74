/*
 * Asks the Bixby agent to perform a request. It starts an ACTION_VIEW activity on a bixbyvoice
 * deep link whose query carries the intent text, its type and the hideProcessing flag.
 */
package com.samsung.android.bixby.agent.hintautomation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class IntentRequestHelper {

    public static final IntentRequestHelper INSTANCE = new IntentRequestHelper();

    private IntentRequestHelper() {
    }

    public final void sendIntentRequest(Context context, String intentText, String intentType, boolean hideProcessing) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intentText, "intent");
        Intrinsics.checkNotNullParameter(intentType, "intentType");
        LogModule.HintSuggestion.debug("PerformRequestHelper", "sendIntentRequest intent:" + intentText + " intentType:" + intentType + " hideProcessing:" + hideProcessing);
        try {
            // Both strings are percent-encoded with Uri.encode so that spaces, ampersands or
            // equals signs in them can't split the query. For example, set alarm becomes
            // set%20alarm. The boolean is appended as true or false.
            String uri = "bixbyvoice://com.samsung.android.bixby.agent/PerformIntentRequest?intent=" + Uri.encode(intentText) + "&intentType=" + Uri.encode(intentType) + "&hideProcessing=" + hideProcessing;
            Intent intent = new Intent("android.intent.action.VIEW");
            // Needed because the context may not be an Activity. Without NEW_TASK, startActivity
            // called from a non-Activity context throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(uri));
            Unit unit = Unit.INSTANCE;
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogModule.HintSuggestion.error("PerformRequestHelper", "sendIntentRequest " + e + ".message");
        }
    }
}
