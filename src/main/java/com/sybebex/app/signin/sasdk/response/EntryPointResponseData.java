package com.sybebex.app.signin.sasdk.response;

import d.c.e.y.c_2;

/**
 * Values are kept exactly as the entry point response sends them, each under the annotation key
 * shown above its field. Every field is a String, so pbeKySpcIters is handed unparsed to
 * Encryption.encryptParams when building the sign-up URL.
 */
public class EntryPointResponseData {
    @c_2("acsChnl")
    private String mAcsChnl;
    @c_2("changePasswordURI")
    private String mChangePasswordURI;
    @c_2("chkDoNum")
    private String mChkDoNum;
    @c_2("confirmPasswordURI")
    private String mConfirmPasswordURI;
    @c_2("pbeKySpcIters")
    private String mPbeKySpcIters;
    @c_2("pkiPublicKey")
    private String mPkiPublicKey;
    @c_2("signInURI")
    private String mSignInURI;
    @c_2("signOutURI")
    private String mSignOutURI;
    @c_2("signUpURI")
    private String mSignUpURI;

    /**
     * All getters return null for any key the response did not contain.
     */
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
