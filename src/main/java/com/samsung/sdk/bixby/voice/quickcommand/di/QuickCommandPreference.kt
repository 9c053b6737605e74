/*
 * Minimal key-value contract that reads and writes Long values by string key, with a
 * caller-supplied default on reads.
 */
package com.samsung.sdk.bixby.voice.quickcommand.di

interface QuickCommandPreference {

  fun getLong(key: String, defValue: Long): Long

  fun putLong(key: String, value: Long)

}
