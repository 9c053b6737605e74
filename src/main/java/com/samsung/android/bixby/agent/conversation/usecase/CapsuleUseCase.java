/*
 * Turns session callbacks about capsule rendering into RxJava streams for the UI. The
 * rendererListener returned by createListener does most of this work. It merges query-result text
 * per request into conversationMessages. It forwards capsule info to a subject that exists only
 * between onAttached and onDetached. It routes flag payloads and deferred texts through a
 * PendingCommandQueue, which runPending flushes once onCleared or onReady set isClear. onReset
 * clears this page state unless UseCaseChecks.isOpenState holds. Prompt events come from a
 * separate listener that observePrompt registers for each session.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.capsule.ExecutionScope;
import com.samsung.android.bixby.agent.viv.event.FlagEvent;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.util.PendingCommandQueue;
import com.samsung.android.bixby.agent.result.QueryResult;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class CapsuleUseCase extends ListenerBaseUseCase {
    private static final String TAG = "CapsuleUseCase";

    /**
     * Carries both merged query-result messages and deferred conversation messages; as a
     * PublishSubject it gives subscribers only messages emitted after they subscribe.
     */
    private final PublishSubject<String> conversationMessages = PublishSubject.create();
    private final PublishSubject<String> capsuleTexts = PublishSubject.create();
    private final PublishSubject<Boolean> metaCommandSubject = PublishSubject.create();

    /**
     * Receives each conversation message only as observeConversationMessage delivers it, and
     * replays the latest one to new subscribers.
     */
    private final BehaviorSubject<String> behaviorMessages = BehaviorSubject.create();
    /**
     * Created in onAttached and set to null in onDetached; observeCapsuleInfo returns an error
     * stream while it is null.
     */
    private BehaviorSubject<ExecutionScope> capsuleInfoSubject;

    /**
     * Text accumulated for the current request; priorRequestId is the request it belongs to, and
     * onQueryResult compares the two to decide between appending and replacing.
     */
    private String capsuleMessage;
    private long priorRequestId;
    /**
     * Set to true by onCleared or onReady and back to false by onReset; the queue below reads it
     * through the isClear method reference.
     */
    private boolean isClear;

    /**
     * Holds flag payloads and deferred texts; runPending is called each time isClear becomes true,
     * and onDetached or clearPendingCommand drop whatever is still queued.
     */
    private final PendingCommandQueue metaCommandQueue = new PendingCommandQueue(this::isClear);

    public CapsuleUseCase(ConversationSource source) {
        super(source);
    }

    /**
     * Provides the listener that receives capsule callbacks from the session.
     *
     * @return AgentListener
     */
    @Override
    protected AgentListener createListener() {
        // The same listener instance is returned on every call, so its page state persists across
        // attachments.
        return rendererListener;
    }

    private Observable<Boolean> subscribeToPrompt(VoiceServiceController session) {
        return Observable.create(emitter -> subscribeRendererStatus(session, emitter));
    }

    /**
     * Registers a prompt listener for one session on a main-looper handler: reset and selection
     * emit false, cancellation emits true. The listener is removed when the subscription is
     * disposed, which switchMap does as soon as a new session arrives.
     */
    private void subscribeRendererStatus(VoiceServiceController session, ObservableEmitter<Boolean> emitter) {
        AgentListener PromptListener = new AgentListener() {
            @Override
            public void onReset() {
                emitter.onNext(false);
            }

            @Override
            public void onSelection(String id, boolean vmd, boolean vtt) {
                emitter.onNext(false);
            }

            @Override
            public void onCancelled() {
                emitter.onNext(true);
            }
        };
        session.addAgentListener(PromptListener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> {
            session.removeAgentListener(PromptListener);
        });
    }

    private final AgentListener rendererListener = new AgentListener() {
        @Override
        public void onReset() {
            // Outside the open state this resets the page state, and priorRequestId becomes the
            // sentinel -9999 instead of an earlier request's id.
            if (!UseCaseChecks.isOpenState(CapsuleUseCase.this)) {
                LogModule.MainUi.info(TAG, "/CAPSULE/onInitPage");
                isClear = false;
                priorRequestId = -9999;
                capsuleMessage = null;
            }
        }

        @Override
        public void onCleared() {
            LogModule.MainUi.info(TAG, "/CAPSULE/onBixbyRendererContentReady Pending#=" + metaCommandQueue.size());
            isClear = true;
            metaCommandQueue.runPending();
        }

        @Override
        public void onResultReceived(ExecutionScope result) {
            LogModule.MainUi.info(TAG, "/CAPSULE/onUiCapsuleInfo, IsClear=" + isClear);
            capsuleInfoSubject.onNext(result);
        }

        @Override
        public void onQueryResult(QueryResult result) {
            // Loading results are skipped and leave the accumulated message untouched.
            if (result.isLoading()) {
                return;
            }

            // Request id of the current session, or -1 when the source has no session.
            long curPriorRequestId = dataSource.getSession()
                    .map(VoiceServiceController::getRequestId)
                    .orElse((long) -1);

            // Text is appended only for a finished result of the same request as the previous one,
            // when the stored text is non-empty, differs from the new text and the id is not -1.
            // Example: stored "Hello" for request 7 plus a new "World" for request 7 gives "Hello"
            // and "World" joined by the platform line separator; a result for request 8 replaces
            // the text with "World".
            boolean isResult = result.isResult() && priorRequestId == curPriorRequestId;
            if (isResult) {
                if (!TextUtils.isEmpty(capsuleMessage) &&
                        !TextUtils.equals(capsuleMessage, result.getMessage()) &&
                        priorRequestId == curPriorRequestId && curPriorRequestId != -1) {
                    capsuleMessage = String.format("%s%n%s", capsuleMessage, result.getMessage());
                } else {
                    capsuleMessage = result.getMessage();
                }
            } else {
                capsuleMessage = result.getMessage();
            }
            priorRequestId = curPriorRequestId;

            // The merged text is written back into the QueryResult before it is emitted, so the
            // result object carries it too.
            result.setMessage(capsuleMessage);
            LogModule.MainUi.info(TAG, "onConversationMessage, IsClear=" + isClear);
            conversationMessages.onNext(result.getMessage());
        }

        @Override
        public void onReady() {
            LogModule.MainUi.info(TAG, "/CAPSULE/onBixbyRendererContentClear, Pending# " + metaCommandQueue.size());
            isClear = true;
            metaCommandQueue.runPending();
        }

        @Override
        public void onPayload(FlagEvent payload) {
            LogModule.MainUi.info(TAG, "/CAPSULE/onMetaCommand");
            // Passed through the queue that the clear callbacks flush with runPending, and reaches
            // metaCommandSubject from there.
            metaCommandQueue.enqueue(() -> emitFlag(payload));
        }

        private void emitFlag(FlagEvent payload) {
            metaCommandSubject.onNext(payload.isFlag());
        }
    };

    @Override
    public void onAttached() {
        super.onAttached();

        // A fresh subject per attachment, so capsule info from an earlier attachment is not
        // replayed.
        capsuleInfoSubject = BehaviorSubject.create();
    }

    @Override
    public void onDetached() {
        // Queued commands are dropped before the subject is set to null.
        metaCommandQueue.clear();
        capsuleInfoSubject = null;
        super.onDetached();
    }

    /**
     * Goes through the same queue as flag payloads and skips the merging done in onQueryResult.
     */
    public void deferConversationMessage(String message) {
        metaCommandQueue.enqueue(() -> emitConversationMessage(message));
    }

    public void deferCapsuleText(String text) {
        metaCommandQueue.enqueue(() -> emitCapsuleText(text));
    }

    /**
     * Sets the request id that the next onQueryResult compares against.
     */
    public void setPriorRequestId(long priorRequestId) {
        this.priorRequestId = priorRequestId;
    }

    private boolean isClear() {
        return isClear;
    }

    public void clearPendingCommand() {
        LogModule.MainUi.info(TAG, "clearPendingCommand");
        metaCommandQueue.clear();
    }

    private void emitBehaviorMessage(String message) {
        LogModule.MainUi.info(TAG, "message : ");
        behaviorMessages.onNext(message);
    }

    private void emitConversationMessage(String message) {
        conversationMessages.onNext(message);
    }

    private void emitCapsuleText(String text) {
        capsuleTexts.onNext(text);
    }

    /**
     * Builds a new prompt listener for each session the source emits and drops the previous one.
     */
    public Observable<Boolean> observePrompt() {
        return dataSource.observeSession()
                .switchMap(this::subscribeToPrompt)
                .doOnNext(prompt -> LogModule.MainUi.info(TAG, "promptReceived : " + prompt));
    }

    public Observable<ExecutionScope> observeCapsuleInfo() {
        // Read once, so the null check and the use below see the same reference.
        final Observable<ExecutionScope> observable = capsuleInfoSubject;
        if (observable == null) {
            return Observable.error(
                    new IllegalStateException("This method should be invoked after binding()"));
        }

        // hide stops callers from pushing values; the BehaviorSubject replays the latest capsule
        // info, delivered on the main thread.
        return observable.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(capsuleInfo -> LogModule.MainUi.info(TAG, "capsuleInfo : " + capsuleInfo));
    }

    public Observable<String> observeBehaviorMessage() {
        return behaviorMessages.hide().doOnNext(message -> LogModule.MainUi.info(TAG, "Behavior message : "));
    }

    public Observable<String> observeConversationMessage() {
        // Each message delivered here is also pushed into behaviorMessages, so that stream only
        // advances while this one has a subscriber.
        return conversationMessages.hide().doOnNext(this::emitBehaviorMessage);
    }

    public Observable<String> observeHintMessages() {
        return capsuleTexts.hide();
    }

    /**
     * Flags arrive on the main thread once the queue has released them.
     */
    public Observable<Boolean> observeMetaCommands() {
        return metaCommandSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(metaCommand -> LogModule.MainUi.info(TAG, "getMetaCommandEvents : " + metaCommand));
    }
}
