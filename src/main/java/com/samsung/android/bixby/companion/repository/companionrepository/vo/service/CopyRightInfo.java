package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import d.c.e.y.c_2;

public class CopyRightInfo {
    @c_2("contactInformation") private ContactInformation mContactInformation;
    @c_2("infringedCopyright") private String mInfringedCopyright;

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
