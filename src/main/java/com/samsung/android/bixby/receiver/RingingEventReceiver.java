/*
 * Listens for phone state changes and starts WinkService with a WAKEUP_LESS_LAUNCH_BIXBY intent
 * that tells it whether the phone is ringing. This happens only when the wakeup-less feature is
 * available and the Samsung dialer is the default call app. onReceive is a chain of early returns
 * in which each failed check logs its reason and stops. isDefaultDialerSamsung is consulted only
 * after the action is confirmed.
 */
package com.samsung.android.bixby.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.android.bixby.WinkService;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.ondevice.feature.WakeupLessFeatureChecker;

public class RingingEventReceiver extends BroadcastReceiver {
    private boolean isDefaultDialerSamsung(Context context) {
        // Asks TelecomManager for the default dialer package; a null result compares unequal to
        // the Samsung package, so it counts as not Samsung.
        String defaultDialerPackage = ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).getDefaultDialerPackage();
        LogModule.CoreSvc.info("RingingEventReceiver", "Default call app : " + defaultDialerPackage);

        return "com.samsung.android.dialer".equals(defaultDialerPackage);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Checked before the action is even read, so nothing runs while the feature is off.
        if (!WakeupLessFeatureChecker.isWakeupLessAvailable()) {
            LogModule.CoreSvc.info("RingingEventReceiver", "wakeupless feature is not available");
            return;
        }
        final String action = intent.getAction();
        LogModule.CoreSvc.info("RingingEventReceiver", "intent.getAction() : " + action);

        if (TextUtils.isEmpty(action)) {
            LogModule.CoreSvc.warn("RingingEventReceiver", "action is null");
            return;
        }

        if (!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
            LogModule.CoreSvc.info("RingingEventReceiver", "Ignore case. do return");
            return;
        }

        if (!isDefaultDialerSamsung(context)) {
            LogModule.CoreSvc.info("RingingEventReceiver", "ignore case. not isSamsungCallUi");
            return;
        }

        Bundle bundle = intent.getExtras();
        if(bundle == null) {
            LogModule.CoreSvc.warn("RingingEventReceiver", "bundle is null");
            return;
        }


        String currentPhoneState = bundle.getString(TelephonyManager.EXTRA_STATE);
        LogModule.CoreSvc.info("RingingEventReceiver", "currentPhoneState = " + currentPhoneState);

        if (TextUtils.isEmpty(currentPhoneState)) {
            LogModule.CoreSvc.warn("RingingEventReceiver", "wrong state");
            return;
        }

        if (!TextUtils.isEmpty(currentPhoneState)) {
            // Any non-empty state other than RINGING, such as IDLE or OFFHOOK, still starts the
            // service, with isRinging false, so the service is told about calls ending as well as
            // starting.
            boolean isRinging = TelephonyManager.EXTRA_STATE_RINGING.equals(currentPhoneState);

            Intent wkitIntent = new Intent(context, WinkService.class);
            wkitIntent.setAction("com.samsung.android.bixby.action.WAKEUP_LESS_LAUNCH_BIXBY");
            wkitIntent.putExtra("isRinging", isRinging);
            // These three extras are what WinkService receives along with the action.
            wkitIntent.putExtra("sender", "call");
            wkitIntent.putExtra("isVibratorEnabled", isVibratorEnabled(context));
            context.startService(wkitIntent);
        }

    }

    public static boolean isVibratorEnabled(Context context) {
        return false;
    }
}
