/*
 * Each constant carries optional string resources for a guide message and a retry label, where any
 * value of 0 or below means none. The getters then return null. The retry click listener is stored
 * on the constant itself, so every holder of that constant shares it.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.viewmodel;

import android.content.Context;
import android.view.View;

import com.samsung.android.bixby.assistanthome.StringResources;

public enum LoadState {
    LOADING, NO_NETWORK(
            StringResources.assi_home_no_network_connection,
            StringResources.assi_home_no_network_retry),
    NO_ITEM(StringResources.assi_home_preferred_capsule_no_item, -1), ITEMS, ERROR;

    private final int mGuideResId;
    private final int mRetryResId;
    /**
     * Mutable and shared by all users of this constant; the view model's load sets it on
     * NO_NETWORK before posting that state.
     */
    private View.OnClickListener mOnRetryClickListener;

    LoadState() {
        mGuideResId = mRetryResId = 0;
    }

    LoadState(int guideResId, int retryResId) {
        mGuideResId = guideResId;
        mRetryResId = retryResId;
    }

    public String getGuideText(Context context) {
        // NO_ITEM passes -1 as its retry id, so its retry text is null.
        return (mGuideResId > 0) ? context.getString(mGuideResId) : null;
    }

    public String getRetryText(Context context) {
        return (mRetryResId > 0) ? context.getString(mRetryResId) : null;
    }

    public View.OnClickListener getRetryListener() {
        return mOnRetryClickListener;
    }

    public void setRetryListener(View.OnClickListener listener) {
        mOnRetryClickListener = listener;
    }
}
