/*
 * Drives an LED back cover only through broadcasts to the cover package. LISTENING sends the
 * launch action, while ERROR, CANCELED and RESULT_DONE send it with the turn-off extra; other
 * states send nothing. Being locked makes CoverWindowController route states here even while its
 * coverOpen flag is true.
 */
package com.samsung.android.bixby.agent.mainui.cover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation3.ConversationState;

class LedBackCoverHandler implements CoverStateHandler {

    private void sendLedBackBroadcast(Context context, boolean shouldTurnOff) {
        LogModule.MainUi.info("LedBackCover", "sendBroadcastToLedBackCover turn off : " + shouldTurnOff);
        Intent intent = new Intent("com.samsung.android.bixby.action.LAUNCH_BIXBY_LED_BACK_COVER");
        intent.setPackage("com.sec.android.cover.ledcover");
        // The extra is added only for turning off, so the receiver sees no extra when the LED
        // should turn on.
        if (shouldTurnOff) {
            intent.putExtra("led_back_cover_turn_off", true);
        }
        context.sendBroadcast(intent);
    }

    @Override
    public void handleState(Context context, ConversationState state, Bundle payload) {
        switch (state) {
            case LISTENING:
                sendLedBackBroadcast(context, false);
                break;
            case ERROR:
            case CANCELED:
            case RESULT_DONE:
                sendLedBackBroadcast(context, true);
                break;
        }
    }

    @Override
    public boolean isCoverLocked() {
        return true;
    }
}
