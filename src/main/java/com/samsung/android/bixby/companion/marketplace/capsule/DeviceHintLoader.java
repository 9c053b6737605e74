/*
 * Builds the hint entries for one capsule as seen from one of the user's devices. loadDeviceHints
 * zips four sources: the service id, the member's device list, the first hint-list emission and
 * the capsule detail. It passes them to createHintItems, which finds the device, derives a
 * CapsuleDeviceSupport from the device list and the capsule's allowed, blocked and supported
 * device data, and then emits one common HintItem followed by one item per device-specific hint.
 * Each item is flagged executable only when the support rules admit it.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleDetail;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHint;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHintList;
import com.samsung.android.bixby.companion.repository.member.RepositoryProvider;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

import io.reactivex.Single;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DeviceHintLoader {
    /**
     * Throws IllegalArgumentException when no device has the service id. Inside the zip, RxJava
     * turns that throw into an error on the returned Single.
     */
    private final List<HintItem> createHintItems(
            String serviceId, List<? extends Device> devices, DeviceHintList hints, CapsuleDetail detail)
            throws Exception {
        Device device;
        CapsuleDeviceSupport feature;
        // Linear search that stops at the first device whose service id matches.
        Iterator<? extends Device> it = devices.iterator();
        while (true) {
            if (!it.hasNext()) {
                device = null;
                break;
            }
            device = it.next();
            if (Intrinsics.areEqual(serviceId, device.getServiceId())) {
                break;
            }
        }
        if (device != null) {
            CapsuleDeviceSupport.Builder builder = new CapsuleDeviceSupport.Builder();
            CapsuleDeviceSupport capsuleDeviceSupport =
                    builder.setDevice(device)
                            .setDevices(devices)
                            .setSupportedTypes(detail.getSupportedDeviceSubtypes())
                            .setTypeNames(detail.getAllowedDeviceModels(), detail.getBlockedDeviceModels())
                            .build();
            // If the builder yields no support object, the result is an empty list rather than an
            // error.
            if (capsuleDeviceSupport == null) {
                return CollectionsKt.emptyList();
            }
            feature = capsuleDeviceSupport;
            List<HintItem> hintItems = new ArrayList<>();
            // The common hint is skipped when it is absent or has no hint list, so the result may
            // hold only device hints.
            if (!(hints.getCommonHint() == null || hints.getCommonHint().getHintList() == null)) {
                String displayName = hints.getCommonHint().getDisplayName();
                List<SupportedDeviceType> supportedDeviceSubtypes = hints.getCommonHint().getSupportedDeviceSubtypes();
                // Turns the common hint's subtypes into the display names the support object
                // allows.
                List<String> mappedAllowedSubtypes =
                        feature.mapAllowedSubtypes(
                                supportedDeviceSubtypes, DeviceHintLoader::toSubtypeName);
                // Executable requires both general support for the device and a match on the
                // common hint's subtype list.
                boolean executable = false;
                if (feature.isSupportedAndAllowed()) {
                    Intrinsics.checkNotNullExpressionValue(supportedDeviceSubtypes, "types");
                    if (feature.isSupportedByTypes(supportedDeviceSubtypes)) {
                        executable = true;
                    }
                }
                hintItems.add(
                        new HintItem(
                                displayName,
                                CollectionsKt.joinToString(mappedAllowedSubtypes, ", ", "", "", -1, "...", null),
                                hints.getCommonHint().getHintList(),
                                executable));
            }
            if (hints.getDeviceHints() != null) {
                Iterable deviceHints = hints.getDeviceHints();
                Intrinsics.checkNotNullExpressionValue(deviceHints, "deviceHints.deviceHints");
                Collection<HintItem> deviceHintItems =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(deviceHints, 10));
                for (DeviceHint deviceHint : (Iterable<DeviceHint>) deviceHints) {
                    boolean executable = false;
                    String displayNameWithSubtypes = deviceHint.getDisplayNameWithSubtypes();
                    // A device hint is executable only if the device is supported and allowed and
                    // has the hint's device type.
                    if (feature.isSupportedAndAllowed()) {
                        String deviceType = deviceHint.getDeviceType();
                        Intrinsics.checkNotNullExpressionValue(deviceType, "it.deviceType");
                        if (feature.hasDeviceType(deviceType)) {
                            executable = true;
                        }
                    }
                    deviceHintItems.add(
                            new HintItem(
                                    displayNameWithSubtypes,
                                    (String) null,
                                    deviceHint.getHintList(),
                                    executable));
                }
                // Device hints are appended after the common hint, in the order the service
                // returned them.
                hintItems.addAll(deviceHintItems);
            }
            return hintItems;
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("Given serviceId is unknown - ", serviceId));
    }

    private static final String toSubtypeName(SupportedDeviceType supportedDeviceType) {
        Intrinsics.checkNotNullParameter(supportedDeviceType, "it");
        return supportedDeviceType.getSubtypeDisplayName();
    }

    /**
     * Any source that fails fails the whole Single. firstOrError takes only the first hint-list
     * emission and errors if that stream completes empty.
     */
    public final Single<List<HintItem>> loadDeviceHints(String serviceId, String capsuleId) {
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");
        Single<List<HintItem>> single =
                Single.zip(
                        Single.just(serviceId),
                        RepositoryProvider.getMemberRepository().getDevices(true),
                        ServiceAccessor.getResourceService().getHintList(capsuleId).firstOrError(),
                        ServiceAccessor.getStorageService().getCapsuleDetail(capsuleId),
                        this::createHintItems);
        // Throws if zip returned null. The message text only labels that case.
        Intrinsics.checkNotNullExpressionValue(
                single,
                "zip(\n            Single.just(serviceId),\n            InjectionMember.provideSettingRepository().getDeviceList(true),\n            InjectionCompanion.provideHintRepository().getCapsuleDetailHintList(capsuleId).firstOrError(),\n            InjectionCompanion.provideServiceRepository().getCapsuleDetail(capsuleId),\n            this::process\n        )");
        return single;
    }
}
