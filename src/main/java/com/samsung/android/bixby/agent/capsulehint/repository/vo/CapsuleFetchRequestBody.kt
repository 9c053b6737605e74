/*
 * Capsule fetch request for target devices, with offset 0 and no limit by default.
 */
package com.samsung.android.bixby.agent.capsulehint.repository.vo

data class CapsuleFetchRequestBody(
    val targetDeviceInfoList: List<TargetDeviceInfo>,
    val offset: Int = 0,
    val limit: Int? = null
)
