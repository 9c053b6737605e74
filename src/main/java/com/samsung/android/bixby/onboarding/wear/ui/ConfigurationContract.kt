/*
 * Defines the contract between a configuration screen and its presenter: the presenter loads data
 * through a Context and answers by calling either View.onLoadData or View.onError with one of the
 * listed errors. The companion object holds shared lookup data for choosing a language: a
 * tag-to-tag mapping table and a list of code strings.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.content.Context
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage
import com.samsung.android.bixby.onboarding.wear.ui.base.BasePresenter
import com.samsung.android.bixby.onboarding.wear.ui.base.ErrorContract

interface ConfigurationContract {
    /**
     * Each constant carries a distinct code from 0 through 9, and as an ErrorContract it can be
     * handed to View.onError.
     */
    enum class Error(val code: Int) : ErrorContract {
        NETWORK_UNAVAILABLE(0x0000),
        TOKEN_NEEDED(0x0001),
        REQUEST_TOKEN_FAILED(0x0002),
        VOICE_SERVICE_OFF(0x0003),
        VOICE_SERVICE_OFF_BY_MODEL(0x0004),
        CN_SECURITY_DIALOG_NEEDED(0x0005),
        ANDROID_PERMISSION_NEEDED(0x0006),
        SIGN_IN_NEEDED(0x0007),
        PERMISSION_CHECK(0x0008),
        GDPR_RESTRICTED_USER(0x0009)
    }

    interface View {
        fun onLoadData()
        fun onError(error: ErrorContract)
    }

    interface Presenter : BasePresenter<View> {
        fun canUpdate(): Boolean
        fun agreeCNSecurity()
        fun loadData(context: android.content.Context)
        fun getDefaultLanguage() : BixbyLanguage
    }

    companion object {
        /**
         * Each of the nine keys maps to "en-IN", so lookups collapse these tags to one value; an
         * unlisted tag gives null from get.
         */
        val languageMappingTable: HashMap<String, String> = object : HashMap<String, String>() {
            init {
                put("mr-IN", "en-IN")
                put("hi-IN", "en-IN")
                put("as-IN", "en-IN")
                put("gu-IN", "en-IN")
                put("te-IN", "en-IN")
                put("ta-IN", "en-IN")
                put("kn-IN", "en-IN")
                put("ml-IN", "en-IN")
                put("pa-IN", "en-IN")
            }
        }
        /**
         * Holds exactly three strings, so membership checks need an exact string match such as
         * "405".
         */
        val mccTableForLanguageMapping: List<String> = object : ArrayList<String>() {
            init {
                add("404")
                add("405")
                add("406")
            }
        }
    }
}
