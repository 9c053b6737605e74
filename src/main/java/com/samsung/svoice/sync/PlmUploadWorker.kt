/*
 * Runs one background job that reads an action name and parameters from the worker's input data
 * and turns them into calls on the sync manager, watchdog and delay singletons. doWork first reads
 * the action, the headless flag and the model. When locale and ip are both present, it calls
 * applyParamsAndDetectChange, which copies the inputs into PLMSyncManager.getPLMInfo() and reports
 * whether any tracked value differs from the stored one. That flag, together with two action
 * names, decides whether the sync is forced. The wipe actions are checked by verifySignature and
 * end the job early; other actions start, queue or diff syncs, and the job ends with an
 * out-of-sync check through DelayHandler.
 */
package com.samsung.svoice.sync

import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Base64

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.velrinor.upload.PLMSyncManager
import com.velrinor.upload.PLMSyncWatchDog
import com.velrinor.upload.cloud.pdss.integrity.DataIntegritySession
import com.velrinor.upload.database.PLMSharedPreference
import com.velrinor.upload.database.UploadDBManager
import com.velrinor.upload.logging.LoggingHandler
import com.velrinor.upload.policy.DelayHandler
import com.velrinor.upload.util.PLMUtils
import com.velrinor.upload.util.PlmLog

/**
 * Each run handles one request taken from inputData; state that outlives the run is kept only in
 * the singletons and shared preferences it calls, not in this object.
 */
class PlmUploadWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    private val logTag = "PlmUploadWorker"
    /**
     * Input-data keys read by doWork and applyParamsAndDetectChange; the model value is also read
     * in places with the literal "model", so both spellings must stay equal.
     */
    private val authIdKey = "authId"
    private val authAccessTokenKey = "authAccessToken"
    private val authServerUrlKey = "authServerUrl"
    private val accountUserIdKey = "accountUserId"
    private val localeKey = "locale"
    private val ipKey = "ip"
    private val portKey = "port"
    private val svcIdKey = "svcId"
    private val deviceIdKey = "deviceId"
    private val rampcodeKey = "rampcode"
    private val accentKey = "accent"
    private val storeCodeKey = "storecode"
    private val headlessDeviceKey = "headlessDevice"
    private val modelKey = "model"

    /**
     * The constructor context is kept as a property so every helper can pass it to the preference,
     * database and device-id calls.
     */
    private val context = context

    init {
        PlmLog.verbose(logTag, "service init")
    }

    /**
     * Returns failure when already stopped and after either wipe action, even when the wipe was
     * queued; every other path returns success, including unknown actions and branches that only
     * log an error.
     */
    override fun doWork(): Result {
        PlmLog.verbose(logTag, "doWork -->")
        // Stop state is checked only here at the start; once past this check, the run is never
        // interrupted by onStopped.
        if (
            isStopped
            ) {
            PlmLog.error(logTag, "doWork already stopped returning from here")
            return Result.failure()
        }
        var headlessDevice = false
        // An empty action name matches none of the equalsIgnoreCase comparisons below, so a
        // missing action falls through to the key-based branches or does nothing.
        var iName = ""
        var model: String? = null
        inputData.let {
            iName = it.getString("PLMUploadWorker.IntentAction") ?: ""
            headlessDevice = it.getBoolean(headlessDeviceKey, false)
            model = it.getString("model")
            PlmLog.info(logTag, "doWork : $iName, model: $model, headless: $headlessDevice")
        }
        // Runs on every job that was not stopped, before any branching, so the checksum map is
        // ready for whichever sync the branches start.
        DataIntegritySession.getInstance().initMapToCheckMD5For()
        var isForceSync = false
        var isChange = false

        var locale: String? = inputData.getString(localeKey)
        val ip: String? = inputData.getString(ipKey)

        // Both locale and ip must be non-null and non-empty; otherwise isChange stays false and
        // PLMInfo is not updated at this point.
        if (
                locale != null && locale!!.isNotEmpty() && ip != null && ip!!.isNotEmpty()
                ) {
            isChange = applyParamsAndDetectChange(locale!!, ip!!)
        }

        // The sync is forced for the language-change and force-sync actions, or when any tracked
        // parameter changed. For example, a START request with a new rampcode makes isChange true,
        // so isForceSync is true.
        isForceSync = "com.velrinor.upload.LANGUAGE_CHANGE".equals(iName, ignoreCase = true)
                || "com.samsung.android.bixby.pdssync.FORCE_SYNC_REQUIRED".equals(iName, ignoreCase = true)
                || isChange
        // The integrity session's own sync trigger runs only when nothing forces a sync; a forced
        // run relies on the branches below instead.
        if (!isForceSync) {
            PlmLog.info(logTag, "isForceSync is NOT force")
            DataIntegritySession.getInstance().triggerDataSyncIfNeeded()
        }

        val loggingHandler = LoggingHandler.getInstance()
        loggingHandler.initializePdssLogger(context)

        // A new session id, taken from the current time in milliseconds, is set on every run that
        // gets this far, before any sync is started.
        PLMSyncManager.getPLMInfo()
                .setSessionId(System.currentTimeMillis())

        if (inputData.hasKeyWithValueOfType(headlessDeviceKey, Boolean.javaClass)) {
            headlessDevice = inputData.getBoolean(headlessDeviceKey, false)
        }
        // The logged model prefers the value in inputData and falls back to the one read at the
        // start of doWork.
        PlmLog.info(
                logTag,
                "onStartCommand : $iName, model: ${
                    if (inputData.hasKeyWithValueOfType(modelKey, String.javaClass)) inputData.getString("model") else model
                }, headless: $headlessDevice"
        )

        // Queues request 98 only when the signature verifies; either way the job returns at once,
        // so the later branches and the out-of-sync check never run for a wipe.
        if (("com.velrinor.upload.WIPE").equals(iName, ignoreCase = true)) {
            PlmLog.info(
                    logTag, "Wipe Pds data, Client & Server"
            )
            if (verifySignature(inputData.getString("signature"))) {
                PLMSyncManager.getInstance().addToSyncQueue(98)
            } else {
                PlmLog.warn(
                        logTag,"Failed to reset because the signature has wrong value"
                )
            }
            PlmLog.warn(
                    logTag,"Stop now because the request has handled"
            )
            return Result.failure()
        } else if (("com.velrinor.upload.WIPE_ALL").equals(iName, ignoreCase = true)) {
            PlmLog.info(
                    logTag, "Wipe All Pds data, Client & Server"
            )
            if (verifySignature(inputData.getString("signature"))) {
                PLMSyncManager.getInstance().addToSyncQueue(99)
            } else {
                PlmLog.warn(
                        logTag,"Failed to reset because the signature has wrong value"
                )
            }
            PlmLog.warn(
                    logTag,"Stop now because the request has handled"
            )
            return Result.failure()
        } else {
            PlmLog.info(
                    logTag,"Keep going next step.."
            )
        }

        // Return values are discarded; the calls are made only for what getInstance does on its
        // own before the database check.
        PLMSyncManager.getInstance()
        PLMSyncWatchDog.getInstance()

        if (
                !UploadDBManager.getInstance().checkDataBaseExist(this.context)
                ) {
            // Database is missing: drop the cached instance so a fresh one is created later.
            PlmLog.info(
                    logTag,"PLM Service clear instance now..later will create fresh db"
            )
            UploadDBManager.getInstance().clearInstance()
        }

        PlmLog.info(
                logTag,
                "PLM Service app version : 2.1.9"
        )
        // The headless check comes before every action branch, so on a headless device START,
        // TRIGGER_SYNC and the other actions are never handled by this chain.
        if (headlessDevice) {
            PlmLog.verbose(
                    logTag,"in HeadlessDevice"
            )
            if (!("com.velrinor.upload.LANGUAGE_CHANGE").equals(iName, ignoreCase = true)) {
                val latestAppActiveTime =     PLMSharedPreference.getLatestAppActiveTime(this.context)
                PlmLog.verbose(
                        logTag,
                        "LatestAppActiveTime: $latestAppActiveTime"
                )
                // A non-positive stored time counts as unset. The first headless run records the
                // current time and queues request 60; later runs find a positive time and do
                // nothing.
                if (latestAppActiveTime <= 0) {
                    PLMSharedPreference.setLatestAppActiveTime(this.context)
                    PLMSyncManager.getInstance()
                            .addToSyncQueue(60)
                }
            }
        } else if (("com.velrinor.upload.START").equals(iName, ignoreCase = true)) {
            // Locale and ip are read again here, and both must be non-empty, or the branch only
            // logs an error and starts nothing.
            PlmLog.info(
                    logTag,"service start received. perform PLM sync"
            )
            locale = inputData.getString(localeKey)
            val ip = inputData.getString(ipKey)
            if (locale != null && !locale.isEmpty()) {
                if (ip != null && !ip.isEmpty()) {
                    PLMSharedPreference.setLatestAppActiveTime(this.context)
                    // When the run is already forced, the parameters are not applied a second
                    // time. Otherwise applyParamsAndDetectChange stores them and its result
                    // decides whether to force.
                    var toForce = false
                    if (isForceSync) {
                        toForce = true
                    } else {
                        toForce = applyParamsAndDetectChange(locale, ip)
                    }
                    // do_base_line records whether this start is forced, so it is cleared on a
                    // normal start and set on a forced one.
                    val preferences = PreferenceManager.getDefaultSharedPreferences(this.context)
                    preferences.edit()
                            .putBoolean(
                                    "do_base_line", toForce
                            ).apply()
                    // Force code 1 means forced; 2 means not forced while startedNow is still
                    // true; 3 means neither. For example, a second unforced START in the same
                    // process gets 3, because startedNow was cleared after the first one.
                    val force =
                            if (toForce) 1 else if (PLMSyncManager.startedNow) 2 else 3
                    PLMSyncManager.getInstance().initPLMSyncManager(force)
                    PLMSyncManager.startedNow = false
                    PlmLog.verbose(
                            logTag,
                            "Start PLM sync with FORCE = " + toForce + " AND LOCALE = " + locale + " force type : " + force
                    )
                } else {
                    PlmLog.error(
                            logTag,"ip is null | empty. Just return!!"
                    )
                }
            } else {
                PlmLog.error(
                        logTag,"locale is null | empty. Just return!!"
                )
            }
        } else if (("com.velrinor.upload.STOP").equals(iName, ignoreCase = true)) {
            // STOP is accepted but only logs; no sync state is changed.
            PlmLog.warn(
                    logTag,"Not supported yet"
            )
            PlmLog.info(
                    logTag,"Sync job completed. Service can be killed"
            )
        } else if (inputData.hasKeyWithValueOfType(
                        "com.velrinor.upload.TRIGGER_SYNC",
                        Boolean::class.javaObjectType
                )) {
            // This branch is chosen by the presence of a Boolean under the TRIGGER_SYNC key, not
            // by the action name, so the default of true is never used here.
            val force = inputData.getBoolean(
                    "com.velrinor.upload.TRIGGER_SYNC", true
            )
            if (force) {
                PlmLog.info(
                        logTag,
                        "PLM_TRIGGER_SYNC with TRUE is detected. Trigger FULL DIFF"
                )
                // A true value runs the watchdog's full database check instead of a targeted sync.
                PLMSyncWatchDog.checkAndSyncDB()
            } else {
                PlmLog.info(
                        logTag,
                        "PLM_TRIGGER_SYNC with FALSE is detected"
                )
                // -1 is passed through when no out-of-sync type was sent.
                val outOfSyncType = inputData.getInt("plm_out_of_sync_type", -1)
                // The typed sync runs only when plm_out_of_sync_value is explicitly false; an
                // absent value defaults to true and skips it.
                if (!inputData.getBoolean(
                                "plm_out_of_sync_value",
                                true
                        )) {
                    PLMSyncWatchDog.performSyncOfType(outOfSyncType)
                }

                // The id array becomes an ArrayList, or stays null when the key is absent, and
                // triggerPLMSync receives it either way.
                val outOfSyncValue = inputData.getIntArray("plmid_out_of_sync")
                val plmIdOutOfSync = outOfSyncValue?.toCollection(ArrayList())
                PLMUtils.triggerPLMSync(plmIdOutOfSync)
            }
        } else if (inputData.hasKeyWithValueOfType(
                        "com.velrinor.upload.NETWORK_CONNECTED",
                        String::class.java
                )) {
            // This branch is chosen by a String value under the NETWORK_CONNECTED key and starts a
            // normal, unforced sync with code 3.
            PlmLog.info(
                    logTag,"data network connection detected, hence starting the sync"
            )
            PLMSyncManager.getInstance().initPLMSyncManager(3)
        } else if (("com.velrinor.upload.APP_ACTIVE").equals(iName, ignoreCase = true)) {
            PlmLog.info(
                    logTag,"app last active time received"
            )
            // The active time is recorded before the sync starts, so later headless and
            // language-change checks see a positive time.
            PLMSharedPreference.setLatestAppActiveTime(this.context)
            PLMSyncManager.getInstance().initPLMSyncManager(3)
        } else if (("com.velrinor.upload.LANGUAGE_CHANGE").equals(iName, ignoreCase = true)) {
            // A language change is acted on only after an active time has been recorded; otherwise
            // it is logged and ignored.
            val latestAppActiveTime =
                    PLMSharedPreference.getLatestAppActiveTime(this.context)
            if (latestAppActiveTime <= 0) {
                PlmLog.info(
                        logTag,
                        "On language change received, but last active time is not there"
                )
            } else {
                val langRegion = inputData.getString(localeKey)
                if (langRegion == null) {
                    PlmLog.error(
                            logTag,"langRegion is null"
                    )
                } else if (langRegion!!.isEmpty()) {
                    PlmLog.error(
                            logTag,"langRegion is empty"
                    )
                } else {
                    // The locale is normalised from underscore to hyphen and compared
                    // case-insensitively. For example, "en_US" becomes "en-US" and matches a
                    // stored "EN-us", so nothing happens.
                    val cvtdLngRgn = langRegion.replace("_", "-")
                    // Comparing the current language - region with the newly received one
                    val curLngRgn = PLMSyncManager.getPLMInfo().getLanguage()
                    // When ip was also present, applyParamsAndDetectChange earlier in doWork
                    // already stored this language, so this comparison matches and no sync starts
                    // here.
                    if (cvtdLngRgn.equals(curLngRgn, ignoreCase = true)) {
                        PlmLog.debug(
                                logTag,
                                "No change detected for language - region as : $curLngRgn"
                        )
                    } else {
                        PlmLog.verbose(
                                logTag,
                                "lang-region change detected[$curLngRgn] to [$cvtdLngRgn]."
                        )
                        // On a real change, the new language, the baseline flag and the trigger
                        // cause are all stored before the forced start with code 1 reads them.
                        PLMSharedPreference.setLatestAppActiveTime(this.context)
                        PLMSyncManager.getPLMInfo().setLanguage(cvtdLngRgn)
                        val preferences =
                                PreferenceManager.getDefaultSharedPreferences(this.context)
                        preferences.edit().putBoolean(
                                "do_base_line",
                                true
                        ).apply()
                        PLMSharedPreference.setSyncTriggerCauseValue("language_change")
                        PLMSyncManager.getInstance().initPLMSyncManager(1)
                    }
                }
            }
        } else if (("com.samsung.android.bixby.pdssync.FORCE_SYNC_REQUIRED").equals(
                        iName,
                        ignoreCase = true
                )
        ) {
            // This branch needs a recorded active time too, and reuses the language-change log
            // message when none exists.
            val latestAppActiveTime =
                    PLMSharedPreference.getLatestAppActiveTime(this.context)
            if (latestAppActiveTime <= 0) {
                PlmLog.info(
                        logTag,
                        "On language change received, but last active time is not there"
                )
            } else {
                val signature = inputData.getString("signature")
                if (signature == null) {
                    PlmLog.error(
                            logTag,"signature is null"
                    )
                } else if (signature!!.isEmpty()) {
                    PlmLog.error(
                            logTag,"signature is empty"
                    )
                } else if (!(signature == "PLACEHOLDER_FORCE_SYNC_SIGNATURE")) {
                    PlmLog.error(
                        logTag,"signature mismatched"
                ) 
                } else {
                    // The reason is only logged and does not change what is done.
                    val reason = inputData.getString("reason")
                    PlmLog.verbose(logTag, "serverNeedForceSync with reason : ".plus(reason ?: ""))

                    val preferences =
                            PreferenceManager.getDefaultSharedPreferences(this.context)
                    preferences.edit().putBoolean(
                            "do_base_line",
                            true
                    ).apply()

                    // Records the trigger cause and sets the baseline before starting the forced
                    // sync with code 1.
                    PLMSharedPreference.setSyncTriggerCauseValue("server_data_in_coma")
                    PLMSyncManager.getInstance().initPLMSyncManager(1)
                }
            }
        } else if (("com.sec.action.MYVOICE_PLM_REQUEST").equals(
                        iName,
                        ignoreCase = true
                )
        ) {
            // This action and the boot-complete action below only log and start nothing.
            PlmLog.info(
                    logTag,"PLM_MY_VOICE_WAKE_UP."
            )
            PlmLog.warn(
                    logTag,"Not supported yet."
            )
        } else if (("com.velrinor.upload.TRIGGER_SYNC_BOOT_COMPLETE").equals(
                        iName,
                        ignoreCase = true
                )
        ) {
            PlmLog.info(
                    logTag," PLM_TRIGGER_SYNC_BOOT_COMPLETE"
            )
            PlmLog.warn(
                    logTag,"Not supported yet."
            )
        }

        // Runs after every branch except the two wipe returns, so a pending out-of-sync state is
        // retried on almost every job.
        if (DelayHandler.isOutOfSync()) {
            PlmLog.info(
                    logTag, " Trigger out of sync"
            )
            DelayHandler.getInstance().triggerOutOfSync()
        }
        PlmLog.verbose(
                logTag,"onHandleWork --> Finished "
        )
        return Result.success()
    }

    /**
     * Only logs; the running doWork does not watch for this callback.
     */
    override fun onStopped() {
        PlmLog.verbose(
            logTag,"service onStopped"
        )
    }

    /**
     * Compares rampcode, language, IP, device id and service id with PLMInfo, stores each value
     * that differs, and returns true if any did. Every change overwrites the trigger cause, so the
     * last one checked wins: if both rampcode and IP changed, the cause is "ip_change". A missing
     * access token, rampcode, device id, service id, auth id, server URL, user id or port throws
     * NullPointerException through the non-null assertions.
     */
    private fun applyParamsAndDetectChange(
        locale: String,
        ip: String
    ): Boolean {
        var isChange = false
        // Hyphenated in the same way as the language-change branch, so values stored by either
        // path compare equal.
        var convertedLocale = locale.replace("_", "-")
        val accountUserId = inputData.getString(accountUserIdKey)
        val accountAuthId = inputData.getString(authIdKey)
        val accountAuthAccessToken = inputData.getString(authAccessTokenKey)!!
        val accountServerUrl = inputData.getString(authServerUrlKey)
        val svcId = inputData.getString(svcIdKey)
        var deviceId = inputData.getString(deviceIdKey)
        var rampcode = inputData.getString(rampcodeKey)
        val accent = inputData.getString(accentKey)
        val port = inputData.getString(portKey)
        val storeCode = inputData.getString(storeCodeKey)

        // The ip:port pair and the encoded fields below are used only to build log lines; the raw
        // values are what get stored.
        val targetServer = Base64.encodeToString(
                "$ip:$port".toByteArray(Charsets.UTF_8),
                Base64.NO_PADDING or Base64.NO_WRAP
        )
        val rampcodeBase64 = android.util.Base64.encodeToString(
                rampcode!!.toByteArray(Charsets.UTF_8),
                11
        )
        val deviceIdBase64 = android.util.Base64.encodeToString(
                deviceId!!.toByteArray(Charsets.UTF_8),
                11
        )
        val svcIdBase64 = android.util.Base64.encodeToString(
                svcId!!.toByteArray(Charsets.UTF_8),
                11
        )
        val accountAuthIdBase64 = android.util.Base64.encodeToString(
                accountAuthId!!.toByteArray(Charsets.UTF_8),
                11
        )
        val accountServerUrlBase64 = android.util.Base64.encodeToString(
                accountServerUrl!!.toByteArray(Charsets.UTF_8),
                11
        )
        val accountUserIdBase64 = android.util.Base64.encodeToString(
                accountUserId!!.toByteArray(Charsets.UTF_8),
                11
        )
        PlmLog.debug(
                logTag,
                "=================================[Params]================================="
        )
        PlmLog.debug(
                logTag,
                "*TargetServer [$targetServer]"
        )
        PlmLog.debug(
                logTag,
                "*Locale [$convertedLocale]"
        )
        PlmLog.debug(
                logTag,
                "*RampCode [" + rampcodeBase64 + "]"
        )
        PlmLog.debug(
                logTag,
                "*DeviceId [$deviceIdBase64]"
        )
        PlmLog.debug(
                logTag,
                "*ServiceId [$svcIdBase64]"
        )
        PlmLog.debug(
                logTag,
                "*AuthId [$accountAuthIdBase64]"
        )
        // The access token is never written to the log, not even in encoded form.
        PlmLog.debug(
                logTag,
                "*AuthAccessToken [****]"
        )
        PlmLog.debug(
                logTag,
                "*AuthServerUrl [$accountServerUrlBase64]"
        )
        PlmLog.debug(
                logTag,
                "*AccountUserId [$accountUserIdBase64]"
        )
        PlmLog.debug(
                logTag,
                "=========================================================================="
        )
        // The summary holds only the server, the locale and the service id, and is logged a second
        // time as a single Base64 string.
        val allParams =
                ("=================================[Params]=================================\n"
                        + "*TargetServer [" + targetServer + "]\n"
                        + "*Locale [" + convertedLocale + "]\n"
                        + "*ServiceId [" + svcIdBase64 + "]\n"
                        + "=========================================================================="
                        + "\n")

        PlmLog.verbose(
                logTag,
                "Params :   " + Base64.encodeToString(
                        allParams.toByteArray(Charsets.UTF_8),
                        Base64.NO_PADDING or Base64.NO_WRAP
                )
        )
        // An empty rampcode never counts as a change and never replaces the stored one.
        if ((rampcode.isNotEmpty()) && !rampcode.equals(
                        PLMSyncManager.getPLMInfo().getRampcode(),
                        ignoreCase = true
                )) {
            PlmLog.verbose(
                    logTag,
                    "Change in Rampcode detected. Forcing the sync"
            )
            PLMSharedPreference.setSyncTriggerCauseValue("rampcode_change")
            PLMSyncManager.getPLMInfo().setRampCode(rampcode)
            isChange = true
        }
        if (!convertedLocale.equals(
                        PLMSyncManager.getPLMInfo().getLanguage(),
                        ignoreCase = true
                )) {
            PlmLog.verbose(
                    logTag,
                    "Change in Language detected. Forcing the sync"
            )
            PLMSharedPreference.setSyncTriggerCauseValue("language_change")
            PLMSyncManager.getPLMInfo().setLanguage(convertedLocale)
            isChange = true
        }
        // A new IP also clears the stored delay time to -1 and sets the success time to now, so
        // delay decisions start fresh for the new server.
        if (!(ip.equals(
                        PLMSyncManager.getPLMInfo().getIP(),
                        ignoreCase = true
                ))) {
            PlmLog.verbose(
                    logTag,
                    "Change in IP detected. Forcing the sync"
            )
            PLMSharedPreference.setSyncTriggerCauseValue("ip_change")
            PLMSyncManager.getPLMInfo().setIP(ip)

            // Server changed: reset the stored delay time
            PlmLog.debug(
                    logTag,
                    "Clear server sync delay time"
            )
            PLMSharedPreference.setDelayTime(
                this.context, -1
            )
            PLMSharedPreference.setSuccessTime(
                this.context, System.currentTimeMillis()
            )
            isChange = true
        }
        // An empty device id is replaced by a generated one before the comparison, so it counts as
        // a change only when the generated id differs from the stored one.
        if (deviceId.isEmpty()) {
            deviceId = PLMUtils.generateUniqueDID(this.context)
            PlmLog.debug(logTag, "DID : $deviceId")
        }
        if (!(deviceId.equals(
                        PLMSyncManager.getPLMInfo().getDeviceId(),
                        ignoreCase = true
                ))) {
            PlmLog.verbose(
                    logTag,
                    "Change in DID detected. Forcing the sync"
            )
            PLMSharedPreference.setSyncTriggerCauseValue("did_change")
            PLMSyncManager.getPLMInfo().setDeviceId(deviceId)
            isChange = true
        }
        if (!(svcId.equals(
                        PLMSyncManager.getPLMInfo().getSvcId(),
                        ignoreCase = true
                ))) {
            PlmLog.verbose(
                    logTag,
                    "Change in svcId detected. Forcing the sync"
            )
            PLMSharedPreference.setSyncTriggerCauseValue("svcId_change")
            PLMSyncManager.getPLMInfo().setSvcId(svcId)
            isChange = true
        }
        // Account fields replace stored values only when non-empty; an empty input keeps the
        // previous value.
        if (accountAuthId.isNotEmpty()) {
            PLMSyncManager.getPLMInfo().setAccountAuthId(accountAuthId)
        }
        if (accountAuthAccessToken.isNotEmpty()) {
            PLMSyncManager.getPLMInfo()
                    .setAccountAuthAccessToken(accountAuthAccessToken)
        }
        if (accountServerUrl.isNotEmpty()) {
            PLMSyncManager.getPLMInfo().setAccountServerUrl(accountServerUrl)
        }
        if (accountUserId.isNotEmpty()) {
            PLMSyncManager.getPLMInfo().setAccountUserId(accountUserId)
        }
        // The service id is written again even when it has not changed, as long as it is
        // non-empty.
        if (svcId.isNotEmpty()) {
            PLMSyncManager.getPLMInfo().setSvcId(svcId)
        }
        // Accent and store code are optional; null or empty leaves the stored value untouched.
        if (accent == null || accent!!.isEmpty()) {
            // no business
        } else {
            PLMSyncManager.getPLMInfo().setAccent(accent)
        }
        if (storeCode == null || storeCode!!.isEmpty()) {
            // no business
        } else {
            PLMSyncManager.getPLMInfo().setStoreCode(storeCode)
        }

        // The port must be numeric text; for example, "8080" is stored as 8080, while a
        // non-numeric value throws NumberFormatException.
        PLMSyncManager.getPLMInfo().setPort(port!!.toInt())

        return isChange
    }

    /**
     * Null or empty returns false. Otherwise the signature is decoded as standard Base64 and the
     * resulting UTF-8 text must equal a fixed constant exactly, with case counting. Malformed
     * Base64 makes Base64.decode throw IllegalArgumentException, which this method does not catch.
     */
    private fun verifySignature(signature: String?): Boolean {
        if (signature == null || signature!!.isEmpty()) {
            return false
        }
        val result = String(
                android.util.Base64.decode(
                        signature,
                        android.util.Base64.DEFAULT
                ), Charsets.UTF_8
        )

        if (!TextUtils.isEmpty(signature)) {
            PlmLog.debug(
                    logTag,"Request signature is [****]"
            )
            if (TextUtils.equals("PLACEHOLDER_WIPE_SIGNATURE", result)) {
                return true
            }
        }
        return false
    }
}
