/*
 * Static helpers for the quick command window: obtaining a VoiceInputViewModel through a window's
 * provider, reading the simulation flag from the execution arguments, and opening the quick
 * command edit screen.
 */
package com.samsung.android.bixby.agent.mainui.window.quickcommand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.bixby.agent.mainui.viewmodel.VoiceInputViewModel;
import com.samsung.android.bixby.agent.mainui.viewmodel.VoiceInputViewModelFactory;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.ViewModelProviderFactory;

public class QuickCommandHelper {

    public static VoiceInputViewModel createViewModel(BixbyWindow owner) {
        return ViewModelProviderFactory.createViewModelProvider(
            owner, new VoiceInputViewModelFactory()).get(VoiceInputViewModel.class);
    }

    /**
     * A Bundle without the flag counts as a normal run.
     */
    public static boolean isFromSimulation(Bundle args) {
        return args.getBoolean("from_simulation", false);
    }

    public static void openQuickCommandEdit(Context context) {
        Intent intent = new Intent("com.samsung.android.bixby.assistanthome.mypage.QUICKCOMMAND_EDIT");
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP closes any
        // activities above an instance of it that is already open.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Uses the same key that isFromSimulation reads.
        intent.putExtra("from_simulation", true);
        context.startActivity(intent);
    }
}
