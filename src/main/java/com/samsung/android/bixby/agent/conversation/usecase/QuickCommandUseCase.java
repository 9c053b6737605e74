/*
 * Exposes quick-command execution as RxJava streams and adds direct cancel and status calls. For
 * each session the data source emits, pauseState and progress register a QuickCommandListener on
 * that session's device command controller with a main-looper Handler, then unregister it on
 * dispose. connectionState maps each session to its initialization flag. cancelQuickCommand and
 * isQuickCommandRunning act only on the current session: without one, the first does nothing and
 * the second returns false.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.QuickCommandData;
import com.samsung.android.bixby.agent.QuickCommandListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.QuickCommandProgress;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Collections;
import java.util.List;

public class QuickCommandUseCase extends BaseUseCase {

    public QuickCommandUseCase(ConversationSource dataSource) {
        super(dataSource);
    }

    public Observable<Boolean> pauseState() {
        return dataSource.observeSession()
                .flatMap(this::pauseStateStream)
                .doOnNext(pause -> LogModule.MainUi.log("QuickCommandUseCase", "quickCommandExecutionPauseState : " + pause));
    }

    public Observable<QuickCommandProgress> progress() {
        return dataSource.observeSession()
                .flatMap(this::progressStream)
                .doOnNext(progress -> LogModule.MainUi.log("QuickCommandUseCase", "quickCommandProgress : " + progress));
    }

    /**
     * Whether each service controller that connects is initialized.
     */
    public Observable<Boolean> connectionState() {
        // map reads isInitialized once per emitted controller. A later change in initialization
        // produces no new item until another session is emitted.
        return dataSource.observeSession()
                .map(VoiceServiceController::isInitialized);
    }

    public void cancelQuickCommand() {
        // With no current session, nothing is cancelled and no error is raised.
        dataSource.getSession().ifPresent(
                (service) -> service.getDeviceCommandController().cancel()
        );
    }

    public boolean isQuickCommandRunning() {
        // Returns false when there is no session. Otherwise it asks the device command controller
        // whether it is active.
        return dataSource.getSession()
                .map(service -> service.getDeviceCommandController().isActive())
                .orElse(false);
    }

    private Observable<QuickCommandProgress> progressStream(VoiceServiceController serviceController) {
        // Lazy: the listener is registered only when someone subscribes, once per subscriber.
        return Observable.create(emitter -> registerProgressListener(serviceController, emitter));
    }

    private Observable<Boolean> pauseStateStream(VoiceServiceController serviceController) {
        return Observable.create(emitter -> registerPauseListener(serviceController, emitter));
    }

    // Listeners are registered on the main looper and removed when the subscription is cancelled.
    private void registerPauseListener(final VoiceServiceController serviceController,
                                       final ObservableEmitter<Boolean> emitter) {
        // onClose emits true, meaning paused, and onUpdate emits false, meaning resumed. The log
        // tags use pause and resume wording to match.
        final QuickCommandListener quickCommandListener = new QuickCommandListener() {
            @Override
            public void onClose() {
                LogModule.MainUi.log("QuickCommandUseCase", "onPause");
                emitter.onNext(true);
            }

            @Override
            public void onUpdate() {
                LogModule.MainUi.log("QuickCommandUseCase", "onResume");
                emitter.onNext(false);
            }
        };

        serviceController
                .getDeviceCommandController()
                .registerListener(quickCommandListener, new Handler(Looper.getMainLooper()));

        // The device command controller is looked up again at dispose time, and this same listener
        // instance is unregistered from it.
        emitter.setCancellable(() -> serviceController
                .getDeviceCommandController()
                .unregisterListener(quickCommandListener));
    }

    private void registerProgressListener(final VoiceServiceController serviceController,
                                          final ObservableEmitter<QuickCommandProgress> emitter) {
        final QuickCommandListener quickCommandListener = new QuickCommandListener() {
            @Override
            public void onCommandsLoaded(List<QuickCommandData> commandList) {
                // The count is used only for the log line. A null list logs 0 but is still passed
                // on unchanged to QuickCommandProgress.
                final int count = commandList == null ? 0 : commandList.size();
                LogModule.MainUi.log("QuickCommandUseCase", "onStart : " + count);
                // Loading a command list resets progress to 1 and carries the list to subscribers.
                emitter.onNext(new QuickCommandProgress(1, commandList));
            }

            @Override
            public void onSelected(int index) {
                // The index is zero-based, so an index of 2 becomes progress 3. The list is
                // emptied because subscribers already received it from onCommandsLoaded.
                int progress = index + 1;
                emitter.onNext(new QuickCommandProgress(progress, Collections.emptyList()));
                LogModule.MainUi.log("QuickCommandUseCase", "onFinished : " + progress);
            }

            @Override
            public void onOpen() {
                // Finishing every command emits the shared MAX_PROGRESS constant, and cancelling
                // emits INITIAL_PROGRESS.
                emitter.onNext(QuickCommandProgress.MAX_PROGRESS);
                LogModule.MainUi.log("QuickCommandUseCase", "onFinishedAll : ");
            }

            @Override
            public void onCancel() {
                emitter.onNext(QuickCommandProgress.INITIAL_PROGRESS);
                LogModule.MainUi.log("QuickCommandUseCase", "onCancel");
            }
        };

        serviceController
                .getDeviceCommandController()
                .registerListener(quickCommandListener, new Handler(Looper.getMainLooper()));

        // Paired with the registration above, so each subscription removes its own listener when
        // disposed.
        emitter.setCancellable(() -> serviceController
                .getDeviceCommandController()
                .unregisterListener(quickCommandListener));
    }
}
