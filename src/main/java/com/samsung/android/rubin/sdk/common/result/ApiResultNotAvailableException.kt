/*
 * An Exception subclass carrying only a message, with no cause or result code.
 */
package com.samsung.android.rubin.sdk.common.result

class ApiResultNotAvailableException(msg: String) : Exception(msg)
