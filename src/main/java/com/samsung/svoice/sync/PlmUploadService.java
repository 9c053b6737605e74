/*
 * Receives queued sync intents and turns their extras and actions into updates of the shared
 * upload state held by PLMSyncManager, then starts, forces or wipes uploads. Callers go through
 * enqueuePlmWork, which queues the intent and broadcasts an interrupt; the receiver registered in
 * onCreate turns that broadcast into an interrupt of the thread currently inside onHandleWork.
 * onHandleWork first runs isForceSyncIntent, which applies the locale, server and account extras
 * through applyRequestParams and saves the locale held before that. It then dispatches on the
 * action or extras to a handler, and the handlers read appContext, which onCreate sets.
 */
package com.samsung.svoice.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;

import app.sync.PLMSyncManager;
import app.sync.SyncWatchDog;
import datasync.integrity.DataIntegritySession;
import app.sync.delay.DelayedSyncTimer;
import app.device.SyncLogger;
import app.device.SyncUtils;
import pdss.logging.LogMessage;
import pdss.logging.LoggingHandlerThread;
import app.prefs2.PlmSharedPreference;
import app.prefs2.UploadDatabase;

import java.util.ArrayList;

public class PlmUploadService extends JobIntentService {
	private static final String TAG_NAME = "PlmUploadService";
	private int syncTimeout = 60000;
	/**
	 * Set by isForceSyncIntent for the current intent so that handleStartSync still forces when
	 * its own second applyRequestParams call finds nothing left to change.
	 */
	private boolean paramsChanged = false;
	/**
	 * Locale stored in the upload state just before isForceSyncIntent applied the intent's extras;
	 * null when no params were applied for this intent.
	 */
	private String localeBeforeParams = null;
	/**
	 * Volatile because onHandleWork writes it on the work thread while interruptReceiver reads it
	 * on the thread that delivers broadcasts.
	 */
	static volatile Thread syncThread = null;

	/**
	 * Interrupts the thread that is currently handling work.
	 */
	private BroadcastReceiver interruptReceiver = new BroadcastReceiver() {
		// Runs when enqueuePlmWork broadcasts the interrupt action, so the work still running from
		// an earlier intent is interrupted once new work is queued behind it.
		@Override
		public void onReceive(Context context, Intent intent) {
			SyncLogger.verbose(TAG_NAME, "onReceive: ");
			SyncLogger.verbose(TAG_NAME, "enqueueWork: ");
			if (syncThread != null) {
				syncThread.interrupt();
				SyncLogger.verbose(TAG_NAME, "enqueueWork: interrupted");
			}
		}
	};

	/**
	 * Static method to enqueue the plm sync activity. Enqueued work will be
	 * processed in onHandleWork() one at a time; an interrupt broadcast is
	 * sent to the work currently running.
	 **/
	public static void enqueuePlmWork(Context context, Intent work) {
		// The broadcast goes out after the enqueue call and is limited to this package, matching
		// the not-exported receiver registered in onCreate; if no instance is alive, no receiver
		// is registered and nothing is interrupted.
		SyncLogger.verbose(TAG_NAME, "enqueueWork -->");
		JobIntentService.enqueueWork(context, PlmUploadService.class, 1000, work);
		Intent intent = new Intent("com.action.interrupt");
		intent.setPackage(context.getPackageName());
		intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		context.sendBroadcast(intent);
	}

