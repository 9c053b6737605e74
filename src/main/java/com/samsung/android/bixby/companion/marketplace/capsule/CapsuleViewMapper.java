/*
 * Turns capsule data from the repositories into values the marketplace capsule screens show:
 * device items, a legal-information list with permission rows, the first proposal without a state,
 * a version or id text, report parameters and a review summary. Each method reads only its
 * arguments, apart from the restricted-mode flag that BixbyCompanion provides. Device-to-item
 * conversion goes through DeviceItemMapper, and the legal-information builder asks a
 * CapsuleDeviceSupport for the devices that match each permission's device types.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import android.text.TextUtils;

import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.companion.repository.common.vo.permission.legalinfo.Item;
import com.samsung.android.bixby.companion.repository.common.vo.permission.legalinfo.LegalInformation;
import com.samsung.android.bixby.companion.repository.common.vo.permission.service.Args;
import com.samsung.android.bixby.companion.repository.common.vo.permission.service.ServicePermission;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleDetail;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.Review;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewDetail;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewRating;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreference;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/*
 * Maps capsule repository data to marketplace capsule view items.
 */
public final class CapsuleViewMapper {
    private CapsuleViewMapper() {
    }
    /**
     * Shared instance used to call the non-static methods; the constructor is private.
     */
    public static final CapsuleViewMapper INSTANCE = new CapsuleViewMapper();

    /**
     * Maps each device to an item and marks it selected when its service id equals the selected
     * device's id. With no selected device that id is null, so only devices whose own service id
     * is null are marked, because Intrinsics.areEqual treats two nulls as equal. A null device
     * list gives an empty list.
     */
    public static final List<CompanionDevice> toDeviceItems(List<? extends Device> devices, Device selected) {
        String selectedDeviceId = selected == null ? null : selected.getServiceId();
        List<CompanionDevice> deviceItems = devices == null ? null : new ArrayList<>(CollectionsKt.collectionSizeOrDefault(devices, 10));
        if (devices != null) {
            for (Device item : devices) {
                if (deviceItems != null) {
                    deviceItems.add(DeviceItemMapper.toDeviceItem(item, Intrinsics.areEqual(item.getServiceId(), selectedDeviceId)));
                }
            }
        }
        return deviceItems == null ? CollectionsKt.emptyList() : deviceItems;
    }

    /**
     * True only when both the payload and its args are present; the permission loops skip entries
     * that fail this, so their later getPayload().getArgs() calls read non-null values.
     */
    private final boolean hasPayloadArgs(ServicePermission servicePermission) {
        return !(servicePermission.getPayload() == null
                || servicePermission.getPayload().getArgs() == null);
    }

