/*
 * Turns app-launch and client-function-call events into main UI state changes.
 * handleClientFunctionCallRequest classifies the action id by substring, records whether it is
 * media control, posts RESULT_PROCESSING for direct launches or music recognition, and then runs
 * the call. handleAppLaunchEvent first picks the view for the punch-out through getPunchOutView
 * and stores it in mAppLaunchView. showAppLaunchView and hideAppLaunchView read that field, and
 * only MESSAGE_VIEW leads to message window calls. mIsMediaControl, set on the client-function
 * path, is later copied into the direct-launch bundle, so the two handlers share state across
 * calls.
 */
package com.samsung.android.bixby.agent.mainui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.UiState;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.data.AppLaunchData;
import com.samsung.android.bixby.agent.mainui.data.AppLaunchState;
import com.samsung.android.bixby.agent.mainui.data.ClientFunctionCallData;
import com.samsung.android.bixby.agent.mainui.util.Utils;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationViewController;
import com.samsung.android.bixby.agent.mainui.view.message.MessageWindowController;
import com.samsung.android.bixby.agent.ui.UiCapsuleInfo;

public class AppLaunchViewController {

    public final Context mContext;
    /**
     * Overwritten on every client function call and read on DIRECT_APP_LAUNCH, so it reflects the
     * most recent call rather than the launch being handled.
     */
    public boolean mIsMediaControl = false;
    /**
     * Recomputed at the start of each handleAppLaunchEvent; show and hide act on whatever was
     * chosen for the current event.
     */
    public AppLaunchView mAppLaunchView = AppLaunchView.CONVERSATION_VIEW;
    /**
     * The latest capsule info received, handed to the message window on punch-out; it stays null
     * until the first info event arrives.
     */
    public UiCapsuleInfo mCapsuleInfo;

    public enum AppLaunchView {
        CONVERSATION_VIEW,
        CAPSULE_VIEW,
        MESSAGE_VIEW,
        NONE
    }

    /**
     * Constructor of AppLaunchViewController
     * @param context Context
     */
    public AppLaunchViewController(@NonNull Context context) {
        mContext = context;
    }

    /**
     * Handle client function call request
     * @param context Context
     * @param data ClientFunctionCallData
     */
    public void handleClientFunctionCallRequest(@NonNull Context context, @NonNull ClientFunctionCallData data) {
        Log.MainUi.i("AppLaunchViewController", "handleClientFunctionCallActionRequest() +" + data.getActionId());

        // Matching is by substring, so any action id containing these fragments is classified, and
        // one id can match several flags.
        boolean isDirectAppLaunch = data.getActionId().contains("bixby.launcher.LaunchApplication");
        boolean isMusicRecognition =  data.getActionId().contains("viv.gracenote") || data.getActionId().contains("bixby.gracenoteCN");
        mIsMediaControl = data.getActionId().contains("viv.mediaControl");

        // A media-control action that also matches the launcher id posts no state here. Its
        // RESULT_PROCESSING goes out on DIRECT_APP_LAUNCH with is_media_control true.
        if(isDirectAppLaunch && !mIsMediaControl) {
            String directLaunchMessage = context.getString(R.string.app_launch_action_done);
            Bundle bundle  = new Bundle();
            bundle.putBoolean("is_direct_app_launch", isDirectAppLaunch);
            bundle.putString("cover_message", directLaunchMessage);
            Utils.setMainUiState(UiState.RESULT_PROCESSING, bundle);
        } else if (isMusicRecognition) {
            Log.MainUi.i("AppLaunchViewController", "isMusicRecognition");
            Bundle bundle  = new Bundle();
            bundle.putBoolean("is_music_recognition", true);
            Utils.setMainUiState(UiState.RESULT_PROCESSING, bundle);
        }
        // The function call runs last in every branch, after any state change, and only when one
        // is present.
        data.getClientFunctionCall().ifPresent(Runnable::run);
    }

