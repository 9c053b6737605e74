// Stand-in for the maker's SPS (payment) SDK, which no registry serves: only the members this app calls.
// Binder callback of a card registration: puts the service's status into the task and reports it.
package com.samsung.android.sps.sdk.util;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sps.sdk.ClientInfoRequest;
import com.samsung.android.sps.sdk.ISpsCallback;
import com.samsung.android.sps.sdk.SpsManager;
import com.samsung.android.sps.sdk.SpsStatus;

import java.lang.ref.WeakReference;

public class CardRegistrationCallback<T> extends ISpsCallback.ISpsCallbackStub {
    private final SpsManager.ResultTask<T> task;
    private final WeakReference<Context> contextRef;
    private final ResultListener listener;

    public CardRegistrationCallback(SpsManager.ResultTask<T> task, WeakReference<Context> contextRef, ResultListener listener) {
        this.task = task;
        this.contextRef = contextRef;
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(ClientInfoRequest request, int status, Bundle extra) {
        SpsStatus spsStatus = new SpsStatus.SpsStatusBuilder()
                .setCode(status)
                .setSubCode(extra != null ? extra.getInt("extra_reason") : 0)
                .build();
        if (extra != null) {
            spsStatus.setExtras(extra);
        }
        task.setResultCode((T) spsStatus);
        listener.onResult(task);
    }
}
