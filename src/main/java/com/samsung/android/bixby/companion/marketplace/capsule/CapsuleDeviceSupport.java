/*
 * Works out, for one capsule, which of the user's devices can run it and whether the current
 * device may use it. The Builder collects the current device, the device list, the capsule's
 * supported types and the allowed and blocked type names. Its build() narrows the device list by
 * supported subtype names, splits that result with DeviceFilters.filterByModel into allowed and
 * blocked lists, filters the allowed list by built-in subtypes, and derives a SupportState for the
 * current device. The resulting object keeps these lists and answers queries on them.
 * TypeNameExtractor, reached through the shared static helper, turns SupportedDeviceType lists
 * into plain name lists, and build() returns null until every Builder setter has been called.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import com.samsung.android.bixby.callback.DeviceFilters;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/*
 * Device support details of a capsule:
 *  1. Support state of the current device
 *  2. Lists of allowed, blocked and built-in subtype devices
 */
public final class CapsuleDeviceSupport {
    /**
     * Chosen in build(): NOT_SUPPORTED when the current device is not in the supported device
     * list, otherwise SUPPORTED_AND_ALLOWED or SUPPORTED_BUT_BLOCKED depending on whether it is
     * also in the allowed list.
     */
    public enum SupportState {
        NOT_SUPPORTED, SUPPORTED_AND_ALLOWED, SUPPORTED_BUT_BLOCKED,
    }

    /**
     * Called only from Builder.build(); the wildcard lists are cast to concrete element types
     * without copying, so this object holds the same list instances the builder received or
     * produced.
     */
    @SuppressWarnings("unchecked")
    private CapsuleDeviceSupport(Device device,
            List<? extends Device> devices,
            List<? extends SupportedDeviceType> supportedTypes,
            SupportState supported,
            List<? extends Device> allowedDevices,
            List<? extends Device> blockedDevices,
            List<? extends Device> unsupportedDevices) {
        this.device = device;
        this.devices = (List<Device>) devices;
        this.supportedTypes = (List<SupportedDeviceType>) supportedTypes;
        this.supported = supported;
        this.allowedDevices = (List<Device>) allowedDevices;
        this.blockedDevices = (List<Device>) blockedDevices;
        this.unsupportedDevices = (List<Device>) unsupportedDevices;
    }

