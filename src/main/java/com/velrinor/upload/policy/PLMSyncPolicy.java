/*
 * Stores sync policy values through PLMSharedPreference, checks time since the last activity
 * against them, and arms two one-shot wakeup alarms. setSyncPolicy persists D, E, R and H.
 * resetAlarmTime then reads D and H back, and setAlarmTime schedules a D_TIME broadcast after D ms
 * and an H_TIME broadcast after H plus R ms. The alarm manager and both pending intents sit in
 * static fields so the cancel methods can reach them.
 */
package com.velrinor.upload.policy;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.util.PlmLog;

import helpers.StringFormatter;

public class PLMSyncPolicy {

    private static final String TAG = "PLMSyncPolicy";

    /**
     * Default 6 hours in ms
     */
    public static final long F_DEFAULT = 6 * 60 * 60 * 1000;

    public static final long G_DEFAULT = 2;

    /**
     * Default 30 sec
     */
    public static final long T_DEFAULT = 30 * 1000;

    static AlarmManager alarmManagerForPLM;

    static PendingIntent pendingIntentForDValue;

    static PendingIntent pendingIntentForHValue;

    /**
     * The context argument is not used; the overload below gets its context from PlmUploadService.
     */
    @SuppressWarnings("static-access")
    public void setSyncPolicy(Context context, long d, long e, int r, long h) {
        setSyncPolicy(d, e, r, h);
    }

    /**
     * Persists D, E, R and H first, then re-arms both alarms from the stored values.
     * PlmUploadService.getAppContext() must be non-null, because setAlarmTime calls
     * getSystemService on it.
     */
    public void setSyncPolicy(long d, long e, int r, long h) {
        StringBuilder info = StringFormatter
                .formatWithLabels(d, "Set Sync policy param  -  D :", ", E : ").append(e)
                .append(" R : ").append(r).append(" H : ").append(h);
        PlmLog.info(TAG, info.toString());
        // Values are stored before the alarms are reset because resetAlarmTime reads D and H back
        // from preferences, not from these arguments.
        PLMSharedPreference.setSyncPolicyValues(d, e, r, h);

        // cancel previous alarms and set new ones

        Context ctx = PlmUploadService.getAppContext();

        resetAlarmTime(ctx);
    }

    public static void cancelAlarmForDValue() {
        PlmLog.info(TAG, "unregistering alarm for D value");

        if (alarmManagerForPLM != null && pendingIntentForDValue != null) {
            // The intent is nulled after cancelling, so a second cancel does nothing.
            alarmManagerForPLM.cancel(pendingIntentForDValue);
            pendingIntentForDValue = null;

        }
    }

    public static void cancelAlarmForHValue() {
        PlmLog.info(TAG, "unregistering alarm for H value");
        if (alarmManagerForPLM != null && pendingIntentForHValue != null) {
            alarmManagerForPLM.cancel(pendingIntentForHValue);
            pendingIntentForHValue = null;

        }
    }

    /**
     * True once at least D ms have passed since the last active time. With D = 60000 and the last
     * activity 45000 ms ago it returns false.
     */
    public static boolean checkForDPolicy(Context context) {
        PlmLog.debug(TAG, " checkForDPolicy");
        long dValue = PLMSharedPreference.getDData(context);
        long lastKnownActiveTime = PLMSharedPreference.getLatestAppActiveTime(context);
        PlmLog.debug(TAG, " latest active time : " + lastKnownActiveTime);
        PlmLog.debug(TAG, " time  diff : " + (System.currentTimeMillis() - lastKnownActiveTime));
        PlmLog.debug(TAG, " D value is : " + dValue);
        return System.currentTimeMillis() - lastKnownActiveTime < dValue ? false : true;
    }

    /**
     * Works in the opposite direction to the D, H and R checks: true only while less than E ms
     * have passed since the last active time. With E = 60000 and the last activity 45000 ms ago it
     * returns true.
     */
    public static boolean checkForEPolicy(Context context) {
        PlmLog.debug(TAG, " checkForEPolicy");
        long eValue = PLMSharedPreference.getEData(context);
        long lastKnownActiveTime = PLMSharedPreference.getLatestAppActiveTime(context);
        PlmLog.debug(TAG, " latest active time : " + lastKnownActiveTime);
        PlmLog.debug(TAG, " time  diff : " + (System.currentTimeMillis() - lastKnownActiveTime));
        PlmLog.debug(TAG, " E value is : " + eValue);
        return System.currentTimeMillis() - lastKnownActiveTime < eValue;
    }

