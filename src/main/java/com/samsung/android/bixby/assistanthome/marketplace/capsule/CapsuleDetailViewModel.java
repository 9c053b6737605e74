/*
 * Drives one capsule detail screen from load() through user actions. load() first tears down the
 * previous session, then subscribes to an authentication controller for login state and to
 * CapsuleDetailUseCase.observe for the capsule. Each emitted capsule is rebuilt by applyCapsule
 * into an ordered item list whose entries carry string-keyed click callbacks and binding
 * callbacks. Those callbacks reach static handlers that take the view model as an argument, start
 * a use-case Completable or Single, keep the subscription and send a screen event. Failures go
 * through reportError with a severity chosen per source, and the resumeRequested flag links
 * startLogin or the remove-user-data confirmation to the next refresh() call.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.dispatch.IntentLauncher;
import com.samsung.android.bixby.assistanthome.dispatch.ScreenEventListener;
import com.samsung.android.bixby.assistanthome.smartthings.SmartThingsFeatureFactory;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.info.CapsuleFlagKt;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.info.ErrorLevel;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.info.FlagCache;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.CapsuleDialogHelper;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.ReviewDialogController;
import com.samsung.android.bixby.assistanthome.marketplace.widget.WidgetDialogs;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleDetailUseCase;
import com.samsung.android.bixby.companion.marketplace.capsule.ReportParams;
import com.samsung.android.bixby.companion.marketplace.capsule.auth.AuthenticationController;
import com.samsung.android.bixby.companion.marketplace.capsule.auth.AuthenticationHelperFactory;
import com.samsung.android.bixby.companion.marketplace.capsule.auth.LoginState;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleState;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleHeader;
import com.samsung.android.bixby.companion.marketplace.capsule.HintInfo;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleManageInfo;
import com.samsung.android.bixby.companion.marketplace.capsule.PreferenceProposal;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleAbout;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleReview;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleModel;
import com.samsung.android.bixby.companion.marketplace.capsule.ReviewSummary;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Backs the capsule detail screen. It turns a loaded capsule into a list of DataItems, tracks
 * login state, capsule state and errors, and passes user actions to CapsuleDetailUseCase while sending
 * screen events. Every subscription is held in disposables, which release() handles.
 */
public final class CapsuleDetailViewModel extends ViewModel {
    public static final Companion Companion = new Companion();

    /**
     * Holds every subscription this class starts; release() clears it on each new load and when
     * the view model is cleared, so pending callbacks stop posting into the LiveData fields.
     */
    private final CompositeDisposable disposables;

    /**
     * Builds the launchers that item callbacks and bindings use to open intents and URIs, each
     * optionally given a logging action.
     */
    private final IntentLauncher intentLauncher;

    /**
     * Receives all analytics events; every call in this class passes "450" as the first argument.
     */
    private final ScreenEventListener screenEventListener;
    /**
     * The six LiveData fields are written only with postValue, which hands the value to the main
     * thread, so Rx callbacks on any thread can set them; the getters below expose them read-only.
     */
    private final MutableLiveData<List<DataItem<?>>> items;
    private final MutableLiveData<String> capsuleName;
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<LoginState> loginState;
    private final MutableLiveData<CapsuleState> capsuleState;
    /**
     * Null means no error: load() resets it to null, and reportError posts a level that carries
     * the Throwable.
     */
    private final MutableLiveData<ErrorLevel> errorLevel;

    /**
     * Null until the first load(); actions that need it check for null first and then skip only
     * the use-case call, not their screen event.
     */
    private CapsuleDetailUseCase capsuleModel;
    /**
     * Replaced on each load(), after release() has destroyed the previous one.
     */
    private AuthenticationController authController;

    /**
     * Set by startLogin and by the remove-user-data confirmation; the next refresh() consumes it
     * to refresh the authentication controller once, and clearResumeRequest drops it without a
     * refresh.
     */
    private boolean resumeRequested;
    /**
     * Computed in applyCapsule from the permission info; it tells the remove-user-data dialog
     * whether deletion is possible and decides whether confirming also deletes transaction
     * activities.
     */
    private boolean transactionDeletable;

    /**
     * Starts enabling through the use case with a fresh dialog helper; success is a no-op and
     * failure is a WARNING. The screen event is sent even when no capsule has been loaded.
     */
    private final void enableCapsule(Context context) {
        Completable action;
        CapsuleDetailUseCase useCase = this.capsuleModel;
        if (useCase != null && (action = useCase.enableCapsule(context, new CapsuleDialogHelper())) != null) {
            disposables.add(action.subscribe(CapsuleDetailViewModel::onEnableSuccess, (Throwable t) -> onEnableError(CapsuleDetailViewModel.this, t)));
        }
        screenEventListener.sendScreenEvent("450", "4508", analyticsParams());
    }

