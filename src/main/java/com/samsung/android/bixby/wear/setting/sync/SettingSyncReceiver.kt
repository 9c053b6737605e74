/*
 * Keeps the watch's Bixby settings and privacy choices in step with the server and a paired
 * device, driven by app-local broadcasts. register installs one receiver for five actions, and
 * onReceive moves each broadcast onto an IO coroutine and routes it to a handler. Setting changes
 * arrive either as a pushed JSON payload or as a fresh per-device server fetch, and both go
 * through syncAndNotify into syncSettingData. syncSettingData writes only values that changed and
 * returns their keys, which trigger a screen-refresh broadcast. A privacy GET collects permission
 * states and replies to the asking node over the Wearable message API, while a POST grants or
 * revokes permissions and optional terms.
 */
package com.samsung.android.bixby.wear.setting.sync

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.wearable.Wearable
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.CommonContextHolder
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager
import com.samsung.android.bixby.agent.common.wear.data.PrivacySettings
import com.samsung.android.bixby.agent.common.wear.data.Settings
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.SystemFetchRequestBody
import com.samsung.android.bixby.agent.data.companionrepository.InjectionCompanion
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo
import com.samsung.android.bixby.agent.data.memberrepository.InjectionMember
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: every handler reads and writes the shared SettingsDataManager and
 * ProvisionDataManager stores, so one instance can serve any number of broadcasts.
 */
class SettingSyncReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "SettingSyncReceiver"

        private const val ACTION_SETTING_UPDATED_PUSH_ARRIVED = "com.samsung.android.bixby.action.SETTING_UPDATED_PUSH_ARRIVED"
        private const val ACTION_SETTING_UPDATED_WITH_DATA = "com.samsung.android.bixby.action.SETTING_UPDATED_WITH_DATA"
        private const val ACTION_SETTING_PRIVACY = "com.samsung.android.bixby.action.SETTING_PRIVACY"
        private const val ACTION_SETTING_UPDATED_DEVICE_NAME = "com.samsung.android.bixby.action.SETTING_UPDATED_DEVICE_NAME"
        private const val ACTION_SETTING_UPDATED_LANGUAGE_LIST = "com.samsung.android.bixby.action.SETTING_UPDATED_LANGUAGE_LIST"

        /**
         * Server setting names matched in syncSettingData; syncSettingsWithData repeats the same
         * strings as literals, so both places must change together.
         */
        private const val SETTING_OUTPUT_LANGUAGE = "bixby_locale"
        private const val SETTING_SPEAKING_STYLE = "feedback_voice_style"
        private const val SETTING_VOICE_FEEDBACK = "voice_feedback_enable"
        private const val KEY_SETTING_VOICE_WAKEUP = "voice_wakeup"
        private const val SETTING_SPEAK_SEAMLESSLY = "speak_seamlessly"

        /**
         * Registers a new receiver instance with LocalBroadcastManager for all five actions, so
         * only broadcasts sent through that manager in this process reach it. Each call adds
         * another instance, so calling it twice makes each broadcast be handled twice.
         */
        fun register(context: Context) {
            IntentFilter(ACTION_SETTING_UPDATED_PUSH_ARRIVED).also {
                it.addAction(ACTION_SETTING_UPDATED_WITH_DATA)
                it.addAction(ACTION_SETTING_PRIVACY)
                it.addAction(ACTION_SETTING_UPDATED_DEVICE_NAME)
                it.addAction(ACTION_SETTING_UPDATED_LANGUAGE_LIST)
            }.also {
                LocalBroadcastManager.getInstance(context).registerReceiver(SettingSyncReceiver(), it)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        Log.Wear.d(TAG, "onReceive : $intent")
        // LocalBroadcastManager delivers on the main thread, so the network and storage work runs
        // on an IO coroutine instead. The null check sits inside the launch, so a null intent only
        // ends the coroutine; unmatched actions do nothing.
        CoroutineScope(Dispatchers.IO).launch {
            intent ?: return@launch
            when (intent.action) {
                ACTION_SETTING_UPDATED_WITH_DATA -> {
                    // A missing extra becomes an empty string rather than null before it reaches
                    // Gson.
                    val data = intent.getStringExtra("data") ?: ""
                    syncSettingsWithData(context, data)
                }
                ACTION_SETTING_PRIVACY -> {
                    // Any other type, including a missing one, does nothing. GET needs
                    // requestNodeId to know where to reply, and POST carries its JSON in data.
                    if (intent.getStringExtra("type") == "GET") {
                        syncPrivacySettingAndSend(context, intent.getStringExtra("requestNodeId"))
                    } else if (intent.getStringExtra("type") == "POST") {
                        updatePrivacySetting(intent.getStringExtra("data"))
                    }
                }
                ACTION_SETTING_UPDATED_PUSH_ARRIVED -> {
                    syncSettingsDataIfServerValueIsChanged(context)
                }
                ACTION_SETTING_UPDATED_DEVICE_NAME -> {
                    updateDeviceName()
                }
                ACTION_SETTING_UPDATED_LANGUAGE_LIST -> {
                    LanguageUtil.makeSupportedListFromProvisionData(true)
                }
            }
        }
    }

    /**
     * Applies a privacy change sent as PrivacySettings JSON; a null payload or a null parse result
     * returns early. Values are read with toBoolean, so only "true" in any case grants and any
     * other text revokes. For example, {"readAloudContent":"yes"} revokes permission 101.
     */
    fun updatePrivacySetting(data: String?) {

        data ?: return
        // Only the first non-empty field is applied:
        // readAloudContent -> permission 101, personalizedBixby -> optional TnC + permission 103,
        // otherwise audioRecordingReview -> optional TnC
        val setting = Gson().fromJson(data, PrivacySettings::class.java)
        setting ?: return

        if (!setting.readAloudContent.isNullOrEmpty()) {
            if (setting.readAloudContent.toString().toBoolean()) {
                Log.Wear.i(TAG, "updatePrivacySetting grantSystemPermission")
                InjectionCompanion.providePermissionRepository().grantSystemPermission(101, ProvisionDataManager.getServiceId())
            } else {
                Log.Wear.i(TAG, "updatePrivacySetting revokeSystemPermission")
                InjectionCompanion.providePermissionRepository().revokeSystemPermission(101, ProvisionDataManager.getServiceId())
            }
        } else if (!setting.personalizedBixby.isNullOrEmpty()) {
            val enable = setting.personalizedBixby.toString().toBoolean()
            updateOptionalTnc("personalizationAgreement", enable) {
                if (enable) {
                    Log.Wear.i(TAG, "updatePrivacySetting grantPersonalization")
                    InjectionCompanion.providePermissionRepository().grantPersonalization(103, ProvisionDataManager.getServiceId())
                } else {
                    Log.Wear.i(TAG, "updatePrivacySetting revokePersonalization")
                    InjectionCompanion.providePermissionRepository().revokePersonalization(103, ProvisionDataManager.getServiceId())
                }
            }
        } else {
            // Reached when neither field above is set, even if audioRecordingReview is also null.
            // In that case the safe call yields null, toString gives "null", toBoolean gives
            // false, and the terms are sent as declined.
            updateOptionalTnc("glbAudioRecordingReview", setting.audioRecordingReview?.isAllowed.toString().toBoolean(), null)
        }
    }

    /**
     * Sends the optional-terms decision for tncType and runs runnable only after that request
     * succeeds, so the personalization grant or revoke follows a confirmed terms update. On
     * failure the runnable is skipped and only the message is logged. The subscription is not
     * kept, so it cannot be cancelled.
     */
    fun updateOptionalTnc(tncType: String, enable: Boolean, runnable: (() -> Unit)?) {
        InjectionMember.provideProvisionRepository()
            .requestOptionalTnc(tncType, enable).subscribe({
                Log.Wear.i(TAG, "updateOptionalTnc succeeded $tncType $enable")
                runnable?.invoke()
            }, { error ->
                Log.Wear.i(TAG, "updateOptionalTnc failed, " + error.message)
            })
    }

    @SuppressLint("CheckResult")
    fun syncPrivacySettingAndSend(context: Context, nodeId: String?) {
        nodeId ?: return

        // requestRetrieve completes without a value, so toSingleDefault turns completion into a
        // Single that zip can wait on. If the retrieve fails, the zip fails too and no reply is
        // sent.
        val updateState = InjectionMember.provideProvisionRepository()
            .requestRetrieve(ProvisionDataManager.getAgreedCountryCode())
            .toSingleDefault(true)

        // The permission fetch covers only the current target device.
        val systemFetchRequestBody = SystemFetchRequestBody(ArrayList())
        systemFetchRequestBody.targetDeviceInfoList.add(TargetDeviceInfo.getCurrentTargetDeviceInfo())

        // Wait for the provisioning refresh, then keep only the permission list
        Single.zip(
            updateState, InjectionCompanion.providePermissionRepository()
            .getSystemPermissionListFetchToSingle(systemFetchRequestBody), BiFunction { _, u -> u }
        ).subscribe({ result ->
            var readAloudContent = false
            var personalizedBixby = false

            // If several entries carry the same code, the last one read wins. Codes missing from
            // the result leave both flags false.
            for (item in result) {
                for (permission in item.permissions) {
                    if (permission.permissionCode == 101) {
                        readAloudContent = (permission.permissionState == "ALLOWED")
                    } else if (permission.permissionCode == 103) {
                        personalizedBixby = (permission.permissionState == "DENIED")
                    }
                }
            }

            // The flags are sent as strings, matching the string fields updatePrivacySetting
            // reads. audioRecordingReview is null when no terms of that type are stored.
            val settings = PrivacySettings(
                audioRecordingReview = getAudioRecordingReview(),
                readAloudContent = readAloudContent.toString(),
                personalizedBixby = personalizedBixby.toString()
            )

            Log.Wear.i(TAG, "sync PrivacySetting $settings")

            // Replies on a fixed path to the node that asked; the delivery outcome is only logged.
            Wearable.getMessageClient(context).sendMessage(
                nodeId,
                "/bixby/bixbyvoice/privacysettings/GET",
                Gson().toJson(settings).toByteArray()
            ).addOnCompleteListener {
                Log.Wear.i(TAG, "send PrivacySetting(${it.isSuccessful})")
            }
        }, { e ->
            Log.Wear.e(TAG, e.message)
        })
    }

    /**
     * Pairs the url and version of the latest stored terms of this type with the local
     * allow_voice_data_review flag, turned into a string. Returns null when no such terms exist.
     */
    fun getAudioRecordingReview(): PrivacySettings.AudioRecordingReview? {
        // from tnc
        val tnc = ProvisionDataManager.getLatestTnc("glbAudioRecordingReview")
        if (tnc != null) {
            return PrivacySettings.AudioRecordingReview(
                tnc.url,
                tnc.version,
                SettingsDataManager.getBoolean("allow_voice_data_review").toString()
            )
        }
        return null
    }

    /**
     * Handles the device-name action by asking the provisioning repository for companion
     * registration; the outcome is only logged.
     */
    @SuppressLint("CheckResult")
    fun updateDeviceName() {
        Log.Wear.i(TAG, "updateDeviceName")
        InjectionMember.provideProvisionRepository()
            .requestRegistrationCompanion()
            .subscribe({
                Log.Wear.i(TAG, "succeed to update device name")
            }, { e ->
                Log.Wear.e(TAG, e.message)
            })
    }

    /**
     * A null parse result skips everything. Each !! is guarded by the isNullOrEmpty check on the
     * same field just before it.
     */
    fun syncSettingsWithData(context: Context, data: String) {
        Log.Wear.i(TAG, "syncSettingsWithData")
        // language / speakingStyle / tormeVan / voiceResponse / speakSeamlessly
        val settings = Gson().fromJson(data, Settings::class.java)
        // Only the first non-empty field is applied, in the order language, speakingStyle,
        // tormeVan, voiceResponse, speakSeamlessly. For example, a payload with both language
        // and tormeVan updates only the language. Here doDeviceUpdate is always true.
        settings?.run {
            if (!language.isNullOrEmpty()) {
                syncAndNotify(context, listOf(SettingItem("bixby_locale", settings.language!!)), true)
            } else if (!speakingStyle.isNullOrEmpty()) {
                syncAndNotify(context, listOf(SettingItem("feedback_voice_style", settings.speakingStyle!!)), true)
            } else if (!tormeVan.isNullOrEmpty()) {
                syncAndNotify(context, listOf(SettingItem("voice_wakeup", settings.tormeVan!!)), true)
            } else if (!voiceResponse.isNullOrEmpty()) {
                syncAndNotify(context, listOf(SettingItem("voice_feedback_enable", settings.voiceResponse!!)), true)
            } else if (!speakSeamlessly.isNullOrEmpty()) {
                syncAndNotify(context, listOf(SettingItem("speak_seamlessly", settings.speakSeamlessly!!)), true)
            }
        }
    }

    /**
     * Applies the items, then broadcasts PUSH_RECEIVED with the changed keys as extras, but only
     * if at least one value changed, so a push with no changes causes no refresh. The broadcast
     * goes through LocalBroadcastManager, so only receivers in this process see it.
     */
    fun syncAndNotify(context: Context, settingItems: List<SettingItem>, doDeviceUpdate: Boolean) {
        val bundle = syncSettingData(settingItems, doDeviceUpdate)
        if (!bundle.isEmpty) {
            Log.Wear.i(TAG, "refresh screen: $bundle")
            val intent = Intent("com.samsung.android.bixby.settings.action.PUSH_RECEIVED")
            intent.putExtras(bundle)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * Fetches the server's full setting list for this service on device type watch and applies it
     * with doDeviceUpdate false, unlike the pushed-data path, which passes true. The error branch
     * only logs.
     */
    fun syncSettingsDataIfServerValueIsChanged(context: Context) {
        Log.Wear.i(TAG, "syncSettingsDataIfServerValueIsChanged")
        InjectionMember.provideSettingRepository()
            .getSettingsPerDevice(ProvisionDataManager.getServiceId(), "watch")
            .subscribe({ settingItems ->
                syncAndNotify(context, settingItems, false)
            }, { e ->
                Log.Wear.e(TAG, "getSettingsPerDevice ERROR: ${e.message}")
            })
    }

    /**
     * Compares each known item with its stored value and writes only on a difference, adding the
     * name with an empty string to the returned Bundle as a changed marker. Names outside the five
     * constants are skipped. last_synced_time is stamped before the loop, even for an empty list
     * or when nothing changes.
     */
    fun syncSettingData(settingItems: List<SettingItem>, doDeviceUpdate: Boolean): Bundle {
        Log.Wear.i(TAG, "syncSettingData $settingItems $doDeviceUpdate")

        val bundle = Bundle()
        SettingsDataManager.setLong("last_synced_time", System.currentTimeMillis())

        settingItems.forEach {
            val name = it.name
            val value = it.value
            when (name) {
                SETTING_OUTPUT_LANGUAGE -> {
                    val curValue = SettingsDataManager.getString(SETTING_OUTPUT_LANGUAGE)
                    if (curValue != value) {
                        SettingsDataManager.setLanguage(value, doDeviceUpdate)
                        bundle.putString(SETTING_OUTPUT_LANGUAGE, "")
                        // A language change also reapplies the Bixby locale in the application
                        // context and reports the new language to the server. The result of that
                        // request is not observed.
                        CommonUtils.applyBixbyLocale(CommonContextHolder.getApplicationContext())

                        InjectionMember.provideSettingRepository()
                            .updateDeviceLanguage(ProvisionDataManager.getServiceId(), value)
                            .subscribe()
                    }
                }
                SETTING_SPEAKING_STYLE -> {
                    val curValue = SettingsDataManager.getString(SETTING_SPEAKING_STYLE)
                    if (curValue != value) {
                        SettingsDataManager.setString(SETTING_SPEAKING_STYLE, value, doDeviceUpdate)
                        bundle.putString(SETTING_SPEAKING_STYLE, "")
                    }
                }
                SETTING_VOICE_FEEDBACK -> {
                    val curValue = SettingsDataManager.getInt(SETTING_VOICE_FEEDBACK)
                    // toInt throws NumberFormatException for non-numeric text such as "on", which
                    // stops processing of the remaining items.
                    if (curValue != value.toInt()) {
                        SettingsDataManager.setInt(SETTING_VOICE_FEEDBACK, value.toInt(), doDeviceUpdate)
                        bundle.putString(SETTING_VOICE_FEEDBACK, "")
                    }
                }
                KEY_SETTING_VOICE_WAKEUP -> {
                    val curValue = SettingsDataManager.getBoolean(KEY_SETTING_VOICE_WAKEUP)
                    // toBoolean treats only "true" in any case as true, so "1" or "yes" counts as
                    // false. For example, a stored true with value "1" writes false and marks the
                    // key changed.
                    if (curValue != value.toBoolean()) {
                        SettingsDataManager.setBoolean(KEY_SETTING_VOICE_WAKEUP, value.toBoolean(), doDeviceUpdate)
                        bundle.putString(KEY_SETTING_VOICE_WAKEUP, "")
                    }
                }
                SETTING_SPEAK_SEAMLESSLY -> {
                    val curValue = SettingsDataManager.getBoolean(SETTING_SPEAK_SEAMLESSLY)
                    if (curValue != value.toBoolean()) {
                        SettingsDataManager.setBoolean(SETTING_SPEAK_SEAMLESSLY, value.toBoolean(), doDeviceUpdate)
                        bundle.putString(SETTING_SPEAK_SEAMLESSLY, "")
                    }
                }
            }
        }

        return bundle
    }
}
