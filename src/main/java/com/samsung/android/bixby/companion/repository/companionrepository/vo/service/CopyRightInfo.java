package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import com.google.gson.annotations.SerializedName;

public class CopyRightInfo {
    @SerializedName("contactInformation") private ContactInformation mContactInformation;
    @SerializedName("infringedCopyright") private String mInfringedCopyright;

    /**
     * There is no no-argument constructor, so both values are supplied here. The
     * contactInformationItem parameter is stored straight into mContactInformation.
     */
    public CopyRightInfo(ContactInformation contactInformationItem, String infringedCopyright) {
        mContactInformation = contactInformationItem;
        mInfringedCopyright = infringedCopyright;
    }

    public ContactInformation getContactInformation() {
        return mContactInformation;
    }

    public String getInfringedCopyright() {
        return mInfringedCopyright;
    }

    public void setContactInformation(ContactInformation contactInformationItem) {
        mContactInformation = contactInformationItem;
    }

    public void setInfringedCopyright(String infringedCopyright) {
        mInfringedCopyright = infringedCopyright;
    }
}
