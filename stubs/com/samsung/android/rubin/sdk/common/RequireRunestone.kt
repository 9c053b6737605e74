// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
// The lowest Runestone version a module implementation works with.
package com.samsung.android.rubin.sdk.common

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequireRunestone(val version: String)
