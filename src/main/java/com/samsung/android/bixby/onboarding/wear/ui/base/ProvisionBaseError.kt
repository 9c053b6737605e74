/*
 * Kinds of provisioning error, each with its own numeric code from 100 to 106.
 */
package com.samsung.android.bixby.onboarding.wear.ui.base

enum class ProvisionBaseError(val code: Int) : ErrorContract {
    RESET_PROGRESS(100),
    RESET_USER(101),
    UNKNOWN_NETWORK(102),
    BAD_REQUEST_BY_NETWORK(103),
    NO_BIRTH_INFORMATION(104),
    UNDER_14_YEARS(105),
    UNKNOWN(106)
}
