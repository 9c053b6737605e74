/*
 * Declares fifteen getters that each return a non-null String describing the device, language,
 * country, carrier, OS or service; implementations choose how to obtain each value.
 */
package com.samsung.sdk.bixby.voice.quickcommand.di

interface BixbyDeviceContextProvider {

    fun provideDeviceId(): String

    fun provideBixbyLanguage(): String

    fun provideSystemCountryCode(): String

    fun provideSalesCode(): String

    fun provideModelName(): String

    fun provideVersionName(): String

    fun provideUserType(): String

    fun provideMcc(): String

    fun provideMnc(): String

    fun provideDeviceSubType(): String

    fun provideOsType(): String

    fun provideOsVersion(): String

    fun provideDeviceType(): String

    /**
     * The API level comes back as a String, so callers must parse it before comparing levels
     * numerically.
     */
    fun provideOsApiLevel(): String

    fun provideServiceId(): String

}
