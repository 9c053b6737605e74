/*
 * Carries the switch reply; isChecked true means no setting was changed.
 */
package com.samsung.android.bixby.wear.capsule

data class TurnOnOffResult(val isChecked: Boolean, val state: String)
