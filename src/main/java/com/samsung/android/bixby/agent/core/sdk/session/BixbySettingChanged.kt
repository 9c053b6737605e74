/*
 * Singleton SessionEvent carrying no data; its toString yields its name.
 */
package com.samsung.android.bixby.agent.core.sdk.session

data object BixbySettingChanged : SessionEvent
