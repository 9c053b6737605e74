// Stand-in for the maker's push SDK notification renderer, which the tree's copy of the SDK lacks
// and no registry serves. It renders nothing: each marketing notification is reported as not
// displayable.
package com.samsung.android.sdk.smp.notification;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.smp.constants.CardEventType;

public class NotificationDisplayer extends NotificationHandler {

    @Override
    public boolean canDisplay(Context context, int displayFlag) {
        return false;
    }

    @Override
    public void show(Context context, Bundle data, DisplayResultHandler resultHandler) {
        resultHandler.reportFailure(context, CardEventType.UNSUPPORTED_TYPE, "notification display not available");
    }
}
