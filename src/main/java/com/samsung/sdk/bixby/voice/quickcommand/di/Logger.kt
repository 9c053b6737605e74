/*
 * Declares three logging methods, each taking a class name and a message string.
 */
package com.samsung.sdk.bixby.voice.quickcommand.di

interface Logger {
  fun i(className: String, message: String)
  fun e(className: String, message: String)
  fun d(className: String, message: String)
}
