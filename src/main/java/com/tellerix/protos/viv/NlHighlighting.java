package com.tellerix.protos.viv;

import d.c.g.l_2;
import d.c.g.o;
import d.c.g.q;
import d.c.g.r;
import d.c.g.w;
import d.c.g.x;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Message holding an ordered list of Segment entries under field 1. Instances change only through
 * Builder, because every mutator below is private.
 */
public final class NlHighlighting extends o<NlHighlighting, NlHighlighting.Builder> implements NlHighlightingOrBuilder {
    private static final NlHighlighting DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked locking in GET_PARSER publishes a fully built parser to other
     * threads.
     */
    private static volatile z<NlHighlighting> PARSER;
    public static final int SEGMENTS_FIELD_NUMBER = 1;
    /**
     * Never null. Every path reassigns it to an empty or copied list, never to null.
     */
    private q.i_2<Segment> segments_ = o.emptyProtobufList();

    public static final class Builder extends o.b_2<NlHighlighting, Builder> implements NlHighlightingOrBuilder {
        public Builder addAllSegments(Iterable<? extends Segment> values) {
            // Each Builder mutator calls copyOnWrite before touching instance, so a message
            // already handed out is not changed under its holder.
            copyOnWrite();
            ((NlHighlighting) this.instance).addAllSegments(values);
            return this;
        }

        public Builder addSegments(Segment value) {
            copyOnWrite();
            ((NlHighlighting) this.instance).addSegments(value);
            return this;
        }

        public Builder addSegments(int index, Segment value) {
            copyOnWrite();
            ((NlHighlighting) this.instance).addSegments(index, value);
            return this;
        }

        public Builder addSegments(Segment.Builder builderForValue) {
            copyOnWrite();
            ((NlHighlighting) this.instance).addSegments(builderForValue);
            return this;
        }

        public Builder addSegments(int index, Segment.Builder builderForValue) {
            copyOnWrite();
            ((NlHighlighting) this.instance).addSegments(index, builderForValue);
            return this;
        }

        public Builder clearSegments() {
            copyOnWrite();
            ((NlHighlighting) this.instance).clearSegments();
            return this;
        }

        @Override
        public List<Segment> getSegmentsList() {
            // Wrapped read-only so the list cannot be changed past copyOnWrite. The message's own
            // getter returns the backing list unwrapped.
            return Collections.unmodifiableList(((NlHighlighting) this.instance).getSegmentsList());
        }

        @Override
        public int getSegmentsCount() {
            return ((NlHighlighting) this.instance).getSegmentsCount();
        }

        @Override
        public Segment getSegments(int i) {
            return ((NlHighlighting) this.instance).getSegments(i);
        }

        public Builder removeSegments(int index) {
            copyOnWrite();
            ((NlHighlighting) this.instance).removeSegments(index);
            return this;
        }

        public Builder setSegments(int index, Segment value) {
            copyOnWrite();
            ((NlHighlighting) this.instance).setSegments(index, value);
            return this;
        }

        public Builder setSegments(int index, Segment.Builder builderForValue) {
            copyOnWrite();
            ((NlHighlighting) this.instance).setSegments(index, builderForValue);
            return this;
        }

        private Builder() {
            super(NlHighlighting.DEFAULT_INSTANCE);
        }
    }

    /**
     * One text run plus a flag saying whether it is highlighted.
     */
    public static final class Segment extends o<Segment, Segment.Builder> implements SegmentOrBuilder {
        private static final Segment DEFAULT_INSTANCE;
        public static final int HIGHLIGHT_FIELD_NUMBER = 2;
        private static volatile z<Segment> PARSER;
        public static final int TEXT_FIELD_NUMBER = 1;
        /**
         * Scalar fields carry no presence bit, so false and unset look the same on the wire.
         */
        private boolean highlight_;
        /**
         * Starts empty and never becomes null, because both setters reject null.
         */
        private String text_ = "";

        public static final class Builder extends b_2<Segment, Builder> implements SegmentOrBuilder {
            @Override
            public String getText() {
                return ((Segment) this.instance).getText();
            }

            @Override
            public d.c.g.f_2 getTextBytes() {
                return ((Segment) this.instance).getTextBytes();
            }

            public Builder setText(String value) {
                copyOnWrite();
                ((Segment) this.instance).setText(value);
                return this;
            }

            public Builder setTextBytes(d.c.g.f_2 value) {
                copyOnWrite();
                ((Segment) this.instance).setTextBytes(value);
                return this;
            }

