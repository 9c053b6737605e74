package com.samsung.android.bixby.agent.helpers;

import android.text.TextUtils;

public class TelephonyHelper {

    public static boolean isChinaMcc(String mcc) {
        // True only for the exact strings "460" or "461"; null or empty gives false.
        return !TextUtils.isEmpty(mcc) && ("460".equals(mcc) || "461".equals(mcc));
    }

}
