// Stand-in for the maker's SPS (payment) SDK, which no registry serves: only the members this app calls.
// Asks the payment app for its state. No payment app is installed here, so it answers
// "not supported" (status 4, reason -113, as the SDK's own billing check does).
package com.samsung.android.sps.sdk.util;

import android.content.Context;

import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.samsung.android.sps.sdk.ClientInfoRequest;
import com.samsung.android.sps.sdk.SpsManager;
import com.samsung.android.sps.sdk.SpsStatus;
import com.samsung.android.sps.sdk.SpsTask;

import java.lang.ref.WeakReference;

public class SpsHelper {
    private final Context context;
    private ClientInfoRequest clientInfo;

    public SpsHelper(Context context, ClientInfoRequest clientInfo) {
        this.context = context;
        this.clientInfo = clientInfo;
    }

    public void checkSamsungPay(WeakReference<StatusListener> listenerRef) {
        StatusListener listener = listenerRef.get();
        if (listener != null) {
            listener.onFail(4, null);
        }
    }

    @SuppressWarnings("unchecked")
    public void triggerSetup(int checkState, SpsManager.ResultTask<SpsStatus> task, WeakReference<SpsTask> callbackRef) {
        task.setResultCode(new SpsStatus.SpsStatusBuilder().setCode(4).setSubCode(-113).build());
        SpsTask callback = callbackRef.get();
        if (callback != null) {
            callback.execute(task);
        }
    }

    public void updateClientInfo(ClientInfoRequest clientInfo) {
        this.clientInfo = clientInfo;
    }
}
