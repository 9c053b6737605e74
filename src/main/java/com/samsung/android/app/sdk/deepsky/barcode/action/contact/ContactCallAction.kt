/*
 * Turns a parsed address-book barcode into a dial intent for its first phone number. The base
 * Intent comes from the injector, which by default supplies a new empty Intent, so a caller can
 * pass in its own.
 */
package com.samsung.android.app.sdk.deepsky.barcode.action.contact

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.di.Injector

import com.google.zxing.client.result.AddressBookParsedResult

class ContactCallAction(
    context: Context,
    private val addressBookParsedResult: AddressBookParsedResult,
    private val injector: Injector = object : Injector {
        override fun getIntent(): Intent = Intent()
    }
) : Action(context) {
    override fun getIntent(): Intent {
        return injector.getIntent().apply {
            action = Intent.ACTION_DIAL
            // Only the first number is dialed, so phoneNumbers must hold at least one entry.
            data = Uri.fromParts("tel", addressBookParsedResult.phoneNumbers[0], null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    companion object
}
