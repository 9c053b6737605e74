/*
 * Supplies the quick command server host as a non-null String.
 */
package com.samsung.sdk.bixby.voice.quickcommand.di

interface ServerApiBaseUrlHostProvider {

  fun provideQuickCommandServerHost(): String

}
