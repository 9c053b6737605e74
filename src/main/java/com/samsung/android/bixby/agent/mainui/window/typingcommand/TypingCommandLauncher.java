/*
 * Opens the typing command window and supplies helpers for it: a view model scoped to the window,
 * an in-process visibility broadcast and an input filter. show and showWithUtterance pack the
 * optional utterance and the understanding flag into a Bundle, and the window reads that Bundle
 * back in onWindowCreate.
 */
package com.samsung.android.bixby.agent.mainui.window.typingcommand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.mainui.viewmodel.MainViewModelFactory;
import com.samsung.android.bixby.agent.mainui.viewmodel.ModelDebugViewModel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.mainui.window.ViewModelProviderFactory;

/**
 * This class is launcher for typing command
 */
public class TypingCommandLauncher {
    /**
     * TypingCommandWindow.onWindowCreate reads this key.
     */
    static final String KEY_USER_UTTERANCE = "key_user_utterance";

    /**
     * Each call builds a provider for the given window with a MainViewModelFactory and asks it for
     * the ModelDebugViewModel.
     */
    static ModelDebugViewModel createViewModel(BixbyWindow window, Context context) {
        return ViewModelProviderFactory.createViewModelProvider(
                window, new MainViewModelFactory(context)).get(ModelDebugViewModel.class);
    }

    public static void show(String pendingUtterance) {
        showWithUtterance(pendingUtterance, false);
    }

    public static void showWithUtterance(
            String pendingUtterance, boolean isFromUnderstanding) {
        Bundle args = new Bundle();
        // Null or empty utterances are left out of the bundle, so the window reads null for this
        // key.
        if (!TextUtils.isEmpty(pendingUtterance)) {
            args.putString(KEY_USER_UTTERANCE, pendingUtterance);
        }

        // The flag is stored only when true; when it is absent, the window's getBoolean reads
        // false.
        if (isFromUnderstanding) {
            args.putBoolean("is_from_understanding", isFromUnderstanding);
        }

        // This reopens TypingCommandWindow with args, which become the Bundle that onWindowCreate
        // receives.
        BixbyWindowUtils.reopenWindow(TypingCommandWindow.class, args);
    }

    /**
     * The extra is "show" or "hide". TypingCommandWindow sends "show" in onWindowStart and "hide" in
     * onWindowStop.
     */
    static void broadcastVisibility(Context context, boolean isVisible) {
        Intent intent = new Intent("com.samsung.android.bixby.agent.intent.action.TYPING_COMMAND_WINDOW_VISIBILITY_CHANGED");
        intent.putExtra("extra_key_window_visibility", isVisible ? "show" : "hide");
        // LocalBroadcastManager delivers only to receivers registered in this app's process.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * InputFilter that removes surrogate and other-symbol chars
     */
    static class SurrogateCharFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Characters are checked one UTF-16 unit at a time, so both halves of a surrogate pair
            // are dropped. For example, "a©b" becomes "ab" because '©' is OTHER_SYMBOL.
            StringBuilder sb = new StringBuilder();
            boolean keepOriginal = true;

            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    keepOriginal = false;
                } else {
                    sb.append(source.charAt(i));
                }
            }

            // Per the InputFilter contract, null keeps the source unchanged. This path also covers
            // deletions, where start equals end and the loop never runs.
            if (keepOriginal) {
                return null;
            } else {
                return sb;
            }
        }
    }
}
