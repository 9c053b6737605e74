// Stand-in for the action base of the maker's vision (deepsky) barcode SDK, which no registry
// serves: only the members this app calls. An action offered for a scanned barcode; getIntent()
// gives the intent that carries it out, or null where the action builds none.
package com.samsung.android.app.sdk.deepsky.barcode.action.abstraction

import android.content.Context
import android.content.Intent

abstract class Action(protected val context: Context) {
    open fun getIntent(): Intent? = null
}
