/*
 * Process-wide singleton that forwards outgoing command strings to an IConnectionManager, either
 * to a named app or through sendCommandToBApp. setConnectionManager must be called before either
 * send method; otherwise they log and throw NullPointerException.
 */
package com.samsung.android.bixby.agent2.command;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class CommandSender {
    private static final String TAG = "BixbyEm";
    private static final CommandSender instance = new CommandSender();
    private IConnectionManager mConnectionManager = null;
    /**
     * Held only for getContext callers; sending does not depend on it.
     */
    private Context mContext = null;

    private CommandSender() {
    }

    public static CommandSender getInstance() {
        return instance;
    }

    public Context getContext() {
        return this.mContext;
    }

    /**
     * A null or empty package name is logged and returns false without reaching the manager;
     * otherwise the manager's own result is returned.
     */
    public boolean sendCommandToApp(String PkgNAme, String commandStr) {
        if (this.mConnectionManager == null) {
            LogModule.Em.error(TAG, "Connection Manager is not set.");
            throw new NullPointerException("mConnectionManager is not set.");
        } else if (TextUtils.isEmpty(PkgNAme)) {
            LogModule.Em.error(TAG, "CommandSender: appName is null or empty. Ignored");
            return false;
        } else {
            return this.mConnectionManager.sendCommandToApp(PkgNAme, commandStr);
        }
    }

    /**
     * Returns true whenever a manager is set, because IConnectionManager.sendCommandToBApp reports
     * nothing back.
     */
    public boolean sendCommandToBApp(String commandStr) {
        if (this.mConnectionManager == null) {
            LogModule.Em.error(TAG, "Connection Manager is not set.");
            throw new NullPointerException("mConnectionManager is not set.");
        } else {
            this.mConnectionManager.sendCommandToBApp(commandStr);
            return true;
        }
    }

    public void setConnectionManager(IConnectionManager connectionManager) {
        this.mConnectionManager = connectionManager;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }
}
