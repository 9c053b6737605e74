// Stand-in for the maker's SPS (payment) SDK, which no registry serves: only the members this app calls.
// Hands a payment to the payment app. No payment app is installed here, so every payment comes
// back as not supported (status 4, reason -113) and nothing is charged.
package com.samsung.android.sps.sdk.payment;

import android.content.Context;

import com.samsung.android.sps.sdk.ClientInfoRequest;
import com.samsung.android.sps.sdk.SpsManager;
import com.samsung.android.sps.sdk.SpsStatus;
import com.samsung.android.sps.sdk.SpsTask;

import java.lang.ref.WeakReference;

public class PaymentManager {
    private final Context context;
    private ClientInfoRequest clientInfo;

    public PaymentManager(Context context, ClientInfoRequest clientInfo) {
        this.context = context;
        this.clientInfo = clientInfo;
    }

    @SuppressWarnings("unchecked")
    public void makePayment(SpsManager.ResultTask<SpsStatus> task, int checkState, SpsPaymentInfo paymentInfo,
            WeakReference<SpsTask> callbackRef) {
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
