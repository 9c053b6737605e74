package com.samsung.android.bixby.agent.keymap;

import com.samsung.android.bixby.agent.location.util.Vendor;

/**
 * Key codes of the dedicated assistant keys that KeyEventDispatcher routes to their handlers. The
 * wink key code comes from the vendor layer; the quick-message key has the platform's fixed code.
 */
public final class KeyCodeProvider {
    private static final KeyCodeProvider INSTANCE = new KeyCodeProvider();
    private static final int QMS_KEY_CODE = 1079;

    private KeyCodeProvider() {
    }

    public static KeyCodeProvider getInstance() {
        return INSTANCE;
    }

    public int getWinkKeyCode() {
        return Vendor.getPropertyControl().getWinkKeyCode();
    }

    public int getQmsKeyCode() {
        return QMS_KEY_CODE;
    }
}