	/**
	 * Logs the extras, records every extra into the upload state and returns true when any tracked
	 * value differs from the stored one. The bundle must hold rampcode, deviceId, svcId, authId,
	 * authServerUrl, accountUserId and authAccessToken, because each is used without a null check;
	 * port must parse as an integer at the end, or Integer.valueOf throws NumberFormatException.
	 */
	private boolean applyRequestParams(final Bundle bundle, String langRegion,
			String serverUrl) {
		for (String key : bundle.keySet()) {
			// The access token is masked before the whole bundle is dumped to the log.
			Object value = "authAccessToken".equals(key) ? "***" : bundle.get(key);
			SyncLogger.debugInfo(TAG_NAME, key + " :: " + value);
		}
		boolean isForceSync = false;

		// Normalises the locale separator, so "en_US" becomes "en-US" before it is compared with
		// the stored locale.
		langRegion = langRegion.replace("_", "-");
		final String userId = bundle.getString("accountUserId");
		final String authId = bundle.getString("authId");
		final String authAccessToken = bundle
				.getString("authAccessToken");
		final String authServerUrl = bundle
				.getString("authServerUrl");

		String svcId = bundle.getString("svcId");

		final String deviceId = bundle.getString("deviceId");
		String rampCode = bundle.getString("rampcode");
		String accent = bundle.getString("accent");
		String serverPort = bundle.getString("port");
		String storeCode = bundle.getString("storecode");
		final String origServerUrl = serverUrl + ":" + serverPort;

		// 3 = NO_PADDING | NO_WRAP, 11 = NO_PADDING | NO_WRAP | URL_SAFE
		String encodedServerUrl = Base64.encodeToString(
				origServerUrl.getBytes(), 3);
		String encodedRampCode = Base64.encodeToString(rampCode.getBytes(),
				11);
		String encodedDid = Base64.encodeToString(deviceId.getBytes(),
				11);
		String encodedSvcId = Base64.encodeToString(svcId.getBytes(),
				11);
		String encodedAuthId = Base64.encodeToString(authId.getBytes(),
				11);
		String encodedAuthServerUrl = Base64.encodeToString(
				authServerUrl.getBytes(), 11);
		String encodedUserId = Base64.encodeToString(userId.getBytes(),
				11);
		SyncLogger.debug(TAG_NAME, "=================================[Params]=================================");
		SyncLogger.debug(TAG_NAME, "*TargetServer [" + encodedServerUrl + "]");
		SyncLogger.debug(TAG_NAME, "*Locale [" + langRegion + "]");
		SyncLogger.debug(TAG_NAME, "*RampCode [" + encodedRampCode + "]");
		SyncLogger.debug(TAG_NAME, "*DeviceId [" + encodedDid + "]");
        SyncLogger.debug(TAG_NAME, "*ServiceId [" + encodedSvcId + "]");
        SyncLogger.debug(TAG_NAME, "*AuthId [" + encodedAuthId + "]");
        SyncLogger.debug(TAG_NAME, "*AuthAccessToken [***]");
        SyncLogger.debug(TAG_NAME, "*AuthServerUrl [" + encodedAuthServerUrl + "]");
        SyncLogger.debug(TAG_NAME, "*AccountUserId [" + encodedUserId + "]");
		SyncLogger.debug(TAG_NAME, "==========================================================================");
		
		// Only server, locale and service id go into this summary, which is logged as one Base64
		// string with the same flags as the server URL.
		String params = "=================================[Params]=================================\n";
		params += "*TargetServer [" + encodedServerUrl + "]" + "\n";
		params += "*Locale [" + langRegion + "]" + "\n";
		params += "*ServiceId [" + encodedSvcId + "]" + "\n";
		params += "==========================================================================\n";
		SyncLogger.verbose(
				TAG_NAME,
				"Params :   "
						+ Base64.encodeToString(params.getBytes(),
								3));

		// An empty ramp code skips the check, so it neither forces a sync nor clears the stored
		// client version.
		if (!rampCode.isEmpty()
				&& !rampCode.equalsIgnoreCase(PLMSyncManager.getUploadState()
						.getClientVersion())) {
			// The checks below run in a fixed order (ramp code, language, server host, device id,
			// service id), and each mismatch overwrites the trigger cause, so the last mismatch
			// found is the cause that is recorded.
			SyncLogger.verbose(TAG_NAME, "Change in Rampcode detected. Forcing the sync");
			PlmSharedPreference.setSyncTriggerCause("rampcode_change");
			isForceSync = true;
			PLMSyncManager.getUploadState().setClientVersion(rampCode);
		}
		if (langRegion != null
				&& !langRegion.equalsIgnoreCase(PLMSyncManager.getUploadState()
						.getLocale())) {
			SyncLogger.verbose(TAG_NAME, "Change in Language detected. Forcing the sync");
			PlmSharedPreference.setSyncTriggerCause("language_change");
			isForceSync = true;
			PLMSyncManager.getUploadState().applyLocale(langRegion);
		}
		if (!serverUrl.equalsIgnoreCase(PLMSyncManager.getUploadState()
				.getServerHost())) {
			SyncLogger.verbose(TAG_NAME, "Change in IP detected. Forcing the sync");
			PlmSharedPreference.setSyncTriggerCause("ip_change");
			isForceSync = true;
			// A server change also resets the first-upload schedule: the delay is set to -1 and
			// the first-upload time to now.
			PLMSyncManager.getUploadState().setServerHost(serverUrl);
			SyncLogger.debug(TAG_NAME, "Clear server sync delay time");
			PlmSharedPreference.setFirstUploadDelayTime(this, -1L);
			PlmSharedPreference.setFirstUploadTime(this,
					System.currentTimeMillis());
		}

		String did = deviceId;
		// When no device id is supplied, a hashed id from SyncUtils is compared instead, so an
		// empty extra does not look like a change each time.
		if (did.isEmpty()) {
			did = SyncUtils.getHashedDeviceId(this);
			SyncLogger.debug(TAG_NAME, "DID : " + did);
		}
		if (!did.equalsIgnoreCase(PLMSyncManager.getUploadState().getDeviceKey())) {
			SyncLogger.verbose(TAG_NAME, "Change in DID detected. Forcing the sync");
			PlmSharedPreference.setSyncTriggerCause("did_change");
			isForceSync = true;
			PLMSyncManager.getUploadState().setDeviceKey(did);
		}
		

		if (!svcId.equalsIgnoreCase(PLMSyncManager.getUploadState().getSessionToken())) {
			SyncLogger.verbose(TAG_NAME, "Change in svcId detected. Forcing the sync");
			PlmSharedPreference.setSyncTriggerCause("svcId_change");
			isForceSync = true;
			PLMSyncManager.getUploadState().setSessionToken(svcId);
		}
		
		// anyway set the values
		if (!authId.isEmpty())
			PLMSyncManager.getUploadState().setAccountId(authId);
		if (!authAccessToken.isEmpty())
			PLMSyncManager.getUploadState().setCountryCode(authAccessToken);
		if (!authServerUrl.isEmpty())
			PLMSyncManager.getUploadState().setDeviceGuid(authServerUrl);
		if (!userId.isEmpty())
			PLMSyncManager.getUploadState().setServiceId(userId);
		if(!svcId.isEmpty())
		    PLMSyncManager.getUploadState().setSessionToken(svcId);
		// anyway set the values
		if (accent != null && !accent.isEmpty())
			PLMSyncManager.getUploadState().setPendingToken(accent);

		if (storeCode != null && !storeCode.isEmpty())
			PLMSyncManager.getUploadState().setServiceUrl(storeCode);
		
		// The port extra is stored as an integer through setAppVersion; for example "443" is
		// stored as 443.
		PLMSyncManager.getUploadState().setAppVersion(Integer.valueOf(serverPort));

		return isForceSync;
	}

