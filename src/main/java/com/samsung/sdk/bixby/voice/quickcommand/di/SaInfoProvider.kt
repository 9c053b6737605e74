/*
 * Supplies an auth token, a user id and an API server URL, where only the URL may be null.
 */
package com.samsung.sdk.bixby.voice.quickcommand.di

interface SaInfoProvider {

  fun provideAuthToken(): String

  fun provideApiServerUrl(): String?

  fun provideUserId(): String

}
