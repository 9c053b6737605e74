// Stand-in for the maker's cover SDK, which no registry serves: only the members this app calls.
// No cover is ever attached here: the state reports detached with the switch open (nothing
// covers the screen) and no listener is called.
package com.samsung.android.sdk.cover;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class ScoverManager {

    public ScoverManager(Context context) {
    }

    public ScoverState getCoverState() {
        return new ScoverState(false, true, 0);
    }

    public void registerListener(CoverStateListener listener) {
    }

    public void unregisterListener(CoverStateListener listener) {
    }

    public void registerNfcTouchListener(int type, NfcLedCoverTouchListener listener) {
    }

    public void unregisterNfcTouchListener(NfcLedCoverTouchListener listener) {
    }

    public void setCoverModeToWindow(Window window, int mode) {
    }

    public void setCoverModeToWindow(WindowManager.LayoutParams params, int mode) {
    }

    public abstract static class CoverStateListener {
        public void onCoverAttachStateChanged(boolean attached) {
        }

        public void onCoverSwitchStateChanged(boolean switchState) {
        }
    }

    public abstract static class NfcLedCoverTouchListener {
        public void onCoverTapMid() {
        }

        public void onCoverTapRight() {
        }
    }
}
