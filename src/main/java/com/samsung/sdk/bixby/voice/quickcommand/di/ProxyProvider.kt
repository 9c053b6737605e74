/*
 * Supplies an optional java.net.Proxy; a null result means no proxy is provided.
 */
package com.samsung.sdk.bixby.voice.quickcommand.di

import java.net.Proxy

interface ProxyProvider {

  fun provideProxy(): Proxy?

}
