/*
 * Ignores every conversation state and keeps all other defaults; CoverWindowController uses it
 * before detection and when no cover is detected.
 */
package com.samsung.android.bixby.agent.mainui.cover;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.conversation3.ConversationState;

class NoopCoverHandler implements CoverStateHandler {
    @Override
    public void handleState(Context context, ConversationState state, Bundle payload) {}
}
