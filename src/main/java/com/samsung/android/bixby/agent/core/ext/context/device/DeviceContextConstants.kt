/*
 * Holds shared device-context constants: the OS type string, a schema version number, the MCF
 * package name and an "unknown" marker.
 */
package com.samsung.android.bixby.agent.core.ext.context.device

object DeviceContextConstants {
    const val OS_TYPE_ANDROID: String = "android"
    const val SCHEMA_VERSION: Int = 50
    const val PACKAGE_MCFDS: String = "com.samsung.android.mcfds"
    const val UNKNOWN: String = "unknown"
}