    /**
     * Mirror of enableCapsule with its own event code; toggleCapsule calls it only when the state
     * is ENABLED.
     */
    private final void disableCapsule(Context context) {
        Completable action;
        CapsuleDetailUseCase useCase = this.capsuleModel;
        if (useCase != null && (action = useCase.disableCapsule(context, new CapsuleDialogHelper())) != null) {
            disposables.add(action.subscribe(CapsuleDetailViewModel::onDisableSuccess, (Throwable t) -> onDisableError(CapsuleDetailViewModel.this, t)));
        }
        screenEventListener.sendScreenEvent("450", "4509", analyticsParams());
    }

    /**
     * Builds the single-entry map attached to some events. The name comes from the last dispatched
     * value, so before the first name arrives the map is {CapsuleName=""}.
     */
    private final Map<String, String> analyticsParams() {
        Map<String, String> analyticsParams = new LinkedHashMap<>();
        analyticsParams.put("CapsuleName", capsuleName.getValue() == null? "" : capsuleName.getValue());
        return analyticsParams;
    }

    /**
     * Rebuilds the whole item list for one emitted capsule in a fixed order: the header always
     * comes first, followed by devices, priority label, proposal, hints, about, review summary,
     * legal and permission, each only when its part is non-null. For a capsule with only a summary
     * and details, the list is [header, about].
     */
    private final void applyCapsule(String capsuleIds, String capsuleId, CapsuleModel capsule) {
        List<DataItem<?>> newItems = new ArrayList<>();
        CapsuleHeader header = capsule.getSummary();
        newItems.add(new DataItem<>(header, LayoutIds.assi_home_capsule_detail_header));
        List<?> devices = capsule.getDevices();
        if (devices != null) {
            DataItem<List<?>> builtInDeviceGuide = new DataItem<>(devices, LayoutIds.assi_home_capsule_detail_built_in_device_guide);
            newItems.add(builtInDeviceGuide);
        }
        // The capsule id string itself is the data of the priority label item.
        String priority = capsule.getCapsuleId();
        if (priority != null) {
            newItems.add(new DataItem<>(priority, LayoutIds.assi_home_capsule_detail_priority_label));
        }
        PreferenceProposal proposal = capsule.getOptions();
        if (proposal != null) {
            newItems.add(createProposalItem(proposal));
        }
        HintInfo tips = capsule.getHintInfo();
        if (tips != null) {
            newItems.add(createHintItem(capsuleId, tips));
        }
        CapsuleAbout details = capsule.getDetails();
        if (details != null) {
            newItems.add(new DataItem<>(details, LayoutIds.assi_home_capsule_detail_about));
        }
        ReviewSummary reviewSummary = capsule.getRatingSummary();
        if (reviewSummary != null) {
            newItems.add(createReviewSummaryItem(capsuleId, reviewSummary));
        }
        CapsuleItem legal = capsule.getLegal();
        if (legal != null) {
            newItems.add(createLegalItem(legal));
        }
        CapsuleManageInfo permission = capsule.getPermission();
        // The permission item is added whenever present; deletion also needs both permission flags.
        transactionDeletable = (permission != null && (newItems.add(createPermissionItem(capsuleIds, capsuleId, capsule.getSummary().getCapsuleName(), permission)) || true) && permission.isTransactionActivityDeletable() && permission.hasTransactionActivities());
        // The name is posted before the items, and loading is switched off only after that; if
        // several emissions arrive before dispatch, observers see only the latest value of each
        // field.
        capsuleName.postValue(capsule.getSummary().getCapsuleName());
        items.postValue(newItems);
        loading.postValue(Boolean.FALSE);
        capsuleState.postValue(capsule.getStatus());
    }

    /**
     * The VIEW_MORE callback opens the hint list for capsuleId. The fallback launcher is bound
     * into the layout only if the intent launcher returns one; otherwise the item gets no binding
     * callback.
     */
    private final DataItem<HintInfo> createHintItem(String capsuleId, HintInfo tips) {
        DataItem<HintInfo> item = new DataItem<>(tips, LayoutIds.assi_home_capsule_detail_hint);
        item.registerCallback("VIEW_MORE", (Context t) -> onHintViewMore(CapsuleDetailViewModel.this, capsuleId, t));
        BiConsumer<Context, String> fallbackLauncher = intentLauncher.createFallbackLauncher(null);
        if (fallbackLauncher != null) {
            item.setBindingCallback((ViewDataBinding t) -> bindHintConsumer(fallbackLauncher, t));
        }
        return item;
    }

