/*
 * Invoking an instance calls the wrapped receiver's onReceived through a bound method reference.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred

import com.samsung.android.rubin.sdk.common.OnRunestoneEventReceiver

internal class PreferredMusicArtistsReceiverRef(
  receiver: OnRunestoneEventReceiver
) : Function0<Unit> by receiver::onReceived
