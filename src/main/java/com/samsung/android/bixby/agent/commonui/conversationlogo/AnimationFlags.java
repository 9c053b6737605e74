/*
 * Holds one process-wide switch, off by default, that makes getLottieTask prefer the mic-to-dot
 * greeting.
 */
package com.samsung.android.bixby.agent.commonui.conversationlogo;

public class AnimationFlags {
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AnimationFlags.enabled = enabled;
    }
}
