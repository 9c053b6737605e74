/*
 * Defines the string keys, method name, result codes and enums shared by both sides of the
 * Bundle-based call protocol. HintSuggestionProvider reads count and deviceType from the request
 * and writes resultCode and hintList into the response.
 */
package com.samsung.android.bixby.agent.hintsuggestion.cpinterface

import java.util.Locale

object HintContract {
    // Common
    const val KEY_RESULT_CODE = "resultCode"
    const val KEY_RESPONSE = "response"
    const val KEY_REQUEST_ID = "requestId"

    // Method
    object Method {
        const val GET_HINT = "getHint"
    }

    // ResultCode
    object ResultCode {
        /**
         * Set as resultCode in every response; only SUCCESS comes with a hintList, and each error
         * code comes with no other keys.
         */
        const val SUCCESS = 0
        const val INVALID_REQUEST_ERROR = 400 // 400 Bad Request
        const val INTERNAL_ERROR = 500 // 500 Internal Server Error
        const val PROVISION_ERROR = 501 // Provisioning is needed.
        const val OPERATION_ERROR = 503 // 503 Service Unavailable.
    }

    // for request
    enum class ConfirmType {
        YES, NO;

        /**
         * Sends the constant exactly as declared, so YES goes out as "YES".
         */
        override fun toString(): String {
            return this.name
        }
    }

    /**
     * The provider reads this with getInt and a default of 0, so a missing count is rejected.
     */
    const val KEY_COUNT = "count"
    const val KEY_HOUR = "hour"
    const val KEY_MIN = "min"

    // for response
    const val KEY_HINT_LIST = "hintList" //String array

    enum class Repeat {
        EVERYDAY, WEEKDAY, WEEKEND, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;

        /**
         * Lowercases with Locale.ROOT so the result does not depend on the device locale: WEEKDAY
         * always becomes "weekday".
         */
        override fun toString(): String {
            return this.name.lowercase(Locale.ROOT)
        }
    }

    const val KEY_REPEAT = "repeat"
}
