/*
 * Turns a parsed address-book barcode into an SMS-compose intent for its first phone number. It
 * fills in a base Intent from the injector, which by default supplies a new empty one.
 */
package com.samsung.android.app.sdk.deepsky.barcode.action.contact

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.di.Injector

import com.google.zxing.client.result.AddressBookParsedResult

class ContactMessageAction(
    context: Context,
    private val addressBookParsedResult: AddressBookParsedResult,
    private val injector: Injector = object : Injector {
        override fun getIntent(): Intent = Intent()
    }
) : Action(context) {
    override fun getIntent(): Intent {
        return injector.getIntent().apply {
            action = Intent.ACTION_SENDTO
            // The smsto scheme with ACTION_SENDTO asks for a messaging app; only the first number
            // is used, so phoneNumbers must not be empty.
            data = Uri.fromParts("smsto", addressBookParsedResult.phoneNumbers[0], null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    companion object
}
