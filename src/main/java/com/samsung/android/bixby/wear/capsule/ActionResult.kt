/*
 * Status sent back to action callbacks as JSON, holding "Success" or "Fail".
 */
package com.samsung.android.bixby.wear.capsule

data class ActionResult (val state: String)
