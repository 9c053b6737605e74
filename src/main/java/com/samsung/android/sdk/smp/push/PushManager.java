/*
 * Chooses and runs the push transport, "fcm" or "spp", and keeps registration state in SmpPrefs:
 * ptype is the registered type, pid the token, and nextPushType the type to try next. The choice
 * follows the DeviceUtils country checks, the SPP-forced flag and, on Hong Kong/Macau devices, the
 * configured PushMode. Registrars report back through handleRegistrationSuccess and
 * handleRegistrationFail, which update the prefs and broadcast the result. A switch between types
 * just runs the other registrar, and ptype and pid change only if it succeeds.
 */
package com.samsung.android.sdk.smp.push;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.samsung.android.sdk.smp.PushMode;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.prefs.SmpSettings;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpBroadcaster;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.request.UploadScheduler;

public class PushManager {
    private static final String TAG = "b";

    static String getTag() {
        return TAG;
    }

    /**
     * Moves an existing registration to the type that the current rules want. Each switch helper
     * acts only when ptype is the other type, so an unregistered device is left alone. On Hong
     * Kong/Macau devices, any mode other than the two only-modes leaves the registration
     * unchanged.
     */
    public static void applyPushMode(Context context) {
        if (DeviceUtils.isChinaCountry()) {
            switchFcmToSpp(context);
        } else if (DeviceUtils.isHongKongOrMacau()) {
            PushMode pushMode = SmpSettings.getInstance().getPushMode(context);
            if (PushMode.FCM_ONLY_MODE.equals(pushMode)) {
                switchSppToFcm(context);
            } else if (PushMode.SPP_ONLY_MODE.equals(pushMode)) {
                switchFcmToSpp(context);
            }
        } else {
            switchSppToFcm(context);
        }
    }

    public static void enableFcm() {
        try {
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        } catch (Exception | Error e) {
            SmpLog.error(TAG, "Fail to enable fcm. " + e.toString());
        }
    }

    private static FcmRegistrar createFcmRegistrar() {
        SmpLog.info(TAG, "type : fcm");
        return new FcmRegistrar();
    }

    /**
     * The check order matters: China and forced SPP win over the Hong Kong/Macau check, and every
     * other device gets FCM.
     */
    private static PushRegistrar createRegistrar(Context context) {
        if (DeviceUtils.isChinaCountry() || DeviceUtils.isSppActivationForced()) {
            return createSppRegistrar();
        }
        if (DeviceUtils.isHongKongOrMacau()) {
            return createRegistrarForMode(context);
        }
        return createFcmRegistrar();
    }

    /**
     * The two only-modes fix the type. In any other mode the type comes from nextPushType, which
     * failures flip in FCM primary mode, e.g. a failed FCM attempt makes the next register call
     * try SPP. An unset value or anything other than "spp" selects FCM.
     */
    private static PushRegistrar createRegistrarForMode(Context context) {
        PushMode pushMode = SmpSettings.getInstance().getPushMode(context);
        if (PushMode.SPP_ONLY_MODE.equals(pushMode)) {
            return createSppRegistrar();
        }
        if (PushMode.FCM_ONLY_MODE.equals(pushMode)) {
            return createFcmRegistrar();
        }
        if ("spp".equals(SmpPrefs.getInstance(context).getNextPushType())) {
            return createSppRegistrar();
        }
        return createFcmRegistrar();
    }

    private static SppRegistrar createSppRegistrar() {
        SmpLog.info(TAG, "type : spp");
        return new SppRegistrar();
    }

    /**
     * Failures are broadcast only while nothing is registered, so a failed switch or retry after a
     * successful registration is only logged. The toggle of nextPushType happens only in FCM
     * primary mode.
     */
    public static void handleRegistrationFail(Context context, String pushType, String errorCode, String errorMessage) {
        String tag = TAG;
        SmpLog.errorSmp(tag, "push registration fail - " + errorCode + (TextUtils.isEmpty(errorMessage) ? "" : ", " + errorMessage));
        if (context == null) {
            SmpLog.error(tag, "handlePushRegistrationFail. context is null");
        } else if (!isPushRegistered(context)) {
            if (isFcmPrimaryMode(context)) {
                toggleNextPushType(context, pushType);
            }
            SmpBroadcaster.broadcastPushRegFail(context, pushType, errorCode, errorMessage);
        }
    }

    public static void handleRegistrationSuccess(Context context, String pushType, String token) {
        SmpLog.infoSmp(TAG, "push registration success");
        if (context == null) {
            SmpLog.error(TAG, "handlePushRegistrationSuccess. context is null");
            return;
        }
        if (shouldAcceptRegistration(context, pushType, token)) {
            // The registered state is read before saveRegistration overwrites ptype. A first
            // registration therefore broadcasts reg-success, and a later one broadcasts
            // token-changed.
            boolean isPushRegistered = isPushRegistered(context);
            saveRegistration(context, pushType, token);
            if (isPushRegistered) {
                SmpBroadcaster.broadcastTokenChanged(context, pushType, token);
            } else {
                SmpBroadcaster.broadcastPushRegSuccess(context, pushType, token);
            }
            if (DeviceUtils.isSppActivationForced()) {
                SmpBroadcaster.broadcastFirstInitSuccess(context);
            } else {
                UploadScheduler.uploadClients(context, true);
            }
        }
    }

