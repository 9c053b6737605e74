package com.tellerix.protos.viv;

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
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

/**
 * Message holding an ordered list of Segment entries under field 1. Instances change only through
 * Builder, because every mutator below is private.
 */
public final class NlHighlighting extends GeneratedMessageLite<NlHighlighting, NlHighlighting.Builder> implements NlHighlightingOrBuilder {
    private int memoizedSerializedSize = -1;
    private static final NlHighlighting DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked locking in GET_PARSER publishes a fully built parser to other
     * threads.
     */
    private static volatile Parser<NlHighlighting> PARSER;
    public static final int SEGMENTS_FIELD_NUMBER = 1;
    /**
     * Never null. Every path reassigns it to an empty or copied list, never to null.
     */
    private Internal.ProtobufList<Segment> segments_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<NlHighlighting, Builder> implements NlHighlightingOrBuilder {
        public Builder addAllSegments(Iterable<? extends Segment> values) {
            // Each Builder mutator calls copyOnWrite before touching instance, so a message
            // already handed out is not changed under its holder.
            copyOnWrite();
            this.instance.addAllSegments(values);
            return this;
        }

        public Builder addSegments(Segment value) {
            copyOnWrite();
            this.instance.addSegments(value);
            return this;
        }

        public Builder addSegments(int index, Segment value) {
            copyOnWrite();
            this.instance.addSegments(index, value);
            return this;
        }

        public Builder addSegments(Segment.Builder builderForValue) {
            copyOnWrite();
            this.instance.addSegments(builderForValue);
            return this;
        }

        public Builder addSegments(int index, Segment.Builder builderForValue) {
            copyOnWrite();
            this.instance.addSegments(index, builderForValue);
            return this;
        }

        public Builder clearSegments() {
            copyOnWrite();
            this.instance.clearSegments();
            return this;
        }

        @Override
        public List<Segment> getSegmentsList() {
            // Wrapped read-only so the list cannot be changed past copyOnWrite. The message's own
            // getter returns the backing list unwrapped.
            return Collections.unmodifiableList(this.instance.getSegmentsList());
        }

        @Override
        public int getSegmentsCount() {
            return this.instance.getSegmentsCount();
        }

        @Override
        public Segment getSegments(int i) {
            return this.instance.getSegments(i);
        }

        public Builder removeSegments(int index) {
            copyOnWrite();
            this.instance.removeSegments(index);
            return this;
        }

        public Builder setSegments(int index, Segment value) {
            copyOnWrite();
            this.instance.setSegments(index, value);
            return this;
        }

        public Builder setSegments(int index, Segment.Builder builderForValue) {
            copyOnWrite();
            this.instance.setSegments(index, builderForValue);
            return this;
        }

        private Builder() {
            super(NlHighlighting.DEFAULT_INSTANCE);
        }
    }

    /**
     * One text run plus a flag saying whether it is highlighted.
     */
    public static final class Segment extends GeneratedMessageLite<Segment, Segment.Builder> implements SegmentOrBuilder {
        private int memoizedSerializedSize = -1;
        private static final Segment DEFAULT_INSTANCE;
        public static final int HIGHLIGHT_FIELD_NUMBER = 2;
        private static volatile Parser<Segment> PARSER;
        public static final int TEXT_FIELD_NUMBER = 1;
        /**
         * Scalar fields carry no presence bit, so false and unset look the same on the wire.
         */
        private boolean highlight_;
        /**
         * Starts empty and never becomes null, because both setters reject null.
         */
        private String text_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<Segment, Builder> implements SegmentOrBuilder {
            @Override
            public String getText() {
                return this.instance.getText();
            }

            @Override
            public ByteString getTextBytes() {
                return this.instance.getTextBytes();
            }

            public Builder setText(String value) {
                copyOnWrite();
                this.instance.setText(value);
                return this;
            }

            public Builder setTextBytes(ByteString value) {
                copyOnWrite();
                this.instance.setTextBytes(value);
                return this;
            }

            public Builder clearText() {
                copyOnWrite();
                this.instance.clearText();
                return this;
            }

            @Override
            public boolean getHighlight() {
                return this.instance.getHighlight();
            }

            public Builder setHighlight(boolean value) {
                copyOnWrite();
                this.instance.setHighlight(value);
                return this;
            }

            public Builder clearHighlight() {
                copyOnWrite();
                this.instance.clearHighlight();
                return this;
            }

            private Builder() {
                super(Segment.DEFAULT_INSTANCE);
            }
        }

        private Segment() {
        }

        @Override
        public String getText() {
            return this.text_;
        }

        @Override
        public ByteString getTextBytes() {
            return ByteString.copyFromUtf8(this.text_);
        }

        private void setText(String value) {
            Objects.requireNonNull(value);
            this.text_ = value;
        }

        private void setTextBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Validated before the assignment, so a rejected value leaves text_ as it was.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.text_ = value.toStringUtf8();
        }

        private void clearText() {
            this.text_ = getDefaultInstance().getText();
        }

        @Override
        public boolean getHighlight() {
            return this.highlight_;
        }

