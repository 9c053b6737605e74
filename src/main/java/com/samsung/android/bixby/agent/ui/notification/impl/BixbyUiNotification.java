/*
 * Base for every notification here. It stores the integer type code chosen by the subclass and
 * posts by handing itself to a notifier, and each subclass supplies getRawData.
 */
package com.samsung.android.bixby.agent.ui.notification.impl;

import com.samsung.android.bixby.agent.bus.BixbyEventData;
import com.samsung.android.bixby.agent.ui.notification.IBixbyUiNotification;
import com.samsung.android.bixby.agent.ui.notification.IBixbyUiNotifier;

public abstract class BixbyUiNotification implements IBixbyUiNotification, BixbyEventData {

    public final Integer type;

    public BixbyUiNotification(int type) {
        this.type = type;

    }

    public Integer getType() {
        return this.type;
    }


    /**
     * Posts with a delay of zero, which makes UiNotifier use Handler.post instead of postDelayed.
     */
    public void post(IBixbyUiNotifier notifier) {
        this.postDelayed(notifier, 0);
    }

    public void postDelayed(IBixbyUiNotifier notifier, long delay) {
        notifier.postDelayed(this, delay);
    }

}
