/*
 * Builds help-page URLs for the contact-us flow from device, locale, account and carrier data.
 * buildUrl puts together scheme and host, a fixed path, service and channel parameters, the page's
 * target path, country, language, model and version fields, an optional account id, and mcc, mnc
 * and carrier name. The result is cached on the HelpPageType constant. The cache is never cleared,
 * so later calls return the first URL even if the locale, SIM or account has changed since.
 */
package com.samsung.android.bixby.settings.main.general.contactus

import android.content.Context
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.pkg.PackageUtils
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager
import com.samsung.android.bixby.agent.location.util.Vendor
import java.util.Locale

object ContactUsUtil {
    /**
     * Each constant holds the target path passed as the targetUrl query parameter.
     */
    enum class HelpPageType(val targetUrl: String) {
        Faq("/faq/searchFaq.do"), ContactUs("/ticket/createQuestionTicket.do"), MyQuestion("/ticket/searchTicketList.do");

        /**
         * Shared process-wide because enum constants are singletons; written only by buildUrl.
         */
        var urlCache: String? = null
    }

    private fun getAgreedMcc(): String {
        return ProvisionDataManager.getAgreedMcc()
    }

    private fun appendCommonParams(context: Context, uriBuilder: Uri.Builder) {
        val mcc = getAgreedMcc()
        // Falls back to an empty string when the SIM reports no MNC.
        val mnc = if (DeviceInfoUtils.getMncFromSim(context) != null) DeviceInfoUtils.getMncFromSim(context) else ""
        val brandNm = getCarrierName(context)

        uriBuilder.appendQueryParameter("mcc", mcc)
        uriBuilder.appendQueryParameter("mnc", mnc)
        uriBuilder.appendQueryParameter("brandNm", brandNm)
    }

    /**
     * Upper-cases the vendor country ISO and maps "KO" and "WW" to "KR". A null ISO stays null.
     */
    private val countryCode: String?
        get() {
            var country = Vendor.getPropertyControl().getCountryIso()?.uppercase(Locale.getDefault())
            if ("KO" == country || "WW" == country) {
                country = "KR"
            }
            return country
        }

    // Falls back to the full lower-case language tag; each match replaces the value that later codes are checked against
    private val languageCode: String
        get() {
            val languageCodeList = arrayOf(
                "en_gb", "ar_ae", "bg", "cs", "zh_hk", "zh_cn", "zh_tw", "hr", "da", "nl", "en_us", "et", "fi", "fr_ca", "fr_fr", "gd", "de", "el",
                "iw", "hu", "id", "it", "ja", "kk", "ko", "lv", "lt", "mk", "ms", "no", "fa", "pl", "pt_latn", "pt_pt", "ro", "ru", "sr", "sk",
                "sl", "es_latn", "es_es", "sv", "th", "tr", "uk", "uz", "vi"
            )

            val revLanCode = Locale.getDefault().toLanguageTag().lowercase(Locale.getDefault()).replace('-', '_')
            var language = revLanCode
            // Locale tags are lower-cased with hyphens turned into underscores here. For example,
            // "ko_kr" contains "ko" and becomes "ko", and no later code is contained in "ko".
            for (code in languageCodeList) {
                if (language.contains(code)) {
                    language = code
                }
            }
            return language
        }

    /**
     * Returns the registered network operator's display name from TelephonyManager.
     */
    private fun getCarrierName(context: Context): String {
        val carrierName = getTelephonyManager(context).networkOperatorName
        return carrierName
    }

    private fun getTelephonyManager(context: Context): TelephonyManager {
        return context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    /**
     * Test mode is chosen by the presence of a marker folder in external storage, checked each
     * time a URL is built for the first time.
     */
    private fun isTestServer(): Boolean {
        return CommonUtils.isExternalFolderExists("/go_to_bixby.test")
    }

    // Builds the help page URL for the given type once and caches it on the type
    fun buildUrl(context: Context, type: HelpPageType): String? {
        if (type.urlCache == null) {
            val uriBuilder = Uri.Builder()

            // base uri
            if (isTestServer()) {
                LogModule.Settings.info("ContactUsUtil", "Generate the test server url.")
                uriBuilder.scheme("http")
                // The encoded authority keeps the port as given, and country is fixed to KR for
                // the test host.
                uriBuilder.encodedAuthority("help.example:8080")
                uriBuilder.appendQueryParameter("_common_country", "KR")
            } else {
                uriBuilder.scheme("https")
                uriBuilder.authority("help.example")
                uriBuilder.appendQueryParameter("_common_country", countryCode)
            }
            uriBuilder.path("/csweb/auth/gosupport.do")
            uriBuilder.appendQueryParameter("serviceCd", "bixbyv20")
            uriBuilder.appendQueryParameter("targetUrl", type.targetUrl)
            uriBuilder.appendQueryParameter("_common_lang", languageCode)
            uriBuilder.appendQueryParameter("chnlCd", "ODC")
            uriBuilder.appendQueryParameter("dvcModelCd", Build.MODEL)
            uriBuilder.appendQueryParameter("odcVersion", "Bixby" + PackageUtils.getOwnVersionName())
            uriBuilder.appendQueryParameter("dvcOSVersion", "Android" + Build.VERSION.RELEASE)

            // retrieve user info
            val accountId = SaHelper.getAccountId()
            // The account parameter is added only when an account id is available.
            if (accountId != null) {
                uriBuilder.appendQueryParameter("saccountID", accountId)
            }

            // The carrier parameters are appended last, after the account id.
            appendCommonParams(context, uriBuilder)
            type.urlCache = uriBuilder.toString()
        }
        return type.urlCache
    }
}
