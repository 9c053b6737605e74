/*
 * Serializable record of an application's name, package, version and minimum version, each with a
 * numeric code, plus its language.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.vo

import kotlinx.serialization.Serializable

@Serializable
data class Application(
    var appName: String? = null,
    var packageName: String? = null,
    var version: String? = null,
    var versionCode: Long = 0,
    var minVersion: String? = null,
    var minVersionCode: Long = 0,
    var language: String? = null,
    var languageCode: String? = null,
)
