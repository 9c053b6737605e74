/*
 * Describes one target device by language, service ID, version, CSC, model, subtype, type and
 * optional MCC, in a serializable form. The values come either from a Device through the secondary
 * constructor or from the running device through currentTargetDeviceInfo. Each access to
 * currentTargetDeviceInfo reads debug config, SDK dependency helpers and Build.MODEL afresh and
 * builds a new instance.
 */
package com.samsung.sdk.bixby.voice.settings.repository.companionrepository.vo.common

import android.os.Build
import com.samsung.sdk.bixby.voice.settings.repository.memberrepository.vo.settings.Device
import config.DebugConfigReader
import dependencies.SdkDependencies
import deviceinfo.ActivityStarter
import kotlinx.serialization.Serializable
import onboarding.Callback
import packageinfo.EnabledCapsuleMapper

@Serializable
class TargetDeviceInfo(
    var bixbyLanguageCode: String,
    var bixbyServiceId: String,
    var bixbyVersion: String,
    var csc: String,
    var deviceModelName: String,
    var deviceSubtype: String,
    var deviceType: String,
    var mcc: String? = null,
) {
    /**
     * Copies fields one to one, mapping bixbyLocale to the language code and deviceModel to the
     * model name.
     */
    constructor(device: Device) : this(
        bixbyLanguageCode = device.bixbyLocale,
        bixbyServiceId = device.serviceId,
        bixbyVersion = device.bixbyVersion,
        csc = device.csc,
        deviceModelName = device.deviceModel,
        deviceSubtype = device.deviceSubtype,
        deviceType = device.deviceType,
        mcc = device.mcc,
    )

    /**
     * Leaves out service ID, version and subtype, so this string shows only language, model, type,
     * CSC and MCC.
     */
    override fun toString(): String =
        "TargetDeviceInfo[bixbyLanguageCode: $bixbyLanguageCode, deviceModelName: $deviceModelName, deviceType: $deviceType, csc: $csc, mcc: $mcc]"

    companion object {
        val currentTargetDeviceInfo: TargetDeviceInfo
            get() {
                // Each dependency access fails if it has not been initialized yet.
                val bixbyLanguageCode = DebugConfigReader.read("bixby_locale")
                // Each bare SdkDependencies read runs that check for its module just before the
                // matching helper is called; the value read is discarded.
                SdkDependencies.onboarding
                val bixbyServiceId = Callback.serviceId()
                SdkDependencies.packageInfo
                val bixbyVersion = EnabledCapsuleMapper.getVersionName()
                SdkDependencies.deviceInfo
                val csc = ActivityStarter.getSalesCode()
                SdkDependencies.deviceInfo
                // A null model becomes an empty string so the non-null field can still be filled.
                val deviceModelName = Build.MODEL ?: ""
                SdkDependencies.deviceInfo
                val deviceSubtype = ActivityStarter.deviceSubtype()
                SdkDependencies.deviceInfo
                val deviceType = ActivityStarter.deviceType()
                // mcc is not passed, so this snapshot always has a null MCC.
                return TargetDeviceInfo(
                    bixbyLanguageCode,
                    bixbyServiceId,
                    bixbyVersion,
                    csc,
                    deviceModelName,
                    deviceSubtype,
                    deviceType
                )
            }
    }
}
