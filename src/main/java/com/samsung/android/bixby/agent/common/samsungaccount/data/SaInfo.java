/*
 * Holds a mutable bundle of account data: login id, user id, auth token, the two server URLs and a
 * device physical-address text. The object can be filled through the six-argument constructor,
 * through chained setters that each return this, or through create, which passes a blank instance
 * to a consumer. clone gives a shallow field copy.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.data;

import java.util.function.Consumer;

/**
 * Samsung Account related data information
 */
public class SaInfo implements Cloneable {
    private String mAuthToken;
    private String mLoginId;
    private String mUserId;
    private String mApiServerUrl;
    private String mAuthServerUrl;
    private String mDevicePhysicalAddressText;

    public SaInfo() {
    }

    /**
     * The token is the third argument but is stored in mAuthToken, so the argument order differs
     * from the field order.
     */
    public SaInfo(String loginId, String userId, String token, String authServerUrl, String apiServerUrl,
                  String devicePhysicalAddressText) {
        mLoginId = loginId;
        mUserId = userId;
        mAuthToken = token;
        mAuthServerUrl = authServerUrl;
        mApiServerUrl = apiServerUrl;
        mDevicePhysicalAddressText = devicePhysicalAddressText;
    }

    /**
     * Any field the consumer leaves unset stays null.
     */
    public static SaInfo create(Consumer<SaInfo> profile) {
        SaInfo stub = new SaInfo();
        profile.accept(stub);
        return stub;
    }

    /**
     * Object.clone copies the six String references. If it throws, the constructor builds an
     * equivalent copy from the same fields.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Exception e) {
            return new SaInfo(mLoginId, mUserId, mAuthToken, mAuthServerUrl, mApiServerUrl, mDevicePhysicalAddressText);
        }
    }

    public String getApiServerUrl() {
        return mApiServerUrl;
    }

    public String getAuthServerUrl() {
        return mAuthServerUrl;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public String getDevicePhysicalAddressText() {
        return mDevicePhysicalAddressText;
    }

    public String getLoginId() {
        return mLoginId;
    }

    public String getUserId() {
        return mUserId;
    }

    public SaInfo setApiServerUrl(String apiServerUrl) {
        mApiServerUrl = apiServerUrl;
        return this;
    }

    public SaInfo setAuthServerUrl(String authServerUrl) {
        mAuthServerUrl = authServerUrl;
        return this;
    }

    /**
     * The setter keeps its spelling as declared, so callers must use this exact name.
     */
    public SaInfo setDevicePhysicaAddressText(String devicePhysicalAddressText) {
        mDevicePhysicalAddressText = devicePhysicalAddressText;
        return this;
    }

    public SaInfo setLoginId(String loginId) {
        mLoginId = loginId;
        return this;
    }

    public SaInfo setToken(String token) {
        mAuthToken = token;
        return this;
    }

    public SaInfo setUserId(String userId) {
        mUserId = userId;
        return this;
    }
}
