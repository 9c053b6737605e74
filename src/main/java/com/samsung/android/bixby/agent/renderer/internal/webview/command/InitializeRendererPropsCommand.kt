/*
 * Builds the one-time initialization script that passes device, locale, theme, region, clock
 * format, orientation, font and accessibility settings to VivRenderer.initialize as a single JSON
 * object. Every value is read once in init from the Context and helper readers, so the script
 * reflects the device at construction time. A later theme or orientation change needs a new
 * command instance. The supplied callback is exposed unchanged.
 */
package com.samsung.android.bixby.agent.renderer.internal.webview.command

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.text.format.DateFormat
import settings.SettingsReader
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.samsung.android.bixby.agent.renderer.api.command.WebViewScript
import com.samsung.context.sdk.samsunganalytics.internal.sender.b_2
import bridge.NonNullFilter
import common.ActivityStarter

class InitializeRendererPropsCommand(context: Context, callback: NonNullFilter) :
    WebViewScript() {
    override val callback: NonNullFilter = callback

    override val script: String

    init {
        AppLogger.Renderer.info(
            CLASS_NAME,
            "rendererInitProps: " + Build.TYPE
        )
        val rendererInitProps = JsonObject()
        rendererInitProps.addProperty("lnf", "FLEXIBLE")
        rendererInitProps.addProperty("locale", b_2.G())
        rendererInitProps.addProperty(
            "debug",
            "eng" == Build.TYPE || "userdebug" == Build.TYPE
        )
        rendererInitProps.addProperty("device", ActivityStarter.getDevice())
        rendererInitProps.addProperty("enablePageTransitionAnimation", true)
        rendererInitProps.addProperty("enablePageEventQueue", true)
        rendererInitProps.addProperty("detectOrientation", false)
        // Night mode yields DARK and anything else yields LIGHT; uppercasing leaves both
        // unchanged.
        val theme: String = if (ActivityStarter.isNightMode(context)) "DARK" else "LIGHT"
        rendererInitProps.addProperty("theme", theme.uppercase())
        rendererInitProps.addProperty("enableEnhancedListNavigation", true)
        rendererInitProps.addProperty("hefVersion", 3)
        // The region setting takes precedence; the MCC from the context is used only when that
        // setting is empty.
        var currentRegion = SettingsReader.getRegion()
        if (currentRegion.isEmpty()) {
            currentRegion = ActivityStarter.getMcc(context)
        }
        // location stays the text "null" when both sources are empty, which sends a JSON null.
        // Otherwise region "460" or "461" becomes CN, and any other value, e.g. "123", becomes
        // NON_CN.
        var location = "null"
        if (currentRegion.isEmpty()) {
            AppLogger.Renderer.info(CLASS_NAME, "currentLocation.region unknown")
        } else {
            location = "{\"region\":\"" + (if (!TextUtils.isEmpty(currentRegion) && ("460" == currentRegion || "461" == currentRegion)) "CN" else "NON_CN") + "\"}"
        }
        // The string is parsed back into a JsonObject so it nests as an object rather than a
        // quoted string.
        rendererInitProps.add(
            "location",
            if ("null" == location
            ) null else JsonParser.parseString(location).asJsonObject
        )
        // useAmPm is the inverse of the system 24-hour setting.
        rendererInitProps.addProperty(
            "useAmPm",
            !DateFormat.is24HourFormat(context)
        )
        rendererInitProps.addProperty("enableRequestIdValidation", true)
        rendererInitProps.addProperty("enableAudioControl", true)
        rendererInitProps.addProperty("historyMaxHours", 0.25)
        rendererInitProps.addProperty("historyMaxTurns", 10)
        // Any orientation other than portrait, including undefined, is reported as LANDSCAPE.
        val orientation = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                "PORTRAIT".uppercase()
            } else {
                "LANDSCAPE".uppercase()
            }
        rendererInitProps.addProperty("screenOrientation", orientation)
        rendererInitProps.addProperty("enableTouchRecoilEffect", true)
        val fontFile = ActivityStarter.getFontFile()
        // Custom fonts are enabled only when a font file is returned, has a parent directory and
        // exists on disk.
        rendererInitProps.addProperty(
            "enableCustomFont",
            fontFile != null && fontFile.parentFile != null && fontFile.exists()
        )
        rendererInitProps.addProperty(
            "highContrastMode",
            ActivityStarter.isHighContrastMode(context)
        )
        AppLogger.Renderer.debug(
            CLASS_NAME,
            "Renderer will be initialized with: initProps = $rendererInitProps"
        )
        // Gson renders the object as compact JSON, so the script is a direct call with an object
        // literal argument.
        this.script = "VivRenderer.initialize($rendererInitProps)"
    }

    companion object {
        private const val CLASS_NAME = "InitializeRendererPropsCommand"
    }
}
