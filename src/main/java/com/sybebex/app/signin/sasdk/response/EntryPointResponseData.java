/*
 * Holds an entry-point response that Gson fills from the JSON keys named in the @SerializedName
 * annotations: several URIs, a public key and other settings, all kept as plain strings. Each
 * getter returns its field unchanged, so a missing key reads as null. UrlManager passes
 * getPbeKySpcIters to Encryption.encryptParams when it builds the sign-up URL.
 */
package com.sybebex.app.signin.sasdk.response;

import com.google.gson.annotations.SerializedName;

public class EntryPointResponseData {
    @SerializedName("acsChnl")
    private String mAcsChnl;
    @SerializedName("changePasswordURI")
    private String mChangePasswordURI;
    @SerializedName("chkDoNum")
    private String mChkDoNum;
    @SerializedName("confirmPasswordURI")
    private String mConfirmPasswordURI;
    /**
     * Stored as text even though the key names an iteration count; callers receive the string as
     * it is, and no parsing happens in this class.
     */
    @SerializedName("pbeKySpcIters")
    private String mPbeKySpcIters;
    /**
     * Kept exactly as the server sends it; this class does no decoding or validation of the key.
     */
    @SerializedName("pkiPublicKey")
    private String mPkiPublicKey;
    @SerializedName("signInURI")
    private String mSignInURI;
    @SerializedName("signOutURI")
    private String mSignOutURI;
    @SerializedName("signUpURI")
    private String mSignUpURI;

    public String getAcsChnl() {
        return this.mAcsChnl;
    }

    public String getChangePasswordURI() {
        return this.mChangePasswordURI;
    }

    public String getChkDoNum() {
        return this.mChkDoNum;
    }

    public String getConfirmPasswordURI() {
        return this.mConfirmPasswordURI;
    }

    public String getPbeKySpcIters() {
        return this.mPbeKySpcIters;
    }

    public String getPkiPublicKey() {
        return this.mPkiPublicKey;
    }

    public String getSignInURI() {
        return this.mSignInURI;
    }

    public String getSignOutURI() {
        return this.mSignOutURI;
    }

    public String getSignUpURI() {
        return this.mSignUpURI;
    }

    /**
     * Lists all nine fields in an order that differs from their declaration order, and prints a
     * missing value as "null". The public key is included in full.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("signOutURI : ");
        stringBuilder.append(this.mSignOutURI);
        stringBuilder.append(" chkDoNum : ");
        stringBuilder.append(this.mChkDoNum);
        stringBuilder.append(" signInURI : ");
        stringBuilder.append(this.mSignInURI);
        stringBuilder.append(" acsChnl : ");
        stringBuilder.append(this.mAcsChnl);
        stringBuilder.append(" confirmPasswordURI : ");
        stringBuilder.append(this.mConfirmPasswordURI);
        stringBuilder.append(" signUpURI : ");
        stringBuilder.append(this.mSignUpURI);
        stringBuilder.append(" pkiPublicKey : ");
        stringBuilder.append(this.mPkiPublicKey);
        stringBuilder.append(" changePasswordURI : ");
        stringBuilder.append(this.mChangePasswordURI);
        stringBuilder.append(" pbeKySpcIters : ");
        stringBuilder.append(this.mPbeKySpcIters);
        return stringBuilder.toString();
    }
}
