package com.tellerix.protos.viv;

import d.c.g.l_2;
import d.c.g.o;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Message with four optional fields: focusStart (1), focusSize (2), reusePage (3) and json (4).
 * Zero, false and empty values are left out of the serialized form.
 */
public final class HefFocus extends o<HefFocus, HefFocus.Builder> implements HefFocusOrBuilder {
    public static final int FOCUSSIZE_FIELD_NUMBER = 2;
    public static final int FOCUSSTART_FIELD_NUMBER = 1;
    public static final int JSON_FIELD_NUMBER = 4;
    public static final int REUSEPAGE_FIELD_NUMBER = 3;
    private static final HefFocus DEFAULT_INSTANCE;
    private static volatile z<HefFocus> PARSER;
    private int focusSize_;
    private int focusStart_;
    private String json_ = "";
    private boolean reusePage_;

    /**
     * Every mutator calls copyOnWrite before changing the instance. New setters must keep that
     * order.
     */
    public static final class Builder extends b_2<HefFocus, Builder> implements HefFocusOrBuilder {
        @Override
        public int getFocusStart() {
            return ((HefFocus) this.instance).getFocusStart();
        }

        public Builder setFocusStart(int value) {
            copyOnWrite();
            ((HefFocus) this.instance).setFocusStart(value);
            return this;
        }

        public Builder clearFocusStart() {
            copyOnWrite();
            ((HefFocus) this.instance).clearFocusStart();
            return this;
        }

        @Override
        public int getFocusSize() {
            return ((HefFocus) this.instance).getFocusSize();
        }

        public Builder setFocusSize(int value) {
            copyOnWrite();
            ((HefFocus) this.instance).setFocusSize(value);
            return this;
        }

        public Builder clearFocusSize() {
            copyOnWrite();
            ((HefFocus) this.instance).clearFocusSize();
            return this;
        }

        @Override
        public boolean getReusePage() {
            return ((HefFocus) this.instance).getReusePage();
        }

        public Builder setReusePage(boolean value) {
            copyOnWrite();
            ((HefFocus) this.instance).setReusePage(value);
            return this;
        }

        public Builder clearReusePage() {
            copyOnWrite();
            ((HefFocus) this.instance).clearReusePage();
            return this;
        }

        @Override
        public String getJson() {
            return ((HefFocus) this.instance).getJson();
        }

        @Override
        public d.c.g.f_2 getJsonBytes() {
            return ((HefFocus) this.instance).getJsonBytes();
        }

        public Builder setJson(String value) {
            copyOnWrite();
            ((HefFocus) this.instance).setJson(value);
            return this;
        }

        public Builder clearJson() {
            copyOnWrite();
            ((HefFocus) this.instance).clearJson();
            return this;
        }

        public Builder setJsonBytes(d.c.g.f_2 value) {
            copyOnWrite();
            ((HefFocus) this.instance).setJsonBytes(value);
            return this;
        }

        /**
         * Builders always begin from the shared default instance.
         */
        private Builder() {
            super(HefFocus.DEFAULT_INSTANCE);
        }
    }

    private HefFocus() {}

    private void clearFocusSize() {
        this.focusSize_ = 0;
    }

    private void clearFocusStart() {
        this.focusStart_ = 0;
    }

    private void clearJson() {
        this.json_ = getDefaultInstance().getJson();
    }

    private void clearReusePage() {
        this.reusePage_ = false;
    }

    private void setFocusSize(int value) {
        this.focusSize_ = value;
    }

    private void setFocusStart(int value) {
        this.focusStart_ = value;
    }

    private void setJson(String value) {
        Objects.requireNonNull(value);
        this.json_ = value;
    }

    private void setJsonBytes(d.c.g.f_2 value) {
        Objects.requireNonNull(value);
        d.c.g.a.checkByteStringIsUtf8(value);
        this.json_ = value.H();
    }

    private void setReusePage(boolean value) {
        this.reusePage_ = value;
    }

