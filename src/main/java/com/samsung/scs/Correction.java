package com.samsung.scs;

import Im.CorrectionBuilder;
import Im.CorrectionSubTask;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Correction extends
        GeneratedMessageLite<Correction, CorrectionBuilder> implements
        MessageLiteOrBuilder {
    private Correction() {
    }

    public static final int DATA_REQUEST_FIELD_NUMBER = 1;
    private DataRequest dataRequest_;

    public boolean hasDataRequest() {
        return dataRequest_ != null;
    }

    public DataRequest getDataRequest() {
        return dataRequest_ == null ? DataRequest.getDefaultInstance() : dataRequest_;
    }

    private void setDataRequest(DataRequest value) {
        value.getClass();
        dataRequest_ = value;
        
    }

    private void mergeDataRequest(DataRequest value) {
        value.getClass();
        if (dataRequest_ != null &&
                dataRequest_ != DataRequest.getDefaultInstance()) {
            dataRequest_ =
                    DataRequest.newBuilder(dataRequest_).mergeFrom(value).buildPartial();
        } else {
            dataRequest_ = value;
        }
        
    }

    private void clearDataRequest() {  dataRequest_ = null;
    
    }

    public static final int CORRECTION_SUB_TASK_FIELD_NUMBER = 2;
    private int correctionSubTask_;

    /**
     * @return The enum numeric value on the wire for correctionSubTask.
     */
    public int getCorrectionSubTaskValue() {
        return correctionSubTask_;
    }
    /**
     * @return The correctionSubTask.
     */
    public CorrectionSubTask getCorrectionSubTask() {
        CorrectionSubTask result;
        switch (correctionSubTask_) {
            case 0:
                result = CorrectionSubTask.TYPO;
                break;
            case 1:
                result = CorrectionSubTask.GRAMMAR;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? CorrectionSubTask.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for correctionSubTask to set.
     */
    private void setCorrectionSubTaskValue(int value) {
        correctionSubTask_ = value;
    }
    /**
     * @param value The correctionSubTask to set.
     */
    private void setCorrectionSubTask(CorrectionSubTask value) {
        correctionSubTask_ = value.getNumber();
        
    }

    private void clearCorrectionSubTask() {
        
        correctionSubTask_ = 0;
    }

    // Static entry points to the private mutators above.
    public static void access$100(Correction correction, DataRequest request) {
        correction.setDataRequest(request);
    }

    public static void access$200(Correction correction, DataRequest request) {
        correction.mergeDataRequest(request);
    }

    public static void access$300(Correction correction) {
        correction.clearDataRequest();
    }

    public static void access$400(Correction correction, int value) {
        correction.setCorrectionSubTaskValue(value);
    }

    public static void access$500(Correction correction, CorrectionSubTask subTask) {
        correction.setCorrectionSubTask(subTask);
    }

    public static void access$600(Correction correction) {
        correction.clearCorrectionSubTask();
    }

    public static Correction parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Correction parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Correction parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Correction parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Correction parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Correction parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Correction parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Correction parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Correction parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Correction parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Correction parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Correction parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CorrectionBuilder newBuilder() {
        return (CorrectionBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static CorrectionBuilder newBuilder(Correction prototype) {
        return (CorrectionBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Correction();
            }
            case NEW_BUILDER: {
                return new CorrectionBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "dataRequest_",
                    "correctionSubTask_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t" +
                        "\u0002\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Correction> parser = PARSER;
                if (parser == null) {
                    synchronized (Correction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Correction>(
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


    private static final Correction DEFAULT_INSTANCE;
    static {
        Correction defaultInstance = new Correction();
        GeneratedMessageLite.registerDefaultInstance(
                Correction.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static Correction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Correction> PARSER;

    public static com.google.protobuf.Parser<Correction> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
