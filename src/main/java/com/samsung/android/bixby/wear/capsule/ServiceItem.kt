/*
 * Describes one service entry; any of its fields may be null.
 */
package com.samsung.android.bixby.wear.capsule

data class ServiceItem(val capsuleId : String?, val capsuleName: String?, val iconUrl: String?, val hintUtterance: String?)
