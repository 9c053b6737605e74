// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.common

interface SupportedModule {
    /** The module implementations an API picked for the installed Runestone version; null where none fits. */
    val modules: List<Any?>

    /** Every module of the API has an implementation for the installed Runestone. */
    fun isFullySupported(): Boolean = modules.all { it != null }

    /** At least one module of the API has an implementation for the installed Runestone. */
    fun isPartiallySupported(): Boolean = modules.any { it != null }
}
