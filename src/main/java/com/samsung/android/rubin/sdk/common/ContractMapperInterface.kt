/*
 * Maps one type to another; bundling is enabled unless overridden.
 */
package com.samsung.android.rubin.sdk.common

interface ContractMapperInterface<in From, out To> {
    fun map(from: From): To
    val isEnableToBundle: Boolean
        get() = true
}