    /**
     * Wires five string keys to review handlers. CONFIRM, DELETE and EDIT capture this
     * ReviewSummary, so they act on the user's review as it was when this list was built, until
     * the next emission rebuilds the list.
     */
    private final DataItem<ReviewSummary> createReviewSummaryItem(String capsuleId, ReviewSummary reviewSummary) {
        DataItem<ReviewSummary> reviewSummaryItem = new DataItem<>(reviewSummary, LayoutIds.assi_home_capsule_detail_review_summary);
        reviewSummaryItem.registerCallback("VIEW_MORE", (Context t) -> onViewMoreClick(CapsuleDetailViewModel.this, capsuleId, t));
        reviewSummaryItem.registerCallback("CREATE", (Context t) -> onCreateReviewClick(CapsuleDetailViewModel.this, t));
        reviewSummaryItem.registerCallback("CONFIRM", (Context t) -> onConfirmReviewClick(reviewSummary, CapsuleDetailViewModel.this, t));
        reviewSummaryItem.registerCallback("DELETE", (Context t) -> onDeleteReviewClick(reviewSummary, CapsuleDetailViewModel.this, t));
        reviewSummaryItem.registerCallback("EDIT", (Context t) -> onEditReviewClick(reviewSummary, CapsuleDetailViewModel.this, t));
        return reviewSummaryItem;
    }

    /**
     * Both buttons flag the proposal locally before the server update starts, and send the choice
     * as false for NEGATIVE_BUTTON and true for POSITIVE_BUTTON.
     */
    private final DataItem<PreferenceProposal> createProposalItem(PreferenceProposal proposal) {
        DataItem<PreferenceProposal> item = new DataItem<>(proposal, LayoutIds.assi_home_capsule_detail_preference_proposal);
        item.registerCallback("NEGATIVE_BUTTON", (Context t) -> onNegativeProposalClick(proposal, CapsuleDetailViewModel.this, t));
        item.registerCallback("POSITIVE_BUTTON", (Context t) -> onPositiveProposalClick(proposal, CapsuleDetailViewModel.this, t));
        return item;
    }

    /**
     * The legal layout gets its three URI launchers at bind time, each sending its own event.
     */
    private final DataItem<CapsuleItem> createLegalItem(CapsuleItem legal) {
        DataItem<CapsuleItem> legalInfoItem = new DataItem<>(legal, LayoutIds.assi_home_capsule_detail_legal_info);
        legalInfoItem.setBindingCallback((ViewDataBinding t) -> bindLegalItems(CapsuleDetailViewModel.this, t));
        return legalInfoItem;
    }

    /**
     * Intents and launchers are created inside the binding callback, so each bind builds fresh
     * ones from the captured ids and name.
     */
    private final DataItem<CapsuleManageInfo> createPermissionItem(String capsuleIds, String capsuleId, String capsuleName, CapsuleManageInfo permissionBindingData) {
        DataItem<CapsuleManageInfo> item = new DataItem<>(permissionBindingData, LayoutIds.assi_home_capsule_detail_manage_info);
        item.setBindingCallback((ViewDataBinding t) -> bindPermissionItem(capsuleId, capsuleIds, capsuleName, CapsuleDetailViewModel.this, t));
        return item;
    }

    public final LiveData<LoginState> getLoginState() {
        return this.loginState;
    }

    public final LiveData<ErrorLevel> getErrorLevel() {
        return this.errorLevel;
    }

    public final LiveData<CapsuleState> getCapsuleState() {
        return this.capsuleState;
    }

    public final LiveData<String> getCapsuleName() {
        return this.capsuleName;
    }

    public final LiveData<List<DataItem<?>>> getItems() {
        return this.items;
    }

    public final LiveData<Boolean> getLoading() {
        return this.loading;
    }

    /**
     * Each service comes from its own SmartThingsFeatureFactory instance. All LiveData start with
     * no value, so observers receive nothing until load() posts.
     */
    public CapsuleDetailViewModel() {
        super();
        this.disposables = new CompositeDisposable();
        this.intentLauncher = (new SmartThingsFeatureFactory()).getIntentLauncher();
        this.screenEventListener = (new SmartThingsFeatureFactory()).getScreenEventListener();
        this.items = new MutableLiveData<>();
        this.capsuleName = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.loginState = new MutableLiveData<>();
        this.capsuleState = new MutableLiveData<>();
        this.errorLevel = new MutableLiveData<>();
    }

