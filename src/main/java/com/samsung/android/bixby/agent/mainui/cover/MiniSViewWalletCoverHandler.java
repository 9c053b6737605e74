/*
 * Drives the wallet cover windows from conversation states. LISTENING clears the direct-launch
 * flag and cancels any pending delayed message. It then opens the wallet window with a listening
 * flag and registers a local close receiver. RESULT_PROCESSING and RESULT_DONE pick windows using
 * the directAppLaunch and quickCommandActive flags kept between calls. CANCELED and TIMEOUT
 * unregister the receiver. The receiver and a delayed message 1 on a main-looper Handler call the
 * same window helpers, and the receiver also publishes on events.
 */
package com.samsung.android.bixby.agent.mainui.cover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.mainui.window.coverwindow.MiniSViewWalletCoverAodWindow;
import com.samsung.android.bixby.agent.mainui.window.coverwindow.MiniSViewWalletCoverWindow;
import com.samsung.android.bixby.agent.mainui.window.coverwindow.MiniSViewWalletRepromptResultCoverWindow;
import com.samsung.android.bixby.agent.mainui.window.unlock.UnlockMsgWindow;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

class MiniSViewWalletCoverHandler implements CoverStateHandler {
    /**
     * Emits one item per close broadcast received; read through getEvents.
     */
    private final Subject<ConversationSingleton> events = PublishSubject.create();

