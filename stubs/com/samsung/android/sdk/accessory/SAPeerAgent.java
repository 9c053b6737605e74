// Stand-in for the maker's accessory (watch link) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.sdk.accessory;

/** A paired device's agent; this stand-in never finds one. */
public class SAPeerAgent {
    private final Accessory accessory = new Accessory("");

    public Accessory getAccessory() {
        return accessory;
    }

    /** The paired device behind a peer agent. */
    public static class Accessory {
        private final String address;

        public Accessory(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }
    }
}
