package com.tellerix.protos.healthCheck;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import com.google.protobuf.CodedInputStream;

/**
 * Message with a repeated services field (number 1) and an optional params field (number 2). A
 * null params_ means params is unset.
 */
public final class ConnectionTestRequest
        extends GeneratedMessageLite<ConnectionTestRequest, ConnectionTestRequest.Builder>
        implements ConnectionTestRequestOrBuilder
{
    private int memoizedSerializedSize = -1;
    private static final ConnectionTestRequest DEFAULT_INSTANCE;
    private int bitField0_;
    public static final int SERVICES_FIELD_NUMBER = 1;
    /**
     * Holds raw numbers, so values without a ServiceType constant survive a parse and are written
     * back out unchanged.
     */
    private Internal.IntList services_;
    // Maps raw service numbers to ServiceType, unknown numbers become UNRECOGNIZED
    private static final Internal.ListAdapter.Converter<Integer, ServiceType> services_converter_ = new Internal.ListAdapter.Converter<Integer, ServiceType>() {
        @Override
        public ServiceType convert(final Integer from) {
            final ServiceType result = ServiceType.forNumber(from);
            return (result == null) ? ServiceType.UNRECOGNIZED : result;
        }
    };
    public static final int PARAMS_FIELD_NUMBER = 2;
    private ServiceParams params_;
    private static volatile Parser<ConnectionTestRequest> PARSER;

    private ConnectionTestRequest() {
        this.services_ = GeneratedMessageLite.emptyIntList();
    }

    @Override
    public List<ServiceType> getServicesList() {
        return (List<ServiceType>)new Internal.ListAdapter(this.services_, ConnectionTestRequest.services_converter_);
    }

    @Override
    public int getServicesCount() {
        return this.services_.size();
    }

    @Override
    public ServiceType getServices(final int index) {
        return ConnectionTestRequest.services_converter_.convert(this.services_.getInt(index));
    }

    /**
     * Each mutator calls this before touching services_. When t1() is false, the list is swapped
     * for o.mutableCopy of itself.
     */
    private void ensureServicesIsMutable() {
        if (!this.services_.isModifiable()) {
            this.services_ = GeneratedMessageLite.mutableCopy(this.services_);
        }
    }

    private void setServices(final int index, final ServiceType value) {
        Objects.requireNonNull(value);
        this.ensureServicesIsMutable();
        this.services_.setInt(index, value.getNumber());
    }

    private void addServices(final ServiceType value) {
        Objects.requireNonNull(value);
        this.ensureServicesIsMutable();
        this.services_.addInt(value.getNumber());
    }

    /**
     * A null element throws NullPointerException from getNumber(), after the earlier elements have
     * already been added.
     */
    private void addAllServices(final Iterable<? extends ServiceType> values) {
        this.ensureServicesIsMutable();
        for (final ServiceType value : values) {
            this.services_.addInt(value.getNumber());
        }
    }

    /**
     * Installs a new empty list rather than clearing in place, so a list returned earlier by
     * getServicesValueList keeps its contents.
     */
    private void clearServices() {
        this.services_ = GeneratedMessageLite.emptyIntList();
    }

    /**
     * Returns services_ itself, not a copy, including numbers that getServices would map to
     * UNRECOGNIZED.
     */
    @Override
    public List<Integer> getServicesValueList() {
        return (List<Integer>)this.services_;
    }

    @Override
    public int getServicesValue(final int index) {
        return this.services_.getInt(index);
    }

    private void setServicesValue(final int index, final int value) {
        this.ensureServicesIsMutable();
        this.services_.setInt(index, value);
    }

    private void addServicesValue(final int value) {
        this.ensureServicesIsMutable();
        this.services_.addInt(value);
    }

    private void addAllServicesValue(final Iterable<Integer> values) {
        this.ensureServicesIsMutable();
        for (final int value : values) {
            this.services_.addInt(value);
        }
    }

    @Override
    public boolean hasParams() {
        return this.params_ != null;
    }

    /**
     * Never returns null. Use hasParams() to tell an unset field from one set to the default
     * instance.
     */
    @Override
    public ServiceParams getParams() {
        return (this.params_ == null) ? ServiceParams.getDefaultInstance() : this.params_;
    }

    private void setParams(final ServiceParams value) {
        Objects.requireNonNull(value);
        this.params_ = value;
    }

    private void setParams(final ServiceParams.Builder builderForValue) {
        this.params_ = builderForValue.build();
    }

    /**
     * When params_ is unset or is the default instance, value replaces it outright. Otherwise
     * value is merged on top of a builder made from params_, and the result is stored.
     */
    private void mergeParams(final ServiceParams value) {
        if (this.params_ != null && this.params_ != ServiceParams.getDefaultInstance()) {
            this.params_ = ServiceParams.newBuilder(this.params_).mergeFrom(value).buildPartial();
        }
        else {
            this.params_ = value;
        }
    }

    private void clearParams() {
        this.params_ = null;
    }

    /**
     * Services go out as one tag 8 per element (field 1, varint), never as a packed block,
     * although the parser accepts both forms.
     */
    @Override
    public void writeTo(final CodedOutputStream coded_stream) throws IOException {
        // Called only to fill memoizedSerializedSize before writing; the returned value is
        // discarded.
        this.getSerializedSize();
        for (int i = 0; i < this.services_.size(); ++i) {
            coded_stream.writeEnum(1, this.services_.getInt(i));
        }
        if (this.params_ != null) {
            coded_stream.writeMessage(2, this.getParams());
        }
        this.unknownFields.writeTo(coded_stream);
    }

    /**
     *
     * @return Size of serialization data
     */
    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. Once computed, the result is cached in
        // memoizedSerializedSize and returned directly on later calls.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        int dataSize = 0;
        for (int i = 0; i < this.services_.size(); ++i) {
            dataSize += CodedOutputStream.computeEnumSizeNoTag(this.services_.getInt(i));
        }
        size += dataSize;
        // Adds one byte per element for the field-1 tag, matching the unpacked form writeTo uses.
        // Three services add 3 bytes here.
        size += 1 * this.services_.size();
        if (this.params_ != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getParams());
        }
        size += this.unknownFields.getSerializedSize();
        return this.memoizedSerializedSize = size;
    }

    public static ConnectionTestRequest parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ConnectionTestRequest.DEFAULT_INSTANCE, data);
    }

    public static ConnectionTestRequest parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ConnectionTestRequest.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConnectionTestRequest parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ConnectionTestRequest.DEFAULT_INSTANCE, data);
    }

    public static ConnectionTestRequest parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ConnectionTestRequest.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConnectionTestRequest parseFrom(final InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ConnectionTestRequest.DEFAULT_INSTANCE, input);
    }

    public static ConnectionTestRequest parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ConnectionTestRequest.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     *
     * @param input - The input stream
     * @return - ConnectionTestRequest Instance
     * @throws r
     */
    public static ConnectionTestRequest parseDelimitedFrom(final InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(ConnectionTestRequest.DEFAULT_INSTANCE, input);
    }

    public static ConnectionTestRequest parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(ConnectionTestRequest.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConnectionTestRequest parseFrom(final CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ConnectionTestRequest.DEFAULT_INSTANCE, input);
    }

    public static ConnectionTestRequest parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ConnectionTestRequest.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from the default instance and merges prototype into it.
     */
    public static Builder newBuilder(final ConnectionTestRequest prototype) {
        return ConnectionTestRequest.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static ConnectionTestRequest getDefaultInstance() {
        return ConnectionTestRequest.DEFAULT_INSTANCE;
    }

    public static Parser<ConnectionTestRequest> parser() {
        return ConnectionTestRequest.DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Dispatches on the MethodToInvoke constant. Constants without a case throw
     * UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(final MethodToInvoke method, final Object arg0, final Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ConnectionTestRequest();
            }
            // No field is required, so the message always counts as initialized.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"services_", "params_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001e\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return ConnectionTestRequest.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked creation. PARSER is volatile, so a thread that sees it non-null
                // also sees a fully built parser.
                if (ConnectionTestRequest.PARSER == null) {
                    synchronized (ConnectionTestRequest.class) {
                        if (ConnectionTestRequest.PARSER == null) {
                            ConnectionTestRequest.PARSER = (Parser<ConnectionTestRequest>)new DefaultInstanceBasedParser((GeneratedMessageLite)ConnectionTestRequest.DEFAULT_INSTANCE);
                        }
                    }
                }
                return ConnectionTestRequest.PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        // Every parseFrom, newBuilder and parser() call starts from this instance. It is built and
        // made immutable once, when the class loads.
        DEFAULT_INSTANCE = new ConnectionTestRequest();
        GeneratedMessageLite.registerDefaultInstance(ConnectionTestRequest.class, DEFAULT_INSTANCE);
    }

    /**
     * Reads forward to the wrapped instance. Every setter calls copyOnWrite() first and returns
     * this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ConnectionTestRequest, Builder> implements ConnectionTestRequestOrBuilder {
        private Builder() {
            super(ConnectionTestRequest.DEFAULT_INSTANCE);
        }

        @Override
        public List<ServiceType> getServicesList() {
            return this.instance.getServicesList();
        }

        @Override
        public int getServicesCount() {
            return this.instance.getServicesCount();
        }

        @Override
        public ServiceType getServices(final int index) {
            return this.instance.getServices(index);
        }

        public Builder setServices(final int index, final ServiceType value) {
            this.copyOnWrite();
            this.instance.setServices(index, value);
            return this;
        }

        public Builder addServices(final ServiceType value) {
            this.copyOnWrite();
            this.instance.addServices(value);
            return this;
        }

        public Builder addAllServices(final Iterable<? extends ServiceType> values) {
            this.copyOnWrite();
            this.instance.addAllServices(values);
            return this;
        }

        public Builder clearServices() {
            this.copyOnWrite();
            this.instance.clearServices();
            return this;
        }

        @Override
        public List<Integer> getServicesValueList() {
            // Wrapped because the instance returns its live services_, which must change only
            // through the builder's setters.
            return Collections.unmodifiableList(this.instance.getServicesValueList());
        }

        @Override
        public int getServicesValue(final int index) {
            return this.instance.getServicesValue(index);
        }

        public Builder setServicesValue(final int index, final int value) {
            this.copyOnWrite();
            this.instance.setServicesValue(index, value);
            return this;
        }

        public Builder addServicesValue(final int value) {
            this.copyOnWrite();
            this.instance.addServicesValue(value);
            return this;
        }

        public Builder addAllServicesValue(final Iterable<Integer> values) {
            this.copyOnWrite();
            this.instance.addAllServicesValue(values);
            return this;
        }

        @Override
        public boolean hasParams() {
            return this.instance.hasParams();
        }

        @Override
        public ServiceParams getParams() {
            return this.instance.getParams();
        }

        public Builder setParams(final ServiceParams value) {
            this.copyOnWrite();
            this.instance.setParams(value);
            return this;
        }

        public Builder setParams(final ServiceParams.Builder builderForValue) {
            this.copyOnWrite();
            this.instance.setParams(builderForValue);
            return this;
        }

        public Builder mergeParams(final ServiceParams value) {
            this.copyOnWrite();
            this.instance.mergeParams(value);
            return this;
        }

        public Builder clearParams() {
            this.copyOnWrite();
            this.instance.clearParams();
            return this;
        }
    }
}
