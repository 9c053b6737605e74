/*
 * Builds a synchronous request that opens a device's plugin, naming the device by exactly one
 * identifier: a cloud device ID, a UPnP UUID, or a P2P, Wi-Fi, Bluetooth, BLE or Ethernet MAC.
 * Each setter rejects null and stores its value. build creates the request, then generateFields
 * checks that exactly one ID is non-empty and sends it as the id parameter with a matching id-type
 * string. An optional device group ID is added under deviceGroupId when set.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * {@code PluginOpenRequest} is a class for opening the plugin of a device identified by one of its IDs.
 */
public final class PluginOpenRequest extends Update<PluginOpenRequest.Result> {

    private PluginOpenRequest() {
    }

    public static PluginOpenRequest create() {
        return new PluginOpenRequest();
    }

    public static Builder builder() {
        return new Builder(PluginOpenRequest::create);
    }

    @Override
    public int what() {
        return 30014;
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    public boolean isAsync() {
        // Overrides the asynchronous default, marking this request synchronous.
        return false;
    }

    public static final class Builder extends CommonBuilder<PluginOpenRequest> {

        /**
         * mDeviceId and mDeviceGroupId start as null like the explicit fields below; only
         * non-empty values count as a set ID.
         */
        private String mDeviceId;
        private String mDeviceGroupId;
        private String mUpnpUUID = null;
        private String mP2pMac = null;
        private String mWifiMac = null;
        private String mBtMac = null;
        private String mBleMac = null;
        private String mEthMac = null;

        private Builder(Callable<PluginOpenRequest> callable) {
            super(callable);
        }

        @Override
        public void checkMandatoryFields() {
            super.checkMandatoryFields();
        }

        /**
         * Sets the device's cloud device ID.
         *
         * @param deviceId Device's cloud device Id
         */
        public Builder setDeviceId(String deviceId) {
            // Setters refuse null but accept an empty string, which generateFields then treats as
            // not set.
            Objects.requireNonNull(deviceId, "deviceId is null.");
            mDeviceId = deviceId;
            return this;
        }

        public Builder setP2pMac(String p2pMac) {
            Objects.requireNonNull(p2pMac, "p2pMac is null.");
            mP2pMac = p2pMac;
            return this;
        }

        public Builder setUpnpUuid(String uuid) {
            Objects.requireNonNull(uuid, "uuid is null.");
            mUpnpUUID = uuid;
            return this;
        }

        public Builder setWifiMac(String wifiMac) {
            Objects.requireNonNull(wifiMac, "wifiMac is null.");
            mWifiMac = wifiMac;
            return this;
        }

        public Builder setBleMac(String bleMac) {
            Objects.requireNonNull(bleMac, "bleMac is null.");
            mBleMac = bleMac;
            return this;
        }

        public Builder setBtMac(String btMac) {
            Objects.requireNonNull(btMac, "btMac is null.");
            mBtMac = btMac;
            return this;
        }

        public Builder setEthMac(String ethMac) {
            Objects.requireNonNull(ethMac, "ethMac is null.");
            mEthMac = ethMac;
            return this;
        }

        /**
         * Sets the ID of the device group.
         *
         * @param deviceGroupId Group Id
         */
        public Builder setDeviceGroupId(String deviceGroupId) {
            // The group ID is not one of the counted IDs, so it can be combined with any device
            // identifier.
            Objects.requireNonNull(deviceGroupId, "deviceGroupId is null.");
            mDeviceGroupId = deviceGroupId;
            return this;
        }

        @Override
        public PluginOpenRequest build() {
            // super.build runs checkMandatoryFields and creates the instance before any ID
            // validation, so an ID error is thrown after the object is constructed but before it
            // is returned.
            final PluginOpenRequest pluginOpenRequest = super.build();
            // Throws NullPointerException when zero or several IDs are set; otherwise it yields
            // the single ID and its type.
            IdInfo idInfo = generateFields();
            Objects.requireNonNull(idInfo, "deviceId is null.");
            putIfNonNull(pluginOpenRequest, "id-type", idInfo.type);
            putIfNonNull(pluginOpenRequest, "id", idInfo.id);
            putIfNonNull(pluginOpenRequest, "deviceGroupId", mDeviceGroupId);
            return pluginOpenRequest;
        }

        // Exactly one of the counted IDs must be set; the first non-empty ID is returned with its type.
        private IdInfo generateFields() {
            // Example: with only setWifiMac("x") called, idCount ends at 1 and the chain below
            // returns type wifi-mac with id x. Also calling setBtMac("y") makes idCount 2, and the
            // call throws.
            int idCount = 0;

            if (!TextUtils.isEmpty(mDeviceId)) {
                idCount++;
            }
            if (!TextUtils.isEmpty(mUpnpUUID)) {
                idCount++;
            }
            if (!TextUtils.isEmpty(mP2pMac)) {
                idCount++;
            }
            if (!TextUtils.isEmpty(mBtMac)) {
                idCount++;
            }
            if (!TextUtils.isEmpty(mBleMac)) {
                idCount++;
            }
            if (!TextUtils.isEmpty(mWifiMac)) {
                idCount++;
            }
            if (!TextUtils.isEmpty(mEthMac)) {
                idCount++;
            }

            // Both failures use NullPointerException, so callers can tell a missing ID from
            // duplicate IDs only by the message.
            if (idCount == 0) {
                throw new NullPointerException("CloudDeviceId, P2PMac, BTMac, WiFiMAC, EthMac all are null");
            }
            if (idCount > 1) {
                throw new NullPointerException("Multiple Ids are set");
            }

            // Because the count above is exactly one, only one branch can match, and the order of
            // this chain does not change which ID is chosen.
            if (!TextUtils.isEmpty(mDeviceId)) {
                return new IdInfo("device-id", mDeviceId);
            } else if (!TextUtils.isEmpty(mUpnpUUID)) {
                return new IdInfo("upnp-uuid", mUpnpUUID);
            } else if (!TextUtils.isEmpty(mP2pMac)) {
                return new IdInfo("p2p-mac", mP2pMac);
            } else if (!TextUtils.isEmpty(mWifiMac)) {
                return new IdInfo("wifi-mac", mWifiMac);
            } else if (!TextUtils.isEmpty(mBtMac)) {
                return new IdInfo("bt-mac", mBtMac);
            } else if (!TextUtils.isEmpty(mBleMac)) {
                return new IdInfo("ble-mac", mBleMac);
            } else if (!TextUtils.isEmpty(mEthMac)) {
                return new IdInfo("eth-mac", mEthMac);
            } else {
                return null;
            }
        }

        /**
         * Pairs the wire name of the ID type with its value; the fields are private but readable
         * from build because nested classes share access within the outer class.
         */
        public static class IdInfo {
            private String type;
            private String id;

            private IdInfo(String type, String id) {
                this.type = type;
                this.id = id;
            }
        }
    }

    @Keep
    public static final class Result extends Response {

        public static final Type TYPE = new TypeToken<Result>() {
        }.getType();
    }
}
