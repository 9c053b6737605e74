/*
 * Turns a parsed address-book barcode into an email-compose intent addressed to all of its emails.
 * It fills in a base Intent from the injector, which by default supplies a new empty one.
 */
package com.samsung.android.app.sdk.deepsky.barcode.action.contact

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action
import com.samsung.android.app.sdk.deepsky.barcode.action.di.Injector

import com.google.zxing.client.result.AddressBookParsedResult

class ContactEmailAction(
    context: Context,
    private val addressBookParsedResult: AddressBookParsedResult,
    private val injector: Injector = object : Injector {
        override fun getIntent(): Intent = Intent()
    }
) : Action(context) {
    override fun getIntent(): Intent {
        return injector.getIntent().apply {
            action = Intent.ACTION_SENDTO
            // A bare mailto: URI with ACTION_SENDTO asks for an email app, while the recipients
            // travel separately in EXTRA_EMAIL.
            data = Uri.parse("mailto:")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(Intent.EXTRA_EMAIL, addressBookParsedResult.emails)
        }
    }

    companion object
}
