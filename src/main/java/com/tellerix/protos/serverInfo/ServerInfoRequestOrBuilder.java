package com.tellerix.protos.serverInfo;

import d.c.g.w;
import d.c.g.x;

/**
 * Read-only view shared by the message and its Builder.
 */
public interface ServerInfoRequestOrBuilder extends
        x {
    @Override
    w getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
