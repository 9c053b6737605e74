package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import com.google.gson.annotations.SerializedName;

/**
 * How the reporter of a copyright infringement can be reached, sent inside CopyRightInfo.
 */
public class ContactInformation {
    @SerializedName("address") private String mAddress;
    @SerializedName("email") private String mEmail;
    @SerializedName("name") private String mName;
    @SerializedName("phone") private String mPhone;

    public ContactInformation(String address, String email, String name, String phone) {
        mAddress = address;
        mEmail = email;
        mName = name;
        mPhone = phone;
    }
}
