/*
 * Immutable record pairing one QuickCommandSimple with device type, name and four icon strings;
 * equality compares every field.
 */
package com.samsung.sdk.bixby.voice.quickcommand.remote.data

data class QuickCommandResponse(
    val id: String,
    val deviceType: String,
    val deviceTypeName: String,
    val deviceIcon: String,
    val deviceIconV2: String,
    val deviceDarkIcon: String,
    val deviceLightIcon: String,
    val quickCmd: QuickCommandSimple
)
