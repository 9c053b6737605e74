/*
 * Carries eight non-null string fields with no defaults, so each must be passed at construction.
 */
package com.samsung.android.bixby.agent.capsulehint.repository.vo

data class TargetDeviceInfo(
    val bixbyLanguageCode: String,
    val bixbyServiceId: String,
    val bixbyVersion: String,
    val csc: String,
    val deviceModelName: String,
    val deviceSubtype: String,
    val deviceType: String,
    val mcc: String
)