        private void setHighlight(boolean value) {
            this.highlight_ = value;
        }

        private void clearHighlight() {
            this.highlight_ = false;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Defaults are skipped: empty text and false highlight write nothing.
            // getSerializedSize must apply the same tests in the same field order, or the reported
            // size will not match the bytes written.
            if (!this.text_.isEmpty()) {
                output.writeString(1, getText());
            }
            boolean highlight = this.highlight_;
            if (highlight) {
                output.writeBool(2, highlight);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. The cache is safe only because the fields cannot change
            // on a built message.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!this.text_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getText());
            }
            boolean highlight = this.highlight_;
            if (highlight) {
                size += CodedOutputStream.computeBoolSize(2, highlight);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static Segment parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Segment parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Segment prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Segment();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                // Segment has only a string and a boolean, so unlike NlHighlighting it has no list
                // to act on here.
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"text_", "highlight_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking. The inner re-test stops two threads that both saw
                    // null from each creating a parser.
                    if (PARSER == null) {
                        synchronized (Segment.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static Segment parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Segment parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Segment parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Segment parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Segment parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Segment parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Segment parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Segment parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Segment getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Segment> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // DEFAULT_INSTANCE is assigned before makeImmutable runs, and the Builder constructor
            // and every parseFrom rely on it being set.
            Segment defaultInstance = new Segment();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Segment.class, defaultInstance);
        }
    }

    public interface SegmentOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        boolean getHighlight();

        String getText();

        ByteString getTextBytes();

        @Override
        boolean isInitialized();
    }

    private NlHighlighting() {
    }

    @Override
    public List<Segment> getSegmentsList() {
        // Returns the backing list itself. Builder wraps it; callers reaching the message directly
        // get no wrapper.
        return this.segments_;
    }

    public List<? extends SegmentOrBuilder> getSegmentsOrBuilderList() {
        return this.segments_;
    }

    @Override
    public int getSegmentsCount() {
        return this.segments_.size();
    }

    @Override
    public Segment getSegments(int index) {
        return this.segments_.get(index);
    }

    public SegmentOrBuilder getSegmentsOrBuilder(int index) {
        return (SegmentOrBuilder) this.segments_.get(index);
    }

    /**
     * A copy is taken whenever t1() reports false, so a list shared with another message is not
     * modified in place.
     */
    private void ensureSegmentsIsMutable() {
        if (!this.segments_.isModifiable()) {
            this.segments_ = GeneratedMessageLite.mutableCopy(this.segments_);
        }
    }

    private void setSegments(int index, Segment value) {
        Objects.requireNonNull(value);
        ensureSegmentsIsMutable();
        this.segments_.set(index, value);
    }

    /**
     * No explicit null check. A null builder fails at the build() call with NullPointerException
     * before the list is touched.
     */
    private void setSegments(int index, Segment.Builder builderForValue) {
        ensureSegmentsIsMutable();
        this.segments_.set(index, builderForValue.build());
    }

    private void addSegments(Segment value) {
        Objects.requireNonNull(value);
        ensureSegmentsIsMutable();
        this.segments_.add(value);
    }

    private void addSegments(int index, Segment value) {
        Objects.requireNonNull(value);
        ensureSegmentsIsMutable();
        this.segments_.add(index, value);
    }

    private void addSegments(Segment.Builder builderForValue) {
        ensureSegmentsIsMutable();
        this.segments_.add(builderForValue.build());
    }

    private void addSegments(int index, Segment.Builder builderForValue) {
        ensureSegmentsIsMutable();
        this.segments_.add(index, builderForValue.build());
    }

    private void addAllSegments(Iterable<? extends Segment> values) {
        ensureSegmentsIsMutable();
        AbstractMessageLite.addAll(values, this.segments_);
    }

    /**
     * Replaces the list instead of emptying it, so no copy is needed and a list shared elsewhere
     * is left alone.
     */
    private void clearSegments() {
        this.segments_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeSegments(int index) {
        ensureSegmentsIsMutable();
        this.segments_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Each segment is written as its own field 1 entry in list order. A reader that appends
        // per entry gets the same order back.
        for (int i = 0; i < this.segments_.size(); i++) {
            output.writeMessage(1, this.segments_.get(i));
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // Same memoization as Segment. -1 means the size has not been computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.segments_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, this.segments_.get(i));
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static NlHighlighting parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NlHighlighting parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(NlHighlighting prototype) {
        // Starts from the default instance and merges the prototype in, so later Builder edits do
        // not affect the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NlHighlighting();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"segments_", Segment.class};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (NlHighlighting.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static NlHighlighting parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NlHighlighting parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NlHighlighting parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NlHighlighting parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NlHighlighting parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NlHighlighting parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NlHighlighting parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NlHighlighting parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<NlHighlighting> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static NlHighlighting getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        NlHighlighting nlHighlighting = new NlHighlighting();
        DEFAULT_INSTANCE = nlHighlighting;
        GeneratedMessageLite.registerDefaultInstance(NlHighlighting.class, nlHighlighting);
    }
}