    /**
     * Only a device currently on SPP is moved. It re-registers through FcmRegistrar, and ptype
     * changes only if that registration succeeds.
     */
    public static void handleSppDeactivated(Context context) {
        String tag = TAG;
        SmpLog.infoSmp(tag, "SPP is deactivated");
        if ("spp".equals(SmpPrefs.getInstance(context).getPtype())) {
            SmpLog.infoSmp(tag, "switch SPP to FCM");
            switchPushType(context, "fcm");
        }
    }

    private static boolean isFcmPrimaryMode(Context context) {
        return DeviceUtils.isHongKongOrMacau() && PushMode.FCM_PRIMARY_MODE.equals(SmpSettings.getInstance().getPushMode(context));
    }

    public static boolean isPushRegistered(Context context) {
        return !TextUtils.isEmpty(SmpPrefs.getInstance(context).getPtype());
    }

    /**
     * A token equal to the stored pid is rejected. Outside FCM primary mode every other token is
     * accepted. In that mode a token is accepted only when nothing is registered yet or pushType
     * matches ptype, so a late SPP success while FCM is registered keeps FCM.
     */
    private static boolean shouldAcceptRegistration(Context context, String pushType, String token) {
        if (token.equals(SmpPrefs.getInstance(context).getPid())) {
            SmpLog.infoSmp(TAG, "push registration success but not valid request : already registered with the same token. ignore it");
            return false;
        } else if (!isFcmPrimaryMode(context)) {
            return true;
        } else {
            if (!isPushRegistered(context)) {
                return true;
            }
            String ptype = SmpPrefs.getInstance(context).getPtype();
            if (pushType.equals(ptype)) {
                return true;
            }
            SmpLog.infoSmp(TAG, "push registration success but not valid request : already registered to " + ptype + ". keep the current");
            return false;
        }
    }

    /**
     * Push is refused when SPP activation is forced, on China devices, and on Hong Kong/Macau
     * devices in SPP_ONLY_MODE; every other case returns true.
     */
    public static boolean isPushAllowed(Context context) {
        if (DeviceUtils.isSppActivationForced()) {
            return false;
        }
        PushMode pushMode = SmpSettings.getInstance().getPushMode(context);
        if (DeviceUtils.isHongKongOrMacau() && pushMode == PushMode.SPP_ONLY_MODE) {
            return false;
        }
        if (DeviceUtils.isChinaCountry()) {
            return false;
        }
        return true;
    }

    public static void register(Context context) {
        createRegistrar(context).register(context);
    }

    /**
     * Builds the registrar directly, bypassing createRegistrar's country and mode rules. Any value
     * other than "fcm" picks SPP.
     */
    private static void switchPushType(Context context, String pushType) {
        ("fcm".equals(pushType) ? createFcmRegistrar() : createSppRegistrar()).register(context);
    }

    private static void saveRegistration(Context context, String pushType, String token) {
        SmpPrefs prefs = SmpPrefs.getInstance(context);
        prefs.setPid(token);
        prefs.setPtype(pushType);
    }

    private static void switchSppToFcm(Context context) {
        if ("spp".equals(SmpPrefs.getInstance(context).getPtype())) {
            SmpLog.infoSmp(TAG, "switch SPP to FCM");
            enableFcm();
            switchPushType(context, "fcm");
        }
    }

    private static void switchFcmToSpp(Context context) {
        if ("fcm".equals(SmpPrefs.getInstance(context).getPtype())) {
            SmpLog.infoSmp(TAG, "switch FCM to SPP");
            switchPushType(context, "spp");
        }
    }

    private static void toggleNextPushType(Context context, String failedPushType) {
        String nextPushType = "fcm";
        if ("fcm".equals(failedPushType)) {
            nextPushType = "spp";
        }
        SmpLog.info(TAG, "toggle next push type : " + nextPushType);
        SmpPrefs.getInstance(context).setNextPushType(nextPushType);
    }

    /**
     * Runs only when ptype is "fcm". The fresh token is compared with the pid captured before the
     * asynchronous call. When the two differ, the token is stored and token-changed is broadcast
     * directly, without handleRegistrationSuccess, so no client upload is scheduled. A null stored
     * pid skips the update.
     */
    public static void refreshFcmToken(final Context context) {
        SmpPrefs prefs = SmpPrefs.getInstance(context);
        if ("fcm".equals(prefs.getPtype())) {
            final String pid = prefs.getPid();
            try {
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String token) {
                        String currentPid = pid;
                        if (currentPid != null && !currentPid.equals(token) && context != null) {
                            SmpLog.info(PushManager.getTag(), "fcm token is changed");
                            SmpPrefs.getInstance(context).setPid(token);
                            SmpBroadcaster.broadcastTokenChanged(context, "fcm", token);
                        }
                    }
                });
            } catch (Exception | Error e) {
                SmpLog.error(TAG, "update token error. " + e.toString());
            }
        }
    }
}
