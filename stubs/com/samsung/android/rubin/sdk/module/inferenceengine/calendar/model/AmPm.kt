// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.inferenceengine.calendar.model

enum class AmPm { AM, PM, ND }

fun com.samsung.android.rubin.contract.AmPm.toSdkAmPm(): AmPm = AmPm.valueOf(name)
