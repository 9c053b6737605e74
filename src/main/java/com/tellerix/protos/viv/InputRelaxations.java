package com.tellerix.protos.viv;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message with one repeated field, relaxations (field 1), holding Relaxation entries in order. An
 * empty list is a valid state.
 */
public final class InputRelaxations extends GeneratedMessageLite<InputRelaxations, InputRelaxations.Builder> implements InputRelaxationsOrBuilder {
    private int memoizedSerializedSize = -1;
    private static final InputRelaxations DEFAULT_INSTANCE = new InputRelaxations();
    private static volatile Parser<InputRelaxations> PARSER = null;
    public static final int RELAXATIONS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Relaxation> relaxations_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<InputRelaxations, Builder> implements InputRelaxationsOrBuilder {
        public Builder addAllRelaxations(Iterable<? extends Relaxation> iterable) {
            // Every mutator calls copyOnWrite() before touching this.instance, and the getters do
            // not. A new mutator must keep that order.
            copyOnWrite();
            this.instance.addAllRelaxations(iterable);
            return this;
        }

        public Builder addRelaxations(Relaxation relaxation) {
            copyOnWrite();
            this.instance.addRelaxations(relaxation);
            return this;
        }

        public Builder clearRelaxations() {
            copyOnWrite();
            this.instance.clearRelaxations();
            return this;
        }

        @Override // com.tellerix.protos.viv.InputRelaxationsOrBuilder
        public Relaxation getRelaxations(int index) {
            return this.instance.getRelaxations(index);
        }

        @Override // com.tellerix.protos.viv.InputRelaxationsOrBuilder
        public int getRelaxationsCount() {
            return this.instance.getRelaxationsCount();
        }

        @Override // com.tellerix.protos.viv.InputRelaxationsOrBuilder
        public List<Relaxation> getRelaxationsList() {
            // Unlike InputRelaxations.getRelaxationsList, the Builder hands out a read-only view.
            return Collections.unmodifiableList(this.instance.getRelaxationsList());
        }

        public Builder removeRelaxations(int index) {
            copyOnWrite();
            this.instance.removeRelaxations(index);
            return this;
        }

        public Builder setRelaxations(int index, Relaxation relaxation) {
            copyOnWrite();
            this.instance.setRelaxations(index, relaxation);
            return this;
        }

        private Builder() {
            // Every Builder starts from the shared DEFAULT_INSTANCE.
            super(InputRelaxations.DEFAULT_INSTANCE);
        }

        public Builder addRelaxations(int index, Relaxation value) {
            copyOnWrite();
            this.instance.addRelaxations(index, value);
            return this;
        }

        public Builder setRelaxations(int index, Relaxation.Builder builderForValue) {
            copyOnWrite();
            this.instance.setRelaxations(index, builderForValue);
            return this;
        }

        public Builder addRelaxations(Relaxation.Builder builderForValue) {
            copyOnWrite();
            this.instance.addRelaxations(builderForValue);
            return this;
        }

        public Builder addRelaxations(int index, Relaxation.Builder builderForValue) {
            copyOnWrite();
            this.instance.addRelaxations(index, builderForValue);
            return this;
        }
    }

    private InputRelaxations() {
    }

    /**
     * Message with two SpeechString fields, type (1) and value (2). A null field means unset.
     */
    public static final class Relaxation extends GeneratedMessageLite<Relaxation, Relaxation.Builder> implements RelaxationOrBuilder {
        private int memoizedSerializedSize = -1;
        private static final Relaxation DEFAULT_INSTANCE = new Relaxation();
        private static volatile Parser<Relaxation> PARSER = null;
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int VALUE_FIELD_NUMBER = 2;
        private SpeechString type_;
        private SpeechString value_;

