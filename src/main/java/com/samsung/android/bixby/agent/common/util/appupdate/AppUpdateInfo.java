/*
 * Holds the parsed fields of one app update server reply as strings and derives from them a
 * success flag and a one-line summary. A connector fills it through the setters while reading the
 * XML reply, and callers then read it through the getters. The success check gates the summary, so
 * a failed or unparsed reply yields an empty summary.
 */
package com.samsung.android.bixby.agent.common.util.appupdate;

public class AppUpdateInfo {
    /**
     * Every field starts as an empty string, so a getter returns null only if a setter was given
     * null.
     */
    private String appId = "";
    private String resultCode = "";
    private String resultMsg = "";
    private String versionCode = "";
    private String versionName = "";
    private String contentSize = "";
    private String downloadUri = "";
    private String deltaDownloadUri = "";
    private String deltaContentSize = "";
    private String signature = "";
    private String gSignatureDownloadUrl = "";
    private String productId = "";
    private String productName = "";
    private String extraInfo = "";
    private String serverUrl = "";
    private String extraValue = "";

    public void setVersionCode(String s) {
        versionCode = s;
    }

    public void setVersionName(String s) {
        versionName = s;
    }

    /**
     * Success means the result code parses as the integer 2, so "2" and "02" both count. An empty,
     * null or non-numeric code throws NumberFormatException inside parseInt, which turns into
     * false rather than an error.
     */
    public boolean isSuccess() {
        try {
            final int val = Integer.parseInt(getResultCode());
            return (val == 2);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public String getAppId() {
        return appId;
    }

    public String getContentSize() {
        return contentSize;
    }

    /**
     * Returns an empty string unless isSuccess() holds. Otherwise it joins six fields with ";" in
     * a fixed order: product name, app id, product id, version code, version name, content size.
     * For example, fields "N", "a", "p", "10", "1.0", "500" give "N;a;p;10;1.0;500".
     */
    public String getSummary() {
        if (!isSuccess()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        sb.append(getProductName())
                .append(";").append(getAppId())
                .append(";").append(getProductId())
                .append(";").append(getVersionCode())
                .append(";").append(getVersionName())
                .append(";").append(getContentSize());

        return sb.toString();
    }

    public String getDownloadUri() {
        return downloadUri;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getSignature() {
        return signature;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAppId(String s) {
        appId = s;
    }

    public void setServerUrl(String s) {
        serverUrl = s;
    }

    public void setContentSize(String s) {
        contentSize = s;
    }

    public void setDeltaContentSize(String s) {
        deltaContentSize = s;
    }

    public void setDeltaDownloadUri(String s) {
        deltaDownloadUri = s;
    }

    public void setDownloadUri(String s) {
        downloadUri = s;
    }

    public void setExtraInfo(String s) {
        extraInfo = s;
    }

    public void setExtraValue(String s) {
        extraValue = s;
    }

    public void setProductId(String s) {
        productId = s;
    }

    public void setProductName(String s) {
        productName = s;
    }

    public void setResultCode(String s) {
        resultCode = s;
    }

    public void setResultMsg(String s) {
        resultMsg = s;
    }

    public void setSignature(String s) {
        signature = s;
    }

    public void setGSignatureDownloadUrl(String s) {
        gSignatureDownloadUrl = s;
    }
}
