/*
 * Keeps a flag for whether a terms update happened, cleared on each stop, and forwards notify and
 * show requests to the MessageSender and ProvisionUtil.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycle;

import android.content.Context;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.config2.ProvisionUtil;
import com.samsung.android.bixby.agent.api.MessageSender;

public class TncUpdateHandler implements LifecycleCallback {

    private final Context context;
    private final MessageSender settings;
    private boolean tncUpdated = false;

    public TncUpdateHandler(Context context, MessageSender settings) {
        this.context = context;
        this.settings = settings;
    }

    public boolean isTncUpdated() {
        return this.tncUpdated;
    }

    /**
     * Sets the ready flag to true before calling onFinish, so whatever onFinish starts already
     * sees it.
     */
    public void notifyTncUpdate() {
        settings.setReady(true);
        settings.onFinish();
    }

    public void setTncUpdated(boolean isTncUpdate) {
        LogModule.CoreSvc.info("TncUpdateHandler", "setTncUpdate: " + isTncUpdate);
        this.tncUpdated = isTncUpdate;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Clears the flag on stop so that it is not carried into the next start.
        this.tncUpdated = false;
    }

    public void showTnc(String intentPath) {
        ProvisionUtil.sendTncUpdate(this.context, intentPath);
    }
}
