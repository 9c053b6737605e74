package com.tellerix.protos.viv;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Message holding an ordered list of Decision entries under field 1. The list field is never null;
 * it only changes through the private mutators, which the Builder reaches after calling
 * copyOnWrite.
 */
public final class ExecutionDecisions extends
        GeneratedMessageLite<ExecutionDecisions, ExecutionDecisions.Builder> implements
        ExecutionDecisionsOrBuilder {
    private int memoizedSerializedSize = -1;
    /**
     * Starts with the empty list from emptyProtobufList rather than null, so size(), get() and the
     * serialization loops need no null check.
     */
    private ExecutionDecisions() {
        decisions_ = emptyProtobufList();
    }

    /**
     * Read side shared by Decision and its Builder. getType and getValue never return null, so use
     * hasType and hasValue to tell an unset field from a default one.
     */
    public interface DecisionOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        /**
         * <code>string id = 1;</code>
         */
        String getId();

        /**
         * <code>string id = 1;</code>
         */
        ByteString getIdBytes();

        /**
         * <code>SpeechString type = 2;</code>
         */
        boolean hasType();

        /**
         * <code>SpeechString type = 2;</code>
         */
        SpeechString getType();

        /**
         * <code>SpeechString value = 3;</code>
         */
        boolean hasValue();

        /**
         * <code>SpeechString value = 3;</code>
         */
        SpeechString getValue();

        @Override
        boolean isInitialized();
    }

    /**
     * One entry: an id string plus two optional SpeechString fields. An empty id and an unset id
     * are the same thing here, while type and value track presence through null.
     */
    public static final class Decision extends
            GeneratedMessageLite<Decision, Decision.Builder> implements
            DecisionOrBuilder {
        private int memoizedSerializedSize = -1;
        /**
         * id_ must never be null, because writeTo, getSerializedSize and VISIT call id_.isEmpty()
         * directly.
         */
        private Decision() {
            id_ = "";
        }

        public static final int ID_FIELD_NUMBER = 1;
        private String id_;

        /**
         * <code>string id = 1;</code>
         */
        @Override
        public String getId() {
            return id_;
        }

        /**
         * <code>string id = 1;</code>
         */
        @Override
        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(id_);
        }

        /**
         * <code>string id = 1;</code>
         *
         * @param value The id to set.
         */
        private void setId(
                String value) {
            // Keeps the non-null rule for id_. A null argument throws NullPointerException and
            // leaves the old value in place.
            Objects.requireNonNull(value);

            id_ = value;
        }

        /**
         * <code>string id = 1;</code>
         */
        private void clearId() {

            // Restores the default instance's id, which is the constructor value, so a cleared id
            // is not written out.
            id_ = getDefaultInstance().getId();
        }

        /**
         * <code>string id = 1;</code>
         *
         * @param value The bytes for id to set.
         */
        private void setIdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // The check runs before the assignment, so a failing check leaves id_ untouched.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            id_ = value.toStringUtf8();
        }

        public static final int TYPE_FIELD_NUMBER = 2;
        private SpeechString type_;

        /**
         * <code>SpeechString type = 2;</code>
         */
        @Override
        public boolean hasType() {
            return type_ != null;
        }

        /**
         * <code>SpeechString type = 2;</code>
         */
        @Override
        public SpeechString getType() {
            // An unset field reads as the shared default instance, never null; only hasType sees
            // the difference.
            return type_ == null ? SpeechString.getDefaultInstance() : type_;
        }

        /**
         * <code>SpeechString type = 2;</code>
         */
        private void setType(SpeechString value) {
            Objects.requireNonNull(value);
            type_ = value;

        }

        /**
         * <code>SpeechString type = 2;</code>
         */
        private void setType(
                SpeechString.Builder builderForValue) {
            type_ = builderForValue.build();

        }

        /**
         * <code>SpeechString type = 2;</code>
         */
        private void mergeType(SpeechString value) {
            // A present, non-default value is merged field by field with the argument. An unset or
            // default value is simply replaced, so merging into an empty field builds no copy.
            if (type_ != null &&
                    type_ != SpeechString.getDefaultInstance()) {
                type_ =
                        SpeechString.newBuilder(type_).mergeFrom(value).buildPartial();
            } else {
                type_ = value;
            }

        }

        /**
         * <code>SpeechString type = 2;</code>
         */
        private void clearType() {
            // Clearing sets null, not the default instance, so hasType turns false and writeTo
            // skips field 2.
            type_ = null;

        }

        public static final int VALUE_FIELD_NUMBER = 3;
        private SpeechString value_;

        /**
         * <code>SpeechString value = 3;</code>
         */
        @Override
        public boolean hasValue() {
            return value_ != null;
        }

        /**
         * <code>SpeechString value = 3;</code>
         */
        @Override
        public SpeechString getValue() {
            return value_ == null ? SpeechString.getDefaultInstance() : value_;
        }

        /**
         * <code>SpeechString value = 3;</code>
         */
        private void setValue(SpeechString value) {
            Objects.requireNonNull(value);
            value_ = value;

        }

        /**
         * <code>SpeechString value = 3;</code>
         */
        private void setValue(
                SpeechString.Builder builderForValue) {
            value_ = builderForValue.build();

        }

        /**
         * <code>SpeechString value = 3;</code>
         */
        private void mergeValue(SpeechString value) {
            // Same rule as mergeType: merge into a present non-default value, otherwise replace
            // it.
            if (value_ != null &&
                    value_ != SpeechString.getDefaultInstance()) {
                value_ =
                        SpeechString.newBuilder(value_).mergeFrom(value).buildPartial();
            } else {
                value_ = value;
            }

        }

        /**
         * <code>SpeechString value = 3;</code>
         */
        private void clearValue() {
            // Null makes hasValue false and drops field 3 from the output.
            value_ = null;

        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields are written in number order 1, 2, 3. An empty id is omitted, so it reads back
            // as empty. A set type or value is written even when it equals the default instance.
            if (!id_.isEmpty()) {
                output.writeString(1, getId());
            }
            if (type_ != null) {
                output.writeMessage(2, getType());
            }
            if (value_ != null) {
                output.writeMessage(3, getValue());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed; any other value is returned without recounting. Each
            // condition below must match writeTo exactly, or the cached size will disagree with
            // the bytes written.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!id_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getId());
            }
            if (type_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getType());
            }
            if (value_ != null) {
                size += CodedOutputStream.computeMessageSize(3, getValue());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static Decision parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Decision parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Decision parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Decision parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Decision parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Decision parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Decision parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Decision parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Decision parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Decision parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Decision prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Decision();
                }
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
                    Object[] objects = new Object[] {"id_", "type_", "value_"};
                    String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\t\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking. The volatile field lets threads skip the lock once
                    // it is set, and the second null test inside the lock stops two threads from
                    // each building a parser.
                    if (PARSER == null) {
                        synchronized (Decision.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }

        }

        private static final Decision DEFAULT_INSTANCE;

        static {
            // Built once at class load and made immutable. newBuilder and every parseFrom overload
            // start from this instance.
            DEFAULT_INSTANCE = new Decision();
            GeneratedMessageLite.registerDefaultInstance(Decision.class, DEFAULT_INSTANCE);
        }

        public static Decision getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Decision> PARSER;

        public static Parser<Decision> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Every mutator calls copyOnWrite before touching instance; getters read instance
         * directly.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Decision, Builder> implements
                DecisionOrBuilder {
            // Construct using com.tellerix.protos.viv.ExecutionDecisions.Decision.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string id = 1;</code>
             */
            @Override
            public String getId() {
                return instance.getId();
            }

            /**
             * <code>string id = 1;</code>
             */
            @Override
            public ByteString getIdBytes() {
                return instance.getIdBytes();
            }

            /**
             * <code>string id = 1;</code>
             *
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(
                    String value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            /**
             * <code>string id = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            /**
             * <code>string id = 1;</code>
             *
             * @param value The bytes for id to set.
             * @return This builder for chaining.
             */
            public Builder setIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            /**
             * <code>SpeechString type = 2;</code>
             */
            @Override
            public boolean hasType() {
                return instance.hasType();
            }

            /**
             * <code>SpeechString type = 2;</code>
             */
            @Override
            public SpeechString getType() {
                return instance.getType();
            }

            /**
             * <code>SpeechString type = 2;</code>
             */
            public Builder setType(SpeechString value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            /**
             * <code>SpeechString type = 2;</code>
             */
            public Builder setType(
                    SpeechString.Builder builderForValue) {
                copyOnWrite();
                instance.setType(builderForValue);
                return this;
            }

            /**
             * <code>SpeechString type = 2;</code>
             */
            public Builder mergeType(SpeechString value) {
                copyOnWrite();
                instance.mergeType(value);
                return this;
            }

            /**
             * <code>SpeechString type = 2;</code>
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <code>SpeechString value = 3;</code>
             */
            @Override
            public boolean hasValue() {
                return instance.hasValue();
            }

            /**
             * <code>SpeechString value = 3;</code>
             */
            @Override
            public SpeechString getValue() {
                return instance.getValue();
            }

            /**
             * <code>SpeechString value = 3;</code>
             */
            public Builder setValue(SpeechString value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }

            /**
             * <code>SpeechString value = 3;</code>
             */
            public Builder setValue(
                    SpeechString.Builder builderForValue) {
                copyOnWrite();
                instance.setValue(builderForValue);
                return this;
            }

            /**
             * <code>SpeechString value = 3;</code>
             */
            public Builder mergeValue(SpeechString value) {
                copyOnWrite();
                instance.mergeValue(value);
                return this;
            }

            /**
             * <code>SpeechString value = 3;</code>
             */
            public Builder clearValue() {
                copyOnWrite();
                instance.clearValue();
                return this;
            }

        }

    }

    public static final int DECISIONS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Decision> decisions_;

    /**
     * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
     */
    @Override
    public List<Decision> getDecisionsList() {
        // Returns the field itself, not a copy. The Builder's getter wraps it in an unmodifiable
        // view.
        return decisions_;
    }

    /**
     * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
     */
    public List<?
            extends DecisionOrBuilder> getDecisionsOrBuilderList() {
        return decisions_;
    }

    /**
     * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
     */
    @Override
    public int getDecisionsCount() {
        return decisions_.size();
    }

    /**
     * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
     */
    @Override
    public Decision getDecisions(int index) {
        return decisions_.get(index);
    }

    /**
     * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
     */
    public DecisionOrBuilder getDecisionsOrBuilder(
            int index) {
        return decisions_.get(index);
    }

    /**
     * A list for which t1() is false is swapped for the result of mutableCopy before any edit.
     * Every private mutator below calls this first, and MERGE_FROM_STREAM repeats the same test
     * inline.
     */
    private void ensureDecisionsIsMutable() {
        if (!decisions_.isModifiable()) {
            decisions_ = GeneratedMessageLite.mutableCopy(decisions_);
        }
    }

    /**
     * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
     */
    private void setDecisions(
            int index, Decision value) {
        // Null elements are rejected before the list is made mutable, so a failed call leaves
        // decisions_ as it was.
        Objects.requireNonNull(value);
        ensureDecisionsIsMutable();
        // Index rules are those of List. set and remove need 0 to size-1, while add at an index
        // also accepts size, which appends.
        decisions_.set(index, value);
    }

    /**
     * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
     */
    private void setDecisions(
            int index,
            Decision.Builder builderForValue) {
        ensureDecisionsIsMutable();
        decisions_.set(index, builderForValue.build());
    }

    /**
     * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
     */
    private void addDecisions(Decision value) {
        Objects.requireNonNull(value);
        ensureDecisionsIsMutable();
        decisions_.add(value);
    }

    /**
     * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
     */
    private void addDecisions(
            int index, Decision value) {
        Objects.requireNonNull(value);
        ensureDecisionsIsMutable();
        decisions_.add(index, value);
    }

    /**
     * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
     */
    private void addDecisions(
            Decision.Builder builderForValue) {
        ensureDecisionsIsMutable();
        decisions_.add(builderForValue.build());
    }

    /**
     * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
     */
    private void addDecisions(
            int index,
            Decision.Builder builderForValue) {
        ensureDecisionsIsMutable();
        decisions_.add(index, builderForValue.build());
    }

    /**
     * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
     */
    private void addAllDecisions(
            Iterable<? extends Decision> values) {
        ensureDecisionsIsMutable();
        // Appends in iteration order after the existing entries, with no check for duplicates.
        AbstractMessageLite.addAll(
                values, decisions_);
    }

    /**
     * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
     */
    private void clearDecisions() {
        // Replaces the list instead of emptying it, so the old list object is not modified.
        decisions_ = emptyProtobufList();
    }

    /**
     * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
     */
    private void removeDecisions(
            int index) {
        ensureDecisionsIsMutable();
        decisions_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each entry is written as its own field 1 record, in list order. Parsing appends in the
        // same order, so order and duplicates survive a round trip. An empty list writes nothing.
        for (int i = 0; i < decisions_.size(); i++) {
            output.writeMessage(1, decisions_.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Same -1 convention as in Decision. The loop must stay in step with writeTo.
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < decisions_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, decisions_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static ExecutionDecisions parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ExecutionDecisions parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ExecutionDecisions parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ExecutionDecisions parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ExecutionDecisions parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ExecutionDecisions parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ExecutionDecisions parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ExecutionDecisions parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ExecutionDecisions parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ExecutionDecisions parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ExecutionDecisions prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ExecutionDecisions();
            }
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
                Object[] objects = new Object[] {"decisions_", Decision.class};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Same double-checked locking as Decision's parser.
                if (PARSER == null) {
                    synchronized (ExecutionDecisions.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }

    }

    private static final ExecutionDecisions DEFAULT_INSTANCE;

    static {
        // Shared instance with an empty list, made immutable once at class load. Builders and
        // parsers start from it.
        DEFAULT_INSTANCE = new ExecutionDecisions();
        GeneratedMessageLite.registerDefaultInstance(ExecutionDecisions.class, DEFAULT_INSTANCE);
    }

    public static ExecutionDecisions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ExecutionDecisions> PARSER;

    public static Parser<ExecutionDecisions> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ExecutionDecisions, Builder> implements
            ExecutionDecisionsOrBuilder {
        // Construct using com.tellerix.protos.viv.ExecutionDecisions.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
         */
        @Override
        public List<Decision> getDecisionsList() {
            // The unmodifiable wrapper stops callers from editing the list without copyOnWrite;
            // changes must go through the Builder methods.
            return Collections.unmodifiableList(
                    instance.getDecisionsList());
        }

        /**
         * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
         */
        @Override
        public int getDecisionsCount() {
            return instance.getDecisionsCount();
        }

        /**
         * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
         */
        @Override
        public Decision getDecisions(int index) {
            return instance.getDecisions(index);
        }

        /**
         * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
         */
        public Builder setDecisions(
                int index, Decision value) {
            copyOnWrite();
            instance.setDecisions(index, value);
            return this;
        }

        /**
         * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
         */
        public Builder setDecisions(
                int index,
                Decision.Builder builderForValue) {
            copyOnWrite();
            instance.setDecisions(
                    index,
                    builderForValue);
            return this;
        }

        /**
         * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
         */
        public Builder addDecisions(Decision value) {
            copyOnWrite();
            instance.addDecisions(value);
            return this;
        }

        /**
         * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
         */
        public Builder addDecisions(
                int index, Decision value) {
            copyOnWrite();
            instance.addDecisions(index, value);
            return this;
        }

        /**
         * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
         */
        public Builder addDecisions(
                Decision.Builder builderForValue) {
            copyOnWrite();
            instance.addDecisions(builderForValue);
            return this;
        }

        /**
         * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
         */
        public Builder addDecisions(
                int index,
                Decision.Builder builderForValue) {
            copyOnWrite();
            instance.addDecisions(
                    index,
                    builderForValue);
            return this;
        }

        /**
         * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
         */
        public Builder addAllDecisions(
                Iterable<? extends Decision> values) {
            copyOnWrite();
            instance.addAllDecisions(values);
            return this;
        }

        /**
         * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
         */
        public Builder clearDecisions() {
            copyOnWrite();
            instance.clearDecisions();
            return this;
        }

        /**
         * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
         */
        public Builder removeDecisions(
                int index) {
            copyOnWrite();
            instance.removeDecisions(index);
            return this;
        }

    }
}