    /**
     * GET_DEFAULT_INSTANCE and the end of MERGE_FROM_STREAM both fall through to the final return
     * of DEFAULT_INSTANCE.
     */
    @Override
    protected final Object dynamicMethod(j_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HefFocus();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT:
                k_2 visitor = (k_2) arg0;
                HefFocus other = (HefFocus) arg1;
                boolean isSet = this.focusStart_ != 0;
                this.focusStart_ = visitor.e(isSet, this.focusStart_, other.focusStart_ != 0, other.focusStart_);
                isSet = this.focusSize_ != 0;
                this.focusSize_ = visitor.e(isSet, this.focusSize_, other.focusSize_ != 0, other.focusSize_);
                // The boolean is passed as its own presence flag, so false counts as unset when
                // visiting.
                this.reusePage_ = visitor.l(this.reusePage_, this.reusePage_, other.reusePage_, other.reusePage_);
                this.json_ = visitor.h(!this.json_.isEmpty(), this.json_, !other.json_.isEmpty(), other.json_);
                i_2 visitorInstance = i_2.a;
                return this;
            case MERGE_FROM_STREAM:
                d.c.g.g_2 input = (d.c.g.g_2) arg0;
                l_2 extensionRegistry = (l_2) arg1;
                boolean done = false;
                // Tag 0 ends the input; unknown fields are skipped until one cannot be.
                while (!done) {
                    try {
                        int tag = input.B();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // Tags are the field number times 8 plus the wire type: 8 = 1*8+0, 16
                            // = 2*8+0, 24 = 3*8+0 (bool), 34 = 4*8+2 (string).
                            this.focusStart_ = input.C();
                        } else if (tag == 16) {
                            this.focusSize_ = input.C();
                        } else if (tag == 24) {
                            this.reusePage_ = input.j();
                        } else if (tag == 34) {
                            this.json_ = input.A();
                        } else if (!input.H(tag)) {
                            done = true;
                        }
                    } catch (r e) {
                        // Errors are rethrown unchecked, with the partly parsed message attached.
                        // IO errors are wrapped in the parse exception type first.
                        throw new RuntimeException(e.h(this));
                    } catch (IOException ioe) {
                        throw new RuntimeException(new r(ioe.getMessage()).h(this));
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked lazy init. The volatile field lets other threads see the parser
                // only once it is fully constructed.
                if (PARSER == null) {
                    synchronized (HefFocus.class) {
                        if (PARSER == null) {
                            PARSER = new c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getFocusStart() {
        return this.focusStart_;
    }

    @Override
    public int getFocusSize() {
        return this.focusSize_;
    }

    @Override
    public boolean getReusePage() {
        return this.reusePage_;
    }

    @Override
    public String getJson() {
        return this.json_;
    }

    @Override
    public d.c.g.f_2 getJsonBytes() {
        return d.c.g.f_2.q(this.json_);
    }

    /**
     * Field order and skip conditions must stay in step with getSerializedSize, because that size
     * is memoized.
     */
    @Override
    public void writeTo(d.c.g.h_2 output) throws IOException {
        int i = this.focusStart_;
        if (i != 0) {
            output.S(1, i);
        }
        i = this.focusSize_;
        if (i != 0) {
            output.S(2, i);
        }
        // reusePage is written only when true, so false and absent read back the same.
        boolean reusePage = this.reusePage_;
        if (reusePage) {
            output.I(3, reusePage);
        }
        if (!this.json_.isEmpty()) {
            output.R(4, getJson());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. Later calls return the cached value.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        int i = this.focusStart_;
        if (i != 0) {
            size = 0 + d.c.g.h_2.y(1, i);
        }
        i = this.focusSize_;
        if (i != 0) {
            size += d.c.g.h_2.y(2, i);
        }
        boolean reusePage = this.reusePage_;
        if (reusePage) {
            size += d.c.g.h_2.e(3, reusePage);
        }
        if (!this.json_.isEmpty()) {
            size += d.c.g.h_2.v(4, getJson());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static HefFocus parseFrom(d.c.g.f_2 data) throws r {
        return (HefFocus) o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HefFocus parseFrom(d.c.g.f_2 data, l_2 extensionRegistry) throws r {
        return (HefFocus) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HefFocus parseFrom(byte[] data) throws r {
        return (HefFocus) o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HefFocus parseFrom(byte[] data, l_2 extensionRegistry) throws r {
        return (HefFocus) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HefFocus parseFrom(InputStream input) throws r {
        return (HefFocus) o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HefFocus parseFrom(InputStream input, l_2 extensionRegistry) throws r {
        return (HefFocus) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HefFocus parseFrom(d.c.g.g_2 input) throws r {
        return (HefFocus) o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HefFocus parseFrom(d.c.g.g_2 input, l_2 extensionRegistry) throws r {
        return (HefFocus) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HefFocus parseDelimitedFrom(InputStream input) throws r {
        return (HefFocus) o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HefFocus parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
        return (HefFocus) o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges the prototype's set fields onto a builder that starts from the default instance.
     */
    public static Builder newBuilder(HefFocus prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static HefFocus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static z<HefFocus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Built and made immutable at class load so builders and the parser share one frozen
        // default.
        HefFocus defaultInstance = new HefFocus();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }
}
