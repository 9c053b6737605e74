package com.samsung.scs;

import proto.NotesFormatType;
import proto.NotesOrganizationBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NotesOrganization extends GeneratedMessageLite<NotesOrganization, NotesOrganizationBuilder> implements MessageLiteOrBuilder {
    public static final int DATA_REQUEST_FIELD_NUMBER = 1;
    private static final NotesOrganization DEFAULT_INSTANCE;
    public static final int FORMAT_TYPE_FIELD_NUMBER = 2;
    private static volatile Parser<NotesOrganization> PARSER = null;
    private DataRequest dataRequest_;
    private int formatType_;

    static {
        NotesOrganization notesOrganization = new NotesOrganization();
        DEFAULT_INSTANCE = notesOrganization;
        GeneratedMessageLite.registerDefaultInstance(NotesOrganization.class, notesOrganization);
    }

    private NotesOrganization() {
    }

    // Accessors used by the builder, which lives in another package.
    public static void access$100(NotesOrganization notesOrganization, DataRequest dataRequest) {
        notesOrganization.setDataRequest(dataRequest);
    }

    public static void access$200(NotesOrganization notesOrganization, DataRequest dataRequest) {
        notesOrganization.mergeDataRequest(dataRequest);
    }

    public static void access$300(NotesOrganization notesOrganization) {
        notesOrganization.clearDataRequest();
    }

    public static void access$400(NotesOrganization notesOrganization, int i) {
        notesOrganization.setFormatTypeValue(i);
    }

    public static void access$500(NotesOrganization notesOrganization, NotesFormatType notesFormatType) {
        notesOrganization.setFormatType(notesFormatType);
    }

    public static void access$600(NotesOrganization notesOrganization) {
        notesOrganization.clearFormatType();
    }

    private void clearDataRequest() {
        this.dataRequest_ = null;
    }

    private void clearFormatType() {
        this.formatType_ = 0;
    }

    private void mergeDataRequest(DataRequest dataRequest) {
        dataRequest.getClass();
        DataRequest current = this.dataRequest_;
        if (current != null && current != DataRequest.getDefaultInstance()) {
            this.dataRequest_ = DataRequest.newBuilder(this.dataRequest_).mergeFrom(dataRequest).buildPartial();
        } else {
            this.dataRequest_ = dataRequest;
        }
    }

    private void setDataRequest(DataRequest dataRequest) {
        dataRequest.getClass();
        this.dataRequest_ = dataRequest;
    }

    private void setFormatType(NotesFormatType notesFormatType) {
        this.formatType_ = notesFormatType.getNumber();
    }

    private void setFormatTypeValue(int i) {
        this.formatType_ = i;
    }

    public static NotesOrganization getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NotesOrganizationBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static NotesOrganizationBuilder newBuilder(NotesOrganization notesOrganization) {
        return DEFAULT_INSTANCE.createBuilder(notesOrganization);
    }

    public static NotesOrganization parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotesOrganization parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NotesOrganization parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static NotesOrganization parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static NotesOrganization parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NotesOrganization parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static NotesOrganization parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static NotesOrganization parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static NotesOrganization parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotesOrganization parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NotesOrganization parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static NotesOrganization parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static Parser<NotesOrganization> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new NotesOrganization();
            case NEW_BUILDER:
                return new NotesOrganizationBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO: {
                // Field names in schema order, described by the encoded message info string.
                Object[] objects = {"dataRequest_", "formatType_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\t\u0002\f", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<NotesOrganization> parser = PARSER;
                if (parser == null) {
                    synchronized (NotesOrganization.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public DataRequest getDataRequest() {
        DataRequest dataRequest = this.dataRequest_;
        return dataRequest == null ? DataRequest.getDefaultInstance() : dataRequest;
    }

    public NotesFormatType getFormatType() {
        NotesFormatType notesFormatType = NotesFormatType.UNRECOGNIZED;
        int i = this.formatType_;
        if (i != 0) {
            if (i == 1) {
                notesFormatType = NotesFormatType.TABLE_OF_CONTENTS;
            } else if (i == 2) {
                notesFormatType = NotesFormatType.MEETING;
            }
        } else {
            notesFormatType = NotesFormatType.BASIC;
        }
        return notesFormatType == null ? NotesFormatType.UNRECOGNIZED : notesFormatType;
    }

    public int getFormatTypeValue() {
        return this.formatType_;
    }

    public boolean hasDataRequest() {
        return this.dataRequest_ != null;
    }
}
