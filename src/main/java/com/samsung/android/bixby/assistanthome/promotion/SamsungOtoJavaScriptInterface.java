/*
 * Returns PromotionRewardChinaInterface.getAppInfo() straight to the page as the method's return
 * value instead of through loadUrl, so it runs on the bridge thread with no main-thread hop.
 */
package com.samsung.android.bixby.assistanthome.promotion;

import android.webkit.JavascriptInterface;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class SamsungOtoJavaScriptInterface {
    private static final String TAG = "SamsungOtoJavaScriptInterface";

    private PromotionRewardChinaInterface interfaceData = new PromotionRewardChinaInterface();

    @JavascriptInterface
    public String getClientInfo() {
        LogModule.AssiHome.debug(TAG, "javascript:getClient('" + interfaceData.getAppInfo() + "');");
        return interfaceData.getAppInfo();
    }
}