        static {
            GeneratedMessageLite.registerDefaultInstance(Relaxation.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Relaxation, Builder> implements RelaxationOrBuilder {
            /**
             * As with the list Builder, copyOnWrite() precedes every change to this.instance.
             */
            public Builder clearType() {
                copyOnWrite();
                this.instance.clearType();
                return this;
            }

            public Builder clearValue() {
                copyOnWrite();
                this.instance.clearValue();
                return this;
            }

            @Override // com.tellerix.protos.viv.InputRelaxations.RelaxationOrBuilder
            public SpeechString getType() {
                return this.instance.getType();
            }

            @Override // com.tellerix.protos.viv.InputRelaxations.RelaxationOrBuilder
            public SpeechString getValue() {
                return this.instance.getValue();
            }

            @Override // com.tellerix.protos.viv.InputRelaxations.RelaxationOrBuilder
            public boolean hasType() {
                return this.instance.hasType();
            }

            @Override // com.tellerix.protos.viv.InputRelaxations.RelaxationOrBuilder
            public boolean hasValue() {
                return this.instance.hasValue();
            }

            public Builder mergeType(SpeechString value) {
                copyOnWrite();
                this.instance.mergeType(value);
                return this;
            }

            public Builder mergeValue(SpeechString value) {
                copyOnWrite();
                this.instance.mergeValue(value);
                return this;
            }

            public Builder setType(SpeechString value) {
                copyOnWrite();
                this.instance.setType(value);
                return this;
            }

            public Builder setValue(SpeechString value) {
                copyOnWrite();
                this.instance.setValue(value);
                return this;
            }

            private Builder() {
                // Every Builder starts from the shared Relaxation.DEFAULT_INSTANCE.
                super(Relaxation.DEFAULT_INSTANCE);
            }

            public Builder setType(SpeechString.Builder builderForValue) {
                copyOnWrite();
                this.instance.setType(builderForValue);
                return this;
            }

            public Builder setValue(SpeechString.Builder builderForValue) {
                copyOnWrite();
                this.instance.setValue(builderForValue);
                return this;
            }
        }

        private Relaxation() {
        }

        private void clearType() {
            this.type_ = null;
        }

        private void clearValue() {
            this.value_ = null;
        }

        public static Relaxation getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeType(SpeechString speechString) {
            SpeechString current = this.type_;
            // The identity check (==) against the shared default means an empty default is
            // replaced outright rather than merged. Only a distinct earlier value is combined with
            // the incoming one.
            if (current == null || current == SpeechString.getDefaultInstance()) {
                this.type_ = speechString;
            } else {
                this.type_ = SpeechString.newBuilder(this.type_).mergeFrom(speechString).buildPartial();
            }
        }

        private void mergeValue(SpeechString speechString) {
            SpeechString current = this.value_;
            // Same rule as mergeType: null or the shared default is replaced, anything else is
            // merged.
            if (current == null || current == SpeechString.getDefaultInstance()) {
                this.value_ = speechString;
            } else {
                this.value_ = SpeechString.newBuilder(this.value_).mergeFrom(speechString).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Relaxation parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Relaxation parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<Relaxation> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setType(SpeechString speechString) {
            // Null is refused here. clearType is the way to unset the field.
            if (speechString == null) {
                throw new NullPointerException();
            }
            this.type_ = speechString;
        }

        private void setValue(SpeechString speechString) {
            // Null is refused here. clearValue is the way to unset the field.
            if (speechString == null) {
                throw new NullPointerException();
            }
            this.value_ = speechString;
        }

        @Override // GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Relaxation();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"type_", "value_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    // PARSER is volatile and read twice. The unlocked read skips the lock once it
                    // is set, and the second read under the lock keeps two threads from each
                    // creating a parser.
                    Parser<Relaxation> _parser = PARSER;
                    if (_parser == null) {
                        synchronized (Relaxation.class) {
                            _parser = PARSER;
                            if (_parser == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                _parser = PARSER;
                            }
                        }
                    }
                    return _parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // GeneratedMessageLite, MessageLiteOrBuilder
        public int getSerializedSize() {
            // -1 means not yet computed. Any other stored value is returned without walking the
            // fields again.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            // Unset (null) fields add nothing. This must test the same fields as writeTo, or the
            // computed size will not match the bytes written.
            if (this.type_ != null) {
                total += CodedOutputStream.computeMessageSize(1, getType());
            }
            if (this.value_ != null) {
                total += CodedOutputStream.computeMessageSize(2, getValue());
            }
            total += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = total;
            return total;
        }

        @Override // com.tellerix.protos.viv.InputRelaxations.RelaxationOrBuilder
        public SpeechString getType() {
            // Never returns null: an unset type reads as SpeechString.getDefaultInstance(). Use
            // hasType to tell unset apart from default.
            SpeechString speechString = this.type_;
            return speechString == null ? SpeechString.getDefaultInstance() : speechString;
        }

        @Override // com.tellerix.protos.viv.InputRelaxations.RelaxationOrBuilder
        public SpeechString getValue() {
            // Never returns null. Use hasValue to tell unset apart from the default instance.
            SpeechString speechString = this.value_;
            return speechString == null ? SpeechString.getDefaultInstance() : speechString;
        }

        @Override // com.tellerix.protos.viv.InputRelaxations.RelaxationOrBuilder
        public boolean hasType() {
            return this.type_ != null;
        }

        @Override // com.tellerix.protos.viv.InputRelaxations.RelaxationOrBuilder
        public boolean hasValue() {
            return this.value_ != null;
        }

        @Override // GeneratedMessageLite, MessageLiteOrBuilder
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in field-number order and only when non-null. A Relaxation with
            // neither field set writes zero bytes.
            if (this.type_ != null) {
                output.writeMessage(1, getType());
            }
            if (this.value_ != null) {
                output.writeMessage(2, getValue());
            }
            this.unknownFields.writeTo(output);
        }

        public static Builder newBuilder(Relaxation relaxation) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(relaxation);
        }

        public static Relaxation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Relaxation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * A null builder throws NullPointerException at the build() call.
         */
        private void setType(SpeechString.Builder builder) {
            this.type_ = builder.build();
        }

        private void setValue(SpeechString.Builder builder) {
            this.value_ = builder.build();
        }

        public static Relaxation parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Relaxation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Relaxation parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Relaxation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Relaxation parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Relaxation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Read side shared by Relaxation and its Builder.
     */
    public interface RelaxationOrBuilder extends MessageLiteOrBuilder {
        @Override // MessageLiteOrBuilder
        MessageLite getDefaultInstanceForType();

        SpeechString getType();

        SpeechString getValue();

        boolean hasType();

        boolean hasValue();

        @Override // MessageLiteOrBuilder
        boolean isInitialized();
    }

    private void addAllRelaxations(Iterable<? extends Relaxation> values) {
        ensureRelaxationsIsMutable();
        AbstractMessageLite.addAll(values, this.relaxations_);
    }

    private void addRelaxations(int i, Relaxation relaxation) {
        if (relaxation == null) {
            throw new NullPointerException();
        }
        ensureRelaxationsIsMutable();
        // i may range from 0 to size. An i equal to size appends.
        this.relaxations_.add(i, relaxation);
    }

    private void addRelaxations(Relaxation relaxation) {
        if (relaxation == null) {
            throw new NullPointerException();
        }
        ensureRelaxationsIsMutable();
        this.relaxations_.add(relaxation);
    }

    private void clearRelaxations() {
        // Assigns a new empty list rather than clearing in place, so a list obtained earlier from
        // getRelaxationsList keeps its elements.
        this.relaxations_ = GeneratedMessageLite.emptyProtobufList();
    }

    /**
     * Every list mutator calls this first. Changing relaxations_ without it bypasses the
     * mutableCopy step.
     */
    private void ensureRelaxationsIsMutable() {
        if (!this.relaxations_.isModifiable()) {
            this.relaxations_ = GeneratedMessageLite.mutableCopy(this.relaxations_);
        }
    }

    public static InputRelaxations getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static InputRelaxations parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static InputRelaxations parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<InputRelaxations> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeRelaxations(int i) {
        ensureRelaxationsIsMutable();
        // i must be in 0..size-1.
        this.relaxations_.remove(i);
    }

    private void setRelaxations(int i, Relaxation relaxation) {
        if (relaxation == null) {
            throw new NullPointerException();
        }
        ensureRelaxationsIsMutable();
        // i must be in 0..size-1. The element at i is replaced, and the size stays the same.
        this.relaxations_.set(i, relaxation);
    }

    @Override // GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InputRelaxations();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"relaxations_", Relaxation.class};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Same double-checked creation as Relaxation's parser, locked on
                // InputRelaxations.class.
                Parser<InputRelaxations> _parser = PARSER;
                if (_parser == null) {
                    synchronized (InputRelaxations.class) {
                        _parser = PARSER;
                        if (_parser == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            _parser = PARSER;
                        }
                    }
                }
                return _parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.tellerix.protos.viv.InputRelaxationsOrBuilder
    public Relaxation getRelaxations(int index) {
        return this.relaxations_.get(index);
    }

    @Override // com.tellerix.protos.viv.InputRelaxationsOrBuilder
    public int getRelaxationsCount() {
        return this.relaxations_.size();
    }

    @Override // com.tellerix.protos.viv.InputRelaxationsOrBuilder
    public List<Relaxation> getRelaxationsList() {
        // Returns the field itself, not a copy or wrapper.
        return this.relaxations_;
    }

    public RelaxationOrBuilder getRelaxationsOrBuilder(int index) {
        return this.relaxations_.get(index);
    }

    public List<? extends RelaxationOrBuilder> getRelaxationsOrBuilderList() {
        return this.relaxations_;
    }

    @Override // GeneratedMessageLite, MessageLiteOrBuilder
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        // One term per element. An empty list sizes to 0, matching writeTo, which then writes
        // nothing.
        for (int i = 0; i < this.relaxations_.size(); i++) {
            total += CodedOutputStream.computeMessageSize(1, this.relaxations_.get(i));
        }
        total += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override // GeneratedMessageLite, MessageLiteOrBuilder
    public void writeTo(CodedOutputStream output) throws IOException {
        // Elements are written in list order, each as field 1. This loop must stay in step with
        // getSerializedSize.
        for (int i = 0; i < this.relaxations_.size(); i++) {
            output.writeMessage(1, this.relaxations_.get(i));
        }
        this.unknownFields.writeTo(output);
    }

    public static Builder newBuilder(InputRelaxations inputRelaxations) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(inputRelaxations);
    }

    public static InputRelaxations parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static InputRelaxations parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static InputRelaxations parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static InputRelaxations parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static InputRelaxations parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static InputRelaxations parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static InputRelaxations parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static InputRelaxations parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * No explicit null check here: a null builder fails with NullPointerException at build().
     */
    private void addRelaxations(Relaxation.Builder builderForValue) {
        ensureRelaxationsIsMutable();
        this.relaxations_.add(builderForValue.build());
    }

    private void setRelaxations(int i, Relaxation.Builder builderForValue) {
        ensureRelaxationsIsMutable();
        this.relaxations_.set(i, builderForValue.build());
    }

    private void addRelaxations(int i, Relaxation.Builder builderForValue) {
        ensureRelaxationsIsMutable();
        this.relaxations_.add(i, builderForValue.build());
    }

    static {
        // Must stay after the DEFAULT_INSTANCE initializer, since static initializers run in
        // source order.
        GeneratedMessageLite.registerDefaultInstance(InputRelaxations.class, DEFAULT_INSTANCE);
    }
}
