/*
 * Process-wide singleton whose one mutable string every caller reads and writes.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.vo

object Cache {
    var serviceId: String = ""
}
