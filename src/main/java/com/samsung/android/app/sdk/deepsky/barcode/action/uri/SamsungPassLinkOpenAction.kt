/*
 * Action subclass holding a scanned ParsedResult; it overrides nothing, so Action supplies every
 * behaviour.
 */
package com.samsung.android.app.sdk.deepsky.barcode.action.uri

import android.content.Context
import com.google.zxing.client.result.ParsedResult
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action

class SamsungPassLinkOpenAction(
    context: Context,
    private val parsedResult: ParsedResult
) : Action(context)
