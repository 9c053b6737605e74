/*
 * Read accessors shared by FloatData and its Builder over one float list.
 */
package com.samsung.android.phoebus.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface FloatDataOrBuilder extends MessageLiteOrBuilder {
    float getData(int i);

    int getDataCount();

    List<Float> getDataList();
}
