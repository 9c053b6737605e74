/*
 * Carries the service parameters for a sign-in request as public string fields, each mapped by a
 * Gson SerializedName key that may differ from its Java name. makeSvcParamVO in
 * UrlManager$OspVer20 fills it through the setters and passes it to Encryption.encrypt, whose
 * result becomes the svcParam query value. Setters only assign, and no field is validated or
 * defaulted here, so any field left unset stays null.
 */
package com.sybebex.app.signin.sasdk.server;

import com.google.gson.annotations.SerializedName;

public class SvcParamVO {
    /**
     * Keys are the wire names: most are camelCase, but redirect_uri, code_challenge and
     * code_challenge_method are snake case, so renaming a Java field leaves the JSON unchanged
     * while editing a key changes it.
     */
    @SerializedName("clientId")
    public String mClientId;

    @SerializedName("replaceableClientId")
    public String mReplaceableClientId;

    @SerializedName("state")
    public String mState;

    @SerializedName("scope")
    public String mScope;

    @SerializedName("deviceType")
    public String mDeviceType;

    @SerializedName("deviceModelID")
    public String mDeviceModelID;

    @SerializedName("deviceUniqueID")
    public String mDeviceUniqueID;

    @SerializedName("devicePhysicalAddressText")
    public String mDevicePhysicalAddressText;

    @SerializedName("replaceableDevicePhysicalAddressText")
    public String mReplaceableDevicePhysicalAddressText;

    @SerializedName("deviceOSVersion")
    public String mDeviceOSVersion;

    /**
     * Holds whatever string Util.isCompetitorDevice returns, and is set only for service types
     * 103, 104 and 105.
     */
    @SerializedName("competitorDeviceYNFlag")
    public String mCompetitorDeviceYNFlag;

    @SerializedName("svcIptLgnID")
    public String mSvcIptLgnID;

    @SerializedName("birthDate")
    public String mBirthDate;

    @SerializedName("firstName")
    public String mFirstName;

    @SerializedName("lastName")
    public String mLastName;

    @SerializedName("redirect_uri")
    public String mRedirectUri;

    @SerializedName("countryCode")
    public String mCountryCode;

    /**
     * makeSvcParamVO sets this to the string "Y" for every request, together with
     * responseEncryptionType "1".
     */
    @SerializedName("responseEncryptionYNFlag")
    public String mResponseEncryptionYNFlag;

    @SerializedName("responseEncryptionType")
    public String mResponseEncryptionType;

    /**
     * Holds the value that Encryption.generateCodeChallenge derives from the bundle's
     * code_verifier, paired with method "S256"; only service types 103, 104 and 105 set it.
     */
    @SerializedName("code_challenge")
    public String mCodeChallenge;

    @SerializedName("code_challenge_method")
    public String mCodeChallengeMethod;

    /**
     * Set only for type 105, where a null or empty replaceable_client_connect_yn from the bundle
     * becomes "N".
     */
    @SerializedName("replaceableClientConnectYN")
    public String mReplaceableClientConnectYN;

    /**
     * Built as the manufacturer, a pipe, then the caller's device info; for example, manufacturer
     * M and info abc give "M|abc".
     */
    @SerializedName("deviceInfo")
    public String mDeviceInfo;

    /**
     * Each setter assigns its argument directly, so null or empty values are stored exactly as
     * given.
     */
    public void setClientId(String clientId) {
        this.mClientId = clientId;
    }

    public void setReplaceableClientId(String replaceableClientId) {
        this.mReplaceableClientId = replaceableClientId;
    }

    public void setState(String state) {
        this.mState = state;
    }

    public void setScope(String scope) {
        this.mScope = scope;
    }

    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    public void setDeviceModelID(String deviceModelID) {
        this.mDeviceModelID = deviceModelID;
    }

    public void setDeviceUniqueID(String deviceUniqueID) {
        this.mDeviceUniqueID = deviceUniqueID;
    }

    public void setDevicePhysicalAddressText(String devicePhysicalAddressText) {
        this.mDevicePhysicalAddressText = devicePhysicalAddressText;
    }

    public void setReplaceableDevicePhysicalAddressText(String replaceableDevicePhysicalAddressText) {
        this.mReplaceableDevicePhysicalAddressText = replaceableDevicePhysicalAddressText;
    }

    public void setDeviceOSVersion(String deviceOSVersion) {
        this.mDeviceOSVersion = deviceOSVersion;
    }

    public void setCompetitorDeviceYNFlag(String competitorDeviceYNFlag) {
        this.mCompetitorDeviceYNFlag = competitorDeviceYNFlag;
    }

    public void setSvcIptLgnID(String svcIptLgnID) {
        this.mSvcIptLgnID = svcIptLgnID;
    }

    public void setBirthDate(String birthDate) {
        this.mBirthDate = birthDate;
    }

    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    public void setRedirectUri(String redirectUri) {
        this.mRedirectUri = redirectUri;
    }

    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    public void setResponseEncryptionYNFlag(String responseEncryptionYNFlag) {
        this.mResponseEncryptionYNFlag = responseEncryptionYNFlag;
    }

    public void setResponseEncryptionType(String responseEncryptionType) {
        this.mResponseEncryptionType = responseEncryptionType;
    }

    public void setCodeChallenge(String codeChallenge) {
        this.mCodeChallenge = codeChallenge;
    }

    public void setCodeChallengeMethod(String codeChallengeMethod) {
        this.mCodeChallengeMethod = codeChallengeMethod;
    }

    public void setReplaceableClientConnectYN(String replaceableClientConnectYN) {
        this.mReplaceableClientConnectYN = replaceableClientConnectYN;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.mDeviceInfo = deviceInfo;
    }
}
