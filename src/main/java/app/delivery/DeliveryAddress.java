/*
 * Holds one delivery address and turns it into JSON for sync. Both constructors go through
 * initialize, which sets addressType to 4, deviceType to phone and note to null, so the setters
 * must run after construction to change these. The Long constructor passes the numeric id to
 * SyncUtils.buildPrefixedId together with "del", while the String constructor stores its id as
 * given. toJson builds the payload, and toJsonWithUpdatedTime reuses it but swaps in the caller's
 * timestamp.
 */
package app.delivery;

import app.device.SyncUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryAddress {
    private int addressType;
    private String aptOrSuite;
    private SyncUtils.DeviceType2 deviceType;
    private boolean defaultAddress;
    private String addressId;
    private String streetAddress;
    private String name;
    private String note;
    private String zipcode;

    public DeliveryAddress(Long addressId, String fromName, String streetAddress, String zipcode, String aptOrSuite, boolean isDefaultAddress) {
        initialize(SyncUtils.buildPrefixedId(addressId, "del"), fromName, streetAddress);
        this.zipcode = zipcode;
        this.aptOrSuite = aptOrSuite;
        this.defaultAddress = isDefaultAddress;
    }

    public DeliveryAddress(String addressId, String name, String streetAddress, String zipCode, String aptOrSuite, boolean isDefaultAddress) {
        initialize(addressId, name, streetAddress);
        this.zipcode = zipCode;
        this.aptOrSuite = aptOrSuite;
        this.defaultAddress = isDefaultAddress;
    }

    private void initialize(String addressId, String name, String streetAddress) {
        this.addressId = addressId;
        this.name = name;
        this.streetAddress = streetAddress;
        this.addressType = 4;
        this.deviceType = SyncUtils.DeviceType2.DEVICE_PHONE;
        this.note = null;
    }

    /**
     * Two addresses match only when both have a non-null street and name, the streets are equal,
     * the names are equal and the default flags agree. Zipcode, apartment, id and note are
     * ignored. Example: same street and name, but one is default and the other is not, gives
     * false.
     */
    public boolean matches(DeliveryAddress deliveryAddressInfo) {

        if (deliveryAddressInfo == null) {
            return false;
        }

        if (deliveryAddressInfo.streetAddress != null && deliveryAddressInfo.name != null) {
            if (this.streetAddress != null && this.name != null) {
                if (this.streetAddress.equals(deliveryAddressInfo.streetAddress) && this.name.equals(deliveryAddressInfo.name) && this.defaultAddress == deliveryAddressInfo.defaultAddress) {
                    return true;
                }
            }
        }

        return false;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getAptOrSuite() {
        return aptOrSuite;
    }

    public SyncUtils.DeviceType2 getDeviceType() {
        return deviceType;
    }

    public int getAddressType() {
        return addressType;
    }

    public String getAddressId() {
        return addressId;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setDeviceType(SyncUtils.DeviceType2 deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Takes an Integer but stores an int, so passing null throws a NullPointerException on
     * unboxing.
     */
    public void setAddressType(Integer addressType) {
        this.addressType = addressType;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Only tag 1 fills the object, and any other tag returns an empty JSONObject. isDefault is
     * written as the string "true" or "false" rather than as a boolean. updatedTime is the current
     * clock in milliseconds.
     */
    public JSONObject toJson(int tag) throws JSONException {
        JSONObject result = new JSONObject();
        if (tag == 1)  {
            result.put("name", this.name);
            result.put("streetAddress", this.streetAddress);
            result.put("zipcode", this.zipcode);
            result.put("aptOrSuite", this.aptOrSuite);
            result.put("isDefault", String.valueOf(this.defaultAddress));
            result.put("updatedTime", System.currentTimeMillis());
            result.put("source", "bps");
        }

        return result;
    }

    /**
     * JSONObject.put replaces the updatedTime that toJson wrote with the caller's value. With a
     * tag other than 1, the result holds only updatedTime.
     */
    public JSONObject toJsonWithUpdatedTime(int tag, long updatedTime) throws JSONException {
        JSONObject deliveryAddressInfo = toJson(tag);
        deliveryAddressInfo.put("updatedTime", updatedTime);
        return deliveryAddressInfo;
    }

    @Override
    public String toString() {
        return "DeliveryAddressInfo{" +
                "mId='" + addressId + '\'' +
                ", mIsDefault=" + defaultAddress +
                '}';
    }
}
