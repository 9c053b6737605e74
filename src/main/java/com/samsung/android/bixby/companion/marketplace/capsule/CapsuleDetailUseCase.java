/*
 * Assembles the state of one capsule's detail screen from several independent fetches that each
 * record their result on one shared CapsuleModelBuilder and emit it. observe merges those fetches
 * with refreshSource, and it builds a CapsuleModel only once capsule detail has been set. The
 * action methods push the builder into refreshSource after they finish, so a live observe
 * subscription emits a fresh model. enableCapsule and disableCapsule read device constraints back
 * from the builder and fail with IllegalStateException while those are still null.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import android.content.Context;

import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.feature.MarketplaceUi;
import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.companion.repository.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.companion.repository.common.vo.permission.service.Permissions;
import com.samsung.android.bixby.companion.repository.common.vo.permission.service.ServicePermission;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleDetail;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.Review;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewDetail;
import com.samsung.android.bixby.companion.repository.pref.NetUtils;
import com.samsung.android.bixby.companion.repository.pref.PrefsUtils;
import com.samsung.android.bixby.companion.repository.member.RepositoryProvider;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public final class CapsuleDetailUseCase {

    public static final Companion Companion = new Companion();

    private static final String TAG = "CapsuleModel";

    /**
     * Ids that turn on the builder's enabled flag; the constructor matches them as case-sensitive
     * substrings of the capsule id.
     */
    private static final Set<String> uberCapsuleIds = SetsKt.setOf("uber");

    private final String capsuleId;
    private final String serviceId;

    /**
     * One builder shared by every fetch and action; each one records its result with a with call
     * and emits what that call returns, so fields set by earlier sources stay on it.
     */
    private final CapsuleModelBuilder capsuleBuilder;
    /**
     * PublishSubject only passes on items pushed after subscription, so refreshes pushed before
     * observe is subscribed are not seen.
     */
    private final Subject<CapsuleModelBuilder> refreshSource;

    public CapsuleDetailUseCase(String capsuleId, String serviceId) {
        this.capsuleId = capsuleId;
        this.serviceId = serviceId;

        // The flag is set when capsuleId contains any entry of uberCapsuleIds with ignoreCase
        // false, so an id that has an entry inside it matches but an uppercase spelling of that
        // entry does not.
        capsuleBuilder = new CapsuleModelBuilder().withEnabledFlag(
                (uberCapsuleIds.stream().anyMatch(id -> StringsKt.contains(capsuleId, id, false))));
        refreshSource = PublishSubject.create();
    }


    /**
     * Refetches capsule detail and pushes the updated builder into refreshSource; it is handed to
     * each ReviewUseCase created below.
     */
    private Completable refreshFromDetail() {
        return fetchCapsuleDetail()
                .doOnSuccess((result) -> /*capsule detail refresh*/ refreshSource.onNext(result))
                .ignoreElement();
    }

    /**
     * fetchCapsuleDetail and fetchDevices have no error fallback, so an error from either ends the
     * merged stream; the other sources re-emit the unchanged builder on error.
     */
    public final Observable<CapsuleModel> observe(String fallbackTitle, String fallbackSubTitle, String fallbackIconUrl) {
        // Every source updates the shared builder; a model is emitted once the builder is ready
        Observable<CapsuleModel> stream = Observable.mergeArray(
                        fetchCapsuleDetail().toObservable(),
                        fetchDevices().toObservable(),
                        fetchPermissions().toObservable().onErrorReturnItem(capsuleBuilder),
                        fetchPreferenceProposal().onErrorReturnItem(capsuleBuilder),
                        fetchUserPreferences().onErrorReturnItem(capsuleBuilder),
                        fetchTransactionActivities().toObservable().onErrorReturnItem(capsuleBuilder),
                        fetchEnabledCapsuleState().onErrorReturnItem(capsuleBuilder),
                        refreshSource)
                .filter(CapsuleDetailUseCase::isBuilderReady)
                .map(CapsuleDetailUseCase::toCapsuleState);

        // A header-only model is put first only when all three fallback values are non-null; if
        // any is null, the first emission waits for capsule detail.
        if (fallbackTitle != null &&
                fallbackSubTitle != null &&
                fallbackIconUrl != null) {
            CapsuleHeader fallbackHeader = new CapsuleHeader(
                    fallbackTitle,
                    fallbackSubTitle,
                    fallbackIconUrl,
                    null);
            CapsuleModel fallback = new CapsuleModel(fallbackHeader);
            stream = stream.startWith(fallback);
        }

        return stream;
    }

    /**
     * Results from faster sources stay on the builder but are filtered out until capsule detail
     * arrives.
     */
    private static boolean isBuilderReady(CapsuleModelBuilder builder) {
        return builder.hasCapsuleDetail();
    }

    private static CapsuleModel toCapsuleState(CapsuleModelBuilder builder) {
        return builder.build();
    }

    /**
     * Also records the id or version string picked by the show_capsule_version preference. A
     * review id is set only when the user's own review id is one that ReviewUseCase reports as
     * deleted.
     */
    private Single<CapsuleModelBuilder> fetchCapsuleDetail() {
        return ServiceAccessor.getStorageService().getCapsuleDetail(capsuleId)
                .map(detail -> {
                    ReviewDetail reviewDetail = detail.getReviewDetail();
                    if (reviewDetail != null) {
                        Review myReview = reviewDetail.getMyReview();
                        if (myReview != null) {
                            String id = myReview.getId();
                            if (id != null
                                    && ReviewUseCase.companion.isReviewDeleted(id)) {
                                capsuleBuilder.withReviewId(id);
                            }
                        }
                    }
                    return capsuleBuilder
                            .withCapsuleId(CapsuleViewMapper.INSTANCE.formatVersionOrId(detail, Companion.shouldShowCapsuleVersion()))
                            .withCapsuleDetail(detail);
                });
    }

    /**
     * With the marketplace UI off this source completes without emitting; merge treats it as
     * finished, and the hidden flag is not set from here.
     */
    private Observable<CapsuleModelBuilder> fetchEnabledCapsuleState() {
        if (!MarketplaceUi.INSTANCE.isMarketplaceUiEnabled()) {
            return Observable.empty();
        }
        return ServiceAccessor.getSettingsService().getEnabledCapsuleState(capsuleId)
                .map(state -> capsuleBuilder.withHidden(state.isRemovable()));
    }

    /**
     * Records the devices against the companion's own service id.
     */
    private Single<CapsuleModelBuilder> fetchDevices() {
        return RepositoryProvider.getMemberRepository().getDevices(true)
                .map(deviceList -> capsuleBuilder.withDevices(deviceList, BixbyCompanion.getServiceId()));
    }

    /**
     * Waits for observeConstraints, then asks for permissions only for allowed devices. Device and
     * account permissions of every returned entry go into one list, and null lists are skipped.
     * The state comes from the total and granted counts: 5 permissions with 3 granted gives
     * fromCounts(5, 3).
     */
    private Single<CapsuleModelBuilder> fetchPermissions() {
        return capsuleBuilder.observeConstraints()
                .flatMap((CapsuleDeviceSupport support) -> {
                    // With no allowed devices the request is skipped and the empty list leads to
                    // fromCounts(0, 0).
                    if (support.getAllowedDevices().isEmpty()) {
                        LogBridge.info(TAG, "No allowed devices to query capsule permissions.");
                        return Single.<List<ServicePermission>>just(new ArrayList<>());
                    }

                    // An explicit serviceId wins; when it is null, only devices on the companion's
                    // own service id are queried.
                    String targetServiceId = serviceId != null
                            ? serviceId
                            : BixbyCompanion.getServiceId();
                    List<TargetDeviceInfo> targets = support.getAllowedDevices().stream()
                            .filter(device -> device.getServiceId().equals(targetServiceId))
                            .map(DeviceItemMapper::toTargetDeviceInfo)
                            .collect(Collectors.toList());

                    ServiceFetchRequestBody body = new ServiceFetchRequestBody(
                            capsuleId, null, null, targets);
                    return ServiceAccessor.getSessionService().fetchPermissionList(body)
                            .map((CombinedServicePermissionList combined) -> {
                                List<ServicePermission> permissions = new ArrayList<>();
                                if (combined.getPermissions() != null) {
                                    for (Permissions permission : combined.getPermissions()) {
                                        if (permission.getDevicePermissions() != null) {
                                            permissions.addAll(permission.getDevicePermissions());
                                        }
                                        if (permission.getAccountPermissions() != null) {
                                            permissions.addAll(permission.getAccountPermissions());
                                        }
                                    }
                                }
                                return permissions;
                            });
                })
                .map((List<ServicePermission> permissions) -> {
                    int grantedCount = 0;
                    for (ServicePermission permission : permissions) {
                        if (permission.isGranted()) {
                            grantedCount++;
                        }
                    }
                    return capsuleBuilder.withPermissionState(PermissionState.fromCounts(permissions.size(), grantedCount));
                });
    }

    /**
     * Stores, as extra options, the proposal that findStatefulProposal picks from the proposal
     * preferences.
     */
    private Observable<CapsuleModelBuilder> fetchPreferenceProposal() {
        return ServiceAccessor.getNetworkService()
                .getProposalPreferences(true, capsuleId)
                .map(list -> capsuleBuilder.withExtraOptions(CapsuleViewMapper.INSTANCE.findStatefulProposal(list)));
    }

    /**
     * Marks the capsule installed when it has at least one user preference; an empty list records
     * false.
     */
    private Observable<CapsuleModelBuilder> fetchUserPreferences() {
        return ServiceAccessor.getNetworkService()
                .getPreferences(true, capsuleId)
                .map(list -> capsuleBuilder.withInstalled(list.size() > 0));
    }

    /**
     * Marks the capsule supported when it has any transaction activity;
     * deleteTransactionActivities reuses this after a deletion.
     */
    private Single<CapsuleModelBuilder> fetchTransactionActivities() {
        return new TransactionActivityLoader()
                .getTransactionActivities(capsuleId)
                .map(list -> capsuleBuilder.withSupported(!list.isEmpty()));
    }

    /**
     * Reruns the permission query and pushes the builder through refreshSource so that observers
     * get an updated model.
     */
    public final Completable refreshPermissions() {
        return fetchPermissions()
                .doOnSuccess(model -> refreshSource.onNext(model))
                .ignoreElement();
    }

    /**
     * Sends "accept" when enabled is true and "reject" otherwise; nothing is pushed into
     * refreshSource, so this call does not rebuild the model.
     */
    public final Completable updateUserProposal(String label,
                                                boolean enabled) {
        return ServiceAccessor.getNetworkService()
                .updatePreference(capsuleId, label, enabled ? "accept" : "reject");
    }

    /**
     * Marks the review deleted first so that later detail fetches also set this id, then emits the
     * builder at once without a network request.
     */
    public final void onReviewDeleted(String feedbackId) {
        ReviewUseCase.companion.markReviewDeleted(feedbackId);
        refreshSource.onNext(capsuleBuilder.withReviewId(feedbackId));
    }

    /**
     * Differs from showEditReviewDialog only in passing null instead of an existing review item.
     */
    public final Completable showReviewDialog(Context context, CapsuleLoader executor) {
        return new ReviewUseCase(capsuleId, refreshFromDetail())
                .showReviewDialog(context, executor, null);
    }

    public final Completable showEditReviewDialog(Context context,
                                                  CapsuleLoader executor,
                                                  CapsuleReview item) {
        return new ReviewUseCase(capsuleId, refreshFromDetail())
                .showReviewDialog(context, executor, item);
    }

    public final Completable deleteReview(String feedbackId) {
        return new ReviewUseCase(capsuleId, refreshFromDetail())
                .deleteReview(feedbackId);
    }

    /**
     * Needs device constraints on the builder; unlike enableCapsule, it passes no permission info.
     */
    public final Completable disableCapsule(Context context, DeviceDialogController leaveDialog) {
        CapsuleDeviceSupport support = capsuleBuilder.getDeviceConstraints();
        if (support == null) {
            return Completable.error(new IllegalStateException(
                    "Device constraints should be ready before disabling capsule"));
        }
        return new CapsuleStateController(capsuleId, support, null)
                .disableCapsuleWithDialog(context, leaveDialog);
    }

    /**
     * Also hands over whatever permission info the builder holds at call time, which depends on
     * whether the permission fetch has finished.
     */
    public final Completable enableCapsule(Context context, DeviceDialogController removeDialog) {
        CapsuleDeviceSupport support = capsuleBuilder.getDeviceConstraints();
        if (support == null) {
            return Completable.error(new IllegalStateException(
                    "Device constraints should be ready before enabling capsule"));
        }
        return new CapsuleStateController(capsuleId, support,
                capsuleBuilder.getPermissionInfo())
                .enableCapsuleWithDialog(context, removeDialog);
    }

    /**
     * The refetch makes the supported flag reflect the deletion; a failed delete skips the refetch
     * and the push.
     */
    public final Completable deleteTransactionActivities() {
        return new UserDataDeleter().deleteUserData(capsuleId)
                .andThen(fetchTransactionActivities())
                .doOnSuccess(model -> refreshSource.onNext(model))
                .ignoreElement();
    }

    /**
     * Uses the cached detail when the builder has one and so skips a request; otherwise it fetches
     * the detail without storing it on the builder. Both paths use the current country code.
     */
    public final Single<ReportParams> fetchReportParams() {
        CapsuleDetail detail = capsuleBuilder.getCapsuleDetail();
        if (detail == null) {
            return ServiceAccessor.getStorageService().getCapsuleDetail(capsuleId)
                    .map(fetched -> CapsuleViewMapper.INSTANCE.toReportParams(fetched, NetUtils.getCountryCode()));
        }
        return Single.just(CapsuleViewMapper.INSTANCE.toReportParams(detail, NetUtils.getCountryCode()));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Reads show_capsule_version from the default preferences, false when unset; the result
         * decides what formatVersionOrId puts into the capsule id.
         */
        private boolean shouldShowCapsuleVersion() {
            return PrefsUtils.getBooleanWithDefault("default-bixby-prefs", "show_capsule_version", false);
        }
    }
}
