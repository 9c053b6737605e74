package com.samsung.android.bixby.companion.repository.core

import android.content.Context
import android.telephony.TelephonyManager
import com.samsung.android.bixby.companion.BixbyCompanion
import com.samsung.sdk.bixby.voice.quickcommand.di.BixbyDeviceContextProvider
import com.samsung.sdk.bixby.voice.quickcommand.di.ServerApiBaseUrlHostProvider
import java.util.Locale

/**
 * What the companion repositories read about this device and its servers. The host sets provider
 * and serverApiBaseUrlHostProvider once; every getter throws IllegalStateException while provider
 * is unset.
 */
object BixbyCompanionContext {

    @JvmStatic
    var provider: BixbyDeviceContextProvider? = null

    @JvmStatic
    var serverApiBaseUrlHostProvider: ServerApiBaseUrlHostProvider? = null

    private fun requireProvider(): BixbyDeviceContextProvider =
        checkNotNull(provider) { "BixbyCompanionContext is not initialized!" }

    @JvmStatic
    fun getDeviceId(): String = requireProvider().provideDeviceId()

    @JvmStatic
    fun getDeviceType(): String = requireProvider().provideDeviceType()

    @JvmStatic
    fun getDeviceSubType(): String = requireProvider().provideDeviceSubType()

    @JvmStatic
    fun getServiceId(): String = requireProvider().provideServiceId()

    @JvmStatic
    fun getBixbyVersion(): String = requireProvider().provideVersionName()

    @JvmStatic
    fun getUserType(): String = requireProvider().provideUserType()

    @JvmStatic
    fun getBixbyLanguage(): String = requireProvider().provideBixbyLanguage()

    /** The device's own locale, which the assistant's language may differ from. */
    @JvmStatic
    fun getSystemLocale(): Locale {
        requireProvider()
        return Locale.getDefault()
    }

    @JvmStatic
    fun isBixbyAgentEnabled(): Boolean {
        requireProvider()
        return BixbyCompanion.isBixbyEnabled()
    }

    /** The mobile country code of the network, else of the SIM; "" when neither is known. */
    @JvmStatic
    fun getMcc(context: Context): String {
        requireProvider()
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        val operator = telephony.networkOperator?.takeIf { it.length >= 3 } ?: telephony.simOperator
        return if (operator != null && operator.length >= 3) operator.substring(0, 3) else ""
    }
}
