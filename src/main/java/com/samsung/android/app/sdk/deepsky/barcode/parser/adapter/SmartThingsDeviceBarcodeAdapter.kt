/*
 * Describes a decoded device-pairing barcode. The title and body are resource templates filled
 * with an app name chosen by country, and the one action connects the device using the parsed
 * result. The name is resolved again on every title or body call. The country check reads the
 * telephony service and falls back to the system locale.
 */
package com.samsung.android.app.sdk.deepsky.barcode.parser.adapter

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import com.samsung.android.app.sdk.deepsky.barcode.R
import com.samsung.android.app.sdk.deepsky.barcode.action.ConnectSmartThingsAction
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.google.zxing.client.result.ParsedResult
import java.util.Locale

class SmartThingsDeviceBarcodeAdapter(context: Context, private val parsedResult: ParsedResult) :
    BarcodeParsedResult {
    private val appContext: Context = context.applicationContext

    /**
     * @return true if the SIM, network or system locale country is China
     */
    private fun isSmartThingsInChina(context: Context): Boolean {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        var countryCode: String? = ""
        // Without a telephony service the code stays empty, so the comparison below returns false
        // and the default name is used.
        if (tm != null) {
            countryCode = tm.simCountryIso
            // Each source counts only if it is non-null and non-empty. For example, with no SIM
            // the SIM code is empty, so the network code is tried, then the first system locale's
            // country.
            if (countryCode == null || "" == countryCode) {
                countryCode = tm.networkCountryIso
                if (countryCode == null || "" == countryCode) {
                    countryCode = Resources.getSystem().configuration.locales[0].country
                }
            }
        }
        return "CN" == countryCode!!.uppercase(Locale.getDefault())
    }

    private fun getAppName(context: Context): String {
        val appName: String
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
        appContext.getString(R.string.barcode_title_smarthings_device, getAppName(appContext))
    override fun getBodyTts(): String =
        getBody()
    override fun getActions(): List<Action> =
        arrayListOf(
            ConnectSmartThingsAction(appContext, parsedResult)
        )
}
