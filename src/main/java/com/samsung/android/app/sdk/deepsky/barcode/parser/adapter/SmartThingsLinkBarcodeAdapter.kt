/*
 * Describes a decoded device link barcode. The title and body are resource templates filled with
 * an app name that depends on the device's country, and the spoken body equals the shown body. The
 * single action opens the link in the parsed result. The app name is looked up again on every
 * title or body call.
 */
package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import com.samsung.android.app.sdk.deepsky.barcode.R
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.uri.LinkOpenAction
import com.google.zxing.client.result.ParsedResult
import java.util.Locale

class SmartThingsLinkBarcodeAdapter(context: Context, private val parsedResult: ParsedResult) :
    BarcodeParsedResult {
    private val appContext: Context = context.applicationContext

    /**
     * @return true if the SIM, network or system locale country is China
     */
    private fun isSmartThingsInChina(context: Context): Boolean {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        var countryCode: String? = ""
        if (tm != null) {
            countryCode = tm.simCountryIso
            if (countryCode == null || "" == countryCode) {
                countryCode = tm.networkCountryIso
                if (countryCode == null || "" == countryCode) {
                    countryCode = Resources.getSystem().configuration.locales[0].country
                }
            }
        }
        // The code is uppercased before comparing, so a lowercase ISO code such as "cn" from the
        // telephony service still matches. Any other code, or an empty one, selects the default
        // app name.
        return "CN" == countryCode!!.uppercase(Locale.getDefault())
    }

    private fun getAppName(context: Context): String {
        val appName: String
        // Only a China result picks the alternate name resource; every other country gets the
        // default one.
        if (isSmartThingsInChina(context)) {
            appName = context.getString(R.string.barcode_samsung_connect)
        } else {
            appName = context.getString(R.string.barcode_smartthings)
        }
        return appName
    }

    override fun getTitle(): String =
        appContext.getString(
            R.string.barcode_title_smarthings_link,
            getAppName(appContext)
        )
    override fun getBody(): String =
        appContext.getString(R.string.barcode_body_smarthings_link, getAppName(appContext))
    override fun getBodyTts(): String =
        getBody()
    override fun getActions(): List<Action> =
        arrayListOf(
            LinkOpenAction(appContext, parsedResult)
        )
}
