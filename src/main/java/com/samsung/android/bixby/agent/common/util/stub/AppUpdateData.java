/*
 * Holds the fields of one update-check response as strings that default to empty.
 * AppUpdateUrlConnector.parse fills it through the setters. canUpdate reads the result code, and
 * getDeepLinkContent joins product and version fields into a semicolon-separated string only when
 * canUpdate is true.
 */
package com.samsung.android.bixby.agent.common.util.stub;

public class AppUpdateData {
    /**
     * Every field starts as "", so a getter returns null only if a setter was given null.
     */
    public String mAppId = "";
    public String mResultCode = "";
    public String mVersionCode = "";
    public String mVersionName = "";
    public String mContentSize = "";
    public String mDownloadUri = "";
    public String mSignature = "";
    public String mProductId = "";
    public String mProductName = "";
    public String mDownloadedApkFilePath = "";

    public String getResultCode() {
        return mResultCode;
    }

    public void setResultCode(String resultCode) {
        mResultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {

    }

    public String getVersionCode() {
        return mVersionCode;
    }

    public void setVersionCode(String versionCode) {
        mVersionCode = versionCode;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public void setVersionName(String versionName) {
        mVersionName = versionName;
    }

    public String getContentSize() {
        return mContentSize;
    }

    public void setContentSize(String contentSize) {
        mContentSize = contentSize;
    }

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public String getDownloadUri() {
        return mDownloadUri;
    }

    public void setDownloadUri(String downloadUri) {
        mDownloadUri = downloadUri;
    }

    public void setDeltaDownloadUri(String uri) {

    }

    public void setDeltaContentSize(String size) {

    }

    public String getSignature() {
        return mSignature;
    }

    public void setSignature(String signature) {
        mSignature = signature;
    }

    public void setSignatureDownloadUrl(String signatureDownloadUrl) {

    }

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public String getProductName() {
        return mProductName;
    }

    public void setProductName(String productName) {
        mProductName = productName;
    }

    public void setChinaUrl(String chinaUrl) {

    }

    public String getDownloadedApkFilePath() {
        return mDownloadedApkFilePath;
    }

    public void setDownloadedApkFilePath(String filePath) {
        mDownloadedApkFilePath = filePath;
    }

    /**
     * True only when the result code parses as the integer 2. Values such as "", "abc" or "0" give
     * false, because the NumberFormatException is swallowed.
     */
    public boolean canUpdate() {
        boolean canUpdate = false;
        try {
            canUpdate = Integer.parseInt(getResultCode()) == 2;
        } catch (NumberFormatException e) {
            // ignore
        }
        return canUpdate;
    }

    /**
     * Example: product name "App", appId "a.b", productId "7", versionCode "20", versionName
     * "2.0", contentSize "100" gives "App;a.b;7;20;2.0;100". Values that contain ';' are not
     * escaped, and the result is "" whenever canUpdate is false.
     */
    public String getDeepLinkContent() {
        if (!canUpdate()) {
            return "";
        }

        StringBuilder builder = new StringBuilder()
                .append(getProductName())
                .append(";").append(getAppId())
                .append(";").append(getProductId())
                .append(";").append(getVersionCode())
                .append(";").append(getVersionName())
                .append(";").append(getContentSize());
        return builder.toString();
    }
}
