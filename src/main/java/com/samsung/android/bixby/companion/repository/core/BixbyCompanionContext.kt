package com.samsung.android.bixby.companion.repository.core

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper
import com.samsung.android.bixby.agent.common.util.EndpointUtils
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager
import com.samsung.android.bixby.companion.BixbyCompanion
import com.samsung.sdk.bixby.voice.quickcommand.di.BixbyDeviceContextProvider
import com.samsung.sdk.bixby.voice.quickcommand.di.SaInfoProvider
import java.util.Locale

/**
 * What the companion repositories read about this device and its servers. Each provider starts as
 * the app's own source (the host's values given to BixbyCompanion, the account and the server
 * pointing); every getter throws IllegalStateException while provider is unset.
 */
object BixbyCompanionContext {

    @JvmStatic
    var provider: BixbyDeviceContextProvider? = CompanionDeviceContext

    @JvmStatic
    var serverApiBaseUrlHostProvider: ServerApiBaseUrlHostProvider? = MemberServerHost

    /** The signed-in account's token, user id and server. */
    @JvmStatic
    var saInfoProvider: SaInfoProvider? = AccountInfo

    @JvmStatic
    fun getUserId(): String? = saInfoProvider?.provideUserId()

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

/** Gives the member server's base URL, which the host knows and the repositories ask for. */
interface ServerApiBaseUrlHostProvider {

    fun provideServerUrl(): String
}

/** The device values the host gives BixbyCompanion, and those it doesn't, read from the device. */
private object CompanionDeviceContext : BixbyDeviceContextProvider {

    override fun provideDeviceId(): String = BixbyCompanion.getDeviceId()

    override fun provideBixbyLanguage(): String = BixbyCompanion.getBixbyLanguageCode()

    override fun provideSystemCountryCode(): String = BixbyCompanion.getCountryCode()

    override fun provideSalesCode(): String = BixbyCompanion.getCsc()

    override fun provideModelName(): String = BixbyCompanion.getDeviceModelName()

    override fun provideVersionName(): String = BixbyCompanion.getBixbyVersion()

    override fun provideUserType(): String = BixbyCompanion.getUserType()

    override fun provideMcc(): String = BixbyCompanionContext.getMcc(BixbyCompanion.getAppContext())

    override fun provideMnc(): String = DeviceInfoUtils.getMncFromSim(BixbyCompanion.getAppContext()) ?: ""

    override fun provideDeviceSubType(): String = DeviceInfoUtils.getDeviceCategory() ?: ""

    override fun provideOsType(): String = "Android"

    override fun provideOsVersion(): String = Build.VERSION.RELEASE

    override fun provideDeviceType(): String = BixbyCompanion.getDeviceType()

    override fun provideOsApiLevel(): String = Build.VERSION.SDK_INT.toString()

    override fun provideServiceId(): String = BixbyCompanion.getServiceId()
}

/** The signed-in account; empty values while no account is signed in. */
private object AccountInfo : SaInfoProvider {

    override fun provideAuthToken(): String = SaHelper.getSaInfo()?.authToken ?: ""

    override fun provideApiServerUrl(): String? = SaHelper.getSaInfo()?.apiServerUrl

    override fun provideUserId(): String = SaHelper.getSaInfo()?.userId ?: ""
}

/** The member (provisioning) server of the current server pointing. */
private object MemberServerHost : ServerApiBaseUrlHostProvider {

    override fun provideServerUrl(): String =
        EndpointUtils.getEndpoint(SettingsDataManager.getStringPreference("debug_server_pointing"), "provisioning") ?: ""
}
