/*
 * Keeps an insertion-ordered list of arbitrary item objects and defines the item types placed in
 * it. BaseItem turns null display strings into empty strings and carries a mutable selected flag.
 * SingleDeviceItem wraps one device, and DeviceListItem pairs a fixed device list with a separate,
 * growing list of selected devices. selectDevice and deselectDevice change that selected list one
 * device per call, matching devices by service id.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CapsuleItemList {
    private final List<Object> items = new ArrayList<>();
    /**
     * This is the same list object as items, not a copy. getItems therefore shows every later
     * addItem, and callers can modify it directly.
     */
    private final List<Object> itemsView = this.items;

    /**
     * A null item throws. Duplicates are accepted and kept in call order.
     */
    public final void addItem(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.items.add(item);
    }

    public final List<Object> getItems() {
        return this.itemsView;
    }

    public static final class DeviceListItem extends BaseItem {
        private final List<CompanionDevice> devices;
        private final List<CompanionDevice> selectedDevices;

        public DeviceListItem(String name, String subtitle, String imageUrl, int position, String summary, String footer, List<CompanionDevice> list) {
            super(name, subtitle, imageUrl, position, summary, footer);
            // A null device list becomes an empty list, so getDevices never returns null.
            this.devices = list == null ? CollectionsKt.emptyList() : list;
            // Starts empty and changes only through selectDevice and deselectDevice.
            this.selectedDevices = new ArrayList<>();
        }

        public final List<CompanionDevice> getDevices() {
            return this.devices;
        }

        public final List<CompanionDevice> getSelectedDevices() {
            return this.selectedDevices;
        }

        // Selects the first device with the given service id that is not selected yet.
        public final void selectDevice(String serviceId) {
            Object device;
            Intrinsics.checkNotNullParameter(serviceId, "serviceId");
            List<CompanionDevice> allDevices = getDevices();
            // All devices with the service id are gathered first, so several devices that share
            // one id are selected one per call. For example, with A and B both under id x, the
            // first call adds A, the second adds B, and a third call changes nothing.
            ArrayList<CompanionDevice> matchingDevices = new ArrayList<>();
            for (CompanionDevice next : allDevices) {
                if (Intrinsics.areEqual(next.getServiceId(), serviceId)) {
                    matchingDevices.add(next);
                }
            }
            Iterator<CompanionDevice> it = matchingDevices.iterator();
            while (true) {
                if (!it.hasNext()) {
                    device = null;
                    break;
                }
                device = it.next();
                // contains uses CompanionDevice equality, so a device equal to one already
                // selected is skipped.
                if (!getSelectedDevices().contains((CompanionDevice) device)) {
                    break;
                }
            }
            CompanionDevice companionDevice = (CompanionDevice) device;
            if (companionDevice != null) {
                getSelectedDevices().add(companionDevice);
            }
        }

        /**
         * Removes the earliest selected device whose service id matches. It removes at most one
         * per call, and does nothing if no selected device matches.
         */
        public final void deselectDevice(String serviceId) {
            Object device;
            Intrinsics.checkNotNullParameter(serviceId, "serviceId");
            Iterator<CompanionDevice> it = getSelectedDevices().iterator();
            while (true) {
                if (!it.hasNext()) {
                    device = null;
                    break;
                }
                device = it.next();
                if (Intrinsics.areEqual(((CompanionDevice) device).getServiceId(), serviceId)) {
                    break;
                }
            }
            CompanionDevice companionDevice = (CompanionDevice) device;
            if (companionDevice != null) {
                // remove(Object) drops only the first element equal to this device.
                getSelectedDevices().remove(companionDevice);
            }
        }
    }

    public static final class SingleDeviceItem extends BaseItem {
        private final CompanionDevice device;

        /**
         * The device is stored unchecked and may be null.
         */
        public SingleDeviceItem(String name, String subtitle, String imageUrl, int position, String summary, String footer, CompanionDevice companionDevice) {
            super(name, subtitle, imageUrl, position, summary, footer);
            this.device = companionDevice;
        }

        public final CompanionDevice getDevice() {
            return this.device;
        }
    }

    public static abstract class BaseItem {
        private final String footer;
        private final String imageUrl;
        private final String name;
        private final int position;
        /**
         * Defaults to false. It is not set by the constructor, only by setSelected.
         */
        private boolean selected;
        private final String subtitle;
        private final String summary;

        /**
         * Each null string becomes "", so none of the getters returns null. position is stored
         * unchanged, with no range check.
         */
        public BaseItem(String name, String subtitle, String imageUrl, int position, String summary, String footer) {
            this.position = position;
            this.name = name == null ? "" : name;
            this.subtitle = subtitle == null ? "" : subtitle;
            this.imageUrl = imageUrl == null ? "" : imageUrl;
            this.summary = summary == null ? "" : summary;
            this.footer = footer == null ? "" : footer;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final String getSummary() {
            return this.summary;
        }

        public final String getFooter() {
            return this.footer;
        }

        public final int getPosition() {
            return this.position;
        }

        public final String getName() {
            return this.name;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        public final void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static final class StringPair {
        private final String first;
        private final String second;

        /**
         * Null values become "", so the stored strings are never null.
         */
        public StringPair(String first, String second) {
            this.first = first == null ? "" : first;
            this.second = second == null ? "" : second;
        }

        public final String getSecond() {
            return this.second;
        }
    }
}
