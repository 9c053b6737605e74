/*
 * Base for meta-command handlers: subclasses implement execute and set mIsHandled when the command
 * took effect.
 */
package com.samsung.android.bixby.agent.coreservice.handler.metaCommandHandler;

public abstract class MetaCommandHandler {
    public boolean mIsHandled;

    abstract public MetaCommandHandler execute();

    public boolean isHandled() {
        return mIsHandled;
    }
}