    /**
     * Must run before any action does real work, since it creates the use case and the controller.
     * It begins with release(), so a second call drops the previous subscriptions, destroys the
     * old controller and clears FlagCache before the new session starts.
     */
    public final void load(String capsuleIds, String capsuleId, Activity activity,
                           Intent loginDoneIntent, String intentUri, String callerPkg, String callerPage) {
        LogModule.AssiHome.info("CapsuleDetailViewModel", "load(" + capsuleIds + ", " + capsuleId + ")");
        release();

        AuthenticationController authController = AuthenticationHelperFactory.create(activity, loginDoneIntent, capsuleId, new CapsuleAuthenticationResultHandler());
        Disposable firstDisposable = authController.getLoginState().subscribe((LoginState t) -> onLoginStateChanged(CapsuleDetailViewModel.this, t));
        disposables.add(firstDisposable);
        this.authController = authController;

        // intentUri serves as a provisional title until the loaded capsule posts its own name; a
        // null intentUri leaves the previous name in place.
        if (intentUri != null) {
            capsuleName.postValue(intentUri);
        }
        // Clears an error from an earlier session so observers do not show a stale one.
        errorLevel.postValue(null);

        CapsuleDetailUseCase capsuleModel = new CapsuleDetailUseCase(capsuleId, capsuleIds);
        // Every emission rebuilds the item list; a failure here is reported as FATAL, unlike the
        // WARNING used for user actions.
        Disposable secondDisposable = capsuleModel.observe(intentUri, callerPkg, callerPage).subscribe((CapsuleModel t) -> onCapsuleLoaded(CapsuleDetailViewModel.this, capsuleIds, capsuleId, t), (Throwable t) -> onLoadError(CapsuleDetailViewModel.this, t));
        disposables.add(secondDisposable);
        this.capsuleModel = capsuleModel;
        loading.postValue(Boolean.TRUE);
    }

    /**
     * Flags the next refresh() to refresh the controller, then starts login; the event is sent
     * even when there is no controller.
     */
    public final void startLogin(Activity activity) {
        resumeRequested = true;
        AuthenticationController authenticationController = authController;
        if (authenticationController != null) {
            authenticationController.logIn(activity);
        }
        screenEventListener.sendScreenEvent("450", "4503", analyticsParams());
    }

    @Override
    protected void onCleared() {
        release();
        super.onCleared();
    }

    /**
     * CompositeDisposable.clear disposes the current members but keeps the container usable, which
     * load() needs because it adds new subscriptions right after; dispose() would make every later
     * add be disposed at once.
     */
    private final void release() {
        disposables.clear();
        AuthenticationController activity = authController;
        if (activity != null) {
            activity.destroy();
        }
        FlagCache.INSTANCE.clear();
    }

    /**
     * Re-fetches permissions on every call, with failures reported as SILENT. The controller
     * refresh runs once per request, because the flag is reset right after it.
     */
    public final void refresh(Activity activity) {
        LogModule.AssiHome.info("CapsuleDetailViewModel", "refresh()");
        CapsuleDetailUseCase useCase = capsuleModel;
        Completable action;
        if (useCase != null && (action = useCase.refreshPermissions()) != null) {
            disposables.add(action.subscribe(CapsuleDetailViewModel::onRefreshSuccess, (Throwable t) -> onRefreshError(CapsuleDetailViewModel.this, t)));
        }
        if (resumeRequested) {
            AuthenticationController authenticationController = authController;
            if (authenticationController != null) {
                authenticationController.refresh(activity);
            }
            resumeRequested = false;
        }
    }

    /**
     * Fetches report parameters and then launches the report intent, with failure reported as a
     * WARNING. The event is sent at once, before the parameters arrive and even without a use
     * case.
     */
    public final void openReport(Context context) {
        CapsuleDetailUseCase useCase = this.capsuleModel;
        if (useCase != null) {
            Single<ReportParams> observable = useCase.fetchReportParams();
            if (observable != null) {
                Disposable disposable = observable.subscribe((ReportParams params) ->  onReportParamsLoaded(CapsuleDetailViewModel.this, context, params), (Throwable t) -> onReportError(CapsuleDetailViewModel.this, t));
                if (disposable != null) {
                    disposables.add(disposable);
                }
            }
        }
        screenEventListener.sendScreenEvent("450", "4521", null);
    }

