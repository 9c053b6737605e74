/*
 * Sends capsule events as a permission-guarded broadcast, but only for endpoint IDs in a fixed set
 * of two target names. A pause goes out after a 50 ms delay on the main looper and can be
 * withdrawn by removePausedEvent before it runs, while a history-back event is sent at once. A
 * flag set by an action request and cleared by a finish carrying the same action and service IDs
 * lets callers ask whether a target capsule is mid-action. All state is held in public mutable
 * fields.
 */
package com.samsung.android.bixby.agent.mainui.data.external;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.ClientFunctionCallData;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class GraceNoteCapsuleNotifier implements CapsuleChangeNotifier {

    public static final String[] EVENT_ON_CAPSULE_NOTIFICATION_TARGETS = {
            "viv.gracenote",
            "bixby.gracenoteCN"
    };

    /**
     * Lookup set built once from the array above; isEventOnCapsuleTarget uses it for exact,
     * case-sensitive matches.
     */
    public static final Set<String> EVENT_ON_CAPSULE_NOTIFICATION_TARGETS_SET = new HashSet<>(Arrays.asList(EVENT_ON_CAPSULE_NOTIFICATION_TARGETS));
    /**
     * Holds the last posted pause runnable so removePausedEvent can cancel it; set back to null
     * after a cancel.
     */
    public Runnable mPausedEventOnCapsuleNotifier = null;

    public Handler mHandler;
    public Context mContext;

    /**
     * Set by onClientFunctionCallActionRequest and cleared only by a finish whose action and
     * service IDs both match the stored ones.
     */
    public boolean mIsClientFunctionCallInAction;
    public String mClientFunctionCallActionId;
    public String mClientFunctionCallServiceCallId;

    public GraceNoteCapsuleNotifier(Context context) {
        mHandler = new Handler(Looper.getMainLooper());
        mContext = context;
    }

    @Override
    public void notifyCapsulePausedEvent(String endPointId) {

        if (!isEventOnCapsuleTarget(endPointId)) {
            return;
        }

        Log.MainUi.d("GraceNoteCapsuleNotifier", "notifyCapsulePausedEvent for " + endPointId);
        // Kept in the field so a removePausedEvent call within the 50 ms window cancels the
        // broadcast.
        mPausedEventOnCapsuleNotifier = () -> notifyEventOnCapsule("PAUSE");
        mHandler.postDelayed(mPausedEventOnCapsuleNotifier, 50);
    }

    @Override
    public void notifyHistoryBackEvent(String endPointId) {

        if (!isEventOnCapsuleTarget(endPointId)) {
            return;
        }

        Log.MainUi.d("GraceNoteCapsuleNotifier", "notifyHistoryBackEvent for " + endPointId);
        notifyEventOnCapsule("HISTORY_BACK");
    }

    @Override
    public void removePausedEvent() {
        if (mPausedEventOnCapsuleNotifier != null) {
            mHandler.removeCallbacks(mPausedEventOnCapsuleNotifier);
            mPausedEventOnCapsuleNotifier = null;
            Log.MainUi.d("GraceNoteCapsuleNotifier", "PausedEventOnCapsule notify CANCELED");
        }
    }

    @Override
    public boolean isTargetCapsuleInClientFunctionCallAction(String endPointId) {
        // The flag is checked first, so the action ID, null before any request, is not read until
        // a request has set it. The last test is a substring match: an action ID of
        // "viv.gracenote.Play" would match endpoint "viv.gracenote".
        boolean result = mIsClientFunctionCallInAction  && isEventOnCapsuleTarget(endPointId)
                         && mClientFunctionCallActionId.contains(endPointId);

        if (result) {
            Log.MainUi.i("GraceNoteCapsuleNotifier", "isTargetCapsuleInClientFunctionCallAction: true, Skip original back press operation");
        }

        return result;
    }


    @Override
    public void onClientFunctionCallActionRequest(ClientFunctionCallData clientFunctionCallData) {
        // A new request overwrites the stored IDs without checking for one already in progress.
        mIsClientFunctionCallInAction = true;
        mClientFunctionCallActionId = clientFunctionCallData.getActionId();
        mClientFunctionCallServiceCallId = clientFunctionCallData.getServiceId();
        Log.MainUi.d("GraceNoteCapsuleNotifier", "onClientFunctionCallActionRequest:"+ mClientFunctionCallActionId
                                                            + "," + mClientFunctionCallServiceCallId);
    }

    @Override
    public void onClientFunctionCallActionFinish(ClientFunctionCallData clientFunctionCallData) {
        Log.MainUi.d("GraceNoteCapsuleNotifier", "onClientFunctionCallActionFinish:"+clientFunctionCallData.getActionId()
                      + "," + clientFunctionCallData.getServiceId());
        // TextUtils.equals treats two nulls as equal; on any mismatch the flag stays set.
        if (TextUtils.equals(mClientFunctionCallActionId, clientFunctionCallData.getActionId())
            && TextUtils.equals(mClientFunctionCallServiceCallId, clientFunctionCallData.getServiceId())) {
            mIsClientFunctionCallInAction = false;
        } else {
            Log.MainUi.e("GraceNoteCapsuleNotifier", "onClientFunctionCallActionFinish: actionId, serviceCallId Not MATCHED" + mClientFunctionCallActionId
                    + "," + mClientFunctionCallServiceCallId);
        }
    }


    /**
     * Each extra is added as a string pair after the event name, so an extra with key "event"
     * would replace it; the callers in this class pass none.
     */
    public final void notifyEventOnCapsule(final String event, IntentExtra... intentExtras) {
        Intent intent = new Intent("com.samsung.android.bixby.action.EVENT_ON_CAPSULE");
        intent.putExtra("event", event);
        for (IntentExtra intentExtra : intentExtras) {
            intent.putExtra(intentExtra.key, intentExtra.value);
        }
        // Only receivers holding this permission get the broadcast.
        mContext.sendBroadcast(intent, "com.samsung.android.bixby.agent.permission.EVENT_ON_CAPSULE");
        Log.MainUi.i("GraceNoteCapsuleNotifier", "EventOnCapsule notified !!!");
    }

    public final boolean isEventOnCapsuleTarget(String target) {
        // Null or empty IDs are rejected before the set lookup.
        return !TextUtils.isEmpty(target)
                && !EVENT_ON_CAPSULE_NOTIFICATION_TARGETS_SET.isEmpty()
                && EVENT_ON_CAPSULE_NOTIFICATION_TARGETS_SET.contains(target);
    }


    public static class IntentExtra {
        public String key;
        public String value;
    }
}
