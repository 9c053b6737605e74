package com.tellerix.protos.asr2;

import d.c.g.l_2;
import d.c.g.o;
import d.c.g.q;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code com.tellerix.protos.asr2.Asr2Request}
 */
public final class Asr2Request extends
        d.c.g.o<Asr2Request, Asr2Request.Builder> implements
        Asr2RequestOrBuilder {
    /**
     * Instances come only from DEFAULT_INSTANCE and NEW_MUTABLE_INSTANCE. Changes go through
     * Builder, since the message's own setters are private.
     */
    private Asr2Request() {
    }

    /**
     * Constants are declared out of numeric order (VOCABDATAEVENT is 4 but comes before
     * ABORTSESSIONEVENT at 3), so ordinal() does not match the field number. Use getNumber() and
     * forNumber() for anything that must match the wire.
     */
    public enum TypeCase
            implements q.c_2 {
        INITEVENT(1),
        AUDIODATAEVENT(2),
        VOCABDATAEVENT(4),
        ABORTSESSIONEVENT(3),
        TYPE_NOT_SET(0);
        private final int value;

        private TypeCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static TypeCase valueOf(int value) {
            // Gives the same result as forNumber, including null for unknown numbers.
            return forNumber(value);
        }

        public int getNumber() {
            return this.value;
        }

        /**
         * Looks up by field number, not declaration order. Any number other than 0 to 4 gives null
         * rather than throwing.
         */
        public static TypeCase forNumber(int value) {
            if (value == 0) return TYPE_NOT_SET;
            if (value == 1) return INITEVENT;
            if (value == 2) return AUDIODATAEVENT;
            if (value == 3) return ABORTSESSIONEVENT;
            if (value == 4) return VOCABDATAEVENT;
            return null;
        }
    }

    // Field number of the set oneof member (0 when none is set) and its value.
    private int typeCase_ = 0;
    /**
     * Holds the Init, AudioData, AbortSession or VocabData that matches typeCase_. Readers cast it
     * only after checking typeCase_.
     */
    private Object type_;

    public TypeCase getTypeCase() {
        return TypeCase.forNumber(typeCase_);
    }

    private void clearType() {
        typeCase_ = 0;
        type_ = null;
    }

    public static final int INITEVENT_FIELD_NUMBER = 1;

    /**
     * Never returns null. When another member or none is set, the default Init is returned
     * instead.
     */
    public Init getInitEvent() {
        if (typeCase_ == 1) {
            return (Init) type_;
        }
        return Init.getDefaultInstance();
    }

    /**
     * Setting any member overwrites type_, which discards whichever member was set before.
     */
    private void setInitEvent(Init value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 1;
    }

    /**
     * A null builder fails on build() with a NullPointerException before any state changes.
     */
    private void setInitEvent(
            Init.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 1;
    }

    /**
     * Merges field by field only when this member is already set and is not the shared default
     * instance, compared by identity. Otherwise value replaces whatever member was held before.
     */
    private void mergeInitEvent(Init value) {
        if (typeCase_ == 1 &&
                type_ != Init.getDefaultInstance()) {
            type_ = Init.newBuilder((Init) type_)
                    .mergeFrom(value).buildPartial_2();
        } else {
            type_ = value;
        }
        typeCase_ = 1;
    }

    /**
     * Does nothing when another member is set, so clearing one member never drops a different one.
     */
    private void clearInitEvent() {
        if (typeCase_ == 1) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    public static final int AUDIODATAEVENT_FIELD_NUMBER = 2;

    public AudioData getAudioDataEvent() {
        if (typeCase_ == 2) {
            return (AudioData) type_;
        }
        return AudioData.getDefaultInstance();
    }

    private void setAudioDataEvent(AudioData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 2;
    }

    private void setAudioDataEvent(
            AudioData.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 2;
    }

    private void mergeAudioDataEvent(AudioData value) {
        if (typeCase_ == 2 &&
                type_ != AudioData.getDefaultInstance()) {
            type_ = AudioData.newBuilder((AudioData) type_)
                    .mergeFrom(value).buildPartial_2();
        } else {
            type_ = value;
        }
        typeCase_ = 2;
    }

    private void clearAudioDataEvent() {
        if (typeCase_ == 2) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    public static final int ABORTSESSIONEVENT_FIELD_NUMBER = 3;

    public AbortSession getAbortSessionEvent() {
        if (typeCase_ == 3) {
            return (AbortSession) type_;
        }
        return AbortSession.getDefaultInstance();
    }

    private void setAbortSessionEvent(AbortSession value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 3;
    }

    private void setAbortSessionEvent(
            AbortSession.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 3;
    }

    private void mergeAbortSessionEvent(AbortSession value) {
        if (typeCase_ == 3 &&
                type_ != AbortSession.getDefaultInstance()) {
            type_ = AbortSession.newBuilder((AbortSession) type_)
                    .mergeFrom(value).buildPartial_2();
        } else {
            type_ = value;
        }
        typeCase_ = 3;
    }

    private void clearAbortSessionEvent() {
        if (typeCase_ == 3) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    public static final int VOCABDATAEVENT_FIELD_NUMBER = 4;

    public VocabData getVocabDataEvent() {
        if (typeCase_ == 4) {
            return (VocabData) type_;
        }
        return VocabData.getDefaultInstance();
    }

    private void setVocabDataEvent(VocabData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 4;
    }

    private void setVocabDataEvent(
            VocabData.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 4;
    }

    private void mergeVocabDataEvent(VocabData value) {
        if (typeCase_ == 4 &&
                type_ != VocabData.getDefaultInstance()) {
            type_ = VocabData.newBuilder((VocabData) type_)
                    .mergeFrom(value).buildPartial_2();
        } else {
            type_ = value;
        }
        typeCase_ = 4;
    }

    private void clearVocabDataEvent() {
        if (typeCase_ == 4) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is cached, and -1 means it has not been computed yet. The mutators here do not
        // reset the cache, so they must only run before the size is first taken.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // At most one branch adds to the size, since typeCase_ holds a single field number.
        if (typeCase_ == 1) {
            size += d.c.g.h_2.r(1, (Init) type_);
        }
        if (typeCase_ == 2) {
            size += d.c.g.h_2.r(2, (AudioData) type_);
        }
        if (typeCase_ == 3) {
            size += d.c.g.h_2.r(3, (AbortSession) type_);
        }
        if (typeCase_ == 4) {
            size += d.c.g.h_2.r(4, (VocabData) type_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(d.c.g.h_2 output) throws IOException {
        // Writes at most one member. Nothing is written when typeCase_ is 0, which gives an empty
        // encoding.
        if (typeCase_ == 1) {
            output.P(1, (Init) type_);
        }
        if (typeCase_ == 2) {
            output.P(2, (AudioData) type_);
        }
        if (typeCase_ == 3) {
            output.P(3, (AbortSession) type_);
        }
        if (typeCase_ == 4) {
            output.P(4, (VocabData) type_);
        }
    }

    /**
     * All parseFrom overloads start from DEFAULT_INSTANCE and report malformed input as r.
     */
    public static Asr2Request parseFrom(
            d.c.g.f_2 data)
            throws r {
        return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Asr2Request parseFrom(
            d.c.g.f_2 data,
            l_2 extensionRegistry)
            throws r {
        return d.c.g.o.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Asr2Request parseFrom(byte[] data)
            throws r {
        return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Asr2Request parseFrom(
            byte[] data,
            l_2 extensionRegistry)
            throws r {
        return d.c.g.o.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Asr2Request parseFrom(InputStream input)
            throws r {
        return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Asr2Request parseFrom(
            InputStream input,
            l_2 extensionRegistry)
            throws r {
        return d.c.g.o.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a length prefix before the message, so several messages can be read from one stream in
     * turn.
     */
    public static Asr2Request parseDelimitedFrom(InputStream input)
            throws r {
        return d.c.g.o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Asr2Request parseDelimitedFrom(
            InputStream input,
            l_2 extensionRegistry)
            throws r {
        return d.c.g.o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Asr2Request parseFrom(
            d.c.g.g_2 input)
            throws r {
        return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Asr2Request parseFrom(
            d.c.g.g_2 input,
            l_2 extensionRegistry)
            throws r {
        return d.c.g.o.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Each call returns a new builder started from the default instance.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's set member, if any, into a new builder through mergeFrom.
     */
    public static Builder newBuilder(Asr2Request prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.asr2.Asr2Request}
     */
    public static final class Builder extends
            d.c.g.o.b_2<
                    Asr2Request, Builder> implements
            Asr2RequestOrBuilder {
        // Construct using com.tellerix.protos.asr2.Asr2Request.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public TypeCase getTypeCase() {
            return instance.getTypeCase();
        }

        public Builder clearType() {
            // Every Builder mutator calls copyOnWrite() before touching instance.
            copyOnWrite();
            instance.clearType();
            return this;
        }


        public Init getInitEvent() {
            return instance.getInitEvent();
        }

        public Builder setInitEvent(Init value) {
            copyOnWrite();
            instance.setInitEvent(value);
            return this;
        }

        public Builder setInitEvent(
                Init.Builder builderForValue) {
            copyOnWrite();
            instance.setInitEvent(builderForValue);
            return this;
        }

        public Builder mergeInitEvent(Init value) {
            copyOnWrite();
            instance.mergeInitEvent(value);
            return this;
        }

        public Builder clearInitEvent() {
            copyOnWrite();
            instance.clearInitEvent();
            return this;
        }


        public AudioData getAudioDataEvent() {
            return instance.getAudioDataEvent();
        }

        public Builder setAudioDataEvent(AudioData value) {
            copyOnWrite();
            instance.setAudioDataEvent(value);
            return this;
        }

        public Builder setAudioDataEvent(
                AudioData.Builder builderForValue) {
            copyOnWrite();
            instance.setAudioDataEvent(builderForValue);
            return this;
        }

        public Builder mergeAudioDataEvent(AudioData value) {
            copyOnWrite();
            instance.mergeAudioDataEvent(value);
            return this;
        }

        public Builder clearAudioDataEvent() {
            copyOnWrite();
            instance.clearAudioDataEvent();
            return this;
        }


        public AbortSession getAbortSessionEvent() {
            return instance.getAbortSessionEvent();
        }

        public Builder setAbortSessionEvent(AbortSession value) {
            copyOnWrite();
            instance.setAbortSessionEvent(value);
            return this;
        }

        public Builder setAbortSessionEvent(
                AbortSession.Builder builderForValue) {
            copyOnWrite();
            instance.setAbortSessionEvent(builderForValue);
            return this;
        }

        public Builder mergeAbortSessionEvent(AbortSession value) {
            copyOnWrite();
            instance.mergeAbortSessionEvent(value);
            return this;
        }

        public Builder clearAbortSessionEvent() {
            copyOnWrite();
            instance.clearAbortSessionEvent();
            return this;
        }


        public VocabData getVocabDataEvent() {
            return instance.getVocabDataEvent();
        }

        public Builder setVocabDataEvent(VocabData value) {
            copyOnWrite();
            instance.setVocabDataEvent(value);
            return this;
        }

        public Builder setVocabDataEvent(
                VocabData.Builder builderForValue) {
            copyOnWrite();
            instance.setVocabDataEvent(builderForValue);
            return this;
        }

        public Builder mergeVocabDataEvent(VocabData value) {
            copyOnWrite();
            instance.mergeVocabDataEvent(value);
            return this;
        }

        public Builder clearVocabDataEvent() {
            copyOnWrite();
            instance.clearVocabDataEvent();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            d.c.g.o.j_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Gives a new mutable instance with no member set, for builders and parsing to
                // fill.
                return new Asr2Request();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There are no repeated or map fields, so there is nothing to freeze.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                d.c.g.o.k_2 visitor =
                        (d.c.g.o.k_2) arg0;
                Asr2Request other =
                        (Asr2Request) arg1;
                // All four members share type_, so the flag passed to visitor.p says whether this
                // message holds the same member as other.
                switch (other.getTypeCase()) {
                    case INITEVENT:
                        type_ = visitor.p(
                                typeCase_ == 1,
                                type_,
                                other.type_);
                        break;
                    case AUDIODATAEVENT:
                        type_ = visitor.p(
                                typeCase_ == 2,
                                type_,
                                other.type_);
                        break;
                    case VOCABDATAEVENT:
                        type_ = visitor.p(
                                typeCase_ == 4,
                                type_,
                                other.type_);
                        break;
                    case ABORTSESSIONEVENT:
                        type_ = visitor.p(
                                typeCase_ == 3,
                                type_,
                                other.type_);
                        break;
                    case TYPE_NOT_SET:
                        visitor.d(
                                typeCase_ != 0);
                        break;
                }
                // Only for visitor o.i_2.a does typeCase_ follow other's case, and only when other
                // has a member set. When other has none, this side keeps its own case.
                if (visitor == o.i_2.a) {
                    int otherTypeCase = other.typeCase_;
                    if (otherTypeCase != 0) {
                        typeCase_ = otherTypeCase;
                    }
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                d.c.g.g_2 input =
                        (d.c.g.g_2) arg0;
                l_2 extensionRegistry =
                        (l_2) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.B();
                        // Each tag is the field number shifted left by three, OR'ed with wire type
                        // 2 for length-delimited messages: field 1 gives 10, field 2 gives 18,
                        // field 3 gives 26 and field 4 gives 34. The default label is listed first
                        // but only catches tags that none of the cases match.
                        switch (tag) {
                            // Tag 0 marks the end of input.
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unrecognised tags are handed to input.H, and a false result
                                // stops the loop.
                                if (!input.H(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                Init.Builder subBuilder = null;
                                // A repeated occurrence of the same member is merged into the
                                // value already held. A different member simply replaces type_, so
                                // the last member seen on the wire decides the case.
                                if (typeCase_ == 1) {
                                    subBuilder = (Init.Builder) ((Init) type_).toBuilder();
                                }
                                type_ =
                                        input.r(Init.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Init) type_);
                                    type_ = subBuilder.buildPartial_2();
                                }
                                typeCase_ = 1;
                                break;
                            }
                            case 18: {
                                AudioData.Builder subBuilder = null;
                                if (typeCase_ == 2) {
                                    subBuilder = (AudioData.Builder) ((AudioData) type_).toBuilder();
                                }
                                type_ =
                                        input.r(AudioData.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((AudioData) type_);
                                    type_ = subBuilder.buildPartial_2();
                                }
                                typeCase_ = 2;
                                break;
                            }
                            case 26: {
                                AbortSession.Builder subBuilder = null;
                                if (typeCase_ == 3) {
                                    subBuilder = (AbortSession.Builder) ((AbortSession) type_).toBuilder();
                                }
                                type_ =
                                        input.r(AbortSession.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((AbortSession) type_);
                                    type_ = subBuilder.buildPartial_2();
                                }
                                typeCase_ = 3;
                                break;
                            }
                            case 34: {
                                VocabData.Builder subBuilder = null;
                                if (typeCase_ == 4) {
                                    subBuilder = (VocabData.Builder) ((VocabData) type_).toBuilder();
                                }
                                type_ =
                                        input.r(VocabData.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((VocabData) type_);
                                    type_ = subBuilder.buildPartial_2();
                                }
                                typeCase_ = 4;
                                break;
                            }
                        }
                    }
                } catch (r e) {
                    // dynamicMethod declares no checked exceptions, so parse failures leave as
                    // RuntimeException. An IOException is first wrapped in a new r, so the cause
                    // is always an r.
                    throw new RuntimeException(e.h(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new r(
                                    e.getMessage()).h(this));
                }
            }
            // MERGE_FROM_STREAM has no return of its own. After its loop it falls through to here
            // and returns DEFAULT_INSTANCE, which the "fallthrough" suppression covers.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // This is double-checked locking. PARSER is volatile, so the instance built inside
                // the lock is visible to threads that skip the lock, and it is created at most
                // once.
                if (PARSER == null) {
                    synchronized (Asr2Request.class) {
                        if (PARSER == null) {
                            PARSER = new d.c.g.o.c_2<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * This shared instance has no member set. Getters, parseFrom and newBuilder all start from it.
     */
    private static final Asr2Request DEFAULT_INSTANCE = new Asr2Request();

    static {
        // It is frozen before any other code can obtain it through getDefaultInstance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Asr2Request getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile z<Asr2Request> PARSER;

    public static z<Asr2Request> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
