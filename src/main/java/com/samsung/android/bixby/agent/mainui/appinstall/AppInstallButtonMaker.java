/*
 * Builds the action-center button for an app install or update prompt. createActionButton takes a
 * label and a click listener from the AppAction type. Each listener runs one of four flows: an
 * actor download broadcast, an app update (broadcast plus opening the info URL), an app install
 * (open the URL, then hide the conversation view), or a lock-aware install that either waits for
 * unlock or hands off to AppInstallLauncher. Every flow writes to the shared AppInstallViewModel
 * (progress, visibility, finished flag) and logs the view model's type and sub code as an
 * analytics pair.
 */
package com.samsung.android.bixby.agent.mainui.appinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.conversation.data.AppInstallInfo;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionItem;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ButtonActionItem;
import com.samsung.android.bixby.agent.mainui.viewmodel.AppInstallViewModel;
import com.samsung.android.bixby.agent.viv.event.AppInstallEvent;

public class AppInstallButtonMaker {

    private static final String TAG = "AppInstallButtonMaker";

    private final Context context;
    private final AppInstallViewModel viewModel;

    public AppInstallButtonMaker(Context context, AppInstallViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    /**
     * Used only for EA_ACTOR_UPDATE and takes no AppInstallInfo, because the actor download
     * broadcast carries no app data.
     */
    private View.OnClickListener createEaActorInstallListener() {
        LogModule.MainUi.info(TAG, "createEaActorInstallActionButton");
        return this::onActorButtonClicked;
    }

    private View.OnClickListener createEaAppActorInstallListener(AppInstallInfo info) {
        return (view) -> {
            onUpdateClicked(info, view);
        };
    }

    private View.OnClickListener createEaAppInstallListener(AppInstallInfo info) {
        return (view) -> {
            onInstallClicked(info,view);
        };
    }

    private View.OnClickListener createInstallListener(AppInstallInfo info) {
        LogModule.MainUi.info(TAG, "createInstallActionButtonListener");
        return (view) -> {
            onInstallButtonClicked(info, view);
        };
    }

    /**
     * The INSTALL and UPDATE values of each family share one listener, so the two differ only in
     * their label. For a type not listed here, the error is logged and null is returned, and
     * createActionButton then sets that null as the listener.
     */
    private View.OnClickListener createClickListener(AppInstallEvent.AppAction type, AppInstallInfo appInfo) {
        switch (type) {
            case ACTION_APP_INSTALL:
            case ACTION_APP_UPDATE:
                return createInstallListener(appInfo);
            case EA_APP_INSTALL:
            case EA_APP_UPDATE:
                return createEaAppInstallListener(appInfo);
            case EA_APP_ACTOR_INSTALL:
            case EA_APP_ACTOR_UPDATE:
                return createEaAppActorInstallListener(appInfo);
            case EA_ACTOR_UPDATE:
                return createEaActorInstallListener();
            default:
                LogModule.MainUi.error(TAG, "Unsupported Client App Event Type: " + type);
                return null;
        }
    }

    /**
     * Example: EA_ACTOR_UPDATE falls in the update group and gets app_update_button, and
     * EA_APP_ACTOR_INSTALL gets app_install_button. Any other type logs an error and gets an empty
     * label.
     */
    private String getButtonText(AppInstallEvent.AppAction type) {
        switch (type) {
            case ACTION_APP_INSTALL:
            case EA_APP_INSTALL:
            case EA_APP_ACTOR_INSTALL: {
                return getInstallButtonText();
            }
            case ACTION_APP_UPDATE:
            case EA_ACTOR_UPDATE:
            case EA_APP_UPDATE:
            case EA_APP_ACTOR_UPDATE: {
                return getUpdateButtonText();
            }
            default:
                LogModule.MainUi.error(TAG, "Unsupported Client App Event Type: " + type);
                return "";
        }
    }


    private String getInstallButtonText() {
        return context.getResources().getString(R.string.app_install_button);
    }

    private String getUpdateButtonText() {
        return context.getResources().getString(R.string.app_update_button);
    }

    /**
     * Sends the ACTOR_UPDATE action limited by setPackage to this app's own package. finished is
     * set to false, unlike the other flows, so AppInstallView stays open: its handleCapsuleFinish
     * acts only on true. In AppInstallView, the visibility stream sets the progress bar and the
     * progress stream resets the window state.
     */
    private void startActorDownload() {
        LogModule.MainUi.debug(TAG, "Starting actor download");
        viewModel.setProgress(View.GONE);
        viewModel.setVisibility(View.VISIBLE);

        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction("com.samsung.android.bixby.agent.ACTOR_UPDATE");
        context.sendBroadcast(intent);

        MainUiAnalytics
                .logEventPair(viewModel.getTypeCode(), viewModel.getSubCode());

        viewModel.setFinished(false);
    }

    /**
     * Sends the same ACTOR_UPDATE broadcast as the actor flow and then opens the info URL with
     * ACTION_VIEW. finished is set to true before launching, so the view closes even if a launch
     * step throws. An exception is only logged, and the analytics pair is then skipped.
     */
    private void startAppUpdate(AppInstallInfo info) {
        LogModule.MainUi.info(TAG, "Starting App update service");
        Intent actorUpdateIntent = new Intent();
        actorUpdateIntent.setPackage(context.getPackageName());
        actorUpdateIntent.setAction("com.samsung.android.bixby.agent.ACTOR_UPDATE");
        Uri uri = Uri.parse(info.getUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        viewModel.setProgress(View.GONE);
        viewModel.setFinished(true);
        try {
            context.sendBroadcast(actorUpdateIntent);
            LaunchUtils.startActivity(context, intent);
            MainUiAnalytics
                    .logEventPair(viewModel.getTypeCode(), viewModel.getSubCode());
        } catch (Exception e) {
            LogModule.MainUi.error(TAG, "Fail to start App update Service + " + e);
        }
    }

    /**
     * Same as the update flow but without the broadcast. After a successful launch it also hides
     * the conversation view.
     */
    private void startAppInstall(AppInstallInfo info) {
        LogModule.MainUi.info(TAG, "Starting App Install service");

        Uri uri = Uri.parse(info.getUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        viewModel.setProgress(View.GONE);
        viewModel.setFinished(true);
        try {
            LaunchUtils.startActivity(context, intent);
            MainUiAnalytics
                    .logEventPair(viewModel.getTypeCode(), viewModel.getSubCode());
            MainUiUtils.hideConversationView(context, true);
        } catch (Exception e) {
            LogModule.MainUi.error(TAG, "Fail to start App Install Service + " + e);
        }

    }

    /**
     * On a locked keyguard nothing is launched: TTS is cancelled, an unlock receiver is
     * registered, an unlock broadcast is scheduled and the capsule goes to UNLOCK, while finished
     * is left unchanged so the view stays. When unlocked, AppInstallLauncher opens the store and
     * finished becomes true. The analytics pair is logged in both branches.
     */
    private void handleInstallButtonClicked(AppInstallInfo info) {
        LogModule.MainUi.info(TAG, "handleInstallButtonClicked");
        if (DeviceInfoUtils.isKeyguardLocked(context)) {
            viewModel.cancelTts();
            viewModel.registerUnlockReceiver();
            MainUiUtils.scheduleUnlockBroadcast(context);
            MainUiUtils.setCapsuleState(ConversationState.UNLOCK);
        } else {
            AppInstallLauncher.launch(context, info);
            viewModel.setFinished(true);
        }
        MainUiAnalytics.logEventPair(viewModel.getTypeCode(), viewModel.getSubCode());
    }

    private void onActorButtonClicked(View v) {
        startActorDownload();
    }

    private void onUpdateClicked(AppInstallInfo info, View v) {
        startAppUpdate(info);
    }

    private void onInstallClicked(AppInstallInfo info, View v) {
        startAppInstall(info);
    }

    private void onInstallButtonClicked(AppInstallInfo info, View view) {
        handleInstallButtonClicked(info);
    }

    /**
     * The ButtonActionItem gets null as its first argument and the type's label. The listener is
     * attached afterwards, so an unsupported type still yields a button.
     */
    public ActionItem createActionButton(AppInstallEvent.AppAction type, AppInstallInfo appInfo) {
        ActionItem actionItem = new ButtonActionItem(null, getButtonText(type));
        actionItem.setClickListener(createClickListener(type, appInfo));
        return actionItem;
    }
}