    /**
     * Compares the current device's type with type using Intrinsics.areEqual, and returns false
     * when no current device is held; a device coming from the Builder is non-null because build()
     * requires setDevice to have run and setDevice replaces null with a new Device.
     */
    public boolean hasDeviceType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        Device deviceTemp = device;
        if (deviceTemp != null) {
            return Intrinsics.areEqual(deviceTemp.getDeviceType(), type);
        } else {
            return false;
        }
    }

    /**
     * Reduces types to their device type names and lets DeviceFilters.matchesType decide against
     * the current device, with Device::getDeviceType as the key; returns false when no current
     * device is held.
     */
    public boolean isSupportedByTypes(List<? extends SupportedDeviceType> types) {
        Intrinsics.checkNotNullParameter(types, "types");
        Device deviceTemp = device;
        if (deviceTemp != null) {
            return DeviceFilters.matchesType(
                    deviceTemp,
                    TypeNameExtractor.extractDeviceTypes(helper, types),
                    Device::getDeviceType);
        } else {
            return false;
        }
    }

    public List<Device> getAllowedDevices() {
        return allowedDevices;
    }

    public List<Device> getBlockedDevices() {
        return blockedDevices;
    }

    /**
     * Devices from the allowed list whose subtype matches a built-in supported type; stays empty
     * when no supported type is built in.
     */
    public List<Device> getUnsupportedDevices() {
        return unsupportedDevices;
    }

    /**
     * Maps each supported type to its subtype display name in list order, keeping duplicates; for
     * example two types with display names A and B give [A, B], and a null supportedTypes gives an
     * empty list.
     */
    public List<String> getSubtypeNames() {
        List<SupportedDeviceType> supportedDeviceTypes = supportedTypes;
        final List<String> transformedVarTemp;
        if (supportedDeviceTypes == null) {
            transformedVarTemp = null;
        } else {
            // collectionSizeOrDefault presizes the list to the source collection's size; the 10
            // applies only to iterables that are not collections.
            transformedVarTemp = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supportedDeviceTypes, 10));
            for (SupportedDeviceType element : supportedDeviceTypes) {
                transformedVarTemp.add(element.getSubtypeDisplayName());
            }
        }
        return transformedVarTemp == null ? CollectionsKt.emptyList() : transformedVarTemp;
    }

    /**
     * Hands all held devices and the category type names to DeviceFilters.filterByType with
     * typeFunction as the key extractor; a null category is replaced by an empty list so the
     * filter never receives null.
     */
    public List<Device> filterDevices(List<String> category, Function<Device, String> typeFunction) {
        Intrinsics.checkNotNullParameter(typeFunction, "typeFunction");
        final List<String> emptyDeviceList = category == null ? CollectionsKt.emptyList() : category;
        return DeviceFilters.filterByType(devices, emptyDeviceList, typeFunction);
    }

    /**
     * True when the allowed or the blocked list has at least one entry; for example an empty
     * allowed list and a blocked list of one device give true, and two empty lists give false.
     */
    public boolean hasAllowedOrBlocked() {
        List<Device> allowedDevicesTemp = allowedDevices;
        List<Device> blockedDevicesTemp = blockedDevices;
        return !(allowedDevicesTemp.isEmpty() && blockedDevicesTemp.isEmpty());
    }

    public boolean isSupportedAndAllowed() {
        return supported == SupportState.SUPPORTED_AND_ALLOWED;
    }

    /**
     * Takes the subtype names of the capsule's supported types, keeps the entries of assocs whose
     * device subtype is among those names in their original order, and maps each kept entry
     * through resultFunction. For example, supported subtypes [x, y] and assocs with subtypes [y,
     * z] keep only the y entry. A null assocs gives an empty list, and any exception from
     * resultFunction.apply propagates out, hence the throws clause.
     */
    @SuppressWarnings("unchecked")
    public List<String> mapAllowedSubtypes(List<? extends SupportedDeviceType> assocs,
            Function<SupportedDeviceType, String> resultFunction) throws Exception {
        Intrinsics.checkNotNullParameter(resultFunction, "resultFunction");
        List<String> names = TypeNameExtractor.extractSubtypes(helper, supportedTypes);
        final List<SupportedDeviceType> variableTemp = assocs == null ? null : new ArrayList<>();
        if (assocs != null) {
            for (SupportedDeviceType type : assocs) {
                if (names.contains(type.getDeviceSubtype())) {
                    if (variableTemp != null) {
                        variableTemp.add(type);
                    }
                }
            }
        }

        final List<String> transformedVarTempNew = variableTemp == null ? null
                : new ArrayList<>(CollectionsKt.collectionSizeOrDefault(variableTemp, 10));
        if (variableTemp != null) {
            for (SupportedDeviceType type : variableTemp) {
                if (transformedVarTempNew != null) {
                    transformedVarTempNew.add(resultFunction.apply(type));
                }
            }
        }

        return transformedVarTempNew == null ? CollectionsKt.emptyList() : transformedVarTempNew;
    }

    /**
     * Builder: Add required information to decide
     *  1. The current device
     *  2. The list of available devices
     *  3. The list of supported device subtypes
     *  4. The list of allowed device type names
     *  5. The list of blocked device type names
     */
    public static final class Builder {
        /**
         * Each field stays null until its setter runs, and isComplete() checks exactly these five
         * fields.
         */
        private Device device;
        private List<? extends Device> devices;
        private List<? extends SupportedDeviceType> supportedTypes;
        private List<String> allowedTypeNames;
        private List<String> blockedTypeNames;

        /**
         * A null argument is replaced by a fresh Device, so calling the setter with null still
         * counts toward completeness.
         */
        public final Builder setDevice(Device device) {
            this.device = device == null ? new Device() : device;
            return this;
        }

        public final Builder setDevices(List<? extends Device> devices) {
            this.devices = devices == null ? new ArrayList<>() : devices;
            return this;
        }

        /**
         * Both name lists are set in one call; each null becomes an empty ArrayList, as in the
         * other setters.
         */
        public final Builder setTypeNames(List<String> allowedTypes,
                List<String> blockedTypes) {
            allowedTypeNames = allowedTypes == null ? new ArrayList<>() : allowedTypes;
            blockedTypeNames = blockedTypes == null ? new ArrayList<>() : blockedTypes;
            return this;
        }

        public final Builder setSupportedTypes(List<? extends SupportedDeviceType>
                supportedTypes) {
            this.supportedTypes = supportedTypes == null ? new ArrayList<>() : supportedTypes;
            return this;
        }

        /**
         * True once setDevice, setDevices, setTypeNames and setSupportedTypes have all been
         * called, in any order and even with null arguments.
         */
        public final boolean isComplete() {
            return (device != null)
                    && (devices != null)
                    && (supportedTypes != null)
                    && (allowedTypeNames != null)
                    && (blockedTypeNames != null);
        }

        /**
         * Returns null unless isComplete(). Otherwise it filters the available devices by
         * supported subtype names, splits the supported devices into allowed and blocked lists,
         * builds the unsupported list from built-in subtypes, and finally derives the current
         * device's state by list membership.
         */
        @SuppressWarnings("unchecked")
        public final CapsuleDeviceSupport build() {
            if (!isComplete()) {
                return null;
            }

            Device currentDevice = device;
            List<? extends Device> availableDevices = devices;
            List<String> allowedTypes;
            if (availableDevices == null) {
                return null;
            } else {
                List<String> allowedNames = allowedTypeNames;
                if (allowedNames != null) {
                    allowedTypes = allowedNames;
                } else {
                    return null;
                }
            }

            List<String> blockedTypes;
            List<String> blockedNames = blockedTypeNames;
            if (blockedNames != null) {
                blockedTypes = blockedNames;
            } else {
                return null;
            }

            // Subtype names of every supported type, used to filter the full device list down to
            // supported devices.
            List<String> supportedSubtypes = TypeNameExtractor.extractSubtypes
                    (CapsuleDeviceSupport.helper, supportedTypes);
            List<Device> supportedDevices = DeviceFilters.filterByTypeWithDefault(availableDevices, supportedSubtypes);
            // Both calls start from supportedDevices with the same allowed and blocked name lists;
            // only the last argument differs, false for the allowed side and true for the blocked
            // side.
            List<Device> allowedDevices = DeviceFilters.filterByModel(supportedDevices,
                    allowedTypes, blockedTypes, false);
            List<Device> blockedDevices = DeviceFilters.filterByModel(supportedDevices,
                    allowedTypes, blockedTypes, true);

            // Stays this empty list unless at least one supported type is built in.
            List<Device> unsupportedDevices = new ArrayList<>();
            List<? extends SupportedDeviceType> listTemp = supportedTypes;
            List<SupportedDeviceType> builtInTypes = listTemp == null ? null
                    : new ArrayList<>();

            // Keeps, in order, the supported types whose isBuiltIn() is true.
            if (listTemp != null) {
                for (Object element2 : listTemp) {
                    SupportedDeviceType element = (SupportedDeviceType) element2;
                    if (element.isBuiltIn()) {
                        if (builtInTypes != null) {
                            builtInTypes.add(element);
                        }
                    }
                }
            }

            List<String> builtInSubtypes = TypeNameExtractor.extractSubtypes
                    (CapsuleDeviceSupport.helper, builtInTypes);
            // Allowed devices are filtered by built-in subtypes only when there are any; with
            // none, the empty list created above is kept.
            if (!builtInSubtypes.isEmpty()) {
                unsupportedDevices = DeviceFilters.filterByTypeWithDefault(allowedDevices, builtInSubtypes);
            }

            // Membership uses contains and therefore Device equality. A current device in
            // supportedDevices and also in allowedDevices gives SUPPORTED_AND_ALLOWED, and one in
            // supportedDevices but not allowedDevices gives SUPPORTED_BUT_BLOCKED. A current
            // device absent from supportedDevices gives NOT_SUPPORTED whatever the allowed list
            // holds.
            SupportState state = CollectionsKt.contains(supportedDevices, currentDevice)
                    ? CollectionsKt.contains(allowedDevices, currentDevice)
                    ? SupportState.SUPPORTED_AND_ALLOWED
                    : SupportState.SUPPORTED_BUT_BLOCKED
                    : SupportState.NOT_SUPPORTED;
            return new CapsuleDeviceSupport(currentDevice,
                    availableDevices, supportedTypes, state,
                    allowedDevices, blockedDevices, unsupportedDevices);
        }
    }

    /**
     * Extracts subtype and device type names from supported device types.
     */
    public static final class TypeNameExtractor {
        /**
         * Static entry points that take the shared extractor and a raw list and delegate to the
         * private mappers; code outside this class reaches them through
         * CapsuleDeviceSupport.helper.
         */
        public static final List extractSubtypes(TypeNameExtractor extractor, List list) {
            return extractor.subtypeNamesOf(list);
        }

        public static final List extractDeviceTypes(TypeNameExtractor extractor, List list) {
            return extractor.deviceTypeNamesOf(list);
        }

        private TypeNameExtractor() {
        }

        /**
         * Maps each element to getDeviceSubtype() in order; a null list gives an empty list.
         */
        private final List<String> subtypeNamesOf(List<? extends SupportedDeviceType> list) {
            List<? extends SupportedDeviceType> tempVarOne = list;
            List<String> transformedList;

            if (tempVarOne == null) {
                transformedList = null;
            } else {
                transformedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tempVarOne, 10));
                for (Object item : tempVarOne) {
                    transformedList.add(((SupportedDeviceType) item).getDeviceSubtype());
                }
            }

            return transformedList == null ? CollectionsKt.emptyList() : transformedList;
        }

        /**
         * Works like subtypeNamesOf but reads getDeviceType() from each element.
         */
        private final List<String> deviceTypeNamesOf(List<? extends SupportedDeviceType> list) {
            List<? extends SupportedDeviceType> tempVarOne = list;
            List<String> transformedList;

            if (tempVarOne == null) {
                transformedList = null;
            } else {
                transformedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tempVarOne, 10));
                for (Object element3 : tempVarOne) {
                    transformedList.add(((SupportedDeviceType) element3).getDeviceType());
                }
            }

            return transformedList == null ? CollectionsKt.emptyList() : transformedList;
        }
    }

    /**
     * The single extractor passed to the static TypeNameExtractor methods; the private constructor
     * means this is the only instance created in this class.
     */
    public static final TypeNameExtractor helper = new TypeNameExtractor();
    private SupportState supported;
    private Device device;
    private List<Device> devices;
    private List<SupportedDeviceType> supportedTypes;
    private List<Device> allowedDevices;
    private List<Device> blockedDevices;
    private List<Device> unsupportedDevices;
}
