/*
 * Holds promotion state: sign-in subjects initialized on construction, device info set from
 * outside, two LiveData values and a cached enabled flag. getPromotionMenuOpen exposes the
 * pendingId LiveData, and getNewBadgeVisible exposes menuLiveData.
 */
package com.samsung.android.bixby.agent.data.promotion;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.data.promotion.api.PromotionDeviceInfo;
import com.samsung.android.bixby.agent.data.promotion.util.McsUtils;

public class PromotionState {
    private SignInSubjects signInSubjects = new SignInSubjects();
    /**
     * Null until setDeviceInfo is called.
     */
    private PromotionDeviceInfo deviceInfo;
    private MutableLiveData<String> pendingId;
    private MutableLiveData<Boolean> menuLiveData;

    private boolean smcsEnabled;

    public PromotionState() {
        signInSubjects.initialize();
        pendingId = new MutableLiveData<>();
        menuLiveData = new MutableLiveData<>();
        smcsEnabled = false;
    }

    public SignInSubjects getSignInSubjects() {
        return signInSubjects;
    }

    public MutableLiveData<Boolean> getNewBadgeVisible() {
        return menuLiveData;
    }

    public MutableLiveData<String> getPromotionMenuOpen() {
        return pendingId;
    }

    public PromotionDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public boolean isEnabled(Context context) {
        // Only a true result is kept: while the flag is false, each call runs
        // McsUtils.refreshPushTokens again, and once it returns true no further refresh happens
        // until setEnabled(false).
        if (!smcsEnabled)
            smcsEnabled = McsUtils.refreshPushTokens(context);
        return smcsEnabled;
    }

    public void setDeviceInfo(PromotionDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setEnabled(boolean smcsEnabled) {
        this.smcsEnabled = smcsEnabled;
    }
}
