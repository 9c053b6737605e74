/*
 * Carries launch, window and display-mode flags read from JSON through Gson, with each property
 * bound to the key of the same name. Every field is nullable, so a key missing from the JSON
 * leaves its property null.
 */
package com.samsung.android.bixby.agent.core.ext.responsehandlers.dedicated.clientfunctioncall.data

import com.google.gson.annotations.SerializedName

data class Payload(
    @SerializedName("isAppLaunch") val isAppLaunch: Boolean?,
    @SerializedName("isSkipToContinuousConversation") val isSkipToContinuousConversation: Boolean?,
    @SerializedName("appDisplayModeBeforeExecution") val appDisplayModeBeforeExecution: String?,
    @SerializedName("forcedAppDisplayMode") val forcedAppDisplayMode: String?,
    @SerializedName("needNewWindow") val needNewWindow: Boolean?,
)