    /**
     * Handle AppLaunch
     * @param context Context
     * @param data launch data
     */
    public void handleAppLaunchEvent(@NonNull Context context, @NonNull AppLaunchData data) {
        // Evaluated before the state check, so even PUNCH_OUT_TTS_DONE hides the view that is
        // chosen now, not the one shown earlier.
        mAppLaunchView = getPunchOutView(data);
        AppLaunchState state = data.getState();
        Log.MainUi.i("AppLaunchViewController", "handleAppLaunchEvent : " + state + " on " + mAppLaunchView);

        if (state == AppLaunchState.PRE_PUNCH_OUT_TTS) {
            showAppLaunchView(data, data.getEvent().getDisplayText());
        } else if (state == AppLaunchState.PUNCH_OUT_TTS_DONE) {
            // Call punch-outs keep the view up after TTS finishes.
            if (!data.getEvent().isCallPunchOutAction()) {
                hideAppLaunchView();
            }
        } else if (state == AppLaunchState.DIRECT_APP_LAUNCH) {
            // A cancelled or failed session skips both the cover message and doAction, so the app
            // is not launched.
            if (Utils.getMainUiState() == UiState.CANCELED
                    || Utils.getMainUiState() == UiState.ERROR) {
                return;
            }
            // Accepting a call punch-out still runs the action but shows no launch-done cover
            // message.
            if (!data.getEvent().isAcceptCallPunchOutAction()) {
                String directLaunchMessage = context.getString(R.string.app_launch_action_done);
                Bundle bundle  = new Bundle();
                bundle.putBoolean("is_media_control", mIsMediaControl);
                bundle.putBoolean("is_direct_app_launch", true);
                bundle.putString("cover_message", directLaunchMessage);
                Utils.setMainUiState(UiState.RESULT_PROCESSING, bundle);
            }
            data.getEvent().doAction();
        }
    }

    /**
     * set capsule info
     * @param capsuleInfo capsule info
     */
    public void setCapsuleInfo(UiCapsuleInfo capsuleInfo) {
        Log.MainUi.i("AppLaunchViewController", "setCapsuleInfo");
        mCapsuleInfo = capsuleInfo;
    }

    /**
     * Capsule content wins first, then display text, then an already visible conversation view,
     * with the message view as the fallback. For example, no content, empty text and a hidden
     * conversation view give MESSAGE_VIEW. NONE is never returned.
     */
    public final AppLaunchView getPunchOutView(AppLaunchData appLaunchData) {
        if (appLaunchData.getEvent().isContentAvailable()) {
            return AppLaunchView.CAPSULE_VIEW;
        } else if (!TextUtils.isEmpty(appLaunchData.getEvent().getDisplayText())) {
            return AppLaunchView.MESSAGE_VIEW;
        } else if (ConversationViewController.getInstance(mContext).isShown()) {
            return AppLaunchView.CONVERSATION_VIEW;
        } else {
            return AppLaunchView.MESSAGE_VIEW;
        }
    }

    public final void showAppLaunchView(@NonNull AppLaunchData appLaunchData, @Nullable String preAppLaunchMessage) {

        // A non-empty message is used both as the message and as the cover text; otherwise
        // RESULT_PROCESSING is set with no bundle.
        if(!TextUtils.isEmpty(preAppLaunchMessage)) {
            Bundle bundle  = new Bundle();
            bundle.putBoolean("is_direct_app_launch", false);
            bundle.putString("key_message", preAppLaunchMessage);
            bundle.putString("cover_message", preAppLaunchMessage);
            Utils.setMainUiState(UiState.RESULT_PROCESSING, bundle);
        } else {
            Utils.setMainUiState(UiState.RESULT_PROCESSING);
        }

        // Only MESSAGE_VIEW does extra work; the capsule and conversation views rely solely on the
        // state change above.
        switch (mAppLaunchView) {

            case CAPSULE_VIEW:
                break;

            case MESSAGE_VIEW:
                MessageWindowController.getInstance().setPunchOutState(appLaunchData, mCapsuleInfo);
                break;

            case CONVERSATION_VIEW:
            case NONE:
            default:
                break;
        }
    }

    public final void hideAppLaunchView() {
        // RESULT_DONE is set before hiding, so it is posted for every view type.
        Utils.setMainUiState(UiState.RESULT_DONE);

        switch (mAppLaunchView) {

            case CONVERSATION_VIEW:
            case CAPSULE_VIEW:
                break;

            case MESSAGE_VIEW:
                MessageWindowController.getInstance().hide();
                break;

            case NONE:
            default:
                break;
        }
    }
}
