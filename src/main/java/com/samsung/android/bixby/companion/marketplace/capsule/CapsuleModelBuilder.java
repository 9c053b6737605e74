/*
 * Gathers a capsule's detail, a device list, state flags and options through chained with* calls,
 * then build assembles a CapsuleModel from them. Device constraints are derived once, inside
 * build, from the capsule detail, the device list and the current device. observeConstraints hands
 * those constraints out as an Rx Single and queues its subscribers in emitters until they exist.
 * Hints are likewise picked once and reused by later build calls. withCapsuleDetail must run
 * before build, and withDevices must also run first if constraints, hints and device lists are
 * wanted.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import android.text.TextUtils;

import com.samsung.android.bixby.common.util.ListUtils;
import com.samsung.android.bixby.feature.MarketplaceUi;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleDetail;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.Developer;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Section;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHint;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewDetail;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CapsuleModelBuilder {
    /**
     * Holds subscribers from observeConstraints that arrived before the constraints existed;
     * createConstraints notifies them once and then empties the list.
     */
    private final List<SingleEmitter<CapsuleDeviceSupport>> emitters = new ArrayList<>();

    /**
     * Collects builtIn and locked from withCapsuleDetail and the flag from withHidden; build turns
     * it into the model's status.
     */
    private final CapsuleState.Builder flagsBuilder = new CapsuleState.Builder();
    private CapsuleDetail capsuleDetail;
    private boolean enabledFlag;
    private boolean hasDeviceHints;
    private boolean hasManyHints;
    private String reviewId;
    private List<String> hints;
    private List<? extends Device> devices;
    private Device currentDevice;
    private boolean installed;
    private boolean supported;
    /**
     * Starts at NOT_SUPPORTED. Together with installed and supported, it decides whether build
     * attaches permission info.
     */
    private PermissionState permissionState = PermissionState.NOT_SUPPORTED;
    private PreferenceProposal extraOptions;
    /**
     * Set once by createConstraints and never cleared, so later device or detail changes do not
     * rebuild it.
     */
    private CapsuleDeviceSupport deviceConstraints;
    /**
     * Set by withCapsuleId and copied into the model only when the capsule is active. The review
     * summary uses the detail's own capsule id instead.
     */
    private String capsuleId;

    // Queues a subscriber until the device constraints have been built.
    private static void addEmitter(final CapsuleModelBuilder builder,
            SingleEmitter<CapsuleDeviceSupport> emitter) {
        Intrinsics.checkNotNullParameter(builder, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "it");

        builder.emitters.add(emitter);
    }

    /**
     * Builds the constraints at most once. If any input is still null it returns without building,
     * and a later build call can try again.
     */
    private void createConstraints(CapsuleDetail capsule,
            List<? extends Device> list, Device now) {
        if (deviceConstraints != null) {
            return;
        }
        if (capsule == null || list == null || now == null) {
            return;
        }

        deviceConstraints = new CapsuleDeviceSupport.Builder()
                .setSupportedTypes(capsule.getSupportedDeviceSubtypes())
                .setTypeNames(capsule.getAllowedDeviceModels(), capsule.getBlockedDeviceModels())
                .setDevices(list).setDevice(now).build();
        // Delivers the new constraints to every queued subscriber that has not disposed; disposed
        // ones are skipped without a call.
        for (SingleEmitter<CapsuleDeviceSupport> emitter : emitters) {
            if (emitter.isDisposed()) {
                continue;
            }

            CapsuleDeviceSupport constraints = deviceConstraints;
            if (constraints != null) {
                emitter.onSuccess(constraints);
            }
        }
        // Clearing the list keeps subscribers from being notified twice and releases their
        // emitters.
        emitters.clear();
    }

    // Keeps at most three hints, preferring the ones for the current device.
    private void buildHints(CapsuleDetail capsuleDetail,
            CapsuleDeviceSupport deviceConstraints) {
        // Hints are cached, so every build after the first reuses the same shuffled pick even if
        // the detail has changed.
        if (hints != null) {
            return;
        }

        if (capsuleDetail == null || deviceConstraints == null) {
            return;
        }

        List<String> commonHints = new ArrayList<>();
        List<String> deviceHints = new ArrayList<>();
        int totalCount = 0;
        List<DeviceHint> hintsList = capsuleDetail.getDeviceHintList();
        if (hintsList == null) {
            hintsList = CollectionsKt.emptyList();
        }

        // Every entry's hints go into commonHints. They go into deviceHints only when the device
        // is supported and allowed and the entry's type matches a known device type or is
        // "__common__". For example, a phone entry with 2 hints and a total of 5 plus a
        // "__common__" entry with 1 hint and a total of 1, on a supported phone, gives 3 device
        // hints and a totalCount of 6.
        for (DeviceHint deviceHint : hintsList) {
            totalCount += deviceHint.getTotalCount();
            commonHints.addAll(deviceHint.getHintList());
            if (deviceConstraints.isSupportedAndAllowed()) {
                final String deviceType = deviceHint.getDeviceType();
                Intrinsics.checkNotNullExpressionValue(deviceType, "deviceHint.deviceType");
                if (deviceConstraints.hasDeviceType(deviceType)) {
                    deviceHints.addAll(deviceHint.getHintList());
                }
                if (Intrinsics.areEqual("__common__", deviceHint.getDeviceType())) {
                    deviceHints.addAll(deviceHint.getHintList());
                }
            }
        }

        hasDeviceHints = !deviceHints.isEmpty();
        // Falls back to the common hints when no device hints matched, then shuffles a copy and
        // keeps the first three, so fewer than three is possible.
        hints = CollectionsKt.take(
                CollectionsKt.shuffled(CollectionsKt.toMutableList(deviceHints.isEmpty() ? commonHints : deviceHints)), 3);
        // Compares the server-side totals with 3, not the number of hints kept. In the example
        // above, 6 > 3 makes hasManyHints true.
        hasManyHints = totalCount > 3;
    }

    /**
     * Throws IllegalStateException when withCapsuleDetail was never called. A null name, icon or
     * developer name becomes an empty string.
     */
    public final CapsuleModel build() {
        final CapsuleDetail capsuleDetail = this.capsuleDetail;
        if (capsuleDetail == null) {
            throw new IllegalStateException("CapsuleDetail is not available");
        }

        String name = capsuleDetail.getCapsuleName();
        if (name == null) {
            name = "";
        }
        String icon = capsuleDetail.getIconUrl();
        if (icon == null) {
            icon = "";
        }
        String developerName = "";
        Developer developer = capsuleDetail.getDeveloper();
        if (developer != null) {
            developerName = developer.getName();
            if (developerName == null) {
                developerName = "";
            }
        }
        // The star rating is shown only when the marketplace UI is available and review details
        // exist; otherwise the header gets null.
        Float stars = MarketplaceUi.INSTANCE.isAvailable()
                ? (capsuleDetail.getReviewDetail() == null ? null
                        : capsuleDetail.getReviewDetail().getRating()) : null;

        final CapsuleHeader summary =
                new CapsuleHeader(name, icon, developerName, stars);

        final CapsuleModel capsuleModel = new CapsuleModel(summary);

        // Without withDevices, the constraints stay null, so no hints are built and HintInfo is
        // left unset.
        createConstraints(capsuleDetail, devices, currentDevice);
        buildHints(capsuleDetail, deviceConstraints);

        if (hints != null) {
            capsuleModel
                    .setHintInfo(new HintInfo(hints, hasDeviceHints, hasManyHints));
        }

        String description = capsuleDetail.getDescription();
        if (description == null) {
            description = "";
        }
        String url = "";
        List<String> permissions = null;
        List<CompanionDevice> notSupports = null;
        List<CompanionDevice> blocked = null;
        final Developer akDeveloper = capsuleDetail.getDeveloper();
        if (akDeveloper != null) {
            url = akDeveloper.getSiteUrl();
            if (url == null) {
                url = "";
            }
        }
        List<String> locales =
                ListUtils.orEmpty(capsuleDetail.getLanguageList());
        Intrinsics.checkNotNullExpressionValue(locales, "emptyIfNull(capsuleDetail.languageList)");

        // The section list must be non-null, or the check throws NullPointerException. The section
        // names become the about section's permission list.
        Iterable<Section> sections = capsuleDetail.getSectionList();
        Intrinsics.checkNotNullExpressionValue(sections, "capsuleDetail.sectionList");
        // collectionSizeOrDefault uses the list size as the initial capacity and falls back to 10
        // for non-collections.
        List<String> sectionNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
        for (Section section : sections) {
            sectionNames.add(section.getName());
        }
        permissions = ListUtils.orEmpty(sectionNames);
        Intrinsics.checkNotNullExpressionValue(permissions,
                "emptyIfNull(capsuleDetail.sectionList.map { it.name })");
        // With no constraints, both the supported type names and the blocked devices fall back to
        // empty lists.
        List<String> allowedNames = null;
        if (deviceConstraints != null) {
            allowedNames = deviceConstraints.getSubtypeNames();
        }
        allowedNames = ListUtils.orEmpty(allowedNames);
        Intrinsics.checkNotNullExpressionValue(allowedNames,
                "emptyIfNull(_deviceConstraints?.getSupportedDeviceTypeDisplayNames())");
        if (deviceConstraints != null) {
            blocked = CapsuleViewMapper.toDeviceItems(
                    deviceConstraints.getBlockedDevices(), currentDevice);
        }
        notSupports = ListUtils.orEmpty(blocked);
        Intrinsics.checkNotNullExpressionValue(notSupports,
                "emptyIfNull(_deviceConstraints?.let {\n                createCompanionDevices(\n                    it.blockedDevices,\n                    _currentDevice\n                )\n            })");

        capsuleModel
                .setDetails(new CapsuleAbout(description, url, locales, permissions, allowedNames, notSupports));
        // The legal part is set only if at least one of terms, privacy policy URL or location
        // terms is non-empty. Any that are missing then become empty strings.
        if (!TextUtils.isEmpty(capsuleDetail.getTerms())
                || !TextUtils.isEmpty(capsuleDetail.getPrivacyPolicyUrl())
                || !TextUtils.isEmpty(capsuleDetail.getTermsForLocation())) {
            String terms = capsuleDetail.getTerms();
            if (terms == null) {
                terms = "";
            }
            String privacy = capsuleDetail.getPrivacyPolicyUrl();
            if (privacy == null) {
                privacy = "";
            }
            String location = capsuleDetail.getTermsForLocation();
            if (location == null) {
                location = "";
            }
            capsuleModel.setLegal(new CapsuleItem(terms, privacy, location));
        }
        // Must run before the enabled check below and the review summary, which both read the
        // status.
        capsuleModel.setStatus(flagsBuilder.build());

        // When the marketplace UI is disabled, the capsule counts as enabled whatever its status.
        boolean enabled = MarketplaceUi.INSTANCE.isMarketplaceUiEnabled()
                ? capsuleModel.getStatus()
                .isActive() : true;

        List<? extends Device> unsupported = null;
        if (enabled) {
            capsuleModel.setCapsuleId(capsuleId);
            capsuleModel.setOptions(extraOptions);
            // Permission info is attached only if the capsule is installed or supported, or its
            // permission state differs from NOT_SUPPORTED.
            if (installed || supported || permissionState != PermissionState.NOT_SUPPORTED) {
                capsuleModel.setPermission(new CapsuleManageInfo
                        (installed, supported, enabledFlag, permissionState));
            }
        } else {
            boolean hasUnsupported =
                    deviceConstraints != null && (unsupported =
                            deviceConstraints.getUnsupportedDevices()) != null && !unsupported.isEmpty();
            if (hasUnsupported) {
                List<? extends Device> filtered = null;
                if (deviceConstraints != null) {
                    filtered = deviceConstraints.getUnsupportedDevices();
                }
                capsuleModel.setDevices(CapsuleViewMapper.toDeviceItems(filtered, currentDevice));
            }
        }

        // A review summary is added only when the marketplace UI is available and the detail
        // carries review data. Whether the user can act on it follows the status's active flag.
        if (MarketplaceUi.INSTANCE.isAvailable()) {
            CapsuleViewMapper viewMapper = CapsuleViewMapper.INSTANCE;

            String capsuleId = capsuleDetail.getCapsuleId();
            Intrinsics.checkNotNullExpressionValue(capsuleId, "capsuleDetail.capsuleId");
            ReviewDetail reviewDetail = capsuleDetail.getReviewDetail();
            if (reviewDetail != null) {
                ReviewSummary summary2 = viewMapper.buildReviewDetail(capsuleId,
                        reviewDetail, capsuleModel.getStatus().isActive(), reviewId);
                capsuleModel.setRatingSummary(summary2);
            }
        }

        return capsuleModel;
    }

    public final CapsuleDetail getCapsuleDetail() {
        return capsuleDetail;
    }

    public final CapsuleDeviceSupport getDeviceConstraints() {
        return deviceConstraints;
    }

    // Emits the constraints at once if built, else once createConstraints has run.
    public final Single<CapsuleDeviceSupport> observeConstraints() {
        final CapsuleDeviceSupport deviceConstraints = this.deviceConstraints;
        if (deviceConstraints != null) {
            final Single<CapsuleDeviceSupport> just = Single.just(deviceConstraints);
            Intrinsics.checkNotNullExpressionValue(just, "{\n            Single.just(_deviceConstraints)\n        }");
            return just;
        } else {
            // Each subscription queues its own emitter, and only at subscribe time.
            // createConstraints later fulfils every emitter queued before it runs.
            final Single<CapsuleDeviceSupport> create =
                    Single.create(emitter -> CapsuleModelBuilder.addEmitter(CapsuleModelBuilder.this, emitter));
            Intrinsics.checkNotNullExpressionValue(create, "{\n            Single.create {  emitters.add(it) }\n        }");
            return create;
        }
    }

    /**
     * Returns null before withCapsuleDetail. Otherwise the constraints are passed on as they are
     * and may be null if build has not produced them.
     */
    public final CapsuleItemList getPermissionInfo() {
        if (this.capsuleDetail == null) {
            return null;
        }
        final CapsuleViewMapper instance = CapsuleViewMapper.INSTANCE;
        return instance.buildLegalInfo(this.capsuleDetail.getPermissionLegalInfo(), this.deviceConstraints);
    }

    public final boolean hasCapsuleDetail() {
        return capsuleDetail != null;
    }

    /**
     * builtIn and locked must be non-null, or NullPointerException is thrown. Replacing the detail
     * later does not reset the constraints or hints already built.
     */
    public final CapsuleModelBuilder withCapsuleDetail(final CapsuleDetail capsuleDetail) {
        Intrinsics.checkNotNullParameter(capsuleDetail, "capsuleDetail");
        this.capsuleDetail = capsuleDetail;
        final CapsuleState.Builder flagsBuilder = this.flagsBuilder;
        final Boolean builtIn = capsuleDetail.getBuiltIn();
        Intrinsics.checkNotNullExpressionValue(builtIn, "capsuleDetail.builtIn");
        final CapsuleState.Builder setBuiltIn = flagsBuilder.setBuiltIn(builtIn);
        final Boolean locked = capsuleDetail.getLocked();
        Intrinsics.checkNotNullExpressionValue(locked, "capsuleDetail.locked");
        setBuiltIn.setLocked(locked);
        return this;
    }

    public final CapsuleModelBuilder withEnabledFlag(final boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        return this;
    }

    public final CapsuleModelBuilder withReviewId(final String reviewId) {
        Intrinsics.checkNotNullParameter(reviewId, "reviewId");
        this.reviewId = reviewId;
        return this;
    }

    /**
     * The current device is the first in the list whose service id equals currentServiceId. For
     * example, with ids [a, b, b] and "b", the second device is chosen; with no match,
     * currentDevice becomes null.
     */
    public final CapsuleModelBuilder withDevices(final List<? extends Device> devices,
            final String currentServiceId) {
        Intrinsics.checkNotNullParameter(devices, "devices");
        Intrinsics.checkNotNullParameter(currentServiceId, "currentServiceId");
        this.devices = devices;
        Iterator<? extends Device> iterator = devices.iterator();
        Device currentDevice;
        while (true) {
            final Device candidate;
            if (iterator.hasNext()) {
                candidate = iterator.next();
                if (!Intrinsics.areEqual(currentServiceId, candidate.getServiceId())) {
                    continue;
                }
                currentDevice = candidate;
            } else {
                currentDevice = null;
            }
            this.currentDevice = currentDevice;
            return this;
        }
    }

    /**
     * The argument goes unchanged to the state builder's setEnabled.
     */
    public final CapsuleModelBuilder withHidden(boolean b) {
        this.flagsBuilder.setEnabled(b);
        return this;
    }

    public final CapsuleModelBuilder withInstalled(boolean b) {
        this.installed = b;
        return this;
    }

    public final CapsuleModelBuilder withSupported(boolean b) {
        this.supported = b;
        return this;
    }

    public final CapsuleModelBuilder withPermissionState(PermissionState permissionState) {
        Intrinsics.checkNotNullParameter(permissionState, "permissionState");
        this.permissionState = permissionState;
        return this;
    }

    public final CapsuleModelBuilder withExtraOptions(PreferenceProposal options) {
        this.extraOptions = options;
        return this;
    }

    public final CapsuleModelBuilder withCapsuleId(String id) {
        this.capsuleId = id;
        return this;
    }
}
