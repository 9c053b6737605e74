package com.tellerix.protos.healthCheck;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read accessors only: a connection test id, offered both as String and as ByteString, plus a list of
 * ConnectionResult entries.
 */
public interface ConnectionTestResponseOrBuilder extends MessageLiteOrBuilder
{
    String getConnectionTestId();

    ByteString getConnectionTestIdBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    List<ConnectionTestResponse.ConnectionResult> getResultsList();

    ConnectionTestResponse.ConnectionResult getResults(int p0);

    int getResultsCount();

    @Override
    boolean isInitialized();
}
