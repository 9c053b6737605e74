/*
 * Keeps capsule state for the main UI and relays conversation messages to it. Capsule info goes
 * through a BehaviorSubject that exists only between onBind and onUnbind, so getCapsuleInfoEvents
 * needs a prior onBind. Conversation messages arrive through mCapsuleListener, which
 * getCapsuleListener hands out. Consecutive result messages for the same request id are joined
 * line by line before being emitted. Every send goes through a PendingCommand whose condition
 * reads mIsClear; a renderer content clear sets that flag and runs executePendingCommand.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.util.PendingCommand;
import com.samsung.android.bixby.agent.notification.BixbyConversationMessage;
import com.samsung.android.bixby.agent.ui.UiCapsuleInfo;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyInitPageNotification;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class CapsuleUseCase extends SingletonUseCase {
    /**
     * A new subscriber gets the latest info first; the subject is null outside a bind.
     */
    public BehaviorSubject<UiCapsuleInfo> mCapsuleInfoSubject;
    public PublishSubject<String> mConversationMessageSubject = PublishSubject.create();
    public PublishSubject<String> mDirectConversationMessageSubject = PublishSubject.create();
    /**
     * The supplier reads mIsClear each time it is asked, so the command always sees the flag's
     * current value.
     */
    public PendingCommand mPendingCommand;
    /**
     * -9999 marks "no previous request" after an init page; it is compared against the service's
     * current request id to decide whether messages are merged.
     */
    public long mPreviousRequestId;
    public String mPreviousMessage;
    public boolean mIsClear;
    /**
     * While true, outgoing messages and capsule info updates are dropped.
     */
    public boolean mIsNewActivityStarted;

    public CapsuleUseCase(@NonNull CesSource source) {
        super(source);
        mPendingCommand = new PendingCommand(()-> mIsClear);
    }

    @NonNull
    @Override
    public IBixbyCapsuleListener getCapsuleListener() {
        return mCapsuleListener;
    }

    @Override
    public void onBind() {
        super.onBind();
        // A fresh subject per bind means a rebind does not replay info from the previous binding.
        mCapsuleInfoSubject = BehaviorSubject.create();
    }

    @Override
    public void onUnbind() {
        // Pending commands are cleared before the subject is dropped and the base class unbinds.
        mPendingCommand.clearCommand();
        mCapsuleInfoSubject = null;
        super.onUnbind();
    }

    @NonNull
    public Observable<UiCapsuleInfo> getCapsuleInfoEvents() {
        if (mCapsuleInfoSubject == null) {
            // The failure is returned as an error Observable, so it reaches the subscriber's
            // onError instead of being thrown at the call site.
            return Observable.error(new IllegalStateException("This method should be invoked after binding()"));
        }
        return mCapsuleInfoSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(uiCapsuleInfo -> Log.MainUi.i("CapsuleUseCase", "capsuleInfo : " + uiCapsuleInfo));
    }

    public void sendConversationMessage(String msg) {
        if (mIsNewActivityStarted) {
            return;
        }
        mPendingCommand.runCommand(() -> mConversationMessageSubject.onNext(msg));
    }

    public void sendDirectResponseMessage(String msg) {
        if (mIsNewActivityStarted) {
            return;
        }
        mPendingCommand.runCommand(() -> mDirectConversationMessageSubject.onNext(msg));
    }

    @NonNull
    public Observable<Boolean> getPromptReceiveEvents() {
        return mSource.getServices()
                .flatMap(this::getPromptReceiveEvents)
                .doOnNext(promptReceived -> Log.MainUi.i("CapsuleUseCase", "promptReceived : " + promptReceived));
    }

    /**
     * Emits true when a prompt is received, and false on an init page or an unlock, so subscribers
     * can track whether a prompt is pending.
     */
    @NonNull
    public final Observable<Boolean> getPromptReceiveEvents(@NonNull IBixbyCoreService service) {
        return Observable.create(emitter -> {
            final IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onInitPage(BixbyInitPageNotification notification) {
                    emitter.onNext(false);
                }

                @Override
                public void onPromptReceived() {
                    emitter.onNext(true);
                }

                @Override
                public void onUnlock(String intentFullName, boolean mayShowConfirmation) {
                    emitter.onNext(false);
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    /**
     * Setting this to the service's current request id makes the next result message for that id
     * append to mPreviousMessage instead of replacing it.
     */
    public void setRequestIdForMessage(long requestId) {
        mPreviousRequestId = requestId;
    }

    public final IBixbyCapsuleListener mCapsuleListener = new IBixbyCapsuleListener() {
        @Override
        public void onInitPage(BixbyInitPageNotification notification) {
            // Unless UseCaseUtils reports a refresh request, a new page resets the clear flag and
            // the merge state, so the next message starts fresh.
            if (!UseCaseUtils.isRefreshRequest(CapsuleUseCase.this)) {
                mIsClear = false;
                mPreviousRequestId = -9999;
                mPreviousMessage = null;
            }
        }

        @Override
        public void onUiCapsuleInfo(UiCapsuleInfo info) {
            if (!mIsNewActivityStarted) {
                mCapsuleInfoSubject.onNext(info);
            }
        }

        @Override
        public void onConversationMessage(BixbyConversationMessage notification) {
            if (notification.isLoadingMessage()) {
                return;
            }

            // -1 stands for "no bound service", and a -1 id never merges messages.
            long id = mSource.getBoundService().map(IBixbyCoreService::getCurrentRequestId).orElse(-1L);
            // result messages of the same request are appended to the previous message
            if(notification.isResultMessage() && mPreviousRequestId == id) {
                if (!TextUtils.isEmpty(mPreviousMessage) && !TextUtils.equals(mPreviousMessage, notification.getMessage())
                        && mPreviousRequestId == id && id != -1) {
                    mPreviousMessage = String.format("%s%n%s", mPreviousMessage, notification.getMessage());
                } else {
                    mPreviousMessage = notification.getMessage();
                }
            } else {
                mPreviousMessage = notification.getMessage();
            }

            // The id is stored after every non-loading message, so the next message is compared
            // against this one.
            mPreviousRequestId = id;
            // The notification is rewritten so the emitted text is the merged message, not just
            // the newest fragment.
            notification.setMessage(mPreviousMessage);
            if (!mIsNewActivityStarted) {
                mPendingCommand.runCommand(() -> mConversationMessageSubject.onNext(notification.getMessage()));
            }
        }

        @Override
        public void onBixbyRendererContentClear() {
            // The flag is set before executePendingCommand, so the command's mIsClear check
            // already sees true.
            mIsClear = true;
            mPendingCommand.executePendingCommand();
        }
    };
}
