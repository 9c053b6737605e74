/*
 * Routes hardware key events to per-key handlers. Handlers are created on first use, cached by key
 * code in a concurrent map and bound to the session host as listener. onKeyEvent first handles a
 * press that starts a launch: gates, prepareLaunch, and a posted device-command reset and input
 * method. It then records the key code and forwards the event to that key's handler, which becomes
 * currentHandler. The query methods and stopCurrentHandler act on whichever handler received the
 * latest event.
 */
package com.samsung.android.bixby.agent.inputhandler;

import android.content.Context;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.wakeup.key.FpSideKeyHandler;
import com.samsung.android.bixby.agent.wakeup.key.HeadlessControllerKeyHandler;
import com.samsung.android.bixby.agent.wakeup.key.KeyHandler;
import com.samsung.android.bixby.agent.wakeup.key.KeyHandlerBase;
import com.samsung.android.bixby.agent.wakeup.key.PowerKeyHandler;
import com.samsung.android.bixby.agent.wakeup.key.QmsKeyHandler;
import com.samsung.android.bixby.agent.wakeup.key.WinkKeyHandler;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.keymap.KeyCodeProvider;
import com.samsung.android.bixby.agent.api.DeviceCommandController;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class KeyEventDispatcher {
    /**
     * Key code to handler; once power is cached, volume down maps to the same object.
     */
    private final ConcurrentHashMap<Integer, KeyHandler> handlers = new ConcurrentHashMap<>();
    private final Context context;

    /**
     * Null before the first event and after any event whose key has no handler.
     */
    private KeyHandler currentHandler;
    private final KeyHandlerBase sessionHost;

    public KeyEventDispatcher(Context context, KeyHandlerBase sessionHost) {
        this.context = context;
        this.sessionHost = sessionHost;
    }

    private void registerHandler(int keyCode, KeyHandler handler) {
        handler.setListener(sessionHost);
        handlers.put(keyCode, handler);
    }

    private KeyHandler lookupHandler(int keyCode) {
        return createHandler(keyCode);
    }

    /**
     * The power key uses FpSideKeyHandler on carrier-supported devices. Wink and QMS keys match
     * either the provider's code or a fixed literal. Each created handler is registered, replacing
     * any earlier entry.
     */
    KeyHandler createHandler(int keyCode) {
        KeyHandler handler = null;

        if (keyCode == KeyEvent.KEYCODE_POWER) {
            if (DeviceInfoUtils.isCarrierSupported(context)) {
                handler = new FpSideKeyHandler(context);
            } else {
                handler = new PowerKeyHandler(context);
            }
        } else if (keyCode == KeyCodeProvider.getInstance().getWinkKeyCode()
                || keyCode == 37) {
            handler = new WinkKeyHandler(context);
        } else if (keyCode == KeyCodeProvider.getInstance().getQmsKeyCode()
                || keyCode == 1079) {

            handler = new QmsKeyHandler(context);

        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // volume down shares the power key's handler
            handler = handlers.get(KeyEvent.KEYCODE_POWER);
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            handler = new HeadlessControllerKeyHandler(context);
        }

        // A null handler is not cached, so the next event for that key tries creation again.
        // Volume down stays null until the power handler exists.
        Optional.ofNullable(handler).ifPresent(h->registerHandler(keyCode, h));

        return handler;
    }

    KeyHandler getHandler(final int keyCode) {
        // A handler is created only when the cache has no entry for the key.
        return Optional.ofNullable(handlers.get(keyCode)).orElseGet(()->lookupHandler(keyCode));
    }

    public void onKeyEvent(KeyEvent event, int launchId, boolean rendered, SessionHost sh) {
        if (sh.isReleased()) {
            return;
        }

        boolean isVisible = false;
        boolean isKeyguard = false;

        // Gates and launch preparation apply only to a starting press. Other events skip them and
        // reach the handler with isVisible and isKeyguard false.
        if (isStartKeyPress(event, launchId)) {
            if (sh.isLaunchRestricted()) {
                return;
            }

            if (sh.getVoiceServiceController() != null && sh.getVoiceServiceController().isTouchBlocked()) {
                LogModule.CoreSvc.info("KeyHandler", "Accidental Popup is shown");
                return;
            }

            // Visibility and keyguard state are read before prepareLaunch can change them.
            isVisible = sh.isSessionVisible();
            isKeyguard = sh.isKeyguardLocked();
            sh.prepareLaunch();
            sh.post(() -> {
                VoiceServiceController vsc = sh.getVoiceServiceController();
                if (vsc == null) {
                    return;
                }
                DeviceCommandController dcc = vsc.getDeviceCommandController();
                // reset an active device command unless it waits on a running task
                if (dcc.isActive() && !(dcc.isPaused() && vsc.isBixbyBusy())) {
                    dcc.cancel();
                    sh.onDeviceCommandReset();
                }
                sh.getVoiceServiceController().setInputMethod(InputMethodType.BUILTIN_MIC);
            });
        }

        // Set for every event, not just starting presses.
        sh.getSessionController().setLaunchKeyCode(event.getKeyCode());
        currentHandler = getHandler(event.getKeyCode());
        if (currentHandler == null) {
            LogModule.CoreSvc.error("KeyHandler", "Key Handler is none, Key Code : " + event.getKeyCode());
        } else {
            currentHandler.onKeyEvent(event, launchId, rendered, isVisible, isKeyguard);
        }
    }

    public void stopCurrentHandler() {
        Optional.ofNullable(currentHandler).ifPresent(KeyHandler::onFingerUnlock);
    }

    /**
     * True only while the latest handler is a QmsKeyHandler.
     */
    public boolean isHandlingWakeup() {
        return currentHandler instanceof QmsKeyHandler;
    }

    public boolean isCurrentRecording() {
        return currentHandler != null && currentHandler.isRecording();
    }

    public boolean isCurrentHandlerEnabled() {
        return currentHandler != null && currentHandler.isIgnoringKeyUp();
    }

    public boolean isCurrentHandlerReady() {
        return currentHandler != null && currentHandler.isConsumed();
    }

    /**
     * Only key-down events can start. Wink keys start only on the first down (repeat count 0), so
     * a held key's repeats do not relaunch. Other keys start only when launchId is -1.
     */
    boolean isStartKeyPress(KeyEvent event, int launchId) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        int keyCode = event.getKeyCode();
        if (keyCode == KeyCodeProvider.getInstance().getWinkKeyCode()
                || keyCode == 37) {
            return event.getRepeatCount() < 1;
        } else {
            return launchId == -1;
        }
    }
}
