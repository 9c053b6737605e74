/*
 * Read accessors shared by EmbeddingData and its Builder: an int length plus a float list.
 */
package com.samsung.android.phoebus.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface EmbeddingDataOrBuilder extends MessageLiteOrBuilder {
    float getData(int i);

    int getDataCount();

    List<Float> getDataList();

    int getLength();
}
