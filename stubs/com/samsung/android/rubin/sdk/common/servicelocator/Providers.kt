// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
// Helpers on the providers that the modules keep as `() -> Context` and `() -> RunestoneLogger`.
package com.samsung.android.rubin.sdk.common.servicelocator

import android.content.ContentResolver
import android.content.Context
import android.os.Looper
import com.samsung.android.rubin.sdk.common.RunestoneLogger

val (() -> Context).contentResolver: ContentResolver
    get() = this().contentResolver

val (() -> Context).mainLooper: Looper
    get() = this().mainLooper

fun (() -> RunestoneLogger).d(message: String) = this().d(message)

fun (() -> RunestoneLogger).i(message: String) = this().i(message)

fun (() -> RunestoneLogger).w(message: String) = this().w(message)

fun (() -> RunestoneLogger).e(message: String) = this().e(message)
