package com.google.android.apps.messaging.externalapi.proto;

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

public final class SearchMessageRequest extends GeneratedMessageLite<SearchMessageRequest, SearchMessageRequest.Builder> implements MessageLiteOrBuilder {
    private static final SearchMessageRequest DEFAULT_INSTANCE = new SearchMessageRequest();
    public static final int END_TIMESTAMP_IN_MS_FIELD_NUMBER = 9;
    public static final int MAX_COUNT_FIELD_NUMBER = 7;
    public static final int MESSAGE_STATUS_FIELD_NUMBER = 4;
    public static final int ORDER_FIELD_NUMBER = 6;
    private static volatile Parser<SearchMessageRequest> PARSER = null;
    public static final int PHONE_NUMBER_FIELD_NUMBER = 3;
    public static final int READ_STATUS_FIELD_NUMBER = 5;
    public static final int SEARCH_TEXT_FIELD_NUMBER = 1;
    public static final int START_TIMESTAMP_IN_MS_FIELD_NUMBER = 8;
    private long endTimestampInMs_;
    private int maxCount_;
    private int messageStatus_;
    private int order_;
    private Internal.ProtobufList<String> phoneNumber_ = emptyProtobufList();
    private int readStatus_;
    private String searchText_ = "";
    private long startTimestampInMs_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SearchMessageRequest.class, DEFAULT_INSTANCE);
    }

    public enum MessageStatus implements Internal.EnumLite {
        UNKNOWN_MESSAGE_STATUS(0),
        SENT(1),
        RECEIVED(2),
        SENT_OR_RECEIVED(3),
        UNRECOGNIZED(-1);
        
        public static final int RECEIVED_VALUE = 2;
        public static final int SENT_OR_RECEIVED_VALUE = 3;
        public static final int SENT_VALUE = 1;
        public static final int UNKNOWN_MESSAGE_STATUS_VALUE = 0;
        private static final Internal.EnumLiteMap<MessageStatus> internalValueMap = new Internal.EnumLiteMap<MessageStatus>() {
            @Override
            public MessageStatus findValueByNumber(int number) {
                return MessageStatus.forNumber(number);
            }
        };
        private final int value;

        public static final class MessageStatusVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new MessageStatusVerifier();

            private MessageStatusVerifier() {
            }

            public boolean isInRange(int number) {
                return MessageStatus.forNumber(number) != null;
            }
        }

        public static MessageStatus forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_MESSAGE_STATUS;
                case 1:
                    return SENT;
                case 2:
                    return RECEIVED;
                case 3:
                    return SENT_OR_RECEIVED;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<MessageStatus> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return MessageStatusVerifier.INSTANCE;
        }

        private MessageStatus(int value) {
            this.value = value;
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public String toString() {
            StringBuilder stringBuilder = new StringBuilder("<");
            stringBuilder.append(MessageStatus.class.getName());
            stringBuilder.append('@');
            stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            if (this != UNRECOGNIZED) {
                stringBuilder.append(" number=");
                stringBuilder.append(getNumber());
            }
            stringBuilder.append(" name=");
            stringBuilder.append(name());
            stringBuilder.append('>');
            return stringBuilder.toString();
        }
    }

    public enum Order implements Internal.EnumLite {
        UNKNOWN_ORDER(0),
        ASC(1),
        DESC(2),
        UNRECOGNIZED(-1);
        
        public static final int ASC_VALUE = 1;
        public static final int DESC_VALUE = 2;
        public static final int UNKNOWN_ORDER_VALUE = 0;
        private static final Internal.EnumLiteMap<Order> internalValueMap = new Internal.EnumLiteMap<Order>() {
            @Override
            public Order findValueByNumber(int number) {
                return Order.forNumber(number);
            }
        };
        private final int value;

        public static final class OrderVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new OrderVerifier();

            private OrderVerifier() {
            }

            public boolean isInRange(int number) {
                return Order.forNumber(number) != null;
            }
        }

        public static Order forNumber(int value) {
            if (value == 0) {
                return UNKNOWN_ORDER;
            }
            if (value == 1) {
                return ASC;
            }
            if (value != 2) {
                return null;
            }
            return DESC;
        }

        public static Internal.EnumLiteMap<Order> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return OrderVerifier.INSTANCE;
        }

        private Order(int value) {
            this.value = value;
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public String toString() {
            StringBuilder stringBuilder = new StringBuilder("<");
            stringBuilder.append(Order.class.getName());
            stringBuilder.append('@');
            stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            if (this != UNRECOGNIZED) {
                stringBuilder.append(" number=");
                stringBuilder.append(getNumber());
            }
            stringBuilder.append(" name=");
            stringBuilder.append(name());
            stringBuilder.append('>');
            return stringBuilder.toString();
        }
    }

    public enum ReadStatus implements Internal.EnumLite {
        UNKNOWN_READ_STATUS(0),
        READ(1),
        UNREAD(2),
        ANY_READ_STATUS(3),
        UNRECOGNIZED(-1);
        
        public static final int ANY_READ_STATUS_VALUE = 3;
        public static final int READ_VALUE = 1;
        public static final int UNKNOWN_READ_STATUS_VALUE = 0;
        public static final int UNREAD_VALUE = 2;
        private static final Internal.EnumLiteMap<ReadStatus> internalValueMap = new Internal.EnumLiteMap<ReadStatus>() {
            @Override
            public ReadStatus findValueByNumber(int number) {
                return ReadStatus.forNumber(number);
            }
        };
        private final int value;

        public static final class ReadStatusVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new ReadStatusVerifier();

            private ReadStatusVerifier() {
            }

            public boolean isInRange(int number) {
                return ReadStatus.forNumber(number) != null;
            }
        }

        public static ReadStatus forNumber(int value) {
            if (value == 0) {
                return UNKNOWN_READ_STATUS;
            }
            if (value == 1) {
                return READ;
            }
            if (value == 2) {
                return UNREAD;
            }
            if (value != 3) {
                return null;
            }
            return ANY_READ_STATUS;
        }

        public static Internal.EnumLiteMap<ReadStatus> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return ReadStatusVerifier.INSTANCE;
        }

        private ReadStatus(int value) {
            this.value = value;
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public String toString() {
            StringBuilder stringBuilder = new StringBuilder("<");
            stringBuilder.append(ReadStatus.class.getName());
            stringBuilder.append('@');
            stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            if (this != UNRECOGNIZED) {
                stringBuilder.append(" number=");
                stringBuilder.append(getNumber());
            }
            stringBuilder.append(" name=");
            stringBuilder.append(name());
            stringBuilder.append('>');
            return stringBuilder.toString();
        }
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SearchMessageRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(SearchMessageRequest.DEFAULT_INSTANCE);
        }

        public String getSearchText() {
            return this.instance.getSearchText();
        }

        public Builder setSearchText(String value) {
            copyOnWrite();
            this.instance.setSearchText(value);
            return this;
        }

        public ByteString getSearchTextBytes() {
            return this.instance.getSearchTextBytes();
        }

        public Builder setSearchTextBytes(ByteString value) {
            copyOnWrite();
            this.instance.setSearchTextBytes(value);
            return this;
        }

        public Builder clearSearchText() {
            copyOnWrite();
            this.instance.clearSearchText();
            return this;
        }

        public List<String> getPhoneNumberList() {
            return Collections.unmodifiableList(this.instance.getPhoneNumberList());
        }

        public int getPhoneNumberCount() {
            return this.instance.getPhoneNumberCount();
        }

        public String getPhoneNumber(int index) {
            return this.instance.getPhoneNumber(index);
        }

        public ByteString getPhoneNumberBytes(int index) {
            return this.instance.getPhoneNumberBytes(index);
        }

        public Builder setPhoneNumber(int index, String value) {
            copyOnWrite();
            this.instance.setPhoneNumber(index, value);
            return this;
        }

        public Builder addPhoneNumber(String value) {
            copyOnWrite();
            this.instance.addPhoneNumber(value);
            return this;
        }

        public Builder addAllPhoneNumber(Iterable<String> values) {
            copyOnWrite();
            this.instance.addAllPhoneNumber(values);
            return this;
        }

        public Builder clearPhoneNumber() {
            copyOnWrite();
            this.instance.clearPhoneNumber();
            return this;
        }

        public Builder addPhoneNumberBytes(ByteString value) {
            copyOnWrite();
            this.instance.addPhoneNumberBytes(value);
            return this;
        }

        public int getMessageStatusValue() {
            return this.instance.getMessageStatusValue();
        }

        public Builder setMessageStatusValue(int value) {
            copyOnWrite();
            this.instance.setMessageStatusValue(value);
            return this;
        }

        public MessageStatus getMessageStatus() {
            return this.instance.getMessageStatus();
        }

        public Builder setMessageStatus(MessageStatus value) {
            copyOnWrite();
            this.instance.setMessageStatus(value);
            return this;
        }

        public int getReadStatusValue() {
            return this.instance.getReadStatusValue();
        }

        public Builder setReadStatusValue(int value) {
            copyOnWrite();
            this.instance.setReadStatusValue(value);
            return this;
        }

        public ReadStatus getReadStatus() {
            return this.instance.getReadStatus();
        }

        public Builder setReadStatus(ReadStatus value) {
            copyOnWrite();
            this.instance.setReadStatus(value);
            return this;
        }

        public int getOrderValue() {
            return this.instance.getOrderValue();
        }

        public Builder setOrderValue(int value) {
            copyOnWrite();
            this.instance.setOrderValue(value);
            return this;
        }

        public Order getOrder() {
            return this.instance.getOrder();
        }

        public Builder setOrder(Order value) {
            copyOnWrite();
            this.instance.setOrder(value);
            return this;
        }

        public int getMaxCount() {
            return this.instance.getMaxCount();
        }

        public Builder setMaxCount(int value) {
            copyOnWrite();
            this.instance.setMaxCount(value);
            return this;
        }

        public Builder clearMaxCount() {
            copyOnWrite();
            this.instance.clearMaxCount();
            return this;
        }

        public long getStartTimestampInMs() {
            return this.instance.getStartTimestampInMs();
        }

        public Builder setStartTimestampInMs(long value) {
            copyOnWrite();
            this.instance.setStartTimestampInMs(value);
            return this;
        }

        public Builder clearStartTimestampInMs() {
            copyOnWrite();
            this.instance.clearStartTimestampInMs();
            return this;
        }

        public long getEndTimestampInMs() {
            return this.instance.getEndTimestampInMs();
        }

        public Builder setEndTimestampInMs(long value) {
            copyOnWrite();
            this.instance.setEndTimestampInMs(value);
            return this;
        }

        public Builder clearEndTimestampInMs() {
            copyOnWrite();
            this.instance.clearEndTimestampInMs();
            return this;
        }

        public Builder clearMessageStatus() {
            copyOnWrite();
            this.instance.clearMessageStatus();
            return this;
        }

        public Builder clearReadStatus() {
            copyOnWrite();
            this.instance.clearReadStatus();
            return this;
        }

        public Builder clearOrder() {
            copyOnWrite();
            this.instance.clearOrder();
            return this;
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SearchMessageRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    private SearchMessageRequest() {
    }

    public String getSearchText() {
        return this.searchText_;
    }

    private void setSearchText(String value) {
        value.getClass();
        this.searchText_ = value;
    }

    public ByteString getSearchTextBytes() {
        return ByteString.copyFromUtf8(this.searchText_);
    }

    private void setSearchTextBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.searchText_ = value.toStringUtf8();
    }

    private void clearSearchText() {
        this.searchText_ = getDefaultInstance().getSearchText();
    }

    public List<String> getPhoneNumberList() {
        return this.phoneNumber_;
    }

    public int getPhoneNumberCount() {
        return this.phoneNumber_.size();
    }

    public String getPhoneNumber(int index) {
        return this.phoneNumber_.get(index);
    }

    public ByteString getPhoneNumberBytes(int index) {
        return ByteString.copyFromUtf8(this.phoneNumber_.get(index));
    }

    private void ensurePhoneNumberIsMutable() {
        Internal.ProtobufList<String> tmp = this.phoneNumber_;
        if (!tmp.isModifiable()) {
            this.phoneNumber_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setPhoneNumber(int index, String value) {
        value.getClass();
        ensurePhoneNumberIsMutable();
        this.phoneNumber_.set(index, value);
    }

    private void addPhoneNumber(String value) {
        value.getClass();
        ensurePhoneNumberIsMutable();
        this.phoneNumber_.add(value);
    }

    private void addAllPhoneNumber(Iterable<String> values) {
        ensurePhoneNumberIsMutable();
        AbstractMessageLite.addAll(values, this.phoneNumber_);
    }

    private void clearPhoneNumber() {
        this.phoneNumber_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addPhoneNumberBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensurePhoneNumberIsMutable();
        this.phoneNumber_.add(value.toStringUtf8());
    }

    public int getMessageStatusValue() {
        return this.messageStatus_;
    }

    private void setMessageStatusValue(int value) {
        this.messageStatus_ = value;
    }

    public MessageStatus getMessageStatus() {
        MessageStatus result = MessageStatus.forNumber(this.messageStatus_);
        return result == null ? MessageStatus.UNRECOGNIZED : result;
    }

    private void setMessageStatus(MessageStatus value) {
        this.messageStatus_ = value.getNumber();
    }

    private void clearMessageStatus() {
        this.messageStatus_ = 0;
    }

    public int getReadStatusValue() {
        return this.readStatus_;
    }

    private void setReadStatusValue(int value) {
        this.readStatus_ = value;
    }

    public ReadStatus getReadStatus() {
        ReadStatus result = ReadStatus.forNumber(this.readStatus_);
        return result == null ? ReadStatus.UNRECOGNIZED : result;
    }

    private void setReadStatus(ReadStatus value) {
        this.readStatus_ = value.getNumber();
    }

    private void clearReadStatus() {
        this.readStatus_ = 0;
    }

    public int getOrderValue() {
        return this.order_;
    }

    private void setOrderValue(int value) {
        this.order_ = value;
    }

    public Order getOrder() {
        Order result = Order.forNumber(this.order_);
        return result == null ? Order.UNRECOGNIZED : result;
    }

    private void setOrder(Order value) {
        this.order_ = value.getNumber();
    }

    private void clearOrder() {
        this.order_ = 0;
    }

    public int getMaxCount() {
        return this.maxCount_;
    }

    private void setMaxCount(int value) {
        this.maxCount_ = value;
    }

    private void clearMaxCount() {
        this.maxCount_ = 0;
    }

    public long getStartTimestampInMs() {
        return this.startTimestampInMs_;
    }

    private void setStartTimestampInMs(long value) {
        this.startTimestampInMs_ = value;
    }

    private void clearStartTimestampInMs() {
        this.startTimestampInMs_ = 0;
    }

    public long getEndTimestampInMs() {
        return this.endTimestampInMs_;
    }

    private void setEndTimestampInMs(long value) {
        this.endTimestampInMs_ = value;
    }

    private void clearEndTimestampInMs() {
        this.endTimestampInMs_ = 0;
    }

    public static SearchMessageRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SearchMessageRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SearchMessageRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SearchMessageRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SearchMessageRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SearchMessageRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SearchMessageRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SearchMessageRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SearchMessageRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SearchMessageRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SearchMessageRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SearchMessageRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<SearchMessageRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SearchMessageRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names in the order referenced by the encoded message layout
                Object[] objects = {"searchText_", "phoneNumber_", "messageStatus_", "readStatus_", "order_",
                        "maxCount_", "startTimestampInMs_", "endTimestampInMs_"};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\0\b\0\0\u0001\t\b\0\u0001\0\u0001\u0208\u0003\u021a\u0004\f\u0005\f\u0006\f\u0007\u0004\b\u0002\t\u0002",
                        objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (SearchMessageRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                byte b = (byte) 1;
                return Byte.valueOf(b);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static SearchMessageRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
