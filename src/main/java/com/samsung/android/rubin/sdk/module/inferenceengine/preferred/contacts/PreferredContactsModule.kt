/*
 * Declares the queries for preferred contacts. Each getter returns an ApiResult pairing a list of
 * PreferredContact with a CommonCode, and registerListener returns a BroadcastReceiver tied to a
 * callback. The interface comes with a list of implementing classes, so callers get a Class to
 * instantiate, not a ready object.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.contacts

import android.content.BroadcastReceiver
import com.samsung.android.rubin.sdk.common.TpoContext
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredContact

interface PreferredContactsModule {
    /**
     * onReceived takes no arguments, so the listener carries no data and a getter must be called
     * afterwards to read results.
     */
    fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode>
    @Throws(NoSuchMethodException::class)
    fun getPreferredContacts(): ApiResult<List<PreferredContact>, CommonCode>
    @Throws(NoSuchMethodException::class)
    fun getPreferredContactsForTimeRange(timestamp: Long): ApiResult<List<PreferredContact>, CommonCode>
    @Throws(NoSuchMethodException::class)
    fun getPreferredContactsByContactId(contactId: Long): ApiResult<List<PreferredContact>, CommonCode>
    @Throws(NoSuchMethodException::class)
    fun getPreferredContactsByRecommendation(contactNumbers: Array<String>): ApiResult<List<PreferredContact>, CommonCode>
    @Throws(NoSuchMethodException::class)
    fun getPreferredContactsForTpoContext(tpoContext: TpoContext): ApiResult<List<PreferredContact>, CommonCode>
    @Throws(NoSuchMethodException::class)
    fun getPreferredContactsForAllConditions(): ApiResult<List<PreferredContact>, CommonCode>
}

/**
 * Holds a single Class reference rather than an instance.
 */
val preferredContactsModules: List<Class<out PreferredContactsModule>> = listOf(
    V15PreferredContactsModule::class.java
)
