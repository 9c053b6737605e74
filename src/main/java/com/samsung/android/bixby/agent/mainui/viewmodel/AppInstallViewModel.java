/*
 * Runs the app install or update prompt. setAppInstallInfo takes an AppInstallInfo and may rewrite
 * it. refresh then picks the analytics type codes, sends the message, progress and action card to
 * the view through publish subjects, and speaks the message with server TTS. TTS status callbacks
 * and the unlock and actor-download broadcast listeners end the conversation, mark the capsule
 * result done or signal that the screen is finished. attach must run first, because later steps
 * use its Context and button maker. Broadcast subscriptions go into one CompositeDisposable, while
 * the main TTS subscription is tracked apart and is released by cancelTts.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.rx.BroadcastObservables;
import com.samsung.android.bixby.agent.conversation.data.AppInstallInfo;
import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.appinstall.AppInstallButtonMaker;
import com.samsung.android.bixby.agent.mainui.appinstall.AppInstallLauncher;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionItem;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.viv.event.AppInstallEvent.AppAction;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

public class AppInstallViewModel extends ViewModel {
    private static final String TAG = "AppInstallViewModel";

    /**
     * Disposed in onCleared. RxJava disposes anything added to a CompositeDisposable after that
     * point straight away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final DriverCommandUseCase conversationManager;
    private final TtsUseCase ttsManager;
    private Context context;
    private AppInstallButtonMaker actionHelper;
    /**
     * Set by playTts and still set after playback ends, so later refresh calls do not speak again
     * until cancelTts or disposeTts clears it.
     */
    private Disposable ttsSubscription;
    /**
     * Analytics id cleared by refresh. It starts as "314" and updateTypeCodes rewrites it before
     * each clear.
     */
    private @NonNull String typeCode = "314";
    /**
     * Set only for action types 1 and 2. Any other type leaves the value from an earlier refresh,
     * which is null at first.
     */
    private @Nullable String subCode;
    private Disposable keyguardSubscription;
    private AppInstallInfo appInstallInfo;

    /**
     * PublishSubjects replay nothing, so a view that subscribes after refresh misses the values
     * emitted before it subscribed.
     */
    private final io.reactivex.subjects.PublishSubject<String> messageSubject = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Integer> progressSubject = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Integer> visibilitySubject = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Boolean> loadingSubject = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<ActionItem> actionCenterSubject = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Boolean> finishedSubject = io.reactivex.subjects.PublishSubject.create();

    public AppInstallViewModel(DriverCommandUseCase conversationManager, TtsUseCase ttsManager) {
        this.conversationManager = conversationManager;
        this.ttsManager = ttsManager;
    }

    public void finishConversation() {
        conversationManager.cancelPendingAction();
    }

    private void setActionCard(final ActionItem item) {
        actionCenterSubject.onNext(item);
    }

    private void setMessageText(final String message) {
        messageSubject.onNext(message);
    }

    private void setLoading(final Boolean loading) {
        loadingSubject.onNext(loading);
    }

    /**
     * Sends each actor download broadcast to onActorDownloadResult. The subscription lasts until
     * onCleared.
     */
    private void subscribeActorDownload() {
        disposables.add(BroadcastObservables.observeActions(context,
                "actor_Download")
                .subscribe(this::onActorDownloadResult));
    }

    private void checkActorUpdate() {
        if (appInstallInfo == null) return;
        if (appInstallInfo.isActorUpdate()) {
            subscribeActorDownload();
        }
    }

    /**
     * updateTypeCodes runs first so refresh clears the analytics id for this action type.
     * Unsupported info shows only the loading state. Otherwise both progress 0 and the card are
     * emitted, because observeActionCenter needs a card and a zero progress before it emits
     * anything.
     */
    private void setAppUpdateResource() {
        LogModule.MainUi.info(TAG, "setAppUpdateResource");
        if (appInstallInfo == null || appInstallInfo.getActionType() == null) {
            return;
        }
        AppAction type = appInstallInfo.getActionType();
        LogModule.MainUi.info(TAG, "setAppUpdateResource type : " + type.toString());
        updateTypeCodes(type);

        if (appInstallInfo.isUnsupported()) {
            setLoading(true);
        } else {
            setProgress(0);
            setActionCard(actionHelper.createActionButton(type, appInstallInfo));
        }
        // The message is built twice, once to display and once for playTts, which may decide not
        // to speak it.
        setMessageText(getMessageFor(type));
        playTts(getMessageFor(type));
    }

    /**
     * Maps getType(): 1 gives "312" and "3121", 2 gives "313" and "3131", and any other value
     * gives "314" with subCode unchanged.
     */
    private void updateTypeCodes(AppAction type) {
        switch (type.getType()) {
            case 1:
                typeCode = "312";
                subCode = "3121";
                break;
            case 2:
                typeCode = "313";
                subCode = "3131";
                break;
            default:
                typeCode = "314";
                break;
        }
    }

    /**
     * Info that is not updatable ends the conversation at once and marks the capsule result done,
     * with no speech. An empty message or a live ttsSubscription also skips speaking.
     */
    private void playTts(@NonNull final String message) {
        if (!appInstallInfo.isUpdatable()) {
            finishConversation();
            MainUiUtils.setCapsuleState(ConversationState.RESULT_DONE);
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (ttsSubscription != null) {
            LogModule.MainUi.info(TAG, "Don't need to play TTS.");
            return;
        }
        // Status events go to onTtsStatus, which ends the conversation on DONE or STOP.
        ttsSubscription = speak(message).subscribe(this::onTtsStatus);
    }

    /**
     * Clearing the field lets a later playTts call speak again.
     */
    private void disposeTts() {
        if (ttsSubscription == null) {
            return;
        }
        if (!ttsSubscription.isDisposed()) {
            ttsSubscription.dispose();
        }
        ttsSubscription = null;
    }

    /**
     * The field is not cleared and the disposable stays in disposables, where disposing it a
     * second time does nothing.
     */
    private void disposeKeyguardListener() {
        if (keyguardSubscription != null && !keyguardSubscription.isDisposed()) {
            keyguardSubscription.dispose();
        }
    }

    /**
     * Plain install, update and unsupported actions use buildMessage, and the EA_ types use
     * buildSpeech. Any other constant is logged and returns "", which playTts treats as nothing to
     * speak.
     */
    private String getMessageFor(AppAction type) {
        switch (type) {
            case ACTION_NOT_SUPPORTED:
            case ACTION_APP_INSTALL:
            case ACTION_APP_UPDATE: {
                return getConversationMessage();
            }
            case EA_ACTOR_UPDATE:
            case EA_APP_INSTALL:
            case EA_APP_ACTOR_INSTALL:
            case EA_APP_UPDATE:
            case EA_APP_ACTOR_UPDATE: {
                return getEaMessage();
            }
            default: {
                LogModule.MainUi.error(TAG, "Unsupported Client App Event Type: " + type);
                return "";
            }
        }
    }

    private String getConversationMessage() {
        LogModule.MainUi.info(TAG, "getConversationMessage");
        return appInstallInfo.buildMessage(context);
    }

    private String getEaMessage() {
        LogModule.MainUi.info(TAG, "getEaMessage");
        return appInstallInfo.buildSpeech(context);
    }

    /**
     * STARTED and DONE or STOP are tracked with wall-clock time. DONE and STOP also close the
     * conversation. Any other status is ignored.
     */
    private void onTtsStatus(ActionStatus status) {
        if (status == ActionStatus.STARTED) {
            trackEvent(TrackingEvent.FIRST_TTS_RESPONSE_SPOKEN, System.currentTimeMillis());
        } else if (status == ActionStatus.DONE || status == ActionStatus.STOP) {
            MainUiUtils.setCapsuleState(ConversationState.RESULT_DONE);
            trackEvent(TrackingEvent.TTS_PLAY_END, System.currentTimeMillis());
            finishConversation();
        }
    }

    /**
     * Hides the view for every intent. Success shows the completion text and sends View.GONE as
     * progress, a nonzero value that passes observeProgress but not the zero filter in
     * observeActionCenter. Failure shows the failure text and sends progress 0, which makes
     * observeActionCenter emit the latest card again.
     */
    private void onActorDownloadResult(Intent intent) {
        setVisibility(View.GONE);
        if (TextUtils.equals(intent.getAction(), "actor_Download")) {
            boolean isInstalled = intent.getBooleanExtra("extra_key_app_update_result", false);
            LogModule.MainUi.debug(TAG, "Actor update result " + (isInstalled ? "installed" : "not installed "));

            String message;

            if (isInstalled) {
                message = context.getResources().getString(MainUiStrings.actor_update_complete);
                setMessageText(message);
                setProgress(View.GONE);
            } else {
                message = context.getResources().getString(MainUiStrings.actor_update_failed);
                setMessageText(message);
                setProgress(0);
            }

            // Spoken on its own subscription, so the once-only ttsSubscription guard in playTts
            // does not block it.
            disposables.add(speak(message).subscribe());
        }
    }

    /**
     * Returns the server TTS status stream for the text. The caller subscribes to it.
     */
    public Observable<ActionStatus> speak(@NonNull final String message) {
        return ttsManager.getServerTts(message);
    }

    public void setVisibility(Integer visibility) {
        visibilitySubject.onNext(visibility);
    }

    public void setProgress(final Integer progress) {
        progressSubject.onNext(progress);
    }

    public void setFinished(final Boolean finished) {
        finishedSubject.onNext(finished);
    }

    /**
     * Needs attach first. The subscription is kept in keyguardSubscription so handleKeyguardIntent
     * can drop it early, and in disposables so onCleared releases it.
     */
    public void registerUnlockReceiver() {
        LogModule.MainUi.info(TAG, "registerUnlockReceiver");
        keyguardSubscription = BroadcastObservables.observeActions(context,
                "com.samsung.keyguard.KEYGUARD_STATE_UPDATE",
                Intent.ACTION_SCREEN_OFF)
                .subscribe(this::handleKeyguardIntent);
        disposables.add(keyguardSubscription);
    }

    /**
     * Keyguard not showing means unlocked, so the install is launched with the current info,
     * listening stops and finished is signalled. Keyguard showing with no bouncer means the user
     * backed out: listening stops and finished is signalled. Keyguard showing with the bouncer up
     * keeps waiting. Screen off only stops listening, with no finished signal.
     */
    private void handleKeyguardIntent(final Intent intent) {
        String action = intent.getAction();
        if ("com.samsung.keyguard.KEYGUARD_STATE_UPDATE".equals(action)) {
            boolean showing = intent.getBooleanExtra("showing", false);
            boolean showingAndNotOccluded = intent.getBooleanExtra("bouncerShowing", false);
            if (!showing) {
                LogModule.MainUi.info(TAG, "UnlockReceiver - unlock");
                AppInstallLauncher.launch(context, appInstallInfo);
                disposeKeyguardListener();
                setFinished(true);
            } else if (!showingAndNotOccluded) {
                LogModule.MainUi.info(TAG, "UnlockReceiver - cancel bouncer screen by user");
                disposeKeyguardListener();
                setFinished(true);
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            disposeKeyguardListener();
        }
    }

    /**
     * The info must be non-null because it is dereferenced at once. The client-error branch also
     * needs an attached context. The passed object is changed in place: a client-update error
     * turns it into ACTION_APP_UPDATE for this app, with the summary set to
     * String.valueOf(Integer.MAX_VALUE), and unsupported info becomes ACTION_NOT_SUPPORTED.
     */
    public void setAppInstallInfo(AppInstallInfo appInstallInfo) {
        this.appInstallInfo = appInstallInfo;
        LogModule.MainUi.info(TAG, "setAppInstallInfo");
        LogModule.MainUi.debug(TAG, "setAppInstallInfo: " + this.appInstallInfo.getUrl());

        if (this.appInstallInfo.isUpdateClientError()) {
            this.appInstallInfo.setActionType(AppAction.ACTION_APP_UPDATE);
            this.appInstallInfo.setDisplayName(context.getString(MainUiStrings.bixby));
            this.appInstallInfo.setPackageName(context.getPackageName());
            this.appInstallInfo.setSummary(String.valueOf(Integer.MAX_VALUE));
        } else if (this.appInstallInfo.isUnsupported()) {
            this.appInstallInfo.setActionType(AppAction.ACTION_NOT_SUPPORTED);
        }
    }

    /**
     * Call after attach and setAppInstallInfo. The actor download listener is registered before
     * the card and speech go out, and clearEventById uses the typeCode that setAppUpdateResource
     * has just set.
     */
    public void refresh() {
        checkActorUpdate();
        setAppUpdateResource();
        MainUiAnalytics.clearEventById(typeCode);
    }

    /**
     * Does nothing unless a playTts subscription exists. Otherwise it stops playback and also ends
     * the pending conversation action.
     */
    public void cancelTts() {
        if (ttsSubscription == null) {
            return;
        }
        disposeTts();
        finishConversation();
    }

    public void trackEvent(TrackingEvent event, long timeStamp) {
        conversationManager.scheduleAction(event, timeStamp);
    }

    @Override
    public void onCleared() {
        cancelTts();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Zeros are dropped because 0 is what shows the action card. Only other values, such as
     * View.GONE after a successful actor update, reach progress observers.
     */
    public Observable<Integer> observeProgress() {
        return progressSubject.filter(progress -> progress.intValue() != 0).hide();
    }

    /**
     * combineLatest waits for one card and one zero progress. After that, each new card or zero
     * progress emits the latest card again. For example: card A then progress 0 emits A, progress
     * 8 emits nothing because it is filtered out before combining, and progress 0 again emits A
     * once more.
     */
    public Observable<ActionItem> observeActionCenter() {
        // keeps the action card and only emits it while progress is 0
        return Observable.combineLatest(actionCenterSubject,
                progressSubject.filter(progress -> progress.intValue() == 0), (item, progress) -> item);
    }

    public Observable<String> observeMessage() {
        return messageSubject.hide();
    }

    /**
     * May be null until refresh has run for action type 1 or 2.
     */
    public String getSubCode() {
        return subCode;
    }

    public Observable<Boolean> observeFinished() {
        return finishedSubject.hide();
    }

    public Observable<Integer> observeVisibility() {
        return visibilitySubject.hide();
    }

    public @NonNull String getTypeCode() {
        return typeCode;
    }

    /**
     * Must run before setAppInstallInfo, refresh and registerUnlockReceiver. The button maker is
     * given this view model.
     */
    public void attach(final Context context) {
        this.context = context;
        actionHelper = new AppInstallButtonMaker(context, this);
    }

    /**
     * True only for info marked unsupported, and false while no info has been set.
     */
    public boolean isUpdateRequired() {
        return appInstallInfo != null && appInstallInfo.isUnsupported();
    }
}
