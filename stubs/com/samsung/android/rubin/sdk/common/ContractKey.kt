// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
// Names the provider column a model field is read from.
package com.samsung.android.rubin.sdk.common

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ContractKey(val key: String, val isMandatory: Boolean = false)
