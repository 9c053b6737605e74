package app.sync.delay;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.samsung.svoice.sync.PlmUploadService;

import app.device.SyncLogger;
import app.prefs2.PlmSharedPreference;

/**
 * Class for setting Sync Policy parameters and scheduling the D and H alarms.
 */

public class SyncPolicy {


	static AlarmManager alarmManager;

	static
	PendingIntent dAlarmIntent, hAlarmIntent;

	/**
	 * This api will be used by other module to set Sync policy paramters
	 *
	 * @param delayKeyD
	 * @param delayKeyE
	 * @param delayKeyR
	 * @param delayKeyH
	 */

	public void setSyncPolicy(long delayKeyD, long delayKeyE, int delayKeyR,
                              long delayKeyH) {

		// Persists all four values, then reschedules both alarms from the stored D and H, so new
		// values take effect at once.
		SyncLogger.debugInfo("PLMSyncPolicy", "Set Sync policy param  -  D :" + delayKeyD
				+ ", E : " + delayKeyE + " R : " + delayKeyR + " H : "
				+ delayKeyH);
		PlmSharedPreference.setAllDelayKeys(delayKeyD, delayKeyE, delayKeyR,
				delayKeyH);

		// refreshAlarms reads D and H back from preferences, so the store above must come first.
		Context context = PlmUploadService.getAppContext();
		refreshAlarms(context);

	}

	/**
	 * This api will be used by other module to set Hybrid Sync Policy
	 *
	 * @param mode
	 * @param delayTime
	 *
	 */

	public void setHybridPolicy(String mode, long delayTime) {

		SyncLogger.debugInfo("PLMSyncPolicy", "Set hybrid policy : " + mode);

		PlmSharedPreference.setHybridMode(mode, delayTime);

	}

	/**
	 * This api is used to set Backoff Sync Policy
	 *
	 * @param timerFKey: F value
	 * @param syncKeyG: G value
	 * @param timerTKey: T value
	 *
	 */

	public void setBackOffPolicy(long timerFKey, long syncKeyG, long timerTKey) {

		SyncLogger
				.debugInfo("PLMSyncPolicy", "Set BackOff Sync policy param  -  F :"
						+ timerFKey + ", G : " + syncKeyG + " T : " + timerTKey);

		PlmSharedPreference.setAllKeys(timerFKey, syncKeyG, timerTKey);

	}

	/**
	 * This api is used to check if D policy is due or not
	 *
	 * @param context
	 * @return
	 */

	public static boolean isDPolicyDue(Context context) {

		SyncLogger.debugInfo("PLMSyncPolicy", " checkForDPolicy");

		long dPolicyValue = PlmSharedPreference.getDelayKeyD(context);

		long lastActiveTime = PlmSharedPreference.getLatestActiveTime(context);

		SyncLogger.debugInfo("PLMSyncPolicy", " latest active time : "
				+ lastActiveTime);
		SyncLogger.debugInfo("PLMSyncPolicy", " time  diff : "
				+ (System.currentTimeMillis() - lastActiveTime));
		SyncLogger.debugInfo("PLMSyncPolicy", " D value is : " + dPolicyValue);

		// Due once at least D ms have passed since the last active time; with D = 60000 and last
		// activity at 10:00:00 it is due from 10:01:00.
		if ((System.currentTimeMillis() - lastActiveTime) >= dPolicyValue) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * This api is used to check if E policy is still active
	 *
	 * @param context
	 * @return
	 */

	public static boolean isEPolicyActive(Context context) {

		SyncLogger.debugInfo("PLMSyncPolicy", " checkForEPolicy");

		long ePolicyValue = PlmSharedPreference.getDelayKeyE(context);

		long lastActiveTime = PlmSharedPreference.getLatestActiveTime(context);

		SyncLogger.debugInfo("PLMSyncPolicy", " latest active time : "
				+ lastActiveTime);
		SyncLogger.debugInfo("PLMSyncPolicy", " time  diff : "
				+ (System.currentTimeMillis() - lastActiveTime));
		SyncLogger.debugInfo("PLMSyncPolicy", " E value is : " + ePolicyValue);

		// Active strictly while less than E ms have passed; at exactly E ms it is already
		// inactive.
		if ((System.currentTimeMillis() - lastActiveTime) < ePolicyValue) {
			return true;
		} else {
			return false;

		}
	}

	/**
	 * Both PendingIntents use request code 0 but different actions, so they stay distinct; calling
	 * set again with the same one replaces its earlier alarm rather than adding another.
	 */
	private void scheduleAlarms(long dPolicyValue, long hPolicyValue) {

		Context context = PlmUploadService.getAppContext();

		// Alarm for D value
		dAlarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(
				"com.velrinor.upload.D_TIME"),
				PendingIntent.FLAG_IMMUTABLE);

		// Set new alarm

		long nextDAlarmTime = dPolicyValue + System.currentTimeMillis();

		alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP uses wall-clock time and wakes the device; set() alarms may be delivered late
		// because the system can batch them.
		alarmManager.set(AlarmManager.RTC_WAKEUP, nextDAlarmTime, dAlarmIntent);

		SyncLogger.debugInfo("PLMSyncPolicy", "  Alarm is set for D : "
				+ dPolicyValue + " milis");

		/**** Random offset R added to the H alarm **/
		long R = PlmSharedPreference.getDelayKeyR(context);

		// Alarm for H value
		hAlarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(
				"com.velrinor.upload.H_TIME"),
				PendingIntent.FLAG_IMMUTABLE);

		// set new alarm
		long nextHAlarmTime = hPolicyValue + R + System.currentTimeMillis();
		// Fires H + R ms from now: H = 3600000 and R = 120000 give 62 minutes. R is read from
		// preferences, not drawn here.
		alarmManager.set(AlarmManager.RTC_WAKEUP, nextHAlarmTime, hAlarmIntent);
		SyncLogger.debugInfo("PLMSyncPolicy", "  Alarm is set for (H + randomR) : "
				+ (hPolicyValue + R) + " milis");

	}

	/**
	 * This api should be used to set alarms as per latest Sync policy params.
	 *
	 * @param context
	 */

	public void refreshAlarms(Context context) {

		PlmSharedPreference preference = PlmSharedPreference.getInstance();

		/*** Calculate the delay before D-Policy ***/

		long dPolicyValue = PlmSharedPreference.getDelayKeyD(context);

		/*** Calculate the delay before H Policy ***/
		long hPolicyValue = PlmSharedPreference.getDelayKeyH(context);

		scheduleAlarms(dPolicyValue, hPolicyValue);

	}

}
