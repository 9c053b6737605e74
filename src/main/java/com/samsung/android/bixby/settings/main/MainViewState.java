/*
 * Describes the two states of the main settings screen. Main carries only a network flag and is
 * used when no service id is known; SpecificDevice adds the service id and whether the device list
 * must be refetched. The private constructor limits subclasses to these nested types, so consumers
 * can branch on exactly two cases. Both types compare and hash by value, so equal states built
 * separately are interchangeable.
 */
package com.samsung.android.bixby.settings.main;

public abstract class MainViewState {
    /**
     * Only nested classes can call this constructor.
     */
    private MainViewState() {
    }

    public static final class Main extends MainViewState {
        private final boolean isNetworkAvailable;

        public Main(boolean isNetworkAvailable) {
            this.isNetworkAvailable = isNetworkAvailable;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Main)) {
                return false;
            }
            return this.isNetworkAvailable == ((Main) obj).isNetworkAvailable;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // The hash is 1 when the network is available and 0 otherwise, matching equals, which
            // compares only this flag.
            if (this.isNetworkAvailable) {
                return 1;
            }
            return 0;
        }

        @Override // java.lang.Object
        public String toString() {
            return "Main(isNetworkAvailable=" + this.isNetworkAvailable + ")";
        }
    }

    /**
     * Posted by MainPresenterImpl when a service id is present; the force flag is the value passed
     * to fetchDeviceList.
     */
    public static final class SpecificDevice extends MainViewState {
        private final boolean forceFetchDeviceList;

        private final boolean isNetworkAvailable;

        private final String serviceId;

        public SpecificDevice(boolean isNetworkAvailable, String serviceId, boolean forceFetchDeviceList) {
            this.isNetworkAvailable = isNetworkAvailable;
            this.serviceId = serviceId;
            this.forceFetchDeviceList = forceFetchDeviceList;
        }

        public final boolean getForceFetchDeviceList() {
            return this.forceFetchDeviceList;
        }

        public final String getServiceId() {
            return this.serviceId;
        }

        public final boolean isNetworkAvailable() {
            return this.isNetworkAvailable;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SpecificDevice)) {
                return false;
            }
            SpecificDevice specificDevice = (SpecificDevice) obj;
            if (this.isNetworkAvailable != specificDevice.isNetworkAvailable) {
                return false;
            }
            // serviceId is compared with equals, so two states holding different string objects
            // with the same text are equal.
            if (!this.serviceId.equals(specificDevice.serviceId)) {
                return false;
            }
            return this.forceFetchDeviceList == specificDevice.forceFetchDeviceList;
        }

        @Override // java.lang.Object
        public int hashCode() {
            int networkHash = this.isNetworkAvailable ? 1 : 0;
            int hashCode = this.serviceId.hashCode();
            int forceFetchHash = this.forceFetchDeviceList ? 1 : 0;
            // Combines the three fields with multiplier 31. For network true, service id "a" (hash
            // 97) and force true, the result is ((1 * 31) + 97) * 31 + 1 = 3969.
            return (((networkHash * 31) + hashCode) * 31) + forceFetchHash;
        }

        @Override // java.lang.Object
        public String toString() {
            boolean isNetworkAvailable = this.isNetworkAvailable;
            String serviceId = this.serviceId;
            boolean forceFetchDeviceList = this.forceFetchDeviceList;
            return "SpecificDevice(isNetworkAvailable=" + isNetworkAvailable + ", serviceId=" + serviceId + ", forceFetchDeviceList=" + forceFetchDeviceList + ")";
        }
    }
}
