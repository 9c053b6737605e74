/*
 * Routes app-launch events from the conversation layer to the main UI. handleAppLaunchEvent first
 * recomputes viewType from the event and then dispatches on AppLaunchState: it shows the
 * app-launch view, starts the launch directly, or starts it once TTS reaches a triggering state.
 * handleClientFunctionCallActionRequest records the media-control flag, which the direct-launch
 * paths later copy into their capsule-event bundles, and then posts the action's callback.
 * Launches and callbacks run on the main looper through mainHandler.
 */
package com.samsung.android.bixby.agent.mainui.controller.applaunch;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.action.PunchOutChecks;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchResult;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchState;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.usecase.AppLaunchUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.applaunch.AppLaunchEvent;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.view.ViewController;
import com.samsung.android.bixby.agent.mainui.view.ViewId;
import com.samsung.android.bixby.agent.mainui.applaunch.AppLaunchBundles;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;

import io.reactivex.disposables.Disposable;

public class AppLaunchViewController {
    /**
     * Bound to the main looper, so event starts and callbacks run on the UI thread whichever
     * thread delivers the event.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Context context;
    private final ViewController mainUiController;
    private final TtsUseCase conversationManager;
    private final AppLaunchUseCase settings;
    /**
     * The current TTS-state subscription; there is at most one, because a new TTS launch disposes
     * the previous one before subscribing.
     */
    private Disposable disposable;

    /**
     * Set on each action request that passes the early return, and read when direct-launch bundles
     * are built; it keeps its value until the next such request.
     */
    private boolean mediaControlActive = false;

    private ViewType viewType = ViewType.APP_LAUNCH_VIEW;

    public AppLaunchViewController(Context context, ViewController mainUiController, TtsUseCase conversationManager, AppLaunchUseCase settings) {
        this.context = context;
        this.mainUiController = mainUiController;
        this.conversationManager = conversationManager;
        this.settings = settings;
    }

    private void disposeTts() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * isReady takes priority over the action name. For example, ready with a name gives
     * CAPSULE_VIEW, not ready with a name gives APP_LAUNCH_VIEW, and not ready with an empty name
     * gives NONE.
     */
    private ViewType resolveViewType(final AppLaunchData data) {
        ViewType type = ViewType.NONE;
        if (data.getEvent().isReady()) {
            type = ViewType.CAPSULE_VIEW;
        } else if (!TextUtils.isEmpty(data.getEvent().getActionName())) {
            type = ViewType.APP_LAUNCH_VIEW;
        }
        return type;
    }

    private void onTtsStateChanged(final AppLaunchEvent event, final TtsState state) {
        LogModule.MainUi.info("AppLaunchViewController", "Tts for direct AppLaunch: " + state);
        // TIMEOUT_DONE and ERROR also trigger the launch, so a TTS timeout or failure still starts
        // the app; each triggering state posts a start.
        if (state == TtsState.STARTED || state == TtsState.TIMEOUT_DONE || state == TtsState.ERROR) {
            LogModule.MainUi.info("AppLaunchViewController", "playCesTtsForDirectAppLaunch.doAction() called");
            mainHandler.post(event::start);
        }

        // Disposal comes after the post, so a state that both triggers the launch and ends the
        // stream still launches.
        if (state.isEnded()) {
            disposeTts();
        }
    }

    private void playTtsForDirectAppLaunch(final AppLaunchEvent event) {
        LogModule.MainUi.info("AppLaunchViewController", "playCesTtsForDirectAppLaunch()");
        // Dropping the earlier subscription first keeps an older event from being started by the
        // new TTS states.
        disposeTts();
        disposable = conversationManager.observeTtsStates()
                .doOnNext(state -> onTtsStateChanged(event, state))
                .subscribe();
        // The subscription is in place before playback is requested.
        conversationManager.playTtsWhenReady();
    }

    private void processDirectAppLaunch(final AppLaunchData data) {
        ConversationState uiState = MainUiUtils.getCapsuleState();
        // A canceled or error capsule state drops the event without launching anything.
        if (uiState == ConversationState.CANCELED
                || uiState == ConversationState.ERROR) {
            LogModule.MainUi.error("AppLaunchViewController", "Direct AppLaunch Ignored. UiState: " + uiState);
            return;
        }

        AppLaunchEvent appLaunchEvent = data.getEvent();

        // For a disallowed event that asks to show the app screen or skip launch TTS, the app
        // starts at once when DeviceInfoUtils reports either device condition, and no capsule
        // event is sent. Otherwise a RESULT_PROCESSING event with a cover message is sent, and the
        // code falls through to the launch below. Allowed events skip the bundle entirely.
        if (!appLaunchEvent.isAllowed()) {
            if (appLaunchEvent.isShowAppScreen() || appLaunchEvent.isSkipLaunchTts()) {
                boolean showAppScreen = (DeviceInfoUtils.isBloomFamilyFolded()
                        || DeviceInfoUtils.isAnyCoverOpen(context));
                if (showAppScreen) {
                    mainHandler.post(appLaunchEvent::start);
                    return;
                }
            }

            String coverMessage = context.getString(MainUiStrings.app_launch_action_done);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_media_control", mediaControlActive);
            bundle.putBoolean("is_direct_app_launch", true);
            bundle.putString("cover_message", coverMessage);
            MainUiUtils.sendCapsuleEvent(ConversationState.RESULT_PROCESSING, bundle);
        }

        // Every path that reaches this point starts the event on the main thread.
        mainHandler.post(() -> {
            LogModule.MainUi.info("AppLaunchViewController", "processDirectAppLaunch.doAction() called");
            appLaunchEvent.start();
        });
    }

