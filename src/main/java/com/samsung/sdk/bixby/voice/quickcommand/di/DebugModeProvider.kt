/*
 * Exposes one boolean check so callers can branch on debug mode without knowing where the flag
 * comes from.
 */
package com.samsung.sdk.bixby.voice.quickcommand.di

interface DebugModeProvider {

  fun isDebugMode(): Boolean

}
