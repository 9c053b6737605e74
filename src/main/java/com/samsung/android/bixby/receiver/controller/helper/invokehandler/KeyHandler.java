/*
 * Sends hardware key events to handler objects chosen by key code. Handlers are created on first
 * use and cached in a concurrent map. Session setup runs only on a single down, and it is skipped
 * while recording or while the accidental popup shows. After that, every event (down or up) goes
 * to the handler for its code. That handler becomes mCurrentKeyHandler, which also receives
 * fingerprint unlocks.
 */
package com.samsung.android.bixby.receiver.controller.helper.invokehandler;

import android.content.Context;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.keyhandler.AbstractBixbyKeyEventListener;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.keyhandler.AbstractBixbyKeyHandler;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.keyhandler.BixbyLongKeyHandler;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.keyhandler.IBixbyKeyHandler;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.keyhandler.PowerKeyHandler;
import com.samsung.android.bixby.receiver.controller.helper.invokehandler.keyhandler.WinkKeyHandler;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class KeyHandler {

    public final Context mContext;
    public final ConcurrentHashMap<Integer, IBixbyKeyHandler> mBixbyKeyHandlerMap = new ConcurrentHashMap<>();
    public final AbstractBixbyKeyEventListener mBixbyKeyEventListener;
    /**
     * Holds the handler of the last event routed through handle. It becomes null again when a key
     * code has no handler.
     */
    public IBixbyKeyHandler mCurrentKeyHandler = null;
    
    public KeyHandler(final Context context, final AbstractBixbyKeyEventListener listener) {
    	this.mContext = context;
    	this.mBixbyKeyEventListener = listener;
    }

	/**
	 * firstDown is -1 on a key's first down. Wink-type keys use the event's repeat count instead.
	 */
	public void handle(KeyEvent keyEvent, int firstDown, boolean longFlag, boolean winkFlag,  
			ControllerUtils controllerUtils) {

        boolean mustShowIntro = false;

        boolean isSingleDown = isSingleDown(keyEvent, firstDown);
        if (isSingleDown) {
            if (controllerUtils.isRecordingUiState()) {
                // During recording, a new non-wink single down only cancels the current handler's
                // framework-event timer, and the event goes no further.
                if (!winkFlag && mCurrentKeyHandler != null) {
                    mCurrentKeyHandler.cancelFwEventCheckTimer();
                }
                return;
            }

            if (controllerUtils.getBixbyCoreService() != null && controllerUtils.getBixbyCoreService().isAccidentalPopupShown()) {
                Log.CoreSvc.i("KeyHandler","Accidental Popup is shown");
                return;
            }

            // Read before the input method is set, and passed to the handler so it can show the
            // intro.
            mustShowIntro = controllerUtils.isProvisionNeeded();
            controllerUtils.checkCallRingingStatus();
            controllerUtils.runCommand(() -> controllerUtils.getBixbyCoreService().setCoreInputMethodType(CoreInputMethodType.BUILTIN_MIC));
            BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, CoreInputMethodType.BUILTIN_MIC.name());
        }

        // The key code is set on the requester for every event that gets this far, not just single
        // downs.
        controllerUtils.getRecordingRequester().setKeyCode(keyEvent.getKeyCode());

        IBixbyKeyHandler bixbyKeyHandler = getBixbyKeyHandler(keyEvent.getKeyCode());
        mCurrentKeyHandler = bixbyKeyHandler;
        
        if(mCurrentKeyHandler == null) {
            Log.CoreSvc.e("KeyHandler", "Key Handler is none, Key Code : " + keyEvent.getKeyCode());
        } else {
            // The permission result is inverted, so the handler receives "permission missing".
            mCurrentKeyHandler.onKeyEvent(keyEvent, firstDown, longFlag, mustShowIntro, !controllerUtils.isMandatoryPermissionGranted(), winkFlag);
        }
    }	
	
	/**
	 * Example: a wink key or code 37 with repeat count 0 gives true, and with repeat count 1 gives
	 * false. Another key gives true only when firstDownTime is -1. Any non-down action gives
	 * false.
	 */
	public final boolean isSingleDown(KeyEvent event, int firstDownTime) {
        if (KeyEvent.ACTION_DOWN == event.getAction()) {
            int eventKeyCode = event.getKeyCode();
            // Wink keys count as single down only on their first, non-repeated press
            if ((eventKeyCode == Vendor.getPropertyControl().getWinkKeyCode())
                    || (eventKeyCode == 37)) {
                return event.getRepeatCount() < 1;
            } else {
                return firstDownTime == -1;
            }
        }

        return false;
    }	
	
	public void handleFingerprintUnlock() {
		Optional.ofNullable(mCurrentKeyHandler).ifPresent(handler -> handler.onFingerUnlock());
		
	}
  
    /**
     * Unknown key codes yield null and are not cached, so each of their events tries creation
     * again.
     */
    public IBixbyKeyHandler getBixbyKeyHandler(int keyCode) {
        return Optional.ofNullable(mBixbyKeyHandlerMap.get(keyCode))
                .orElseGet(() -> createBixbyKeyHandler(keyCode));
    }
    
    /**
     * Power maps to PowerKeyHandler, code 0 to BixbyLongKeyHandler, and the wink code, 37 or 264
     * to WinkKeyHandler. The listener is attached before the handler is cached, so a cached
     * handler always has it.
     */
    public final IBixbyKeyHandler createBixbyKeyHandler(int keyCode) {
        AbstractBixbyKeyHandler bixbyKeyHandler;
		if(keyCode == KeyEvent.KEYCODE_POWER) {
			bixbyKeyHandler = new PowerKeyHandler(mContext);
		} else if(keyCode == 0) {
		    bixbyKeyHandler = new BixbyLongKeyHandler(mContext);
        } else if((keyCode == Vendor.getPropertyControl().getWinkKeyCode())
                 || (keyCode == 37)
                 || (keyCode == 264)) {
			bixbyKeyHandler = new WinkKeyHandler(mContext);
		} else {
		    bixbyKeyHandler = null;
		}
		Optional.ofNullable(bixbyKeyHandler).ifPresent(handler ->  {
            handler.setBixbyKeyEventListener(mBixbyKeyEventListener);
            mBixbyKeyHandlerMap.put(keyCode, handler);
		});
		
		return bixbyKeyHandler;
	}
}