    private void processDirectAppLaunchWithTts(final AppLaunchData data) {
        ConversationState uiState = MainUiUtils.getCapsuleState();
        if (uiState == ConversationState.CANCELED
                || uiState == ConversationState.ERROR) {
            LogModule.MainUi.error("AppLaunchViewController", "Direct AppLaunch with TTS Ignored. UiState: " + uiState);
            return;
        }

        AppLaunchEvent appLaunchEvent = data.getEvent();

        if (!appLaunchEvent.isAllowed()) {
            // Here the cover message is the event's payload type, whereas processDirectAppLaunch
            // uses a string resource.
            String coverMessage = appLaunchEvent.getPayloadType();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_media_control", mediaControlActive);
            bundle.putBoolean("is_direct_app_launch", true);
            bundle.putBoolean("is_direct_app_launch_with_tts", true);
            bundle.putBoolean("do_not_play_server_tts", true);
            bundle.putString("cover_message", coverMessage);
            MainUiUtils.sendCapsuleEvent(ConversationState.RESULT_PROCESSING, bundle);
        }

        // Unlike processDirectAppLaunch, this path does not start the event here; the start waits
        // on the TTS state stream.
        playTtsForDirectAppLaunch(data.getEvent());
    }

    private void showAppLaunchView(String actionName, boolean showCapsule) {
        LogModule.MainUi.debug("AppLaunchViewController", "showAppLaunchView:  " + actionName);

        // A non-empty action name fills both key_message and cover_message; an empty one only sets
        // the capsule state, without a bundle.
        if (!TextUtils.isEmpty(actionName)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_direct_app_launch", false);
            bundle.putString("key_message", actionName);
            bundle.putString("cover_message", actionName);
            MainUiUtils.sendCapsuleEvent(ConversationState.RESULT_PROCESSING, bundle);
        } else {
            MainUiUtils.setCapsuleState(ConversationState.RESULT_PROCESSING);
        }

        // showCapsule is the event's isReady flag, so the app-launch view appears only for a
        // not-ready event whose action name is non-empty.
        if (!showCapsule && viewType == ViewType.APP_LAUNCH_VIEW) {
            mainUiController.setView(ViewId.APP_LAUNCH, AppLaunchBundles.createArguments(actionName));
        }
    }

    public void handleAppLaunchEvent(final AppLaunchData data) {
        LogModule.MainUi.debug("AppLaunchViewController", "handleAppLaunchEvent : " + data);

        // Must be refreshed before dispatch, because showAppLaunchView reads it.
        viewType = resolveViewType(data);

        AppLaunchState state = data.getState();

        LogModule.MainUi.info("AppLaunchViewController", "handleAppLaunchEvent : " + state + " on " + viewType);

        // Any other state is logged and otherwise ignored.
        if (state == AppLaunchState.PRE_PUNCH_OUT_TTS) {
            showAppLaunchView(data.getEvent().getActionName(), data.getEvent().isReady());
        } else if (state == AppLaunchState.DIRECT_APP_LAUNCH) {
            processDirectAppLaunch(data);
        } else if (state == AppLaunchState.DIRECT_APP_LAUNCH_WITH_TTS) {
            processDirectAppLaunchWithTts(data);
        }
    }

    public void handleClientFunctionCallActionRequest(final AppLaunchResult result) {
        LogModule.MainUi.info("AppLaunchViewController", "handleClientFunctionCallActionRequest() +" + result.getActionId());

        // With pre-direct launch enabled, launch-application actions return here: no music flag is
        // sent, mediaControlActive is unchanged and the callback is not posted.
        if (settings.isPreDirectLaunchEnabled() && PunchOutChecks.isLaunchApplicationAction(result.getActionId())) {
            return;
        }

        // Decided by substring checks on the action id.
        boolean isMusicRecognition = result.getActionId().contains("viv.gracenote") ||
                result.getActionId().contains("bixby.gracenoteCN");

        // Overwritten on every request that gets this far, so it becomes false whenever the id
        // lacks the media-control substring.
        mediaControlActive = result.getActionId().contains("viv.mediaControl");

        if (isMusicRecognition) {
            LogModule.MainUi.info("AppLaunchViewController", "isMusicRecognition");
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_music_recognition", true);
            MainUiUtils.sendCapsuleEvent(ConversationState.RESULT_PROCESSING, bundle);
        }

        // Runs on the main thread only if the result carries a callback; when none is present,
        // nothing runs.
        mainHandler.post(() -> result.getCallback().ifPresent(callback -> {
            LogModule.MainUi.info("AppLaunchViewController", "clientFunctionCallAction.run() called");
            callback.run();
        }));
    }

    /**
     * Chosen per event by resolveViewType and used to decide whether the app-launch view is set.
     */
    enum ViewType {
        CAPSULE_VIEW,
        APP_LAUNCH_VIEW,
        NONE
    }
}
