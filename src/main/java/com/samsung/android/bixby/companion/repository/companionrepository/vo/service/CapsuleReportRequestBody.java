package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import com.google.gson.annotations.SerializedName;

public class CapsuleReportRequestBody {
    @SerializedName("content") private String mContent;
    @SerializedName("type") private String mType;
    @SerializedName("version") private String mVersion;
    @SerializedName("copyrightInfo") private CopyRightInfo mCopyrightInfo;

    /**
     * This form leaves mCopyrightInfo null.
     */
    public CapsuleReportRequestBody(String content, String type, String version) {
        mContent = content;
        mType = type;
        mVersion = version;
    }

    public CapsuleReportRequestBody(String content, String type, String version, CopyRightInfo copyrightInfo) {
        mContent = content;
        mType = type;
        mVersion = version;
        mCopyrightInfo = copyrightInfo;
    }

    public String getContent() {
        return mContent;
    }

    public CopyRightInfo getCopyrightInfo() {
        return mCopyrightInfo;
    }

    public String getType() {
        return mType;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setCopyrightInfo(CopyRightInfo copyrightInfo) {
        mCopyrightInfo = copyrightInfo;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setVersion(String version) {
        mVersion = version;
    }
}
