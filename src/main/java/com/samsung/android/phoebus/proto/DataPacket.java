package com.samsung.android.phoebus.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DataPacket extends GeneratedMessageLite<DataPacket, DataPacket.Builder> implements DataPacketOrBuilder {
    public static final int CUEDATA_FIELD_NUMBER = 3;
    private static final DataPacket DEFAULT_INSTANCE = new DataPacket();
    private static volatile Parser<DataPacket> PARSER = null;
    public static final int RAWDATA_FIELD_NUMBER = 4;
    public static final int TRACKIDX_FIELD_NUMBER = 1;
    public static final int TRACKINFO_FIELD_NUMBER = 2;
    private int bitField0_;
    private Object dataPacketType_;
    private int dataPacketTypeCase_ = 0;
    private int trackIdx_;

    public enum DataPacketTypeCase {
        TRACKINFO(2),
        CUEDATA(3),
        RAWDATA(4),
        DATAPACKETTYPE_NOT_SET(0);
        
        private final int value;

        DataPacketTypeCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static DataPacketTypeCase valueOf(int value) {
            return forNumber(value);
        }

        public static DataPacketTypeCase forNumber(int value) {
            if (value == 0) {
                return DATAPACKETTYPE_NOT_SET;
            }
            if (value == 2) {
                return TRACKINFO;
            }
            if (value == 3) {
                return CUEDATA;
            }
            if (value != 4) {
                return null;
            }
            return RAWDATA;
        }

        public int getNumber() {
            return this.value;
        }
    }

    private DataPacket() {
    }

    @Override // com.samsung.android.phoebus.proto.DataPacketOrBuilder
    public DataPacketTypeCase getDataPacketTypeCase() {
        return DataPacketTypeCase.forNumber(this.dataPacketTypeCase_);
    }

    private void clearDataPacketType() {
        this.dataPacketTypeCase_ = 0;
        this.dataPacketType_ = null;
    }

    @Override // com.samsung.android.phoebus.proto.DataPacketOrBuilder
    public boolean hasTrackIdx() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // com.samsung.android.phoebus.proto.DataPacketOrBuilder
    public int getTrackIdx() {
        return this.trackIdx_;
    }

    private void setTrackIdx(int value) {
        this.bitField0_ |= 1;
        this.trackIdx_ = value;
    }

    private void clearTrackIdx() {
        this.bitField0_ &= -2;
        this.trackIdx_ = 0;
    }

    @Override // com.samsung.android.phoebus.proto.DataPacketOrBuilder
    public boolean hasTrackInfo() {
        return this.dataPacketTypeCase_ == 2;
    }

    @Override // com.samsung.android.phoebus.proto.DataPacketOrBuilder
    public TrackInfo getTrackInfo() {
        if (this.dataPacketTypeCase_ == 2) {
            return (TrackInfo) this.dataPacketType_;
        }
        return TrackInfo.getDefaultInstance();
    }

    private void setTrackInfo(TrackInfo value) {
        value.getClass();
        this.dataPacketType_ = value;
        this.dataPacketTypeCase_ = 2;
    }

    private void mergeTrackInfo(TrackInfo value) {
        value.getClass();
        if (this.dataPacketTypeCase_ == 2 && this.dataPacketType_ != TrackInfo.getDefaultInstance()) {
            this.dataPacketType_ = TrackInfo.newBuilder((TrackInfo) this.dataPacketType_).mergeFrom(value).buildPartial();
        } else {
            this.dataPacketType_ = value;
        }
        this.dataPacketTypeCase_ = 2;
    }

    private void clearTrackInfo() {
        if (this.dataPacketTypeCase_ == 2) {
            this.dataPacketTypeCase_ = 0;
            this.dataPacketType_ = null;
        }
    }

    @Override // com.samsung.android.phoebus.proto.DataPacketOrBuilder
    public boolean hasCueData() {
        return this.dataPacketTypeCase_ == 3;
    }

    @Override // com.samsung.android.phoebus.proto.DataPacketOrBuilder
    public CueData getCueData() {
        if (this.dataPacketTypeCase_ == 3) {
            return (CueData) this.dataPacketType_;
        }
        return CueData.getDefaultInstance();
    }

    private void setCueData(CueData value) {
        value.getClass();
        this.dataPacketType_ = value;
        this.dataPacketTypeCase_ = 3;
    }

    private void mergeCueData(CueData value) {
        value.getClass();
        if (this.dataPacketTypeCase_ == 3 && this.dataPacketType_ != CueData.getDefaultInstance()) {
            this.dataPacketType_ = CueData.newBuilder((CueData) this.dataPacketType_).mergeFrom(value).buildPartial();
        } else {
            this.dataPacketType_ = value;
        }
        this.dataPacketTypeCase_ = 3;
    }

    private void clearCueData() {
        if (this.dataPacketTypeCase_ == 3) {
            this.dataPacketTypeCase_ = 0;
            this.dataPacketType_ = null;
        }
    }

    @Override // com.samsung.android.phoebus.proto.DataPacketOrBuilder
    public boolean hasRawData() {
        return this.dataPacketTypeCase_ == 4;
    }

    @Override // com.samsung.android.phoebus.proto.DataPacketOrBuilder
    public RawData getRawData() {
        if (this.dataPacketTypeCase_ == 4) {
            return (RawData) this.dataPacketType_;
        }
        return RawData.getDefaultInstance();
    }

    private void setRawData(RawData value) {
        value.getClass();
        this.dataPacketType_ = value;
        this.dataPacketTypeCase_ = 4;
    }

    private void mergeRawData(RawData value) {
        value.getClass();
        if (this.dataPacketTypeCase_ == 4 && this.dataPacketType_ != RawData.getDefaultInstance()) {
            this.dataPacketType_ = RawData.newBuilder((RawData) this.dataPacketType_).mergeFrom(value).buildPartial();
        } else {
            this.dataPacketType_ = value;
        }
        this.dataPacketTypeCase_ = 4;
    }

    private void clearRawData() {
        if (this.dataPacketTypeCase_ == 4) {
            this.dataPacketTypeCase_ = 0;
            this.dataPacketType_ = null;
        }
    }

    public static DataPacket parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DataPacket parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DataPacket parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DataPacket parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DataPacket parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DataPacket parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DataPacket parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DataPacket parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DataPacket parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DataPacket parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DataPacket parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DataPacket parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DataPacket defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Static entry points through which the Builder mutates its wrapped instance.
    public static void resetCueData(DataPacket packet) {
        packet.clearCueData();
    }

    public static void resetDataPacketType(DataPacket packet) {
        packet.clearDataPacketType();
    }

    public static void resetRawData(DataPacket packet) {
        packet.clearRawData();
    }

    public static void resetTrackIdx(DataPacket packet) {
        packet.clearTrackIdx();
    }

    public static void resetTrackInfo(DataPacket packet) {
        packet.clearTrackInfo();
    }

    public static void mergeCueInto(DataPacket packet, CueData value) {
        packet.mergeCueData(value);
    }

    public static void mergeRawDataInto(DataPacket packet, RawData value) {
        packet.mergeRawData(value);
    }

    public static void mergeTrackInfoInto(DataPacket packet, TrackInfo value) {
        packet.mergeTrackInfo(value);
    }

    public static void setCueDataOf(DataPacket packet, CueData value) {
        packet.setCueData(value);
    }

    public static void setRawDataOf(DataPacket packet, RawData value) {
        packet.setRawData(value);
    }

    public static void setTrackIdxOf(DataPacket packet, int value) {
        packet.setTrackIdx(value);
    }

    public static void setTrackInfoOf(DataPacket packet, TrackInfo value) {
        packet.setTrackInfo(value);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DataPacket prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DataPacket, Builder> implements DataPacketOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(DataPacket.defaultInstance());
        }

        @Override // com.samsung.android.phoebus.proto.DataPacketOrBuilder
        public DataPacketTypeCase getDataPacketTypeCase() {
            return this.instance.getDataPacketTypeCase();
        }

        public Builder clearDataPacketType() {
            copyOnWrite();
            DataPacket.resetDataPacketType(this.instance);
            return this;
        }

        @Override // com.samsung.android.phoebus.proto.DataPacketOrBuilder
        public boolean hasTrackIdx() {
            return this.instance.hasTrackIdx();
        }

        @Override // com.samsung.android.phoebus.proto.DataPacketOrBuilder
        public int getTrackIdx() {
            return this.instance.getTrackIdx();
        }

        public Builder setTrackIdx(int value) {
            copyOnWrite();
            DataPacket.setTrackIdxOf(this.instance, value);
            return this;
        }

        public Builder clearTrackIdx() {
            copyOnWrite();
            DataPacket.resetTrackIdx(this.instance);
            return this;
        }

        @Override // com.samsung.android.phoebus.proto.DataPacketOrBuilder
        public boolean hasTrackInfo() {
            return this.instance.hasTrackInfo();
        }

        @Override // com.samsung.android.phoebus.proto.DataPacketOrBuilder
        public TrackInfo getTrackInfo() {
            return this.instance.getTrackInfo();
        }

        public Builder setTrackInfo(TrackInfo value) {
            copyOnWrite();
            DataPacket.setTrackInfoOf(this.instance, value);
            return this;
        }

        public Builder setTrackInfo(TrackInfo.Builder builderForValue) {
            copyOnWrite();
            DataPacket.setTrackInfoOf(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeTrackInfo(TrackInfo value) {
            copyOnWrite();
            DataPacket.mergeTrackInfoInto(this.instance, value);
            return this;
        }

        public Builder clearTrackInfo() {
            copyOnWrite();
            DataPacket.resetTrackInfo(this.instance);
            return this;
        }

        @Override // com.samsung.android.phoebus.proto.DataPacketOrBuilder
        public boolean hasCueData() {
            return this.instance.hasCueData();
        }

        @Override // com.samsung.android.phoebus.proto.DataPacketOrBuilder
        public CueData getCueData() {
            return this.instance.getCueData();
        }

        public Builder setCueData(CueData value) {
            copyOnWrite();
            DataPacket.setCueDataOf(this.instance, value);
            return this;
        }

        public Builder setCueData(CueData.Builder builderForValue) {
            copyOnWrite();
            DataPacket.setCueDataOf(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeCueData(CueData value) {
            copyOnWrite();
            DataPacket.mergeCueInto(this.instance, value);
            return this;
        }

        public Builder clearCueData() {
            copyOnWrite();
            DataPacket.resetCueData(this.instance);
            return this;
        }

        @Override // com.samsung.android.phoebus.proto.DataPacketOrBuilder
        public boolean hasRawData() {
            return this.instance.hasRawData();
        }

        @Override // com.samsung.android.phoebus.proto.DataPacketOrBuilder
        public RawData getRawData() {
            return this.instance.getRawData();
        }

        public Builder setRawData(RawData value) {
            copyOnWrite();
            DataPacket.setRawDataOf(this.instance, value);
            return this;
        }

        public Builder setRawData(RawData.Builder builderForValue) {
            copyOnWrite();
            DataPacket.setRawDataOf(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeRawData(RawData value) {
            copyOnWrite();
            DataPacket.mergeRawDataInto(this.instance, value);
            return this;
        }

        public Builder clearRawData() {
            copyOnWrite();
            DataPacket.resetRawData(this.instance);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DataPacket();
            case NEW_BUILDER:
                return new Builder(0);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0001\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1004\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000", new Object[]{"dataPacketType_", "dataPacketTypeCase_", "bitField0_", "trackIdx_", TrackInfo.class, CueData.class, RawData.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DataPacket> parser = PARSER;
                if (parser == null) {
                    synchronized (DataPacket.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DataPacket.class, DEFAULT_INSTANCE);
    }

    public static DataPacket getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DataPacket> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
