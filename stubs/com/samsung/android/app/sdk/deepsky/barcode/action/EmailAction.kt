// Stand-in for an action of the maker's vision (deepsky) barcode SDK, which no registry serves:
// only the members this app calls. Writes a mail to the scanned address.
package com.samsung.android.app.sdk.deepsky.barcode.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.zxing.client.result.EmailAddressParsedResult
import com.samsung.android.app.sdk.deepsky.barcode.action.abstraction.Action

class EmailAction(context: Context, private val result: EmailAddressParsedResult) : Action(context) {
    override fun getIntent(): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, result.tos)
            .putExtra(Intent.EXTRA_SUBJECT, result.subject)
            .putExtra(Intent.EXTRA_TEXT, result.body)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
