/*
 * Holds one delivery address (name, street, zip code, apartment or suite, and a default flag)
 * along with sync bookkeeping: id, dirty value, device type and revision id. Both constructors go
 * through init, which sets the id, name, address and the bookkeeping defaults. toJson turns the
 * address fields into a JSON object for device type 1, and compare tests two addresses for a match
 * on name, address and default flag.
 */
package com.velrinor.upload.datatype;

import com.velrinor.upload.util.PLMUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryAddressInfo {
	public static final String JSON_FORMAT_NAME = "name";
	public static final String JSON_FORMAT_STREET_ADDRESS = "streetAddress";
	public static final String JSON_FORMAT_ZIP_CODE = "zipcode";
	public static final String JSON_FORMAT_APT_OR_SUITE = "aptOrSuite";
	public static final String JSON_FORMAT_IS_DEFAULT = "isDefault";
	public static final String JSON_FORMAT_IS_UPDATED = "updatedTime";

	private String mId;
	private String mName;
	private String mAddress;
	private String mZipCode;
	private String mAptOrSuite;
	private boolean mIsDefault;
	private PLMUtils.DEVICE_TYPE mDeviceType;
	private int mDirty;
	private String mRevId;
    
    /**
     * A numeric id is passed through PLMUtils.encodedId with the tag "del"; the String constructor
     * stores its id unchanged.
     */
    public DeliveryAddressInfo(Long id, String name, String address, String zipCode, String aptOrSuite, boolean isDefault) {
    	init(PLMUtils.encodedId(id, "del"), name, address);
        this.mZipCode = zipCode;
        this.mAptOrSuite = aptOrSuite;
        this.mIsDefault = isDefault;        
    }
    
    public DeliveryAddressInfo(String id, String name, String address, String zipCode, String aptOrSuite, boolean isDefault) {
		init(id, name, address);
        this.mZipCode = zipCode;
        this.mAptOrSuite = aptOrSuite;
        this.mIsDefault = isDefault;        
    }
    
    /**
     * For deviceType 1 every address field is written, isDefault as the string "true" or "false",
     * updatedTime as the current clock in milliseconds, and source as "bps". For any other
     * deviceType the object comes back empty. id, dirty and revId are never written.
     */
    public JSONObject toJson(int deviceType) throws JSONException {
    	JSONObject obj = new JSONObject();
    	
    	// only the phone format (1) is filled in
    	if (deviceType == 1) {
    		obj.put(JSON_FORMAT_NAME, mName);
    		obj.put(JSON_FORMAT_STREET_ADDRESS, mAddress);
    		obj.put(JSON_FORMAT_ZIP_CODE, mZipCode);
    		obj.put(JSON_FORMAT_APT_OR_SUITE, mAptOrSuite);
    		obj.put(JSON_FORMAT_IS_DEFAULT, String.valueOf(mIsDefault));
    		obj.put(JSON_FORMAT_IS_UPDATED, System.currentTimeMillis());
    		obj.put("source", "bps");
    	}
    	
    	return obj;
    }
    
    /**
     * The caller's time replaces the clock value. For deviceType 2, for example, the result is
     * only {"updatedTime": updatedTime}, since the base object is empty.
     */
    public JSONObject toJson(int deviceType, long updatedTime) throws JSONException {
    	JSONObject obj = toJson(deviceType);
    	obj.put(JSON_FORMAT_IS_UPDATED, updatedTime);
    	return obj;
    }                
    
    private void init(String id, String name, String address) {
    	mId = id;
    	mName = name;
    	mAddress = address;
    	// New objects start with dirty 4, phone as the device type and no revision id until the
    	// setters change them.
    	mDirty = 4;
    	mDeviceType = PLMUtils.DEVICE_TYPE.DEVICE_PHONE;
    	mRevId = null;
    }
        
    /**
     * Zip code and apartment are not compared. A null name or address on either side gives false,
     * so two addresses that both lack a street never match.
     */
    public boolean compare(DeliveryAddressInfo deliveryAddr) {
    	if (deliveryAddr != null && deliveryAddr.mAddress != null && deliveryAddr.mName != null && mAddress != null && mName != null &&
    		mAddress.equals(deliveryAddr.mAddress) && mName.equals(deliveryAddr.mName) && mIsDefault == deliveryAddr.mIsDefault) {
    		return true;
    	} else {
    		return false;
    	}
    }       
    
    public String getAddress() {
		return mAddress;
	}
    
    public String getAptOrSuite() {
		return mAptOrSuite;
	}
    
    public PLMUtils.DEVICE_TYPE getDeviceType() {
		return mDeviceType;
	}
    
    public int getDirty() {
		return mDirty;
	}
   
    public String getId() {
		return mId;
	}
    
    public boolean getIsDefault() {
		return mIsDefault;
	}
    
    public String getName() {
		return mName;
	}
    
    public String getRevId() {
		return mRevId;
	}
    
    public String getZipCode() {
		return mZipCode;
	}
    
    public void setDeviceType(PLMUtils.DEVICE_TYPE type) {
    	mDeviceType = type;
    }
    
    /**
     * The Integer is unboxed into an int field, so passing null throws NullPointerException.
     */
    public void setDirty(Integer dirty) {
    	mDirty = dirty;
    }
    
    public void setRevId(String revId) {
    	mRevId = revId;
    }    

	/**
	 * Only the id and default flag are printed; the address fields are left out.
	 */
	@Override
	public String toString() {
		return "DeliveryAddressInfo{" +
				"mId='" + mId + '\'' +
				", mIsDefault=" + mIsDefault +
				'}';
	}
}
