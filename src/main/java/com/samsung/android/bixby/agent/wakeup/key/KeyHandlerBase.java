/*
 * Base for listeners of KeyAction values, holding a KeyMode that starts as NONE.
 */
package com.samsung.android.bixby.agent.wakeup.key;

public abstract class KeyHandlerBase implements KeyHandler.KeyActionListener {

    protected KeyMode mode = KeyMode.NONE;

    public enum KeyMode {
        NONE,
        VOICE_MAIN,
        QUICK_COMMAND,
        CUSTOM_APP,
        PROVISION
    }
}
