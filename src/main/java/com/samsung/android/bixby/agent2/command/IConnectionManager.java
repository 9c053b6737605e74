/*
 * Transport behind CommandSender; only the per-app send reports success.
 */
package com.samsung.android.bixby.agent2.command;

public interface IConnectionManager {
    boolean sendCommandToApp(String appName, String commandStr);

    void sendCommandToBApp(String commandStr);
}
