/*
 * Lists the package names for speech recognition, translation and TTS for each language code, read
 * from ondevicePkgName, transPkgName and ttsPkgs; every field may be null.
 */
package com.samsung.android.bixby.agent.app.capsule.vo

import com.google.gson.annotations.SerializedName

data class LangPackConfig(
    val languageCode: String?,
    @SerializedName("ondevicePkgName")
    val asrPackageName: String?,
    @SerializedName("transPkgName")
    val translationPackageName: String?,
    @SerializedName("ttsPkgs")
    val ttsPackages: List<TtsPackage>?
)
