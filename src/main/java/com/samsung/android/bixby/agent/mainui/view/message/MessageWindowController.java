/*
 * Process-wide single instance that turns UI state changes into one floating message window. Each
 * entry point builds or receives a Bundle, records mCurrentState, then prepareAndShow asks
 * BixbyWindowManager to prepare the window class chosen from that state and show it. The prepared
 * window is kept in mMessageWindow until hide() removes it. Error bundles come from a lazily
 * created ErrorCaseHandler; punch-out bundles are built here as message type 1.
 */
package com.samsung.android.bixby.agent.mainui.view.message;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.UiState;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.ObjectInjector;
import com.samsung.android.bixby.agent.mainui.data.AppLaunchData;
import com.samsung.android.bixby.agent.mainui.data.ErrorEvent;
import com.samsung.android.bixby.agent.mainui.util.Utils;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowManager;
import com.samsung.android.bixby.agent.ui.UiCapsuleInfo;

public class MessageWindowController {

    /**
     * Set on every path before prepareAndShow, because getWindowClass switches on it.
     */
    public UiState mCurrentState;
    public BixbyWindow mMessageWindow;
    public ErrorCaseHandler mErrorHandler;
    public BixbyWindowManager mBixbyWindowManager;
    private MessageWindowController() {
        mBixbyWindowManager = ObjectInjector.getInstance().get(BixbyWindowManager.class);
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization guarantees it is created once.
     */
    public static class LazyHolder {
        public static final MessageWindowController sInstance = new MessageWindowController();
    }

    public static MessageWindowController getInstance() {
        return LazyHolder.sInstance;
    }

    /**
     * EDGE_CASE shows only when the bundle passes isCorrectEdgeCase. CAPSULE_VIEW hides the
     * current window. ERROR shows the given bundle. Any other state, or a null bundle, does
     * nothing.
     */
    public void setMessageViewState(UiState state, Bundle edgeCaseBundle, Context context) {
        switch (state) {
            case EDGE_CASE:
                if (edgeCaseBundle == null || !isCorrectEdgeCase(edgeCaseBundle, context)) {
                    return;
                }
                break;
            case CAPSULE_VIEW:
                hide();
                return;
            case ERROR:
                break;
            default:
                return;
        }

        if (edgeCaseBundle != null) {
            mCurrentState = state;
            prepareAndShow(edgeCaseBundle);
        }
    }

    /**
     * The handler is built with the first context passed in and reused afterwards. A null result
     * from handleOnError leaves the state and window unchanged.
     */
    public void setErrorState(Context context, ErrorEvent errorEvent) {
        if (mErrorHandler == null) {
            mErrorHandler = new ErrorCaseHandler(context);
        }

        Bundle errorBundle = mErrorHandler.handleOnError(errorEvent);

        if (errorBundle != null) {
            mCurrentState = UiState.ERROR;
            Utils.setMainUiState(mCurrentState);
            prepareAndShow(errorBundle);
        }
    }

    /**
     * Builds a type 1 bundle, so the window can offer call cancellation; the icon key is added
     * only when capsule info is present.
     */
    public void setPunchOutState(AppLaunchData appLaunchData, UiCapsuleInfo capsuleInfo) {
        mCurrentState = UiState.MESSAGE;
        Bundle bundle = new Bundle();
        bundle.putInt("message_window_type", 1);
        bundle.putString("key_message", appLaunchData.getEvent().getDisplayText());
        bundle.putBoolean("key_is_call_punch_out_action", appLaunchData.getEvent().isCallPunchOutAction());
        if (capsuleInfo != null) {
            bundle.putString("key_capsule_icon", capsuleInfo.getIconUrl());
        }
        prepareAndShow(bundle);
    }

    /**
     * Rejects bundles flagged as TTS-playing edge cases and accepts only display type 1. A missing
     * display type defaults to 3 and is rejected, so {tts flag false, display type 1} is the only
     * accepted combination.
     */
    public final boolean isCorrectEdgeCase(Bundle bundle, Context context) {
        if (bundle.getBoolean("key_tts_playing_edge_case", false)) {
            return false;
        } else if (bundle.getInt("key_edge_case_display_type",
                3)
                != 1) {
            return false;
        } else {
            Log.MainUi.i("MessageWindowController", "is normal edge case without tts");
        }
        return true;
    }


    public final void prepare(Bundle bundle) {
        Log.MainUi.i("MessageWindowController", "prepare()");
        mMessageWindow = mBixbyWindowManager.prepareWindow(getWindowClass(), bundle);
    }

    public final void show() {
        if (mMessageWindow != null) {
            Log.MainUi.i("MessageWindowController", "show()");
            mBixbyWindowManager.showWindow(mMessageWindow);
        } else {
            Log.MainUi.e("MessageWindowController", "messageWindow is null");
        }
    }

    /**
     * Clearing the reference makes a later show() log an error until prepare runs again.
     */
    public void hide() {
        if (mMessageWindow != null) {
            mBixbyWindowManager.hideWindow(mMessageWindow);
            mMessageWindow = null;
        }
    }

    public final void prepareAndShow(Bundle bundle) {
        prepare(bundle);
        show();
    }

    /**
     * Every state, including the default branch, maps to MessageWindow.
     */
    public final Class<? extends BixbyWindow> getWindowClass() {
        switch (mCurrentState) {
            case EDGE_CASE:
            case ERROR:
            case MESSAGE:
                return MessageWindow.class;
            default:
                return MessageWindow.class;
        }
    }
}
