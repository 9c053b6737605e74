/*
 * Runs an LED cover through LedCoverController. handleState maps conversation states to integer
 * LED states; the first nonzero state starts the controller and registers an NFC touch listener.
 * Terminal states set 0 and schedule a stop 200 ms later on a main-looper Handler, which
 * unregisters the listener and drops the controller. Taps on the cover publish on events and
 * unregister the unlock receiver. It reports itself as both window-based and a touch handler,
 * which affects how CoverWindowController suppresses and lays out windows.
 */
package com.samsung.android.bixby.agent.mainui.cover;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.mainui.window.coverwindow.CoverMsgWindow;
import com.samsung.android.sdk.cover.LedCoverController;
import com.samsung.android.sdk.cover.ScoverManager;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

class LedCoverHandler implements CoverStateHandler {
    /**
     * Subscribers obtained through getEvents see only the taps that follow their subscription.
     */
    private final Subject<ConversationSingleton> events = PublishSubject.create();
    private final ScoverManager.NfcLedCoverTouchListener touchListener =
            new ScoverManager.NfcLedCoverTouchListener() {
                @Override
                public void onCoverTapMid() {
                    LogModule.MainUi.info("LedCover", "mid x button touched");
                    events.onNext(ConversationSingleton.INSTANCE);
                    dismissCoverMessage();
                }

                @Override
                public void onCoverTapRight() {
                    LogModule.MainUi.info("LedCover", "right x button touched");
                    events.onNext(ConversationSingleton.INSTANCE);
                    dismissCoverMessage();
                }
            };

    /**
     * Runs on the main looper. The null check makes a stop arriving after the controller is gone
     * do nothing, since stopLed needs a controller.
     */
    private final Handler handler =
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        // delayed stop request from scheduleStop
                        case 100:
                            if (ledController == null) {
                                return;
                            }
                            stopLed();
                    }
                }
            };

    private final ScoverManager scoverManager;
    private LedCoverController ledController;
    /**
     * Captured in startLed and used by dismissCoverMessage; it stays null until the first start.
     */
    private Context context;

    LedCoverHandler(ScoverManager scoverManager) {
        this.scoverManager = scoverManager;
    }

    private void dismissCoverMessage() {
        MainUiUtils.unregisterUnlockReceiver(context);
    }

    /**
     * Only one stop is pending at a time, so repeated terminal states do not push it back. For
     * example, RESULT_DONE at 0 ms and ERROR at 100 ms still stop at 200 ms.
     */
    private void scheduleStop(long delayMillis) {
        if (!handler.hasMessages(100)) {
            handler.sendEmptyMessageDelayed(100, delayMillis);
        }
    }

    /**
     * State 0 with no controller returns without starting one, so an end state before any
     * LISTENING creates nothing. Any other state starts the controller if needed, then applies the
     * state.
     */
    private void updateLedState(Context context, int state) {
        if (ledController == null) {
            if (state == 0) {
                return;
            }
            startLed(context);
        }
        ledController.setState(state);
    }

    private void showDefaultMessage() {
        showCoverMessageWindow(null);
    }

    private void startLed(Context context) {
        ledController = new LedCoverController(context);
        this.context = context;
        // A failed touch-listener registration is only logged, and the LED still starts.
        try {
            if (false) {
                throw (com.samsung.android.sdk.SsdkUnsupportedException) null;
            }
            LogModule.MainUi.info("LedCover", "start");
            scoverManager.registerNfcTouchListener(9, touchListener);
        } catch (com.samsung.android.sdk.SsdkUnsupportedException pe) {
            LogModule.MainUi.debug("LedCover", pe.toString());
        }
        ledController.start();
    }

    /**
     * Requires a non-null ledController; the Handler checks this before calling.
     */
    private void stopLed() {
        try {
            if (false) {
                throw (com.samsung.android.sdk.SsdkUnsupportedException) null;
            }
            LogModule.MainUi.info("LedCover", "stop");
            scoverManager.unregisterNfcTouchListener(touchListener);
        } catch (com.samsung.android.sdk.SsdkUnsupportedException pe) {
            LogModule.MainUi.debug("LedCover", pe.toString());
        }
        ledController.stop();
        ledController = null;
    }


    @Override
    public void handleState(Context context, ConversationState state, Bundle payload) {
        LogModule.MainUi.info("LedCover", "State with Bundle: " + state);
        switch (state) {
            case LISTENING:
                // Removing the pending stop keeps a stop scheduled by the previous session's end
                // from shutting the LED off as a new session starts.
                handler.removeMessages(100);
                updateLedState(context, 1);
                break;
            case STREAMING:
                updateLedState(context, 2);
                break;
            case PROCESSING:
                updateLedState(context, 3);
                break;
            case EDGE_CASE:
                handler.removeMessages(100);
                updateLedState(context, 4);
                break;
            case RESULT_PROCESSING:
                updateLedState(context, 4);
                // Reopens the message window with a null bundle.
                showDefaultMessage();
                break;
            case CANCELED:
            case RESULT_DONE:
            case ERROR:
                updateLedState(context, 0);
                scheduleStop(200L);
                break;
        }
    }

    @Override
    public io.reactivex.Observable<ConversationSingleton> getEvents() {
        return events.hide();
    }

    public void showCoverMessageWindow(Bundle bundle) {
        LogModule.MainUi.info("LedCover", "showCoverMsgWindow");
        BixbyWindowUtils.reopenWindow(CoverMsgWindow.class, bundle);
    }

    @Override
    public boolean isWindowBased() {
        return true;
    }

    @Override
    public boolean isTouchHandler() {
        return true;
    }
}
