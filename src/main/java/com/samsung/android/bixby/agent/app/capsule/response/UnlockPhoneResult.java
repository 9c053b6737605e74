/*
 * Holds keyguard and voice-unlock state: whether the keyguard is secure or locked, whether voice
 * unlock is supported or enabled, and whether wake-up by voice is on, all false until set.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.samsung.android.bixby.agent.common.action.ActionResult;

public class UnlockPhoneResult extends ActionResult {
    private boolean isKeyguardSecure = false;
    private boolean isKeyguardLocked = false;

    private boolean isVoiceUnlockSupported = false;
    private boolean isVoiceUnlockEnabled = false;
    private boolean isWakeUpByVoice = false;

    /**
     * The setters are independent, so callers set only the flags they know and the rest stay
     * false.
     */
    public void setKeyguardLocked(boolean locked) {
        isKeyguardLocked = locked;
    }

    public void setKeyguardSecure(boolean secure) {
        isKeyguardSecure = secure;
    }

    public void setVoiceUnlockEnabled(boolean enabled) {
        isVoiceUnlockEnabled = enabled;
    }

    public void setVoiceUnlockSupported(boolean supported) {
        isVoiceUnlockSupported = supported;
    }

    public void setWakeUpByVoice(boolean enabled) {
        isWakeUpByVoice = enabled;
    }
}
