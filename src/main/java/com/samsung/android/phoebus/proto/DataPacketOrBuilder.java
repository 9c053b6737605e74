/*
 * Read-only accessors shared by DataPacket and its Builder; getters for an unset oneof member
 * return that member type's default instance.
 */
package com.samsung.android.phoebus.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DataPacketOrBuilder extends MessageLiteOrBuilder {
    CueData getCueData();

    DataPacket.DataPacketTypeCase getDataPacketTypeCase();

    RawData getRawData();

    int getTrackIdx();

    TrackInfo getTrackInfo();

    boolean hasCueData();

    boolean hasRawData();

    boolean hasTrackIdx();

    boolean hasTrackInfo();
}
