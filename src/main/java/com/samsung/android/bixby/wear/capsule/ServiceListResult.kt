/*
 * Wraps service items; state is fixed at construction as Fail when the list is empty, else
 * Success.
 */
package com.samsung.android.bixby.wear.capsule

data class ServiceListResult(val list: List<ServiceItem>) {
    val state: String = if (list.isEmpty()) "Fail" else "Success"
}
