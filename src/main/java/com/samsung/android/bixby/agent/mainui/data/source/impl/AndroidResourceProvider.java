package com.samsung.android.bixby.agent.mainui.data.source.impl;

import android.content.Context;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.mainui.data.source.ResourceProvider;

public class AndroidResourceProvider implements ResourceProvider {

    public Context mContext;

    public AndroidResourceProvider(Context context) {
        mContext = context;
    }

    /**
     * Get string from resources using the Bixby locale
     * @param resId resources id
     * @return String
     */
    @Override
    public String getString(int resId) {
        // Called before every lookup rather than once at construction, so each string follows the
        // Bixby locale in effect at the time of the call.
        CommonUtils.applyBixbyLocale(mContext);
        return mContext.getString(resId);
    }
}
