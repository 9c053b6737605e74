/*
 * Wraps an OnRunestoneEventReceiver so that calling the wrapper runs its onReceived.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred

import com.samsung.android.rubin.sdk.common.OnRunestoneEventReceiver

internal class PreferredMusicReceiverRef(
  receiver: OnRunestoneEventReceiver
) : Function0<Unit> by receiver::onReceived
