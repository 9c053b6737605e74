/*
 * Registers the device with FCM and reports the outcome to PushManager. register checks Google
 * Play services first and fails at once with SMP_0002 when the status is 1, which it logs as
 * missing. Otherwise it gets a token task through fetchToken and attaches listeners that pass a
 * non-empty token to handleRegistrationSuccess or an error code to handleRegistrationFail. The
 * outcome arrives through those listeners, so register returns before it is known.
 */
package com.samsung.android.sdk.smp.push;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.samsung.android.sdk.smp.util.SmpLog;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

public class FcmRegistrar implements PushRegistrar {
    private static final String TAG = "a";

    /**
     * Both Exception and Error are caught, so a failed first call gets exactly one retry after
     * FirebaseApp.initializeApp(context). A second failure is not caught here and reaches the catch in register.
     */
    private Task<String> fetchToken(Context context) {
        try {
            return FirebaseMessaging.getInstance().getToken();
        } catch (Exception | Error e) {
            String tag = TAG;
            SmpLog.warn(tag, "getToken Error : " + e.toString());
            SmpLog.warn(tag, "initialize FirebaseApp and re-try getToken");
            FirebaseApp.initializeApp(context);
            return FirebaseMessaging.getInstance().getToken();
        }
    }

    @Override // com.samsung.android.sdk.smp.push.PushRegistrar
    public void register(final Context context) {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        String tag = TAG;
        SmpLog.infoSmp(tag, "google service status : " + status);
        if (1 == status) {
            SmpLog.infoSmp(tag, "google service is missing on this device");
            PushManager.handleRegistrationFail(context, "fcm", "SMP_0002", "Google play service is missing on this device");
            return;
        }
        try {
            Task<String> tokenTask = fetchToken(context);
            tokenTask.addOnSuccessListener(new OnSuccessListener<String>() {
                @Override
                public void onSuccess(String token) {
                    // A null or empty token is reported as failure SMP_0003, so it is not saved as
                    // the pid on this path.
                    if (TextUtils.isEmpty(token)) {
                        PushManager.handleRegistrationFail(context, "fcm", "SMP_0003", "FCM error. FCM token is empty");
                    } else {
                        PushManager.handleRegistrationSuccess(context, "fcm", token);
                    }
                }
            });
            tokenTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    PushManager.handleRegistrationFail(context, "fcm", "SMP_0001", e.getClass().getSimpleName() + ":" + e.getMessage());
                }
            });
        } catch (Exception | Error e) {
            // Uses the same SMP_0001 code and class:message text as the task's failure listener,
            // so synchronous and asynchronous failures look alike to PushManager.
            PushManager.handleRegistrationFail(context, "fcm", "SMP_0001", e.getClass().getSimpleName() + ":" + e.getMessage());
        }
    }
}
