// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.inferenceengine.tpocontext

import com.samsung.android.rubin.sdk.module.inferenceengine.tpocontext.model.TpoContextEvent

/** Receives the current TPO context event and the recent ones whenever the context changes. */
fun interface RunestoneTpoEventReceiver {
    fun onReceived(event: TpoContextEvent, events: List<TpoContextEvent>)
}
