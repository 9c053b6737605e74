package com.tellerix.protos.healthCheck;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

import java.util.List;

/**
 * Read accessors only: a connection test id, offered both as String and as f_2, plus a list of
 * ConnectionResult entries.
 */
public interface ConnectionTestResponseOrBuilder extends x
{
    String getConnectionTestId();

    f_2 getConnectionTestIdBytes();

    @Override
    w getDefaultInstanceForType();

    List<ConnectionTestResponse.ConnectionResult> getResultsList();

    ConnectionTestResponse.ConnectionResult getResults(int p0);

    int getResultsCount();

    @Override
    boolean isInitialized();
}
