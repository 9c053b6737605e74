package com.samsung.sdk.bixby.voice.onboarding.repository.vo

import com.bumptech.glide.e_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import packageinfo.PackageVersions

@Serializable
data class OnDeviceBixby(
    @SerialName("mApplicationList") val applicationList: MutableList<Application> = mutableListOf(),
    @SerialName("mTtsList") val ttsList: MutableList<Tts> = mutableListOf(),
    @SerialName("mMultipleTtsList") val multipleTtsList: MutableList<Application> = mutableListOf(),
    @SerialName("mLanguageCode") var languageCode: String = "",
) {
    fun addApplication(application: Application) {
        applicationList.add(application)
    }

    fun addTts(tts: Tts) {
        ttsList.add(tts)
    }

    fun addMultipleTts(multipleTts: Application) {
        multipleTtsList.add(multipleTts)
    }

    fun getDefaultTtsProfile(): String? {
        // The first default entry wins. Returns null when the list is empty or none is default.
        return ttsList.firstOrNull { it.isDefault }?.serverProfile
    }

    /**
     * Gets update type.
     *
     * @return the highest update type among applications with a newer version, or 0 if there is none.
     */
    fun getUpdateType(): Int {
        // The fold starts at 0, so an empty or fully up-to-date list yields 0 and negative types
        // never win. For example, newer apps with types 2 and 1 yield 2.
        return applicationList.filter {
            // This check runs once per application, so an empty list returns 0 without throwing.
            if (e_2.c == null) throw IllegalStateException("PackageInfo not injected yet!")
            it.versionCode > PackageVersions.getVersionCode(it.packageName)
        }
            .map { it.updateType }.fold(0) { max, type -> if (max < type) type else max }
    }

    /**
     * Gets updated package names.
     *
     * @param ttsProfile TTS profile
     * @return List of package names which needs update
     */
    fun getUpdatedPackages(ttsProfile: String?): List<String> {
        val updated = mutableListOf<String>()
        getUpdated(ttsProfile) {
            updated.add(it.packageName)
        }
        return updated
    }

    /**
     * Gets deep link contents for all updated appications.
     *
     * @param ttsProfile TTS profile to check updates for
     * @return Deep link contents
     */
    fun getUpdatedDeepLinkContents(ttsProfile: String?): List<String> {
        val updated = mutableListOf<String>()
        getUpdated(ttsProfile) {
            updated.add(it.deepLinkContent)
        }
        return updated
    }

    private fun getUpdated(ttsProfile: String?, action: (Application) -> Unit) {
        // A null profile skips every TTS entry. Otherwise only TTS entries whose serverProfile
        // matches exactly and that still need an update are taken.
        val updateTtsList = ttsList.filter { ttsProfile != null && it.serverProfile == ttsProfile }
            .filter { it.updateType != 0 }
        // TTS entries are passed before applications, so callers get TTS packages first.
        updateTtsList.forEach { action(it) }

        applicationList.filter { it.updateType != 0 }
            .forEach { action(it) }
    }

    /**
     * Checks if a TTS with the given profile is available.
     *
     * @param ttsProfile TTS profile
     * @return `true` if supported, otherwise `false`.
     */
    fun isTtsSupported(ttsProfile: String): Boolean {
        // This matches exactly and ignores whether an update is needed.
        return ttsList.any { it.serverProfile == ttsProfile }
    }

    /**
     * Common information for on-device Bixby features.
     *
     * @property packageName Package name of the application.
     * @property deepLinkContent Deep link content for app update.
     * @property versionCode Version code of the application.
     * @property size Application size
     * @property updateType Update type
     */
    @Serializable
    open class Application {
        @SerialName("mPackageName")
        var packageName: String = ""

        @SerialName("mDeepLinkContent")
        var deepLinkContent: String = ""

        @SerialName("mVersionCode")
        var versionCode: Long = 0

        @SerialName("mSize")
        var size: String = ""

        // Reports no update once the installed version is already up to date.
        @SerialName("mUpdateType")
        var updateType: Int = 0
            get() {
                if (e_2.c == null) throw IllegalStateException("PackageInfo not injected yet!")
                // Every read of updateType throws IllegalStateException until e_2.c is set. That
                // includes the filters in getUpdated and the map in getUpdateType.
                return if (versionCode <= PackageVersions.getVersionCode(packageName)) 0 else field
            }
    }

    /**
     * Multiple languages TTS information.
     *
     * @property serverProfile Server profile
     * @property isDefault `true` if this TTS is default, otherwise `false`.
     */
    @Serializable
    class Tts : Application() {
        @SerialName("mServerProfile") var serverProfile: String = ""
        @SerialName("mIsDefault") var isDefault: Boolean = false
    }
}
