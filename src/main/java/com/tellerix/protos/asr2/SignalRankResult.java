package com.tellerix.protos.asr2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class SignalRankResult extends
        GeneratedMessageLite<SignalRankResult, SignalRankResult.Builder> implements
        SignalRankResultOrBuilder {
    private SignalRankResult() {
        rankItems_ = emptyProtobufList();
    }

    public interface RankItemOrBuilder extends
            MessageLiteOrBuilder {

        int getRank();

        String getSvcId();

        ByteString
        getSvcIdBytes();

        long getTimestamp();

        boolean getIsOnDevice();
    }

    public static final class RankItem extends
            GeneratedMessageLite<RankItem, RankItem.Builder> implements
            RankItemOrBuilder {
        private RankItem() {
            svcId_ = "";
        }

        public static final int RANK_FIELD_NUMBER = 1;
        private int rank_;

        @Override
        public int getRank() {
            return rank_;
        }

        private void setRank(
                int value) {
            this.rank_ = value;
        }

        private void clearRank() {

            rank_ = 0;
        }

        public static final int SVCID_FIELD_NUMBER = 2;
        private String svcId_;

        @Override
        public String getSvcId() {
            return svcId_;
        }

        @Override
        public ByteString
        getSvcIdBytes() {
            return ByteString.copyFromUtf8(svcId_);
        }

        private void setSvcId(
                String value) {
            value.getClass();

            svcId_ = value;
        }

        private void clearSvcId() {

            svcId_ = getDefaultInstance().getSvcId();
        }

        private void setSvcIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            svcId_ = value.toStringUtf8();

        }

        public static final int TIMESTAMP_FIELD_NUMBER = 3;
        private long timestamp_;

        @Override
        public long getTimestamp() {
            return timestamp_;
        }

        private void setTimestamp(long value) {

            timestamp_ = value;
        }

        private void clearTimestamp() {

            timestamp_ = 0L;
        }

        public static final int ISONDEVICE_FIELD_NUMBER = 4;
        private boolean isOnDevice_;

        @Override
        public boolean getIsOnDevice() {
            return isOnDevice_;
        }

        private void setIsOnDevice(boolean value) {

            isOnDevice_ = value;
        }

        private void clearIsOnDevice() {

            isOnDevice_ = false;
        }

        public static RankItem parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RankItem parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RankItem parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RankItem parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RankItem parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RankItem parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RankItem parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RankItem parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RankItem parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RankItem parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RankItem parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RankItem parseFrom(ByteBuffer data,
                                         ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }


        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RankItem, RankItem.Builder> implements
                RankItemOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getRank() {
                return instance.getRank();
            }

            public Builder setRank(int value) {
                copyOnWrite();
                instance.setRank(value);
                return this;
            }

            public Builder clearRank() {
                copyOnWrite();
                instance.clearRank();
                return this;
            }

            @Override
            public String getSvcId() {
                return instance.getSvcId();
            }

            @Override
            public ByteString
            getSvcIdBytes() {
                return instance.getSvcIdBytes();
            }

            public Builder setSvcId(
                    String value) {
                copyOnWrite();
                instance.setSvcId(value);
                return this;
            }

            public Builder clearSvcId() {
                copyOnWrite();
                instance.clearSvcId();
                return this;
            }

            public Builder setSvcIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSvcIdBytes(value);
                return this;
            }

            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            @Override
            public boolean getIsOnDevice() {
                return instance.getIsOnDevice();
            }

            public Builder setIsOnDevice(boolean value) {
                copyOnWrite();
                instance.setIsOnDevice(value);
                return this;
            }

            public Builder clearIsOnDevice() {
                copyOnWrite();
                instance.clearIsOnDevice();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RankItem();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "rank_",
                            "svcId_",
                            "timestamp_",
                            "isOnDevice_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208" +
                                    "\u0003\u0002\u0004\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<RankItem> parser = PARSER;
                    if (parser == null) {
                        synchronized (RankItem.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<RankItem>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }


        /**
         * Returns the default instance.
         */
        public static RankItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RankItem> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private static volatile Parser<RankItem> PARSER;

        private static final RankItem DEFAULT_INSTANCE;

        static {
            RankItem defaultInstance = new RankItem();

            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    RankItem.class, defaultInstance);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(RankItem prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }
    }

    public static final int RANKITEMS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<RankItem> rankItems_;

    @Override
    public List<RankItem> getRankItemsList() {
        return rankItems_;
    }

    public List<? extends RankItemOrBuilder>
    getRankItemsOrBuilderList() {
        return rankItems_;
    }

    @Override
    public int getRankItemsCount() {
        return rankItems_.size();
    }

    @Override
    public RankItem getRankItems(int index) {
        return rankItems_.get(index);
    }

    public RankItemOrBuilder getRankItemsOrBuilder(
            int index) {
        return rankItems_.get(index);
    }

    // Replaces a shared, unmodifiable list with a modifiable copy before it is changed.
    private void ensureRankItemsIsMutable() {
        Internal.ProtobufList<RankItem> tmp = rankItems_;
        if (!tmp.isModifiable()) {
            rankItems_ =
                    GeneratedMessageLite.mutableCopy(tmp);

        }
    }

    private void addRankItems(
            int index, RankItem value) {
        value.getClass();
        ensureRankItemsIsMutable();
        rankItems_.add(index, value);
    }

    private void addRankItems(RankItem value) {
        value.getClass();
        ensureRankItemsIsMutable();
        rankItems_.add(value);
    }

    private void addAllRankItems(
            Iterable<? extends RankItem> values) {
        ensureRankItemsIsMutable();
        AbstractMessageLite.addAll(
                values, rankItems_);
    }

    private void clearRankItems() {
        rankItems_ = emptyProtobufList();
    }

    private void removeRankItems(int index) {
        ensureRankItemsIsMutable();
        rankItems_.remove(index);
    }

    private void setRankItems(
            int index, RankItem value) {
        value.getClass();
        ensureRankItemsIsMutable();
        rankItems_.set(index, value);
    }

    public static SignalRankResult parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SignalRankResult parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SignalRankResult parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SignalRankResult parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SignalRankResult parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SignalRankResult parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SignalRankResult parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SignalRankResult parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static SignalRankResult parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SignalRankResult parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SignalRankResult parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SignalRankResult parseFrom(ByteBuffer data,
                                             ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }


    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SignalRankResult, Builder> implements
            SignalRankResultOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public List<RankItem> getRankItemsList() {
            return Collections.unmodifiableList(
                    instance.getRankItemsList());
        }

        @Override
        public int getRankItemsCount() {
            return instance.getRankItemsCount();
        }

        @Override
        public RankItem getRankItems(int index) {
            return instance.getRankItems(index);
        }

        public Builder setRankItems(
                int index, RankItem value) {
            copyOnWrite();
            instance.setRankItems(index, value);
            return this;
        }

        public Builder setRankItems(
                int index, RankItem.Builder builderForValue) {
            copyOnWrite();
            instance.setRankItems(index, builderForValue.build());
            return this;
        }

        public Builder addRankItems(RankItem value) {
            copyOnWrite();
            instance.addRankItems(value);
            return this;
        }

        public Builder addRankItems(
                int index, RankItem value) {
            copyOnWrite();
            instance.addRankItems(index, value);
            return this;
        }

        public Builder addRankItems(
                RankItem.Builder builderForValue) {
            copyOnWrite();
            instance.addRankItems(builderForValue.build());
            return this;
        }

        public Builder addRankItems(
                int index, RankItem.Builder builderForValue) {
            copyOnWrite();
            instance.addRankItems(index, builderForValue.build());
            return this;
        }

        public Builder addAllRankItems(
                Iterable<? extends RankItem> values) {
            copyOnWrite();
            instance.addAllRankItems(values);
            return this;
        }

        public Builder clearRankItems() {
            copyOnWrite();
            instance.clearRankItems();
            return this;
        }

        public Builder removeRankItems(int index) {
            copyOnWrite();
            instance.removeRankItems(index);
            return this;
        }
    }


    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SignalRankResult();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "rankItems_",
                        RankItem.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SignalRankResult> parser = PARSER;
                if (parser == null) {
                    synchronized (SignalRankResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SignalRankResult>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }


    /**
     * Returns the default instance.
     */
    public static SignalRankResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SignalRankResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile Parser<SignalRankResult> PARSER;

    private static final SignalRankResult DEFAULT_INSTANCE;

    static {
        SignalRankResult defaultInstance = new SignalRankResult();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SignalRankResult.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SignalRankResult prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }
}