    /**
     * Hands activity results to the controller so it can continue a login it started; before the
     * first load() the result is ignored.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AuthenticationController authenticationController = authController;
        if (authenticationController != null) {
            authenticationController.continueLogin(requestCode, resultCode, intent);
        }
    }

    public final void clearResumeRequest() {
        resumeRequested = false;
    }

    /**
     * Logs every error, then returns early for OperationCanceledException, so a cancelled
     * operation never posts an error level. Otherwise the Throwable is stored on the level object
     * before posting, so observers read both from one value.
     */
    private final void reportError(ErrorLevel type, Throwable error) {
        LogModule.AssiHome.error("CapsuleDetailViewModel", "onErrorUpdated(" + type + ", " + error + ")");
        if (error instanceof androidx.core.os.OperationCanceledException) {
            return;
        }
        type.setError(error);
        errorLevel.postValue(type);
    }

    /**
     * Shows the dialog with the current name (empty if none) and the transactionDeletable flag;
     * confirmation goes to onRemoveUserDataConfirmed.
     */
    public final void onRemoveUserDataRequested(Activity activity) {
        WidgetDialogs widgetDialogs = WidgetDialogs.INSTANCE;
        String capsuleName = getCapsuleName().getValue();
        widgetDialogs.showRemoveUserDataDialog(activity, capsuleName == null ? "" : capsuleName, this.transactionDeletable, () -> onRemoveUserDataConfirmed(CapsuleDetailViewModel.this, activity));
    }

    /**
     * Reads the last dispatched state, so a state still pending from postValue is not seen yet.
     * DISABLED leads to enabling and ENABLED to disabling; null or any other state only logs.
     */
    public final void toggleCapsule(Context context) {
        if(capsuleState.getValue() == CapsuleState.DISABLED) {
            enableCapsule(context);
        } else if (capsuleState.getValue() == CapsuleState.ENABLED) {
            disableCapsule(context);
        } else {
            LogModule.AssiHome.error("CapsuleDetailViewModel", "Unable to toggle " + this.capsuleState + ".value");
        }
    }

    /**
     * Takes the view model as an argument because it is reached from a lambda stored on the item.
     * The proposal flag is set before the server call and does not depend on its result; success
     * is a no-op and failure is a WARNING.
     */
    private static final void onNegativeProposalClick(PreferenceProposal proposal, CapsuleDetailViewModel this$0, Context it) {
        CapsuleFlagKt.setFlag(proposal, true);
        CapsuleDetailUseCase useCase = this$0.capsuleModel;
        Completable action;
        if (useCase != null && (action = useCase.updateUserProposal(proposal.getProposalId(), false)) != null) {
            Disposable disposable = action.subscribe(() -> onProposalUpdated(), (Throwable t) -> onNegativeProposalError(this$0, t));
            if (disposable != null) {
                this$0.disposables.add(disposable);
            }
        }
        this$0.screenEventListener.sendScreenEvent("450", "4018", null);
    }

    private static final void onNegativeProposalError(CapsuleDetailViewModel this$0, Throwable error) {
        ErrorLevel errorLevel = ErrorLevel.WARNING;
        this$0.reportError(errorLevel, error);
    }

    /**
     * Same flow as the negative case, but with true as the choice and its own event code.
     */
    private static final void onPositiveProposalClick(PreferenceProposal proposal, CapsuleDetailViewModel this$0, Context it) {
        CapsuleFlagKt.setFlag(proposal, true);
        CapsuleDetailUseCase useCase = this$0.capsuleModel;
        Completable action;
        if (useCase != null && (action = useCase.updateUserProposal(proposal.getProposalId(), true)) != null) {
            Disposable disposable = action.subscribe(() -> onPositiveProposalSuccess(), (Throwable t) -> onPositiveProposalError(this$0, t));
            if (disposable != null) {
                this$0.disposables.add(disposable);
            }
        }
        this$0.screenEventListener.sendScreenEvent("450", "4019", null);
    }

    private static final void onPositiveProposalError(CapsuleDetailViewModel this$0, Throwable error) {
        ErrorLevel errorLevel = ErrorLevel.WARNING;
        this$0.reportError(errorLevel, error);
    }

    /**
     * Opens the review list for capsuleId through a launcher built with logViewMore as its logging
     * action.
     */
    private static final void onViewMoreClick(CapsuleDetailViewModel this$0, String capsuleId, Context it) {
        this$0.intentLauncher.createIntentLauncher(() -> logViewMore(this$0)).accept(it,
                CapsuleIntents.INSTANCE.createReviewListIntent(capsuleId));
    }