    /**
     * Registered through LocalBroadcastManager for "close_wallet_cover" during LISTENING, so only
     * broadcasts sent locally in this process reach it.
     */
    private final BroadcastReceiver closeReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    LogModule.MainUi.info("MiniSViewWalletCover", "Close WalletCover received()");
                    events.onNext(ConversationSingleton.INSTANCE);
                    hideWalletCoverWindow();
                    hideRepromptResultWindow();
                }
            };
    /**
     * Message 1 is posted by RESULT_DONE with a 4000 ms delay. LISTENING and STREAMING remove it,
     * so a new session cancels the pending call.
     */
    private final Handler handler =
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            LogModule.MainUi.info("MiniSViewWalletCover", "handleMessage HIDE_LAYOUT");
                            hideWalletCoverWindow();
                            break;
                    }
                }
            };

    /**
     * Set from the RESULT_PROCESSING payload, read by RESULT_DONE, and cleared by LISTENING and at
     * the end of RESULT_DONE.
     */
    private boolean directAppLaunch;
    /**
     * True from QUICK_COMMAND until QUICK_COMMAND_DONE, CANCELED, TIMEOUT or ERROR; LISTENING
     * leaves it unchanged.
     */
    private boolean quickCommandActive;

    private void hideUnlockMessage() {
        LogModule.MainUi.info("MiniSViewWalletCover", "hideUnlockMsgWindow");
        Bundle bundle = new Bundle();
        bundle.putBoolean("do_not_request_to_show_unlock", true);
        BixbyWindowUtils.showWindowWithBundle(UnlockMsgWindow.class, bundle);
    }

    private void hideWalletCoverWindow() {
        LogModule.MainUi.info("MiniSViewWalletCover", "hideWalletCoverBixbyWindow");
        BixbyWindowUtils.showWindow(MiniSViewWalletCoverWindow.class);
    }

    private void hideRepromptResultWindow() {
        BixbyWindowUtils.showWindow(MiniSViewWalletRepromptResultCoverWindow.class);
    }

    private void showWalletCoverWindow(Bundle bundle) {
        LogModule.MainUi.info("MiniSViewWalletCover", "showWalletCoverBixbyWindow");
        // A bundle flagged as a direct app launch goes to the AOD window. Otherwise the wallet
        // window opens, with a null bundle replaced by an empty one.
        if (bundle != null && bundle.getBoolean("is_direct_app_launch", false)) {
            BixbyWindowUtils.reopenWindow(MiniSViewWalletCoverAodWindow.class, bundle);
        } else {
            if (bundle == null) {
                bundle = new Bundle();
            }
            BixbyWindowUtils.reopenWindow(MiniSViewWalletCoverWindow.class, bundle);
        }
    }

    @Override
    public void handleState(Context context, ConversationState state, Bundle payload) {
        LogModule.MainUi.info("MiniSViewWalletCover", "setState with bundle : " + state);
        switch (state) {
            case LISTENING:
                directAppLaunch = false;
                handler.removeMessages(1);
                hideWalletCoverWindow();
                hideUnlockMessage();
                Bundle mListeningBundle = new Bundle();
                mListeningBundle.putBoolean("cover_listening_state", true);
                showWalletCoverWindow(mListeningBundle);
                // Unregistering first keeps a single registration when LISTENING arrives again
                // before the session ends.
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).unregisterReceiver(closeReceiver);
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).registerReceiver(closeReceiver, new IntentFilter("close_wallet_cover"));
                break;

            case STREAMING:
                handler.removeMessages(1);
                break;

            case RESULT_PROCESSING:
                if (payload != null) {
                    // The caller's payload is modified in place before it is shown.
                    payload.putBoolean("wallet_cover_final_speech", true);
                    directAppLaunch = payload.getBoolean("is_direct_app_launch", false);
                }
                showWalletCoverWindow(payload);
                break;

            case RESULT_DONE:
                MainUiUtils.hideConversationView(context, false);
                // The 4 s delayed message is posted only when neither flag is set; for example, a
                // direct app launch skips it.
                if (!directAppLaunch && !quickCommandActive) {
                    handler.sendEmptyMessageDelayed(1, 4000L);
                }
                if (quickCommandActive) {
                    // A null payload reaches showWalletCoverWindow as null and is replaced by an
                    // empty Bundle without the result-done flag.
                    if (payload != null) {
                        payload.putBoolean("key_result_done_state", true);
                    }
                    showWalletCoverWindow(payload);
                }
                // The AOD window is shown only when the payload marks the edge-case speech as
                // done.
                if (payload != null && payload.getBoolean("key_edge_case_tts_done", false)) {
                    BixbyWindowUtils.showWindow(MiniSViewWalletCoverAodWindow.class);
                }
                directAppLaunch = false;
                break;

            case QUICK_COMMAND:
                quickCommandActive = true;
                break;

            case QUICK_COMMAND_DONE:
                quickCommandActive = false;
                break;

            case CANCELED:
            case TIMEOUT:
                quickCommandActive = false;
                LogModule.MainUi.info("MiniSViewWalletCover", "unregisterBroadcastReceiver");
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).unregisterReceiver(closeReceiver);
                MainUiUtils.hideConversationView(context, true);
                hideWalletCoverWindow();
                hideRepromptResultWindow();
                break;

            case EDGE_CASE:
                if (payload == null) {
                    payload = new Bundle();
                }
                BixbyWindowUtils.reopenWindow(MiniSViewWalletCoverAodWindow.class, payload);
                break;

            case ERROR:
                quickCommandActive = false;
                if (payload == null) {
                    payload = new Bundle();
                }

                BixbyWindowUtils.reopenWindow(MiniSViewWalletCoverAodWindow.class, payload);
                BixbyWindowUtils.showWindow(MiniSViewWalletCoverWindow.class);
                hideRepromptResultWindow();
                break;
            case STAND_BY:
                // A payload marking the renderer as loaded skips every call below.
                if (payload != null && payload.getBoolean("is_renderer_loaded")) {
                    break;
                }
                MainUiUtils.hideConversationView(context, true);
                hideWalletCoverWindow();
                hideRepromptResultWindow();
                break;
        }
    }

    @Override
    public io.reactivex.Observable<ConversationSingleton> getEvents() {
        return events.hide();
    }

    @Override
    public boolean isWindowBased() {
        return true;
    }
}
