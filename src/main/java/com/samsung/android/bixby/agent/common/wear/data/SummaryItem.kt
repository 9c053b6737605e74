/*
 * Holds one request's identifiers, user details, versions and utterance as plain strings; every
 * one of the eighteen fields defaults to an empty string, so an instance can be built with only
 * the known fields.
 */
package com.samsung.android.bixby.agent.common.wear.data

data class SummaryItem(
    val conversationId: String = "",
    val requestId: String = "",
    val serviceId: String = "",
    val viewPortId: String = "",
    val userId: String = "",
    val userName: String = "",
    val bixbyVersion: String = "",
    val cesHostName: String = "",
    val storeCountry: String = "",
    val canTypeId: String = "",
    val timeStamp: String = "",
    val timeZone: String = "",
    val bixbyServiceVersion: String = "",
    val bixbyWakeupVersion: String = "",
    val userType: String = "",
    val capsuleId: String = "",
    val utterance:String = "",
    val revision:String = ""
)