    private static final void logViewMore(CapsuleDetailViewModel this$0) {
        this$0.screenEventListener.sendScreenEvent("450", "4513", this$0.analyticsParams());
    }

    /**
     * Subscribes to the Completable the use case returns for the review dialog, using a fresh
     * dialog controller; failure is a WARNING.
     */
    private static final void onCreateReviewClick(CapsuleDetailViewModel this$0, Context it) {
        CapsuleDetailUseCase useCase = this$0.capsuleModel;
        Completable action;
        if (useCase != null && (action = useCase.showReviewDialog(it, new ReviewDialogController())) != null) {
            Disposable disposable = action.subscribe(() -> onCreateReviewSuccess(), (Throwable t) -> onCreateReviewError(this$0, t));
            if (disposable != null) {
                this$0.disposables.add(disposable);
            }
        }
        this$0.screenEventListener.sendScreenEvent("450", "4522", null);
    }

    private static final void onCreateReviewError(CapsuleDetailViewModel this$0, Throwable error) {
        ErrorLevel errorLevel = ErrorLevel.WARNING;
        this$0.reportError(errorLevel, error);
    }

    /**
     * Passes the user's own review id to the use case's onReviewDeleted. Nothing is subscribed and
     * no event is sent, and a missing review or id does nothing.
     */
    private static final void onConfirmReviewClick(ReviewSummary reviewSummary, CapsuleDetailViewModel this$0, Context it) {
        String reviewId;
        CapsuleReview capsuleReview = reviewSummary.getMyReview();
        if (capsuleReview != null && (reviewId = capsuleReview.getReviewId()) != null) {
            CapsuleDetailUseCase useCase = this$0.capsuleModel;
            if (useCase != null) {
                useCase.onReviewDeleted(reviewId);
            }
        }
    }

    /**
     * Deletes the user's own review by id; without a review or id, only the event is sent.
     */
    private static final void onDeleteReviewClick(ReviewSummary reviewSummary, CapsuleDetailViewModel this$0, Context it) {
        String reviewId;
        CapsuleReview capsuleReview = reviewSummary.getMyReview();
        if (capsuleReview != null && (reviewId = capsuleReview.getReviewId()) != null) {
            CapsuleDetailUseCase useCase = this$0.capsuleModel;
            Completable action;
            if (useCase != null && (action = useCase.deleteReview(reviewId)) != null) {
                Disposable disposable = action.subscribe(() -> onDeleteReviewSuccess(), (Throwable t) -> onDeleteReviewError(this$0, t));
                if (disposable != null) {
                    this$0.disposables.add(disposable);
                }
            }
        }
        this$0.screenEventListener.sendScreenEvent("450", "4517", null);
    }

    private static final void onDeleteReviewError(CapsuleDetailViewModel this$0, Throwable error) {
        ErrorLevel errorLevel = ErrorLevel.WARNING;
        this$0.reportError(errorLevel, error);
    }

    /**
     * Passes the whole CapsuleReview to the edit dialog, so only the review must be present;
     * unlike delete, no id check is made.
     */
    private static final void onEditReviewClick(ReviewSummary reviewSummary, CapsuleDetailViewModel this$0, Context it) {
        CapsuleReview capsuleReview = reviewSummary.getMyReview();
        if (capsuleReview != null) {
            CapsuleDetailUseCase useCase = this$0.capsuleModel;
            Completable action;
            if (useCase != null && (action = useCase.showEditReviewDialog(it, new ReviewDialogController(), capsuleReview)) != null) {
                Disposable disposable = action.subscribe(() -> onEditReviewSuccess(), (Throwable t) -> onEditReviewError(this$0, t));
                if (disposable != null) {
                    this$0.disposables.add(disposable);
                }
            }
        }
        this$0.screenEventListener.sendScreenEvent("450", "4518", null);
    }

    private static final void onEditReviewError(CapsuleDetailViewModel this$0, Throwable error) {
        ErrorLevel errorLevel = ErrorLevel.WARNING;
        this$0.reportError(errorLevel, error);
    }

    /**
     * Binds the fallback launcher as the layout's hintLauncher variable.
     */
    private static final void bindHintConsumer(BiConsumer it, ViewDataBinding b) {
        b.setVariable(BR.hintLauncher, it);
    }

