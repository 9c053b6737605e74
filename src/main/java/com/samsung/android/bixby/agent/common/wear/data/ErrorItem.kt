/*
 * Holds one error's timestamp, name, message and code, all as strings.
 */
package com.samsung.android.bixby.agent.common.wear.data

data class ErrorItem(
        val timeStamp: String = "",
        val errorName: String = "",
        val errorMsg: String = "",
        val errorCode: String = ""
)