    /**
     * True once at least H ms have passed since the last active time.
     */
    public static boolean checkForHPolicy(Context context) {
        PlmLog.debug(TAG, " checkForHPolicy");
        long hValue = PLMSharedPreference.getHData(context);
        long lastKnownActiveTime = PLMSharedPreference.getLatestAppActiveTime(context);
        PlmLog.debug(TAG, " latest active time : " + lastKnownActiveTime);
        PlmLog.debug(TAG, " time diff : " + (System.currentTimeMillis() - lastKnownActiveTime));
        PlmLog.debug(TAG, " H value is : " + hValue);
        return System.currentTimeMillis() - lastKnownActiveTime < hValue ? false : true;
    }

    /**
     * Same test as the H check but against the stored R value, which setAlarmTime also adds to the
     * H alarm delay.
     */
    public static boolean checkForRPolicy(Context context) {
        PlmLog.debug(TAG, " checkForRPolicy");
        long rValue = PLMSharedPreference.getRData(context);
        long lastKnownActiveTime = PLMSharedPreference.getLatestAppActiveTime(context);
        PlmLog.debug(TAG, " latest active time : " + lastKnownActiveTime);
        PlmLog.debug(TAG, " time  diff : " + (System.currentTimeMillis() - lastKnownActiveTime));
        PlmLog.debug(TAG, " R value is : " + rValue);
        return System.currentTimeMillis() - lastKnownActiveTime < rValue ? false : true;
    }

    /**
     * Both PendingIntents use request code 0 but different actions, so they are distinct and
     * cancelling one leaves the other in place.
     */
    private void setAlarmTime(long dValue, long hValue) {
        Context context = PlmUploadService.getAppContext();
        Intent intent = new Intent("com.velrinor.upload.D_TIME");
        pendingIntentForDValue = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_IMMUTABLE);

        alarmManagerForPLM = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes an absolute wall-clock time, so D = 3600000 fires one hour from now and
        // wakes the device if it is asleep.
        alarmManagerForPLM.set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + dValue , pendingIntentForDValue);
        PlmLog.info(TAG, "  Alarm is set for D : " + dValue + " milis");

        long randomRValue = PLMSharedPreference.getRData(context);
        intent = new Intent("com.velrinor.upload.H_TIME");
        pendingIntentForHValue = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_IMMUTABLE);
        // The H alarm is offset by the stored R. With H = 7200000 and R = 30000 it fires 7,230,000
        // ms from now.
        alarmManagerForPLM.set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + (hValue + randomRValue),
                pendingIntentForHValue);
        PlmLog.info(TAG, "  Alarm is set for (H + randomR) : " + (hValue + randomRValue)
                + " milis");

    }

    /**
     * Re-arms both alarms from stored values only. Calling AlarmManager.set with an equal
     * PendingIntent replaces the earlier alarm, so repeated calls leave one pending alarm of each
     * kind.
     */
    public void resetAlarmTime(Context context) {
        long dData = PLMSharedPreference.getInstance().getDData(context);
        long hData = PLMSharedPreference.getHData(context);

        setAlarmTime(dData, hData);
    }

    /**
     * Only persists F, G and T; no alarm is changed here.
     */
    public void setBackOffSyncPolicy(long f, long g, long t) {
        StringBuilder info = StringFormatter
                .formatWithLabels(f , "Set BackOff Sync policy param  -  F :", ", G : ")
                .append(g).append(" T : ").append(t);
        PlmLog.info(TAG, info.toString());
        PLMSharedPreference.setBackOffSyncPolicyValues(f, g, t);
    }

    /**
     * Passes the data type and policy version straight to PLMSharedPreference without any checks.
     */
    public void setHybridPolicy(String dataType, long policyVersion) {
        PlmLog.info(TAG, "Set hybrid policy : " + dataType);
        PLMSharedPreference.setHybridPolicy(dataType, policyVersion);
    }

}
