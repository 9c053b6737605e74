/*
 * Describes the calling client to the payment service: partner info, merchant and app ids,
 * endpoint, callback and a fixed version string. ClientInfoRequestBuilder supplies defaults for
 * the partner key and endpoint, and the private constructor wraps the key and service type into a
 * PartnerInfo. Across a Binder call, writeToParcel and readFromParcel move eight values with
 * writeValue and readValue in one shared order, so the receiving side overwrites whatever the
 * default builder set. The callback URL, merchant id and app id can also be set after
 * construction.
 */
package com.samsung.android.sps.sdk;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;

public class ClientInfoRequest implements Parcelable {

    public static final Creator<ClientInfoRequest> CREATOR = new Creator<ClientInfoRequest>() {
        @Override
        public ClientInfoRequest createFromParcel(Parcel in) {
            return new ClientInfoRequest(in);
        }

        @Override
        public ClientInfoRequest[] newArray(int size) {
            return new ClientInfoRequest[size];
        }
    };
    private PartnerInfo partnerInfo;
    private String serviceType;
    private String endpointUrl;
    private int environment;
    private String merchantName;
    private String merchantId;
    private String appId;
    private String callbackUrl;
    private String version;

    /**
     * Builds from an empty builder so every field has its default before a parcel overwrites it.
     */
    private ClientInfoRequest() {
        this(new ClientInfoRequestBuilder());
    }

    /**
     * The service type goes only into the PartnerInfo bundle under its label key; the serviceType
     * field itself is not assigned here. The version is always set to the same constant.
     */
    private ClientInfoRequest(ClientInfoRequestBuilder builder) {
        Bundle bundle = new Bundle();
        bundle.putString("SERVICE TYPE :", builder.serviceType);
        partnerInfo = new PartnerInfo(builder.partnerKey, bundle);
        environment = builder.environment;
        merchantName = builder.merchantName;
        merchantId = builder.merchantId;
        appId = builder.appId;
        endpointUrl = builder.endpointUrl;
        version = "1.0.10";
    }

    /**
     * Applies the defaults first, then the parcel replaces partner info, the strings and the
     * version. environment is not in the parcel and keeps the builder default of 0.
     */
    protected ClientInfoRequest(Parcel in) {
        this();
        readFromParcel(in);
    }

    public String getAppId() {
        return appId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getVersion() {
        return version;
    }

    public PartnerInfo getPartnerInfo() {
        return partnerInfo;
    }

    /**
     * readValue reads a type tag before each value, so null strings round-trip. The order must
     * match writeToParcel exactly.
     */
    public void readFromParcel(Parcel in) {
        partnerInfo = (PartnerInfo) in.readValue(PartnerInfo.class.getClassLoader());
        serviceType = (String) in.readValue(String.class.getClassLoader());
        merchantName = (String) in.readValue(String.class.getClassLoader());
        merchantId = (String) in.readValue(String.class.getClassLoader());
        appId = (String) in.readValue(String.class.getClassLoader());
        version = (String) in.readValue(String.class.getClassLoader());
        callbackUrl = (String) in.readValue(String.class.getClassLoader());
        endpointUrl = (String) in.readValue(String.class.getClassLoader());
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(partnerInfo);
        dest.writeValue(serviceType);
        dest.writeValue(merchantName);
        dest.writeValue(merchantId);
        dest.writeValue(appId);
        dest.writeValue(version);
        dest.writeValue(callbackUrl);
        dest.writeValue(endpointUrl);
    }

    /**
     * Holds construction inputs; only the service type has a setter, so the other fields keep
     * their initial values.
     */
    public static class ClientInfoRequestBuilder {
        private String appId;
        private String partnerKey = "PARTNER_KEY_PLACEHOLDER";
        private String serviceType;
        private String endpointUrl = "https://api-partner.payments.example:4443/partner";
        private int environment;
        private String merchantName;
        private String merchantId;

        public ClientInfoRequest build() {
            return new ClientInfoRequest(this);
        }

        public ClientInfoRequestBuilder setServiceType(String serviceType) {
            this.serviceType = serviceType;
            return this;
        }
    }
}
