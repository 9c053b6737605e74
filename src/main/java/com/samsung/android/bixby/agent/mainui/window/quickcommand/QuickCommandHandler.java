/*
 * Drives the on-screen quick command bar while a list of saved commands runs one step at a time.
 * handleQuickCommandExecution reads the command list from a Bundle and subscribes to the view
 * model's progress and connection streams. On subscribe it starts QuickCommandService and shows
 * the first step. Each later progress event updates the bar's text and counter, and
 * INITIAL_PROGRESS or MAX_PROGRESS ends the run by clearing the subscriptions and stopping the
 * service. The app launch and client function callbacks share the appLaunched and
 * clientFunctionPending flags, which decide whether an app-launch-done text is submitted to the
 * capsule.
 */
package com.samsung.android.bixby.agent.mainui.window.quickcommand;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.samsung.android.bixby.agent.QuickCommandData;
import com.samsung.android.bixby.agent.applaunch.AppLaunchEvent;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchResult;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchState;
import com.samsung.android.bixby.agent.conversation.data.QuickCommandProgress;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.quickcommand.QuickCommandView;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.viewmodel.VoiceInputViewModel;
import com.samsung.android.bixby.agent.mainui.view.capsule.OnTextSubmitListener;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;
import com.samsung.android.bixby.agent.mainui.window.WindowLayoutSpec;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class QuickCommandHandler {

    private final Context context;
    private final FlexWindow flexWindow;
    private final WindowLayoutSpec windowController;

    private final OnTextSubmitListener capsuleView;
    private final QuickCommandView commandBar;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the progress and connection subscriptions of the current run. clear() ends them and
     * leaves the container usable for the next run, while dispose() makes RxJava dispose anything
     * added to it later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private Toast toast;
    /**
     * Name of the saved quick command taken from the Bundle; analytics are logged only when it is
     * non-empty.
     */
    private String quickCommandString;

    private boolean simulation;
    private boolean connected;
    /**
     * True while the step on screen is the final one in the list, for example step 3 of 3.
     */
    private boolean lastCommand;
    /**
     * Set when an app launch produced no client function. It blocks the app-launch-done text and
     * is cleared on every progress update.
     */
    private boolean clientFunctionPending;
    /**
     * Set by a direct app launch event and consumed by handleOnAppLaunchDone.
     */
    private boolean appLaunched;
    private final VoiceInputViewModel viewModel;
    private boolean running;

    public QuickCommandHandler(Context context, FlexWindow flexWindow, WindowLayoutSpec windowController,
        OnTextSubmitListener capsuleView, QuickCommandView commandBar) {
        this.context = context;
        this.flexWindow = flexWindow;
        this.windowController = windowController;
        this.capsuleView = capsuleView;

        this.commandBar = commandBar;
        this.viewModel = QuickCommandHelper.createViewModel(flexWindow);

        running = false;
    }

    /**
     * Nothing is recorded unless both the command name and the execution source are non-empty.
     */
    private void persistCommand(List<QuickCommandData> commandList, String quickCommandExecutionSource) {
        if (!TextUtils.isEmpty(quickCommandString) && !TextUtils.isEmpty(quickCommandExecutionSource)) {
            MainUiAnalytics.logQuickCommandsSaved(quickCommandString, commandList, quickCommandExecutionSource);
        }
    }

    /**
     * INITIAL_PROGRESS and MAX_PROGRESS end the run; any other value is a 1-based step index into
     * commandList. For example, with three commands a progress of 2 shows commandList.get(1), sets
     * the counter to 2 of 3 and leaves lastCommand false, while a progress of 3 sets lastCommand
     * true.
     */
    private void updateQuickCommandState(
        List<QuickCommandData> commandList, QuickCommandProgress progressState) {
        LogModule.MainUi.info("QuickCommandHandler", "updateQuickCommandState = " + progressState);
        // Any new step, or the end of the run, drops a client function wait left over from the
        // previous step.
        clientFunctionPending = false;
        if (progressState == QuickCommandProgress.INITIAL_PROGRESS ||
            progressState == QuickCommandProgress.MAX_PROGRESS) {
            if (progressState == QuickCommandProgress.INITIAL_PROGRESS) {
                // Only the INITIAL_PROGRESS end calls onShow; MAX_PROGRESS does not.
                windowController.onShow();
            }
            lastCommand = false;
            running = false;
            // Runs before the service is stopped. It clears both subscriptions, closes a
            // simulation and clears queued actions.
            handleCompleteStep(progressState);
            stopQuickCommandService();
        } else {
            resetLastCommand();
            // A fully transparent window is expanded before the step text is set.
            if (windowController.getAlpha() == 0F) {
                windowController.onExpand();
            }
            int position = progressState.getCurrentProgress();

            checkLastCommand(position, commandList.size());
            showProgress(position, commandList.size());

            // The progress value is 1-based, hence the -1.
            QuickCommandData currentCommand = commandList.get(position-1);
            String strippedCommand = MainUiUtils.stripQuotes(currentCommand.getCommand());

            showCommandText(strippedCommand);
            windowController.onHide();
        }
    }

    /**
     * An error on either stream ends the run. The window collapses, running is cleared so a new
     * execution is accepted, both subscriptions are dropped and the service is stopped.
     */
    private void handleConnectionError(Throwable e) {
        LogModule.MainUi.errorWithThrowable("QuickCommandHandler", "Error in quick command connection", e);
        windowController.onCollapse();
        running = false;
        disposables.clear();
        stopQuickCommandService();
    }

    private void setConnected(boolean isConnect) {
        connected = isConnect;
    }

    private void resetLastCommand() {
        lastCommand = false;
    }

    /**
     * Runs when the progress stream is subscribed, before any progress event arrives, so the
     * service is started and the first step is on screen at once. Without an index the run starts
     * at step 1 with commandList.get(0); with index 2 it resumes at step 3 with
     * commandList.get(2).
     */
    private void executeQuickCommand(boolean indexPresent, int current, List commandList, String quickCommandExecutionSource, Disposable ignore) {
        QuickCommandService.start(context);
        windowController.onHide();
        commandBar.showExecutionView();
        int position = indexPresent ? current + 1 : 1;
        checkLastCommand(position, commandList.size());
        QuickCommandData currentCommand = indexPresent ? (QuickCommandData) commandList.get(current) : (QuickCommandData) commandList.get(0);
        String strippedCommand = MainUiUtils.stripQuotes(currentCommand.getCommand());
        commandBar.setCommandText(strippedCommand);
        commandBar.updateProgress(indexPresent ? current + 1 : 1, commandList.size());
        // Only a fresh run that starts from the first command is logged as saved; a resumed run is
        // not.
        if (!indexPresent) {
            persistCommand(commandList, quickCommandExecutionSource);
        }
    }

    private void handleStateUpdate(List commandList, QuickCommandProgress progressState) {
        updateQuickCommandState(commandList, progressState);
    }

    /**
     * Position is 1-based, so position 4 in a list of 4 commands marks the last step.
     */
    private void checkLastCommand(int position, int listSize) {
        lastCommand = (position == listSize);
        LogModule.MainUi.info("QuickCommandHandler", "lastCommandCheck : " + lastCommand);
    }


    public void setSimulation(boolean enabled) {
        simulation = enabled;
    }

    /**
     * Outside a running or simulated command, the margin is left unchanged.
     */
    public void adjustRightMargin() {
        if (isActive() || simulation) {
            commandBar.setQuickCommandMargin(windowController.getRightMargin());
        }
    }

    /**
     * Cancels any earlier toast first so that at most one closing message is on screen, and keeps
     * the new toast so the next call can cancel it.
     */
    public void showClosingToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(flexWindow.getContext(), MainUiStrings.quick_command_closing_toast_message, Toast.LENGTH_LONG);
        toast.show();
    }

    public void stopQuickCommandService() {
        QuickCommandService.stop(context);
    }

    public void showCommandText(String strippedCommand) {
        commandBar.setCommandText(strippedCommand);
    }

    public void showProgress(int position, int listSize) {
        commandBar.updateProgress(position, listSize);
    }

    /**
     * Clears queued handler work and restarts the execution animation before asking the view model
     * to cancel.
     */
    public void cancel() {
        LogModule.MainUi.info("QuickCommandHandler", "cancelQuickCommand");
        clearPendingActions();
        viewModel.cancelQuickCommand();
    }

    /**
     * When the window is not collapsed, the view model's cancelQuickCommand is called here and
     * then once more inside cancel().
     */
    public void dismiss() {
        if (!flexWindow.isCollapsed()) {
            viewModel.cancelQuickCommand();
        }
        cancel();
    }

    /**
     * Only direct launches, with or without TTS, set appLaunched. Other states are ignored, as are
     * all events that arrive outside a running command.
     */
    public void handleAppLaunchEvent(AppLaunchData launchData) {
        if (!isActive()) return;
        LogModule.MainUi.info("QuickCommandHandler", "handleAppLaunchEvent : " + launchData.getState().name());
        if (AppLaunchState.DIRECT_APP_LAUNCH == launchData.getState()
            || AppLaunchState.DIRECT_APP_LAUNCH_WITH_TTS == launchData.getState()) {
            appLaunched = true;
        }
    }

    /**
     * When a client function is present, the command runs after the window is ready if isShowFirst
     * is set, and at once otherwise. When there is none and an app was launched, the handler marks
     * a pending wait. That wait stops handleOnAppLaunchDone from submitting its text until the
     * next progress update clears the flag.
     */
    public void handleClientFunctionCall(
        AppLaunchResult launchResult, Runnable command, boolean isShowFirst, boolean isAppLaunched) {
        if (!isActive()) {
            return;
        }
        LogModule.MainUi.info("QuickCommandHandler", "handleClientFunctionCallRequest");
        if (launchResult.getClientFunction().isPresent()) {
            if (isShowFirst) {
                flexWindow.runWhenReady(command);
            } else {
                command.run();
            }
        } else {
            if (isAppLaunched) {
                clientFunctionPending = true;
            }
        }
    }

    /**
     * Called from updateQuickCommandState at the end of a run. Clearing the disposables also ends
     * the progress subscription that delivered this call.
     */
    public void handleCompleteStep(QuickCommandProgress progressState) {
        LogModule.MainUi.info("QuickCommandHandler", "handleCompleteStep()");
        disposables.clear();
        finishSimulation(progressState);
        clearPendingActions();
    }

    /**
     * Submits the app-launch-done string to the capsule at most once per launch. All five
     * conditions must hold, and appLaunched is reset only when the text is sent, so a skipped
     * event leaves it set for the next one.
     */
    public void handleOnAppLaunchDone(AppLaunchEvent event) {
        LogModule.MainUi.info("QuickCommandHandler", "handleOnAppLaunchDone : " + appLaunched);
        if(isActive() && !event.isSpeakerMode() && appLaunched && !clientFunctionPending
            && DeviceInfoUtils.isScreenOn(context)) {
            appLaunched = false;
            String appLaunchDone = context.getString(MainUiStrings.app_launch_action_done);
            capsuleView.onTextSubmitted(appLaunchDone);
        }
    }


    public void handleQuickCommandExecution(Bundle args) {
        LogModule.MainUi.info("QuickCommandHandler", "handleQuickCommandExecution");
        // Ignores a second execution request while one is running; running is cleared when
        // progress reaches INITIAL_PROGRESS or MAX_PROGRESS, or when a stream fails.
        if (running) {
            return;
        }

        running = true;

        String quickCommandExecutionSource = args.getString("QC Start point");
        List<QuickCommandData> commandList = args.getParcelableArrayList("quick_command_info");
        // A missing index defaults to -1, which means the run starts from the first command.
        int current = args.getInt("current_quick_command_index", -1);
        boolean indexPresent = current != -1;
        quickCommandString = args.getString("quick_command_string");
        setSimulation(QuickCommandHelper.isFromSimulation(args));

        adjustRightMargin();
        commandBar.setMainLayoutVisibility(0);

        // doOnSubscribe runs executeQuickCommand as soon as subscribe is called, so the first step
        // is shown before any progress event.
        disposables.add(
            viewModel.observeProgress()
                .doOnSubscribe(commandStateResult -> executeQuickCommand(indexPresent, current, commandList, quickCommandExecutionSource, commandStateResult))
                .subscribe(
                    activeProgressState -> handleStateUpdate(commandList, activeProgressState),
                    this::handleConnectionError
                )
        );

        // Keeps only the latest connection state for isConnected(). An error here ends the run the
        // same way as a progress error.
        disposables.add(
            viewModel.getConnectionState()
                .subscribe(
                    this::setConnected,
                    this::handleConnectionError
                )
        );
    }

    /**
     * Passing null removes every callback and message queued on mainHandler, not just those with
     * one token.
     */
    public void clearPendingActions() {
        mainHandler.removeCallbacksAndMessages(null);
        commandBar.startExecutionAnimation();
    }

    /**
     * Compares raw screen coordinates with the bounds of the bar's root view, edges excluded. For
     * a view at (100, 200) sized 50 by 40, a touch at x 120, y 230 is inside, while a touch at x
     * 100 is not.
     */
    public boolean isTouchInside(MotionEvent event) {
        View view = commandBar.getRootView();
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        return (
            (event.getRawX() > location[0]) &&
                (event.getRawX() < (location[0] + commandBar.getRootView().getWidth())) &&
                (event.getRawY() > location[1]) &&
                (event.getRawY() < (location[1] + commandBar.getRootView().getHeight()))
        );
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isLastCommand() {
        return lastCommand;
    }

    /**
     * Reflects the view model's state, not the local running flag.
     */
    public boolean isActive() {
        return viewModel.isQuickCommandRunning();
    }

    public boolean isSimulation() {
        return simulation;
    }

    public boolean isClientFunctionPending() {
        return clientFunctionPending;
    }

    /**
     * Once disposed, any subscription added later is disposed at once, so a further run cannot
     * deliver progress.
     */
    public void dispose() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Only a simulation that reaches MAX_PROGRESS opens the edit screen and dismisses the window.
     * The flag is reset in every case, so the next run is a normal one unless its Bundle sets the
     * flag again.
     */
    public void finishSimulation(QuickCommandProgress progressState) {
        if (simulation) {
            if (progressState == QuickCommandProgress.MAX_PROGRESS) {
                QuickCommandHelper.openQuickCommandEdit(context);
                flexWindow.dismiss();
            }
        }
        simulation = false;
    }
}
