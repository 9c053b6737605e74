/*
 * Bundles a title, a body, a speech form of the body, and the offered actions.
 */
package com.samsung.android.app.sdk.deepsky.barcode.result

import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action

data class ActionUIResource(
    val title: String,
    val body: String,
    val bodyTts: String,
    val actions: List<Action>
)
