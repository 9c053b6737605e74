package com.samsung.scs;

import proto.SummarizeBuilder;
import proto.SummarizeLevelType;
import proto.SummarizeSubTask;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code com.samsung.scs.Summarize}
 */
public final class Summarize extends
        com.google.protobuf.GeneratedMessageLite<
                Summarize, SummarizeBuilder> implements
        MessageLiteOrBuilder {
    private Summarize() {
    }

    public static final int DATA_REQUEST_FIELD_NUMBER = 1;
    private DataRequest dataRequest_;

    /**
     * <code>.com.samsung.scs.DataRequest data_request = 1;</code>
     * @return Whether the dataRequest field is set.
     */
    public boolean hasDataRequest() {
        return dataRequest_ != null;
    }

    /**
     * <code>.com.samsung.scs.DataRequest data_request = 1;</code>
     * @return The dataRequest.
     */
    public DataRequest getDataRequest() {
        return dataRequest_ == null ? DataRequest.getDefaultInstance() : dataRequest_;
    }

    /**
     * <code>.com.samsung.scs.DataRequest data_request = 1;</code>
     */
    private void setDataRequest(DataRequest value) {
        value.getClass();  // throws NullPointerException on null
        dataRequest_ = value;

    }

    /**
     * <code>.com.samsung.scs.DataRequest data_request = 1;</code>
     */
    private void mergeDataRequest(DataRequest value) {
        value.getClass();  // throws NullPointerException on null
        if (dataRequest_ != null &&
                dataRequest_ != DataRequest.getDefaultInstance()) {
            dataRequest_ =
                    DataRequest.newBuilder(dataRequest_).mergeFrom(value).buildPartial();
        } else {
            dataRequest_ = value;
        }

    }

    /**
     * <code>.com.samsung.scs.DataRequest data_request = 1;</code>
     */
    private void clearDataRequest() {
        dataRequest_ = null;

    }

    public static final int SUMMARIZE_LEVEL_TYPE_FIELD_NUMBER = 2;
    private int summarizeLevelType_;
    /**
     * <code>.com.samsung.scs.SummarizeLevelType summarize_level_type = 2;</code>
     * @return The enum numeric value on the wire for summarizeLevelType.
     */
    public int getSummarizeLevelTypeValue() {
        return summarizeLevelType_;
    }
    /**
     * <code>.com.samsung.scs.SummarizeLevelType summarize_level_type = 2;</code>
     * @return The summarizeLevelType.
     */
    public SummarizeLevelType getSummarizeLevelType() {
        SummarizeLevelType result;
        switch (summarizeLevelType_) {
            case 0:
                result = SummarizeLevelType.IN_MORE_DETAIL;
                break;
            case 1:
                result = SummarizeLevelType.IN_DETAIL;
                break;
            case 2:
                result = SummarizeLevelType.BRIEFLY;
                break;
            case 3:
                result = SummarizeLevelType.MORE_BRIEFLY;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? SummarizeLevelType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.samsung.scs.SummarizeLevelType summarize_level_type = 2;</code>
     * @param value The enum numeric value on the wire for summarizeLevelType to set.
     */
    private void setSummarizeLevelTypeValue(int value) {
        summarizeLevelType_ = value;
    }
    /**
     * <code>.com.samsung.scs.SummarizeLevelType summarize_level_type = 2;</code>
     * @param value The summarizeLevelType to set.
     */
    private void setSummarizeLevelType(SummarizeLevelType value) {
        summarizeLevelType_ = value.getNumber();

    }
    /**
     * <code>.com.samsung.scs.SummarizeLevelType summarize_level_type = 2;</code>
     */
    private void clearSummarizeLevelType() {

        summarizeLevelType_ = 0;
    }

    public static final int SUMMARIZE_SUB_TASK_FIELD_NUMBER = 3;
    private int summarizeSubTask_;
    /**
     * <code>.com.samsung.scs.SummarizeSubTask summarize_sub_task = 3;</code>
     * @return The enum numeric value on the wire for summarizeSubTask.
     */
    public int getSummarizeSubTaskValue() {
        return summarizeSubTask_;
    }
    /**
     * <code>.com.samsung.scs.SummarizeSubTask summarize_sub_task = 3;</code>
     * @return The summarizeSubTask.
     */
    public SummarizeSubTask getSummarizeSubTask() {
        SummarizeSubTask result;
        switch (summarizeSubTask_) {
            case 0:
                result = SummarizeSubTask.ARTICLE;
                break;
            case 1:
                result = SummarizeSubTask.CONFERENCE;
                break;
            case 2:
                result = SummarizeSubTask.LECTURE;
                break;
            case 3:
                result = SummarizeSubTask.DIALOGUE;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? SummarizeSubTask.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.samsung.scs.SummarizeSubTask summarize_sub_task = 3;</code>
     * @param value The enum numeric value on the wire for summarizeSubTask to set.
     */
    private void setSummarizeSubTaskValue(int value) {
        summarizeSubTask_ = value;
    }
    /**
     * <code>.com.samsung.scs.SummarizeSubTask summarize_sub_task = 3;</code>
     * @param value The summarizeSubTask to set.
     */
    private void setSummarizeSubTask(SummarizeSubTask value) {
        summarizeSubTask_ = value.getNumber();

    }
    /**
     * <code>.com.samsung.scs.SummarizeSubTask summarize_sub_task = 3;</code>
     */
    private void clearSummarizeSubTask() {

        summarizeSubTask_ = 0;
    }

    // Static entry points for the private mutators above.
    public static void accessSetDataRequest(Summarize summarize, DataRequest value) {
        summarize.setDataRequest(value);
    }

    public static void accessMergeDataRequest(Summarize summarize, DataRequest value) {
        summarize.mergeDataRequest(value);
    }

    public static void accessClearDataRequest(Summarize summarize) {
        summarize.clearDataRequest();
    }

    public static void accessSetSummarizeLevelTypeValue(Summarize summarize, int value) {
        summarize.setSummarizeLevelTypeValue(value);
    }

    public static void accessSetSummarizeLevelType(Summarize summarize, SummarizeLevelType value) {
        summarize.setSummarizeLevelType(value);
    }

    public static void accessClearSummarizeLevelType(Summarize summarize) {
        summarize.clearSummarizeLevelType();
    }

    public static void accessSetSummarizeSubTaskValue(Summarize summarize, int value) {
        summarize.setSummarizeSubTaskValue(value);
    }

    public static void accessSetSummarizeSubTask(Summarize summarize, SummarizeSubTask value) {
        summarize.setSummarizeSubTask(value);
    }

    public static void accessClearSummarizeSubTask(Summarize summarize) {
        summarize.clearSummarizeSubTask();
    }

    public static Summarize parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Summarize parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Summarize parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Summarize parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Summarize parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Summarize parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Summarize parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Summarize parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Summarize parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Summarize parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Summarize parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Summarize parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SummarizeBuilder newBuilder() {
        return (SummarizeBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static SummarizeBuilder newBuilder(Summarize prototype) {
        return (SummarizeBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Summarize();
            }
            case NEW_BUILDER: {
                return new SummarizeBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "dataRequest_",
                        "summarizeLevelType_",
                        "summarizeSubTask_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000" +
                                "\u0001\t\u0002\f\u0003\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Summarize> parser = PARSER;
                if (parser == null) {
                    synchronized (Summarize.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Summarize>(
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
        }
        throw new UnsupportedOperationException();
    }


    private static final Summarize DEFAULT_INSTANCE;
    static {
        Summarize defaultInstance = new Summarize();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Summarize.class, defaultInstance);
    }

    public static Summarize getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Summarize> PARSER;

    public static com.google.protobuf.Parser<Summarize> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