	private static Context appContext;

	public static Context getAppContext() {
		return appContext;
	}

	/**
	 * Returns true when the extras changed the upload state or the action is one of the two
	 * forcing actions. It resets the per-intent fields first, so values from the previous intent
	 * never leak into this one.
	 */
	private boolean isForceSyncIntent(Intent intent) {
		paramsChanged = false;
		localeBeforeParams = null;
		if (intent == null)
			return false;
		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return false;
		}

		String langRegion = bundle.getString("locale");
		String serverUrl = bundle.getString("ip");
		boolean isForceSync = false;

		// Params are applied only when both locale and ip are non-empty; otherwise the state is
		// left untouched and only the action can force.
		if (langRegion != null && !langRegion.isEmpty() && serverUrl != null
				&& !serverUrl.isEmpty()) {
			// Captured before applyRequestParams stores the new locale, so handleLanguageChange
			// can still see the change that this call has already applied.
			localeBeforeParams = PLMSyncManager.getUploadState().getLocale();
			isForceSync = applyRequestParams(bundle, langRegion, serverUrl);
			paramsChanged = isForceSync;
		}

		String action = intent.getAction();

		if ("com.velrinor.upload.LANGUAGE_CHANGE".equalsIgnoreCase(action))
			isForceSync = true;
		if ("com.samsung.android.bixby.pdssync.FORCE_SYNC_REQUIRED".equalsIgnoreCase(action))
			isForceSync = true;
		return isForceSync;
	}

	private boolean verifySignature(String signature) {
		if (signature == null || signature.isEmpty())
			return false;
		// Flag 0 is Base64.DEFAULT; input that is not valid Base64 makes decode throw
		// IllegalArgumentException before any comparison.
		String encodedData = new String(Base64.decode(signature, 0));
		boolean isEquals = false;
		if (!TextUtils.isEmpty(signature)) {
			// The decoded text must equal the expected phrase exactly, including case.
			isEquals = TextUtils.equals("<WIPE_SIGNATURE>",
					encodedData);
			SyncLogger.debug(TAG_NAME, String.format(
					"Request signature is [%s]", isEquals ? "valid" : "invalid"));
		}
		return isEquals;
	}

	/**
	 * Acts only when the app has recorded an active time above zero and the intent carries a
	 * non-empty locale that differs from the locale in force before this intent.
	 */
	private void handleLanguageChange(Intent intent) {
		long lastActiveTime = PlmSharedPreference.getLatestActiveTime(this);
		if (lastActiveTime <= 0) {
			SyncLogger.debugInfo(TAG_NAME,
					"On language change received, but last active time is not there");
			return;
		}

		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			SyncLogger.error(TAG_NAME, "Received bundle in intent is null");
			return;
		}

		String langRegion = bundle.getString("locale");
		if (langRegion == null) {
			SyncLogger.error(TAG_NAME, "langRegion is null");
			return;
		}
		if (langRegion.isEmpty()) {
			SyncLogger.error(TAG_NAME, "langRegion is empty");
			return;
		}
		langRegion = langRegion.replace("_", "-");
		// Prefers the locale saved by isForceSyncIntent, because by this point applyRequestParams
		// may already have written the new locale into the upload state.
		String currentLocale = localeBeforeParams != null ? localeBeforeParams
				: PLMSyncManager.getUploadState().getLocale();

		if (langRegion.equalsIgnoreCase(currentLocale)) {
			SyncLogger.debug(
					TAG_NAME,
					"No change detected for language - region as : "
							+ currentLocale);
			return;
		}

		SyncLogger.verbose(TAG_NAME, "lang-region change detected[" + currentLocale + "] to" + " [" + langRegion + "].");
		PlmSharedPreference.updateLatestActiveTime(this);
		PLMSyncManager.getUploadState().applyLocale(langRegion);
		// The do_base_line flag is written before the forced upload starts, so that upload can
		// read it.
		PreferenceManager.getDefaultSharedPreferences(getAppContext())
				.edit()
				.putBoolean("do_base_line", true)
				.apply();

        PlmSharedPreference.setSyncTriggerCause("language_change");
		PLMSyncManager.getInstance().startForceUpload(1);
	}
	/**
	 * Same active-time and bundle checks as handleLanguageChange, but the signature extra is
	 * compared as plain text with no Base64 decoding, unlike verifySignature.
	 */
	private void handleForceSync (final Intent intent) {
		long lastActiveTime = PlmSharedPreference.getLatestActiveTime(this);
		if (lastActiveTime <= 0) {
			SyncLogger.debugInfo(TAG_NAME,
					"On language change received, but last active time is not there");
			return;
		}

		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			SyncLogger.error(TAG_NAME, "Received bundle in intent is null");
			return;
		}

		String signature = bundle.getString("signature");
		if (signature == null) {
			SyncLogger.error(TAG_NAME, "signature is null");
			return;
		}
		if (signature.isEmpty()) {
			SyncLogger.error(TAG_NAME, "signature is empty");
			return;
		}
		
		//verify phrase key
		if (!signature.equals("<FORCE_SYNC_SIGNATURE>")) {
			SyncLogger.error(TAG_NAME, "signature mismatched");
			return;
		}

		String reason = bundle.getString("reason");
		SyncLogger.verbose(TAG_NAME, "serverNeedForceSync with reason : " + ((reason == null) ? "" : reason));

		PreferenceManager.getDefaultSharedPreferences(getAppContext())
		.edit()
		.putBoolean("do_base_line", true)
		.apply();
		
		// Records the trigger cause and base-line flag before force type 1 starts, in the same
		// order as the language path.
		PlmSharedPreference.setSyncTriggerCause("server_data_in_coma");
		PLMSyncManager.getInstance().startForceUpload(1);
	}
	/**
	 * Requires non-empty locale and ip, marks the app active, then picks the upload type: 1 when
	 * params changed, 2 when PLMSyncManager reports a newly created instance, otherwise 3.
	 */
	private void handleStartSync(Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			SyncLogger.debugInfo(TAG_NAME,
					"Received bundle in intent is null");
			return;
		}

		String langRegion = bundle.getString("locale");
		String serverUrl = bundle.getString("ip");

		if (langRegion == null || langRegion.isEmpty()) {
			SyncLogger.error(TAG_NAME,
					"locale is null | empty. Just return!!");
			return;
		}
		if (serverUrl == null || serverUrl.isEmpty()) {
			SyncLogger.error(TAG_NAME,
					"ip is null | empty. Just return!!");
			return;
		}

		PlmSharedPreference.updateLatestActiveTime(this);
		// The second applyRequestParams call usually finds the state already updated by
		// isForceSyncIntent and returns false, so paramsChanged keeps the earlier result.
		boolean isForceSync = applyRequestParams(bundle, langRegion, serverUrl)
				|| paramsChanged;
		// do_base_line is written on every start, so a start without changes clears a base-line
		// request left by an earlier intent.
		PreferenceManager.getDefaultSharedPreferences(getAppContext()).edit()
				.putBoolean("do_base_line", isForceSync).apply();
		PLMSyncManager syncManager = PLMSyncManager.getInstance();
		int forceType;
		if (isForceSync) {
			forceType = 1;
		}
		else if (PLMSyncManager.instanceCreated){
			forceType = 2;
		}
		else {
			forceType = 3;
		}
		syncManager.startForceUpload(forceType);
		// Cleared after use, so only the first start after the instance is created gets type 2.
		PLMSyncManager.instanceCreated = false;
		SyncLogger.verbose(TAG_NAME,
				"Start PLM sync with FORCE = " + isForceSync + " AND LOCALE = "
						+ langRegion + " force type : " + forceType);
	}

	/** Actual work which is done by enqueue method. **/
	@Override
	public void onHandleWork(Intent intent) {
		SyncLogger.verbose(TAG_NAME, "onHandleWork : ");

		// Work handed over after the job was stopped is skipped before any state is touched.
		if (isStopped()) {
			SyncLogger.error(TAG_NAME, "onHandleWork already stopped returning from here" );
			return;
		}
		DataIntegritySession.getInstance().initMd5Map();
		boolean isForcedSync = isForceSyncIntent(intent);
		// Only a non-forced intent asks DataIntegritySession to start its own sync; a forced
		// intent relies on the upload started by a handler below.
		if (!isForcedSync) {
			SyncLogger.debugInfo(TAG_NAME, "isForceSync is NOT force");
			DataIntegritySession.getInstance().startSyncIfAllowed();
		}

		// Recorded so that a later enqueuePlmWork broadcast can interrupt this call.
		syncThread = Thread.currentThread();
		LoggingHandlerThread.getInstance().initialize(appContext);
		LoggingHandlerThread.getInstance().send(
				new LogMessage(2));
		PLMSyncManager.getUploadState().setTimestamp(
				System.currentTimeMillis());

		if (intent != null) {

			String action = intent.getAction();

			boolean isHeadless = false;
			if (intent.hasExtra("headlessDevice")) {
				isHeadless = intent.getBooleanExtra("headlessDevice", false);
			}

			String model = "";
			if (intent.hasExtra("model")) {
				model = intent.getStringExtra("model");
			}

			SyncLogger.debugInfo(TAG_NAME, "onStartCommand : " + action + ", model: " + model
					+ ", headless: " + isHeadless);
						
			boolean isActionHandledOrInvalid = false;
			// Both wipe actions return right after signature verification, without the database
			// check or the delayed-timer cancel that other actions get.
			if ("com.velrinor.upload.WIPE".equalsIgnoreCase(action)) {
				SyncLogger.debugInfo(TAG_NAME, "Wipe Pds data, Client & Server");
				String signature = intent.getStringExtra("signature");
				if (verifySignature(signature)) {
					// Code 98 is queued for WIPE and 99 for WIPE_ALL, and each only when
					// verifySignature accepts the signature extra.
					PLMSyncManager.getInstance().enqueueSync(98);
				} else {
					SyncLogger.warn(TAG_NAME,
							"Failed to reset because the signature has wrong value");
				}
				isActionHandledOrInvalid = true;
			} else if ("com.velrinor.upload.WIPE_ALL"
					.equalsIgnoreCase(action)) {
				SyncLogger.debugInfo(TAG_NAME,
						"Wipe All Pds data, Client & Server");
				String signature = intent.getStringExtra("signature");
				if (verifySignature(signature)) {
					PLMSyncManager.getInstance().enqueueSync(99);
				} else {
					SyncLogger.warn(TAG_NAME,
							"Failed to reset because the signature has wrong value");
				}
				isActionHandledOrInvalid = true;
			}

			if (isActionHandledOrInvalid) {
				SyncLogger.warn(TAG_NAME,
						"Stop now because the request has handled");
				return;
			} 

			SyncLogger.debugInfo(TAG_NAME,"Keep going next step..");
			// Results are ignored; these calls only make sure the sync manager, watchdog and
			// database helper instances exist before any handler uses them.
			PLMSyncManager.getInstance();
			SyncWatchDog.getInstance();
			UploadDatabase dbHelper = UploadDatabase.getInstance();
			// When the database file is gone, the helper is reset so that a new database is
			// created on next use.
			if (!dbHelper.isDatabasePresent(getApplicationContext())) {
				SyncLogger.debugInfo(TAG_NAME,
						"PLM Service clear instance now..later will create fresh db");
				dbHelper.reset();
			}

			SyncLogger.debugInfo(TAG_NAME, "PLM Service app version : " + getAppVersion());

			// The headless flag takes precedence over every action branch below, so on a headless
			// device START, TRIGGER_SYNC and the other actions are not dispatched.
			if (isHeadless) {
				SyncLogger.verbose(TAG_NAME,
								"in HeadlessDevice");
				
								
				if (!"com.velrinor.upload.LANGUAGE_CHANGE".equalsIgnoreCase(action)) {
					long latestLaunchTime = PlmSharedPreference
							.getLatestActiveTime(this);
					SyncLogger.verbose(TAG_NAME,
							"LatestAppActiveTime: " + latestLaunchTime);
					// On a headless device the first non-language intent marks the app active and
					// queues sync code 60; later intents find a positive active time and do
					// nothing here.
					if (latestLaunchTime <= 0) {
						PlmSharedPreference.updateLatestActiveTime(this);
						PLMSyncManager
								.getInstance()
								.enqueueSync(60);
					}
				}
			} else if ("com.velrinor.upload.START".equalsIgnoreCase(action)) {
				SyncLogger
						.debugInfo(TAG_NAME,"service start received. perform PLM sync");
				handleStartSync(intent);
			} else if ("com.velrinor.upload.STOP".equalsIgnoreCase(action)) {
				SyncLogger.warn(TAG_NAME, "Not supported yet");
				SyncLogger.debugInfo(TAG_NAME,"Sync job completed. Service can be killed");
				
			} else if (intent.hasExtra("com.velrinor.upload.TRIGGER_SYNC")) {

				boolean isTriggerSync = intent.getBooleanExtra(
						"com.velrinor.upload.TRIGGER_SYNC", true);
				// A missing or non-boolean TRIGGER_SYNC value reads as true and requests a full
				// diff sync.
				if (isTriggerSync) {
					SyncLogger.debugInfo(TAG_NAME,"PLM_TRIGGER_SYNC with TRUE is detected. Trigger FULL DIFF");
					SyncWatchDog.requestAppDiffSync();

				} else {
					SyncLogger.debugInfo(TAG_NAME,"PLM_TRIGGER_SYNC with FALSE is detected");
					int outOfSyncType = intent.getIntExtra(
							"plm_out_of_sync_type", -1);
					boolean outOfSyncValue = intent.getBooleanExtra(
							"plm_out_of_sync_value", true);
					// plm_out_of_sync_value defaults to true, so a single domain is synced only
					// when the sender sets it to false explicitly.
					if (!outOfSyncValue) { // single domain out of sync
						SyncWatchDog.syncDomain(outOfSyncType);
					}

					ArrayList<Integer> outOfSyncList = intent
							.getIntegerArrayListExtra("plmid_out_of_sync");
					if (outOfSyncList != null) {
						SyncUtils.logOutOfSyncTypes(outOfSyncList);
					}
				}

			} else if (intent
					.hasExtra("com.velrinor.upload.NETWORK_CONNECTED")) {
				SyncLogger.debugInfo(TAG_NAME,
								"data network connection detected, hence starting the sync");
				// Network connection and app-active intents both start an upload with type 3; only
				// app-active also refreshes the latest active time.
				PLMSyncManager.getInstance().startForceUpload(3);

			} else if ("com.velrinor.upload.APP_ACTIVE"
					.equalsIgnoreCase(action)) {
				SyncLogger.debugInfo(TAG_NAME,
						"app last active time received");
				PlmSharedPreference.updateLatestActiveTime(this);
				PLMSyncManager.getInstance().startForceUpload(3);

			} else if ("com.velrinor.upload.LANGUAGE_CHANGE"
					.equalsIgnoreCase(action)) {
				handleLanguageChange(intent);
			}else if ("com.samsung.android.bixby.pdssync.FORCE_SYNC_REQUIRED"
					.equalsIgnoreCase(action)) {
				handleForceSync(intent);
			} else if ("com.sec.action.MYVOICE_PLM_REQUEST"
					.equalsIgnoreCase(action)) {
				// for MyVoice
				SyncLogger.debugInfo(TAG_NAME,
						"PLM_MY_VOICE_WAKE_UP.");
				SyncLogger.warn(TAG_NAME, "Not supported yet.");


			} else if ("com.velrinor.upload.TRIGGER_SYNC_BOOT_COMPLETE"
					.equalsIgnoreCase(action)) {
				SyncLogger
						.debugInfo(TAG_NAME," PLM_TRIGGER_SYNC_BOOT_COMPLETE");

				SyncLogger.warn(TAG_NAME, "Not supported yet.");

			} 
			// Runs after every dispatched action except the wipes, so a pending delayed sync is
			// cancelled once this intent has been handled.
			if (DelayedSyncTimer.hasPending()) {
				SyncLogger
						.debugInfo(TAG_NAME, " Trigger out of sync");
				DelayedSyncTimer.getInstance().cancelTimer();
			}

			SyncLogger.verbose(TAG_NAME, "onHandleWork --> Finished ");

		} else {
			SyncLogger
					.error(TAG_NAME,"PLM Service: received intent is null. Hence, return");
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		SyncLogger.verbose(TAG_NAME, "service oncreate");
		// Stored statically before any work runs, because the handlers reach shared preferences
		// through getAppContext.
		appContext = getApplicationContext();
		// A failure to start the logging thread is only logged, so receiver registration and the
		// service itself still go ahead.
		try {
			LoggingHandlerThread.getInstance().start();
		} catch (Exception e) {
			SyncLogger.verbose(TAG_NAME, e.getMessage());
		}
		IntentFilter filter = new IntentFilter("com.action.interrupt");
		// Not exported, so only broadcasts from this app's own package, such as the one sent by
		// enqueuePlmWork, reach the receiver.
		ContextCompat.registerReceiver(this, interruptReceiver, filter,
				ContextCompat.RECEIVER_NOT_EXPORTED);

	}

	@Override
	public void onDestroy() {
		SyncLogger.verbose(TAG_NAME, "service onDestroy");
		// Closes the logging thread started in onCreate and unregisters the receiver registered
		// there, before the base class tears the service down.
		LoggingHandlerThread.getInstance().close();
		unregisterReceiver(interruptReceiver);
		super.onDestroy();
	}

	private String getAppVersion() {
		// Fixed string used only in the log line written by onHandleWork.
		return "2.0.75";
	}


}
