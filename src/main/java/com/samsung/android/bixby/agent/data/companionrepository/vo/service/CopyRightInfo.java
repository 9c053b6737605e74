package com.samsung.android.bixby.agent.data.companionrepository.vo.service;

import com.google.gson.annotations.SerializedName;

public class CopyRightInfo {

    // ====================================================================
    // Variables Field
    // ====================================================================
    @SerializedName("contactInformation")   public ContactInformation mContactInformation ;
    @SerializedName("infringedCopyright")   public String mInfringedCopyright ;

    // ====================================================================
    // Constructor Field
    // ====================================================================
    public CopyRightInfo(ContactInformation contactInformation, String infringedCopyright) {
        // There are no null checks here: either argument may be null and is stored as it is.
        mContactInformation = contactInformation ;
        mInfringedCopyright = infringedCopyright ;
    }


    // ====================================================================
    // Getter & Setter Field
    // ====================================================================
    public ContactInformation getContactInformation() {
        return mContactInformation;
    }

    public void setContactInformation(ContactInformation contactInformation) {
        this.mContactInformation = contactInformation;
    }

    public String getInfringedCopyright() {
        return mInfringedCopyright;
    }

    public void setInfringedCopyright(String infringedCopyright) {
        this.mInfringedCopyright = infringedCopyright;
    }
}
