/*
 * Adapts an OnRunestoneEventReceiver into a no-argument function that calls its onReceived.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred

import com.samsung.android.rubin.sdk.common.OnRunestoneEventReceiver

internal class PreferredGenresArtistsReceiverRef(
  receiver: OnRunestoneEventReceiver
) : Function0<Unit> by receiver::onReceived
