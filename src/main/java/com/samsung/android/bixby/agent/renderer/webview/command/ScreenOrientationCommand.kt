/*
 * Posts setOptions with screenOrientation set to the enum constant's name in upper case.
 * Locale.ROOT keeps that case mapping the same whatever the device locale.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import json.JsonObjectBuilder

import java.util.Locale

import com.samsung.android.bixby.agent.renderer.ScreenOrientation

class ScreenOrientationCommand(orientation: ScreenOrientation) : JsonScript("setOptions") {
    override val isPending = true
    override val args = listOf(with(JsonObjectBuilder()) {
        putString("screenOrientation", orientation.name.uppercase(Locale.ROOT))
        this
    })
}
