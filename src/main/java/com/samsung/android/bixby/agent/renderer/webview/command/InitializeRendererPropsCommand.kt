/*
 * Builds the renderer's initial settings as one JSON object and wraps it in a
 * VivRenderer.initialize(...) call. It combines build type, locale, device name, dark mode,
 * region, clock format and orientation with fixed feature flags. The script is computed once, at
 * construction, so it keeps the values read at that moment.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.text.format.DateFormat
import android.webkit.ValueCallback

import com.samsung.android.bixby.agent.common.util.LocaleUtils

import com.samsung.android.bixby.agent.device.DeviceInfo

import java.util.Locale

import jsbridge.JsCallback

import json.JsonObjectBuilder

import com.samsung.android.bixby.agent.location.LocationProvider

import com.samsung.android.bixby.agent.common.logging.LogModule

import parsing.JsonParser

/*
  {
    lnf: 'FLEXIBLE',
    locale: "LOCALE",
    debug: boolean,
    ...
  }
* */
class InitializeRendererPropsCommand(context: Context, callback: JsCallback) : WebViewScript() {
    override val callback: ValueCallback<*> = callback
    override val script =
        with(JsonObjectBuilder()) {
            val buildType = Build.TYPE
            LogModule.Renderer.debug(TAG, "rendererInitProps: $buildType")

            // Look & Feel
            putString("lnf", "FLEXIBLE")
            putString("locale", LocaleUtils.currentLocale())
            // Only the "eng" and "userdebug" build types turn debug on; any other value, such as
            // "user", gives false.
            putBoolean(
                "debug",
                ("eng" == buildType || "userdebug" == buildType)
            )
            putString(
                "device",
                DeviceInfo.deviceName()
            )
            putBoolean("enablePageTransitionAnimation", true)
            putBoolean("enablePageEventQueue", true)

            putBoolean("detectOrientation", false)
            putString("theme", (if (DeviceInfo.isDarkMode(context)) "DARK" else "LIGHT").uppercase(Locale.ROOT))
            putBoolean("enableEnhancedListNavigation", true)
            putNumber(3, "hefVersion")

            // The location provider's region comes first, with the device MCC as fallback; if both
            // are empty, location is sent as null.
            var region = LocationProvider.currentRegion()
            if (region.isEmpty()) {
                region = DeviceInfo.getMcc(context)
            }
            // A non-empty region becomes one of two labels: exactly "460" or "461" give
            // {"region":"CN"}, and any other value, such as "310", gives "NON_CN". The text is
            // then parsed back into an object.
            val locationJson = if (region.isEmpty()) {
                LogModule.Renderer.debug(TAG, "currentLocation.region unknown")
                "null"
            } else {
                "{\"region\":\"${if (TextUtils.isEmpty(region))
                    "NON_CN" else if ("460" == region || "461" == region) "CN" else "NON_CN"}\"}"
            }
            putObject("location", if ("null" == locationJson) null else JsonParser.parse(locationJson).toJsonObject())

            putBoolean(
                "useAmPm",
                !DateFormat.is24HourFormat(context)
            )
            putBoolean("enableRequestIdValidation", false)
            putBoolean("enableAudioControl", true)
            // 20.0 / 80.0 evaluates to 0.25, the number stored.
            putNumber(20.0 / 80.0, "historyMaxHours")
            putNumber(10, "historyMaxTurns")
            putString("screenOrientation", run {
                // Any orientation other than portrait, including an undefined one, is reported as
                // LANDSCAPE.
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    "PORTRAIT".uppercase(Locale.ROOT)
                } else {
                    "LANDSCAPE".uppercase(Locale.ROOT)
                }
            })
            putBoolean("enableTouchRecoilEffect", true)

            // The builder's string form is both logged and embedded as the argument of
            // VivRenderer.initialize, so it has to be valid JSON.
            LogModule.Renderer.debug(TAG, "Renderer will be initialized with: initProps = $this")
            "VivRenderer.initialize($this)"
        }

    private companion object {
        private const val TAG = "InitializeRendererPropsCommand"
    }
}