    /**
     * Opens the hint list for capsuleId through a launcher whose logging action is
     * logHintViewMore.
     */
    private static final void onHintViewMore(CapsuleDetailViewModel this$0, String capsuleId, Context it) {
        this$0.intentLauncher.createIntentLauncher(() -> logHintViewMore(this$0)).
                accept(it, CapsuleIntents.INSTANCE.createHintListIntent(capsuleId));
    }

    /**
     * Notice, privacy and terms each get their own URI launcher, so each click sends a distinct
     * event.
     */
    private static final void bindLegalItems(CapsuleDetailViewModel this$0, ViewDataBinding b) {
        b.setVariable(BR.noticeLauncher, this$0.intentLauncher.createUriLauncher(() -> logLegalNotice(this$0)));
        b.setVariable(BR.privacyLauncher, this$0.intentLauncher.createUriLauncher(() -> logLegalPrivacy(this$0)));
        b.setVariable(BR.termsLauncher, this$0.intentLauncher.createUriLauncher(() -> logLegalTerms(this$0)));
    }

    /**
     * Binds three intents and three intent launchers, each launcher with its own logging action.
     * The third action is a Consumer that shows the delete dialog; on confirmation it deletes
     * transaction activities and reports failure as a WARNING. The capsule name is bound as
     * userName.
     */
    private static final void bindPermissionItem(String capsuleId, String capsuleIds, String capsuleName, CapsuleDetailViewModel this$0, ViewDataBinding b) {
        b.setVariable(BR.firstIntent, CapsuleIntents.INSTANCE.createPreferenceListIntent(capsuleId));
        b.setVariable(BR.secondIntent, CapsuleIntents.INSTANCE.createTransactionListIntent(capsuleId));
        b.setVariable(BR.fourthIntent, CapsuleIntents.INSTANCE.createPermissionIntent(capsuleIds, capsuleId, capsuleName));
        b.setVariable(BR.secondAction, this$0.intentLauncher.createIntentLauncher(() -> logTransactionClick(this$0)));
        b.setVariable(BR.fourthAction, this$0.intentLauncher.createIntentLauncher(() -> logTransactionDeleteClick(this$0)));
        b.setVariable(BR.firstAction, this$0.intentLauncher.createIntentLauncher(() -> logPreferenceClick(this$0)));
        b.setVariable(BR.thirdAction, (Consumer<Context>) (context -> {
            WidgetDialogs widgetDialogs = WidgetDialogs.INSTANCE;
            String capName = capsuleName;
            widgetDialogs.showDeleteUserDataDialog(context, capName, () -> {
                // The nested lambda reaches the use case, error reporting and subscriptions
                // through the static accessors below.
                CapsuleDetailUseCase model = CapsuleDetailViewModel.getCapsuleModel(this$0);
                if (model != null) {
                    Completable pushSession = model.deleteTransactionActivities();
                    if (pushSession != null) {
                        Disposable disposable = pushSession.subscribe(() -> {}, (Throwable t) -> reportErrorFor(this$0, ErrorLevel.WARNING, t));
                        CapsuleDetailViewModel.getDisposables(this$0).add(disposable);
                    }
                }
            });
        }));
        b.setVariable(BR.userName, capsuleName);
    }

    /**
     * Static accessors that the dialog lambda in bindPermissionItem uses for private state.
     */
    public static final CapsuleDetailUseCase getCapsuleModel(CapsuleDetailViewModel $this) {
        return $this.capsuleModel;
    }

    public static final void reportErrorFor(CapsuleDetailViewModel $this, ErrorLevel type, Throwable error) {
        $this.reportError(type, error);
    }

    public static final CompositeDisposable getDisposables(CapsuleDetailViewModel $this) {
        return $this.disposables;
    }

    /**
     * A failed capsule load is the only source reported as FATAL.
     */
    private static final void onLoadError(CapsuleDetailViewModel this$0, Throwable error) {
        ErrorLevel errorLevel = ErrorLevel.FATAL;
        this$0.reportError(errorLevel, error);
    }

    /**
     * SILENT; used only for failures of the deletion started by the remove-user-data confirmation.
     */
    private static final void onLoginError(CapsuleDetailViewModel this$0, Throwable error) {
        ErrorLevel errorLevel = ErrorLevel.SILENT;
        this$0.reportError(errorLevel, error);
    }

    /**
     * Runs for each emission of observe() and rebuilds the list from scratch.
     */
    private static final void onCapsuleLoaded(CapsuleDetailViewModel this$0, String capsuleIds, String capsuleId, CapsuleModel capsule) {
        this$0.applyCapsule(capsuleIds, capsuleId, capsule);
    }

