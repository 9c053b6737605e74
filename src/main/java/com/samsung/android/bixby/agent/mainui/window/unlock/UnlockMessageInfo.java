/*
 * Models the extra hint the unlock window can append to, or put in place of, its message, together
 * with an optional callback. Each MessageType holds a lambda that builds its localized text from a
 * Context, so no text is produced until getText is called. The window stores that text with its
 * type and action in an immutable UnlockMessageInfo and later runs the action when speech starts.
 */
package com.samsung.android.bixby.agent.mainui.window.unlock;

import android.content.Context;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.mainui.MainUiStrings;

class UnlockMessageInfo {
    interface MessageTextProvider {
        String getText(Context context);
    }
    interface MessageAction {
        void perform();
    }

    enum MessageType {
        /**
         * The text for NONE is empty, so an info built from it reports isEmpty true.
         */
        NONE(context -> ""), // No Additional Information
        PERSONAL_RESULTS_MESSAGE(context -> context.getString(MainUiStrings.personal_results_message)),
        AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_OFF(context -> {
            final String hearables = context.getString(MainUiStrings.galaxy_hearables);
            // One string resource fills the single format argument of the message resource.
            return String.format(context.getString(MainUiStrings.aom_wakeup_message_with_voice_unlock_off), hearables);
        }),
        AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_ON(context -> {
            final String hearables = context.getString(MainUiStrings.galaxy_hearables);
            // The same resource string is supplied for two format arguments.
            return String.format(context.getString(MainUiStrings.aom_wakeup_message_with_voice_unlock_on), hearables, hearables);
        });

        private final MessageTextProvider mCreator;

        MessageType(MessageTextProvider creator) {
            mCreator = creator;
        }
        String getText(Context context) {
            return mCreator.getText(context);
        }

        /**
         * Both wake-up variants count; the window uses this to pick lock screen settings and to
         * replace rather than append the message.
         */
        static boolean isVoiceUnlockType(@NonNull MessageType type) {
            return type == AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_OFF || type == AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_ON;
        }
        static boolean isPersonalResultsType(@NonNull MessageType type) {
            return type == PERSONAL_RESULTS_MESSAGE;
        }
    }

    private final String message;
    private final MessageType type;
    private final MessageAction action;

    public UnlockMessageInfo(String message, MessageType type, MessageAction action) {
        this.message = message;
        this.type = type;
        this.action = action;
    }

    /**
     * A null action makes this a no-op.
     */
    public void runAction() {
        if (action != null) {
            action.perform();
        }
    }

    public String getMessage() {
        return message;
    }

    public MessageType getType() {
        return type;
    }
    /**
     * Null and empty both count as empty; the window treats an empty info the same as having no
     * info.
     */
    public boolean isEmpty() {
        return message == null || message.isEmpty();
    }
}