    /**
     * Returns null when legal info is missing or has no items, or when there is no device support.
     * Text items add one bullet and text pair per line, and permission items add a device-list row
     * for each qualifying device permission and a single-device row for each qualifying account
     * permission. The list is returned only if at least one permission row was added; text rows
     * alone are not enough.
     */
    public final CapsuleItemList buildLegalInfo(LegalInformation legalInfo,
                                                CapsuleDeviceSupport deviceSupport) {
        if (legalInfo == null || legalInfo.getItems().isEmpty() || deviceSupport == null) {
            return null;
        }

        boolean notEmpty = false;
        CapsuleItemList legalInfoItems = new CapsuleItemList();
        for (Item item : legalInfo.getItems()) {
            // A text item with a null text list falls through to the permissions check, where its
            // type does not match, so it adds nothing.
            if (Intrinsics.areEqual("text", item.getType()) && item.getTextList() != null) {
                List<String> textList = item.getTextList();
                for (String text : textList) {
                    legalInfoItems.addItem(
                            new CapsuleItemList.StringPair(item.getBullet(), text));
                }
                continue;
            }

            if (Intrinsics.areEqual("permissions", item.getType()) && item.getPermissions() != null) {
                List<ServicePermission> deviceServicePermission =
                        item.getPermissions().getDevicePermissions();
                // A null permission list is replaced by an empty one so the loop can run without a
                // null check.
                deviceServicePermission = deviceServicePermission == null ? CollectionsKt.emptyList() : deviceServicePermission;
                for (ServicePermission permission : deviceServicePermission) {
                    if (!hasPayloadArgs(permission)) {
                        continue;
                    }

                    List<String> requiredDeviceTypes = permission.getSupportedDeviceTypes();
                    // Held devices whose type matches one of the permission's supported device
                    // types.
                    List<Device> availableDevices = deviceSupport.filterDevices(requiredDeviceTypes,
                            Device::getDeviceType);

                    // A device permission with no matching device adds no row.
                    if (availableDevices.isEmpty()) {
                        continue;
                    }

                    Args servicePermissionArgs = permission.getPayload().getArgs();
                    // Every matching device goes into the row, each converted to a CompanionDevice
                    // that carries its source Device.
                    ArrayList<CompanionDevice> selectedDevices =
                            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(availableDevices, 10));
                    for (Device availableDevice : availableDevices) {
                        selectedDevices.add(DeviceItemMapper.toSelectedDeviceItem(availableDevice));
                    }
                    legalInfoItems.addItem(new CapsuleItemList.DeviceListItem(
                            permission.getPayload().getType(),
                            permission.getLabel(),
                            permission.getDetail(),
                            servicePermissionArgs.getPermissionCode(),
                            servicePermissionArgs.getFrom(),
                            servicePermissionArgs.getType(),
                            selectedDevices));
                    notEmpty = true;
                }

                List<ServicePermission> accountServicePermission =
                        item.getPermissions().getAccountPermissions();
                accountServicePermission = accountServicePermission == null ? CollectionsKt.emptyList() : accountServicePermission;
                for (ServicePermission accountPermission : accountServicePermission) {
                    if (!hasPayloadArgs(accountPermission)) {
                        continue;
                    }

                    List<String> requiredDeviceTypes = accountPermission.getSupportedDeviceTypes();
                    List<Device> availableDevices = deviceSupport.filterDevices(requiredDeviceTypes,
                            Device::getDeviceType);

                    // An account permission is kept when it names no device types (null or empty)
                    // or when at least one device matches. For example, types [tv] with no tv
                    // device skip it, while types [] keep it with no device attached.
                    boolean hasRequiredDevice = !(requiredDeviceTypes != null &&
                            !requiredDeviceTypes.isEmpty()
                            && availableDevices.isEmpty());

                    if (!hasRequiredDevice) {
                        continue;
                    }

                    Args servicePermissionArgs = accountPermission.getPayload().getArgs();
                    // Only the first matching device is attached; when no device matched, the
                    // device argument is null.
                    legalInfoItems.addItem(new CapsuleItemList.SingleDeviceItem(
                            accountPermission.getPayload().getType(),
                            accountPermission.getLabel(),
                            accountPermission.getDetail(),
                            servicePermissionArgs.getPermissionCode(),
                            servicePermissionArgs.getFrom(),
                            servicePermissionArgs.getType(),
                            (availableDevices.isEmpty() ? null :
                                    DeviceItemMapper.toSelectedDeviceItem(availableDevices.get(0)))));
                    notEmpty = true;
                }
            }
        }
        // Legal info that produced only text rows yields null.
        return notEmpty ? legalInfoItems : null;
    }

    /**
     * Picks the first proposal whose state is null and copies its id, capsule id, value and group,
     * replacing each null with an empty string; returns null for an empty list or when every
     * proposal has a state.
     */
    public final PreferenceProposal findStatefulProposal(List<? extends ProposalPreference> proposals) {
        Intrinsics.checkNotNullParameter(proposals, "proposals");
        ProposalPreference findProposal = null;
        for (ProposalPreference proposal : proposals) {
            if (proposal.getState() == null) {
                findProposal = proposal;
                break;
            }
        }
        if (findProposal == null) {
            return null;
        } else {
            String emptySymbol = "";
            String id = findProposal.getId();
            id = id == null ? emptySymbol : id;
            String capsuleId = findProposal.getCapsuleId();
            capsuleId = capsuleId == null ? emptySymbol : capsuleId;
            String value = findProposal.getValue();
            value = value == null ? emptySymbol : value;
            String group = findProposal.getGroup();
            group = group == null ? emptySymbol : group;
            return new PreferenceProposal(id, capsuleId, value, group);
        }
    }

    /**
     * With checkSubType false, returns the capsule id only when both name and icon URL are empty,
     * and null otherwise. With checkSubType true, builds one line per supported subtype, drops
     * repeated lines, and joins the rest with newlines.
     */
    public final String formatVersionOrId(CapsuleDetail capsuleDetail, boolean checkSubType) {
        Intrinsics.checkNotNullParameter(capsuleDetail, "capsuleDetail");
        if (checkSubType) {
            List<String> result = new ArrayList<>();

            String dataVersion = capsuleDetail.getVersion();
            // A dash is used in the lines below when the capsule has no version.
            dataVersion = (dataVersion == null ? "-" : dataVersion);

            List<SupportedDeviceType> supportedDeviceTypes = capsuleDetail.getSupportedDeviceSubtypes();
            // With no subtypes the text is just the capsule version, or the dash.
            if (supportedDeviceTypes == null || supportedDeviceTypes.isEmpty()) {
                result.add(dataVersion);
            } else {
                for (SupportedDeviceType deviceType : supportedDeviceTypes) {
                    // A subtype without its own version gives "version : " plus the capsule
                    // version, and one with a version gives its device type and version. For
                    // example, capsule version 2 with subtypes (phone, 1), (tv, no version) and
                    // (watch, no version) gives "phone : 1" and one "version : 2", because the
                    // second copy is skipped.
                    final String line = deviceType.getVersion() == null
                            ? "version : " + dataVersion
                            : deviceType.getDeviceType() + " : " + deviceType.getVersion();
                    if (!result.contains(line)) {
                        result.add(line);
                    }
                }
            }
            // A limit of -1 means no truncation, so the "..." marker is never added.
            return CollectionsKt.joinToString(result, "\n", "", "", -1, "...", null);
        }

        return (TextUtils.isEmpty(capsuleDetail.getCapsuleName())
                && TextUtils.isEmpty(capsuleDetail.getIconUrl()))
                ? capsuleDetail.getCapsuleId() : null;
    }

    /**
     * The seller-name field is filled from the capsule version, or an empty string when the
     * capsule has none.
     */
    public final ReportParams toReportParams(CapsuleDetail capsuleDetail, String countryCode) {
        Intrinsics.checkNotNullParameter(capsuleDetail, "capsuleDetail");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");

        final String capsuleId = capsuleDetail.getCapsuleId();
        // Throws when the detail carries no capsule id.
        Intrinsics.checkNotNullExpressionValue(capsuleId, "capsuleDetail.capsuleId");

        String capsuleName = capsuleDetail.getCapsuleName();
        final String reportCapsuleName = capsuleName == null ? "" : capsuleName;

        String version = capsuleDetail.getVersion();
        final String reportSellerName = version == null ? "" : version;

        // For country code KR a legal notice is required only for capsules that are not in-house,
        // no privacy policy is required and terms acceptance is forced. For any other code both
        // legal notice and privacy policy are required and terms acceptance is not forced.
        final boolean requireLegalNotice =
                !capsuleDetail.getInHouseCapsule() || !Intrinsics.areEqual(countryCode, "KR");
        final boolean requirePrivacyPolicy = !Intrinsics.areEqual(countryCode, "KR");
        final boolean forceReportTermsAcceptance = Intrinsics.areEqual(countryCode, "KR");

        ReportParams reportParams = new ReportParams(capsuleId,
                reportCapsuleName,
                reportSellerName,
                requireLegalNotice,
                requirePrivacyPolicy,
                forceReportTermsAcceptance);
        return reportParams;
    }

    /**
     * review
     */
    public final ReviewSummary buildReviewDetail(String capsuleId, ReviewDetail reviewDetail,
                                                 boolean canWriteOpinion, String savedReviewId) {
        // Flags the user's own review as the saved one when its id equals savedReviewId, then
        // takes as best review the first entry in data that is not the user's own review.
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");
        Intrinsics.checkNotNullParameter(reviewDetail, "reviewDetail");
        CapsuleReview myReview = null;
        if ((reviewDetail.getMyReview() != null)) {
            myReview = ReviewMapperKt.toReviewItem(
                    reviewDetail.getMyReview(), capsuleId, true,
                    Intrinsics.areEqual(reviewDetail.getMyReview().getId(), savedReviewId));
        }

        CapsuleReview bestReview = null;
        Iterable<Review> elements = reviewDetail.getData();
        if (elements != null) {
            for (Review element : elements) {
                // Skips the entry that has the user's review id, so the same review is not shown
                // in both places.
                if (!(myReview != null && Intrinsics.areEqual(myReview.getReviewId(),
                        element.getId()))) {
                    bestReview = ReviewMapperKt.toReviewItemDefault(
                            element, capsuleId, false, false, 6, null);
                    break;
                }
            }
        }

        // Holds five ratios, for one to five stars in order, each being that level's count divided
        // by the total count, with a missing count read as 0. For example, a total of 10 with
        // counts 1, 0, 2, 3 and 4 gives 0.1, 0, 0.2, 0.3 and 0.4. No ratios are added when the
        // rating breakdown is missing.
        List<Float> reviewRate = new ArrayList<>();
        float totalCount = Float.valueOf(reviewDetail.getTotalCount());
        ReviewRating ratingTotalCount = reviewDetail.getRatingTotalCount();
        if (ratingTotalCount != null) {
            float accumulatedCount = 0;
            accumulatedCount = (ratingTotalCount.getOne() ==null) ? 0 : ratingTotalCount.getOne();
            float oneRateCount = Float.valueOf(accumulatedCount / totalCount);
            reviewRate.add(oneRateCount);
            accumulatedCount = (ratingTotalCount.getTwo() == null) ? 0 : ratingTotalCount.getTwo();
            float twoRateCount = Float.valueOf(accumulatedCount / totalCount);
            reviewRate.add(twoRateCount);
            accumulatedCount = (ratingTotalCount.getThree() == null) ? 0 : ratingTotalCount.getThree();
            float threeRateCount = Float.valueOf(accumulatedCount / totalCount);
            reviewRate.add(threeRateCount);
            accumulatedCount = (ratingTotalCount.getFour() == null) ? 0 : ratingTotalCount.getFour();
            float fourRateCount = Float.valueOf(accumulatedCount / totalCount);
            reviewRate.add(fourRateCount);
            accumulatedCount = (ratingTotalCount.getFive() == null) ? 0 : ratingTotalCount.getFive();
            float fiveRateCount = Float.valueOf(accumulatedCount / totalCount);
            reviewRate.add(fiveRateCount);
        }

        // Writing a review is offered only when the user has none yet, may write opinions, and the
        // app is not in restricted mode.
        boolean enableRegister = ((myReview == null) && canWriteOpinion
                && (!BixbyCompanion.isRestrictedMode()));

        return new ReviewSummary(reviewDetail.getTotalCount(), reviewDetail.getRating(),
                myReview, bestReview, reviewRate, enableRegister);
    }
}