            public Builder clearText() {
                copyOnWrite();
                ((Segment) this.instance).clearText();
                return this;
            }

            @Override
            public boolean getHighlight() {
                return ((Segment) this.instance).getHighlight();
            }

            public Builder setHighlight(boolean value) {
                copyOnWrite();
                ((Segment) this.instance).setHighlight(value);
                return this;
            }

            public Builder clearHighlight() {
                copyOnWrite();
                ((Segment) this.instance).clearHighlight();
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
        public d.c.g.f_2 getTextBytes() {
            return d.c.g.f_2.q(this.text_);
        }

        private void setText(String value) {
            Objects.requireNonNull(value);
            this.text_ = value;
        }

        private void setTextBytes(d.c.g.f_2 value) {
            Objects.requireNonNull(value);
            // Validated before the assignment, so a rejected value leaves text_ as it was.
            d.c.g.a.checkByteStringIsUtf8(value);
            this.text_ = value.H();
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
        public void writeTo(d.c.g.h_2 output) throws IOException {
            // Defaults are skipped: empty text and false highlight write nothing.
            // getSerializedSize must apply the same tests in the same field order, or the reported
            // size will not match the bytes written.
            if (!this.text_.isEmpty()) {
                output.R(1, getText());
            }
            boolean highlight = this.highlight_;
            if (highlight) {
                output.I(2, highlight);
            }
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
                size += d.c.g.h_2.v(1, getText());
            }
            boolean highlight = this.highlight_;
            if (highlight) {
                size += d.c.g.h_2.e(2, highlight);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public static Segment parseFrom(d.c.g.f_2 data) throws r {
            return (Segment) o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Segment parseDelimitedFrom(InputStream input) throws r {
            return (Segment) o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Segment prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(j_2 method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Segment();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Segment has only a string and a boolean, so unlike NlHighlighting it has no list
                // to act on here.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    k_2 visitor = (k_2) arg0;
                    Segment other = (Segment) arg1;
                    // For text, non-empty stands in as the presence flag on each side.
                    this.text_ = visitor.h(!this.text_.isEmpty(), this.text_, !other.text_.isEmpty(), other.text_);
                    boolean highlight = this.highlight_;
                    boolean otherHighlight = other.highlight_;
                    // The flag is passed as its own presence bit, because a false highlight cannot
                    // be told apart from unset.
                    this.highlight_ = visitor.l(highlight, highlight, otherHighlight, otherHighlight);
                    o.i_2 mergeVisitor = o.i_2.a;
                    return this;
                case MERGE_FROM_STREAM:
                    d.c.g.g_2 input = (d.c.g.g_2) arg0;
                    l_2 extensionRegistry = (l_2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tag 10 is field 1 (text), tag 16 is field 2 (highlight); 0 marks the end
                            int tag = input.B();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                this.text_ = input.A();
                            } else if (tag == 16) {
                                this.highlight_ = input.j();
                            } else if (!input.H(tag)) {
                                done = true;
                            }
                        } catch (r e) {
                            // dynamicMethod declares no checked exceptions, so both failure kinds
                            // leave as RuntimeException.
                            throw new RuntimeException(e.h(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new r(e2.getMessage()).h(this));
                        }
                    }
                    // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both fall through to the final
                    // return of DEFAULT_INSTANCE.
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking. The inner re-test stops two threads that both saw
                    // null from each creating a parser.
                    if (PARSER == null) {
                        synchronized (Segment.class) {
                            if (PARSER == null) {
                                PARSER = new c_2<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static Segment parseFrom(d.c.g.g_2 input) throws r {
            return (Segment) o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Segment parseFrom(d.c.g.g_2 input, l_2 extensionRegistry) throws r {
            return (Segment) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Segment parseFrom(InputStream input) throws r {
            return (Segment) o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Segment parseFrom(InputStream input, l_2 extensionRegistry) throws r {
            return (Segment) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Segment parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
            return (Segment) o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Segment parseFrom(d.c.g.f_2 data, l_2 extensionRegistry) throws r {
            return (Segment) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Segment parseFrom(byte[] data) throws r {
            return (Segment) o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Segment parseFrom(byte[] data, l_2 extensionRegistry) throws r {
            return (Segment) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Segment getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static z<Segment> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // DEFAULT_INSTANCE is assigned before makeImmutable runs, and the Builder constructor
            // and every parseFrom rely on it being set.
            Segment defaultInstance = new Segment();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }
    }

    public interface SegmentOrBuilder extends x {
        @Override
        w getDefaultInstanceForType();

        boolean getHighlight();

        String getText();

        d.c.g.f_2 getTextBytes();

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
        return (Segment) this.segments_.get(index);
    }

    public SegmentOrBuilder getSegmentsOrBuilder(int index) {
        return (SegmentOrBuilder) this.segments_.get(index);
    }

    /**
     * A copy is taken whenever t1() reports false, so a list shared with another message is not
     * modified in place.
     */
    private void ensureSegmentsIsMutable() {
        if (!this.segments_.t1()) {
            this.segments_ = o.mutableCopy(this.segments_);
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
        this.segments_.set(index, (Segment) builderForValue.build());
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
        this.segments_.add((Segment) builderForValue.build());
    }

    private void addSegments(int index, Segment.Builder builderForValue) {
        ensureSegmentsIsMutable();
        this.segments_.add(index, (Segment) builderForValue.build());
    }

    private void addAllSegments(Iterable<? extends Segment> values) {
        ensureSegmentsIsMutable();
        d.c.g.a.addAll(values, this.segments_);
    }

    /**
     * Replaces the list instead of emptying it, so no copy is needed and a list shared elsewhere
     * is left alone.
     */
    private void clearSegments() {
        this.segments_ = o.emptyProtobufList();
    }

    private void removeSegments(int index) {
        ensureSegmentsIsMutable();
        this.segments_.remove(index);
    }

    @Override
    public void writeTo(d.c.g.h_2 output) throws IOException {
        // Each segment is written as its own field 1 entry in list order. A reader that appends
        // per entry gets the same order back.
        for (int i = 0; i < this.segments_.size(); i++) {
            output.P(1, this.segments_.get(i));
        }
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
            size += d.c.g.h_2.r(1, this.segments_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static NlHighlighting parseFrom(d.c.g.f_2 data) throws r {
        return (NlHighlighting) o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NlHighlighting parseDelimitedFrom(InputStream input) throws r {
        return (NlHighlighting) o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(NlHighlighting prototype) {
        // Starts from the default instance and merges the prototype in, so later Builder edits do
        // not affect the prototype.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(j_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NlHighlighting();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the segment list needs this step. Segment's own MAKE_IMMUTABLE does
                // nothing.
                this.segments_.J();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // Merges this list with the other message's list through the visitor, replacing
                // segments_ with the result.
                this.segments_ = ((k_2) arg0).k(this.segments_, ((NlHighlighting) arg1).segments_);
                o.i_2 mergeVisitor = o.i_2.a;
                return this;
            case MERGE_FROM_STREAM:
                d.c.g.g_2 input = (d.c.g.g_2) arg0;
                l_2 extensionRegistry = (l_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 10 is field 1 (segments); 0 marks the end
                        int tag = input.B();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Same copy-before-write rule as ensureSegmentsIsMutable, written
                            // inline.
                            if (!this.segments_.t1()) {
                                this.segments_ = o.mutableCopy(this.segments_);
                            }
                            // Every tag-10 entry appends. Repeated entries accumulate in wire
                            // order; they never replace earlier ones.
                            this.segments_.add(input.r(Segment.parser(), extensionRegistry));
                        } else if (!input.H(tag)) {
                            done = true;
                        }
                    } catch (r e) {
                        throw new RuntimeException(e.h(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new r(e2.getMessage()).h(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (NlHighlighting.class) {
                        if (PARSER == null) {
                            PARSER = new c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static NlHighlighting parseFrom(d.c.g.g_2 input) throws r {
        return (NlHighlighting) o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NlHighlighting parseFrom(d.c.g.g_2 input, l_2 extensionRegistry) throws r {
        return (NlHighlighting) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NlHighlighting parseFrom(InputStream input) throws r {
        return (NlHighlighting) o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NlHighlighting parseFrom(InputStream input, l_2 extensionRegistry) throws r {
        return (NlHighlighting) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NlHighlighting parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
        return (NlHighlighting) o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NlHighlighting parseFrom(d.c.g.f_2 data, l_2 extensionRegistry) throws r {
        return (NlHighlighting) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NlHighlighting parseFrom(byte[] data) throws r {
        return (NlHighlighting) o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NlHighlighting parseFrom(byte[] data, l_2 extensionRegistry) throws r {
        return (NlHighlighting) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static z<NlHighlighting> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static NlHighlighting getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        NlHighlighting nlHighlighting = new NlHighlighting();
        DEFAULT_INSTANCE = nlHighlighting;
        nlHighlighting.makeImmutable();
    }
}