    /**
     * Logging actions for the legal launchers send no parameters, while the transaction and
     * preference ones below attach the capsule name.
     */
    private static final void logLegalNotice(CapsuleDetailViewModel this$0) {
        this$0.screenEventListener.sendScreenEvent("450", "4523", null);
    }

    private static final void logLegalPrivacy(CapsuleDetailViewModel this$0) {
        this$0.screenEventListener.sendScreenEvent("450", "4524", null);
    }

    private static final void logLegalTerms(CapsuleDetailViewModel this$0) {
        this$0.screenEventListener.sendScreenEvent("450", "4525", null);
    }

    private static final void logTransactionClick(CapsuleDetailViewModel this$0) {
        this$0.screenEventListener.sendScreenEvent("450", "4620", this$0.analyticsParams());
    }

    private static final void logTransactionDeleteClick(CapsuleDetailViewModel this$0) {
        this$0.screenEventListener.sendScreenEvent("450", "4621", this$0.analyticsParams());
    }

    private static final void logPreferenceClick(CapsuleDetailViewModel this$0) {
        this$0.screenEventListener.sendScreenEvent("450", "4607", this$0.analyticsParams());
    }

    private static final void logHintViewMore(CapsuleDetailViewModel this$0) {
        this$0.screenEventListener.sendScreenEvent("450", "4510", null);
    }

    /**
     * Permission refresh failures are SILENT.
     */
    private static final void onRefreshError(CapsuleDetailViewModel this$0, Throwable error) {
        ErrorLevel errorLevel = ErrorLevel.SILENT;
        this$0.reportError(errorLevel, error);
    }

    /**
     * Builds the report intent from the fetched parameters and launches it with the caller's
     * context, with no logging action.
     */
    private static final void onReportParamsLoaded(CapsuleDetailViewModel this$0, Context $context, ReportParams it) {
        BiConsumer<Context, Intent> intentLauncher = this$0.intentLauncher.createIntentLauncher(null);
        CapsuleIntents inst = CapsuleIntents.INSTANCE;
        intentLauncher.accept($context, inst.createReportIntent(it));
    }

    private static final void onReportError(CapsuleDetailViewModel this$0, Throwable error) {
        ErrorLevel errorLevel = ErrorLevel.WARNING;
        this$0.reportError(errorLevel, error);
    }

    private static final void onDisableError(CapsuleDetailViewModel this$0, Throwable error) {
        ErrorLevel errorLevel = ErrorLevel.WARNING;
        this$0.reportError(errorLevel, error);
    }

    private static final void onEnableError(CapsuleDetailViewModel this$0, Throwable error) {
        ErrorLevel errorLevel = ErrorLevel.WARNING;
        this$0.reportError(errorLevel, error);
    }

    /**
     * Sets the resume request so the next refresh() refreshes the controller after logout, then
     * logs out and sends the event. Only when transactionDeletable is set does it also delete
     * transaction activities, and that deletion's errors are SILENT.
     */
    private static final void onRemoveUserDataConfirmed(CapsuleDetailViewModel this$0, Activity $activity) {
        this$0.resumeRequested = true;
        AuthenticationController authController = this$0.authController;
        if (authController != null) {
            authController.logOut($activity);
        }
        this$0.screenEventListener.sendScreenEvent("450", "4520", this$0.analyticsParams());
        if (this$0.transactionDeletable) {
            CapsuleDetailUseCase capsuleModel = this$0.capsuleModel;
            Completable pushSession;
            if (capsuleModel == null || ((pushSession = capsuleModel.deleteTransactionActivities()) == null)) return;
            Disposable disposable = pushSession.subscribe(() -> onUserDataDeleted(), (Throwable t) -> onLoginError(this$0, t));
            this$0.disposables.add(disposable);
        }
    }

    /**
     * Forwards each login state the controller emits to observers.
     */
    private static final void onLoginStateChanged(CapsuleDetailViewModel this$0, LoginState it) {
        this$0.loginState.postValue(it);
    }

    /**
     * Empty success handlers; only failures are surfaced, through reportError.
     */
    private static final void onPositiveProposalSuccess() {}

    private static final void onCreateReviewSuccess() {}

    private static final void onDeleteReviewSuccess() {}

    private static final void onEditReviewSuccess() {}

    private static final void onDisableSuccess() {}

    private static final void onEnableSuccess() {}

    private static final void onUserDataDeleted() {}

    private static final void onRefreshSuccess() {}

    private static final void onProposalUpdated() {}

    public static final class Companion {
        private Companion() {}
    }
}
