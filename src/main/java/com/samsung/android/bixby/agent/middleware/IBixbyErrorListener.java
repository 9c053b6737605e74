package com.samsung.android.bixby.agent.middleware;

import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;

public interface IBixbyErrorListener {

    /**
     * Override this method to handle errors from Bixby
     * @param bixbyErrorNotification Bixby error notification
     */
    void onBixbyError(BixbyErrorNotification bixbyErrorNotification);

}
