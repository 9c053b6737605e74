package com.tellerix.protos.viv;

import d.c.g.a;
import d.c.g.f_2;
import d.c.g.g_2;
import d.c.g.h_2;
import d.c.g.l_2;
import d.c.g.o;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with six string fields, one nested SpeechString (field 7) and one boolean (field 8).
 * String fields are never null: they start as "" and every setter rejects null, so an empty string
 * stands for "not set".
 */
public final class AppLaunch extends o<AppLaunch, AppLaunch.Builder> implements AppLaunchOrBuilder {
    public static final int APPID_FIELD_NUMBER = 3;
    public static final int APPMINVERSION_FIELD_NUMBER = 4;
    public static final int APPNAME_FIELD_NUMBER = 6;
    public static final int APPSTOREURL_FIELD_NUMBER = 5;
    public static final int HASRENDEREDCONTENT_FIELD_NUMBER = 8;
    /**
     * Shared template. Builders start from it, the parse methods receive it, and clear methods
     * read their reset values from it. It is made immutable in the static block below.
     */
    private static final AppLaunch DEFAULT_INSTANCE = new AppLaunch();
    public static final int PAYLOAD_FIELD_NUMBER = 2;
    /**
     * Created lazily in GET_PARSER under double-checked locking. The volatile makes a parser
     * published by one thread visible to others.
     */
    private static volatile z<AppLaunch> PARSER = null;
    public static final int TEXT_FIELD_NUMBER = 7;
    public static final int URI_FIELD_NUMBER = 1;
    /**
     * Starting at "" lets writeTo and getSerializedSize call isEmpty() without a null check.
     */
    private String appId_ = "";
    private String appMinVersion_ = "";
    private String appName_ = "";
    private String appStoreUrl_ = "";
    private boolean hasRenderedContent_;
    private String payload_ = "";
    /**
     * Null means absent. getText() substitutes the default instance, and hasText() reports the
     * null check.
     */
    private SpeechString text_;
    private String uri_ = "";

    /**
     * Every mutator calls copyOnWrite() before touching the instance. Keep that order in any
     * setter added here.
     */
    public static final class Builder extends o.b_2<AppLaunch, Builder> implements AppLaunchOrBuilder {
        private Builder() {
            // A new builder always starts from the shared default instance.
            super(AppLaunch.DEFAULT_INSTANCE);
        }

        public String getUri() {
            return ((AppLaunch) this.instance).getUri();
        }

        public f_2 getUriBytes() {
            return ((AppLaunch) this.instance).getUriBytes();
        }

        public Builder setUri(String value) {
            copyOnWrite();
            ((AppLaunch) this.instance).setUri(value);
            return this;
        }

        /**
         * The bytes pass checkByteStringIsUtf8 before they are stored as a string. The same
         * applies to every *Bytes setter below.
         */
        public Builder setUriBytes(f_2 value) {
            copyOnWrite();
            ((AppLaunch) this.instance).setUriBytes(value);
            return this;
        }

        public Builder clearUri() {
            copyOnWrite();
            ((AppLaunch) this.instance).clearUri();
            return this;
        }

        public String getPayload() {
            return ((AppLaunch) this.instance).getPayload();
        }

        public f_2 getPayloadBytes() {
            return ((AppLaunch) this.instance).getPayloadBytes();
        }

        public Builder setPayload(String value) {
            copyOnWrite();
            ((AppLaunch) this.instance).setPayload(value);
            return this;
        }

        public Builder setPayloadBytes(f_2 value) {
            copyOnWrite();
            ((AppLaunch) this.instance).setPayloadBytes(value);
            return this;
        }

        public Builder clearPayload() {
            copyOnWrite();
            ((AppLaunch) this.instance).clearPayload();
            return this;
        }

        public String getAppId() {
            return ((AppLaunch) this.instance).getAppId();
        }

        public f_2 getAppIdBytes() {
            return ((AppLaunch) this.instance).getAppIdBytes();
        }

        public Builder setAppId(String value) {
            copyOnWrite();
            ((AppLaunch) this.instance).setAppId(value);
            return this;
        }

        public Builder setAppIdBytes(f_2 value) {
            copyOnWrite();
            ((AppLaunch) this.instance).setAppIdBytes(value);
            return this;
        }

        public Builder clearAppId() {
            copyOnWrite();
            ((AppLaunch) this.instance).clearAppId();
            return this;
        }

        public String getAppMinVersion() {
            return ((AppLaunch) this.instance).getAppMinVersion();
        }

        public f_2 getAppMinVersionBytes() {
            return ((AppLaunch) this.instance).getAppMinVersionBytes();
        }

        public Builder setAppMinVersion(String value) {
            copyOnWrite();
            ((AppLaunch) this.instance).setAppMinVersion(value);
            return this;
        }

        public Builder setAppMinVersionBytes(f_2 value) {
            copyOnWrite();
            ((AppLaunch) this.instance).setAppMinVersionBytes(value);
            return this;
        }

        public Builder clearAppMinVersion() {
            copyOnWrite();
            ((AppLaunch) this.instance).clearAppMinVersion();
            return this;
        }

        public String getAppStoreUrl() {
            return ((AppLaunch) this.instance).getAppStoreUrl();
        }

        public f_2 getAppStoreUrlBytes() {
            return ((AppLaunch) this.instance).getAppStoreUrlBytes();
        }

        public Builder setAppStoreUrl(String value) {
            copyOnWrite();
            ((AppLaunch) this.instance).setAppStoreUrl(value);
            return this;
        }

        public Builder setAppStoreUrlBytes(f_2 value) {
            copyOnWrite();
            ((AppLaunch) this.instance).setAppStoreUrlBytes(value);
            return this;
        }

        public Builder clearAppStoreUrl() {
            copyOnWrite();
            ((AppLaunch) this.instance).clearAppStoreUrl();
            return this;
        }

        public String getAppName() {
            return ((AppLaunch) this.instance).getAppName();
        }

        public f_2 getAppNameBytes() {
            return ((AppLaunch) this.instance).getAppNameBytes();
        }

        public Builder setAppName(String value) {
            copyOnWrite();
            ((AppLaunch) this.instance).setAppName(value);
            return this;
        }

        public Builder setAppNameBytes(f_2 value) {
            copyOnWrite();
            ((AppLaunch) this.instance).setAppNameBytes(value);
            return this;
        }

        public Builder clearAppName() {
            copyOnWrite();
            ((AppLaunch) this.instance).clearAppName();
            return this;
        }

        /**
         * Only field 7 has a presence check. An explicitly set default SpeechString still counts
         * as present.
         */
        public boolean hasText() {
            return ((AppLaunch) this.instance).hasText();
        }

        public SpeechString getText() {
            return ((AppLaunch) this.instance).getText();
        }

        public Builder setText(SpeechString value) {
            copyOnWrite();
            ((AppLaunch) this.instance).setText(value);
            return this;
        }

        /**
         * The builder is built at call time. This overload has no null check of its own.
         */
        public Builder setText(SpeechString.Builder builderForValue) {
            copyOnWrite();
            ((AppLaunch) this.instance).setText(builderForValue);
            return this;
        }

        /**
         * Merges into the current text rather than replacing it. See the instance mergeText for
         * the rules.
         */
        public Builder mergeText(SpeechString value) {
            copyOnWrite();
            ((AppLaunch) this.instance).mergeText(value);
            return this;
        }

        public Builder clearText() {
            copyOnWrite();
            ((AppLaunch) this.instance).clearText();
            return this;
        }

        public boolean getHasRenderedContent() {
            return ((AppLaunch) this.instance).getHasRenderedContent();
        }

        public Builder setHasRenderedContent(boolean value) {
            copyOnWrite();
            ((AppLaunch) this.instance).setHasRenderedContent(value);
            return this;
        }

        public Builder clearHasRenderedContent() {
            copyOnWrite();
            ((AppLaunch) this.instance).clearHasRenderedContent();
            return this;
        }
    }

    /**
     * Private. Instances come from newBuilder, parsing, or NEW_MUTABLE_INSTANCE.
     */
    private AppLaunch() {
    }

    public String getUri() {
        return this.uri_;
    }

    /**
     * Recomputed from uri_ on every call. Nothing is cached.
     */
    public f_2 getUriBytes() {
        return f_2.q(this.uri_);
    }

    /**
     * Rejecting null keeps uri_ non-null, which writeTo, getSerializedSize and VISIT depend on.
     * The other string setters follow the same rule.
     */
    private void setUri(String value) {
        if (value != null) {
            this.uri_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setUriBytes(f_2 value) {
        if (value != null) {
            a.checkByteStringIsUtf8(value);
            this.uri_ = value.H();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Resets to the default instance's value, which is "" because its fields are never assigned.
     */
    private void clearUri() {
        this.uri_ = getDefaultInstance().getUri();
    }

    public String getPayload() {
        return this.payload_;
    }

    public f_2 getPayloadBytes() {
        return f_2.q(this.payload_);
    }

    private void setPayload(String value) {
        if (value != null) {
            this.payload_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setPayloadBytes(f_2 value) {
        if (value != null) {
            a.checkByteStringIsUtf8(value);
            this.payload_ = value.H();
            return;
        }
        throw new NullPointerException();
    }

    private void clearPayload() {
        this.payload_ = getDefaultInstance().getPayload();
    }

    public String getAppId() {
        return this.appId_;
    }

    public f_2 getAppIdBytes() {
        return f_2.q(this.appId_);
    }

    private void setAppId(String value) {
        if (value != null) {
            this.appId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setAppIdBytes(f_2 value) {
        if (value != null) {
            a.checkByteStringIsUtf8(value);
            this.appId_ = value.H();
            return;
        }
        throw new NullPointerException();
    }

    private void clearAppId() {
        this.appId_ = getDefaultInstance().getAppId();
    }

    public String getAppMinVersion() {
        return this.appMinVersion_;
    }

    public f_2 getAppMinVersionBytes() {
        return f_2.q(this.appMinVersion_);
    }

    private void setAppMinVersion(String value) {
        if (value != null) {
            this.appMinVersion_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setAppMinVersionBytes(f_2 value) {
        if (value != null) {
            a.checkByteStringIsUtf8(value);
            this.appMinVersion_ = value.H();
            return;
        }
        throw new NullPointerException();
    }

    private void clearAppMinVersion() {
        this.appMinVersion_ = getDefaultInstance().getAppMinVersion();
    }

    public String getAppStoreUrl() {
        return this.appStoreUrl_;
    }

    public f_2 getAppStoreUrlBytes() {
        return f_2.q(this.appStoreUrl_);
    }

    private void setAppStoreUrl(String value) {
        if (value != null) {
            this.appStoreUrl_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setAppStoreUrlBytes(f_2 value) {
        if (value != null) {
            a.checkByteStringIsUtf8(value);
            this.appStoreUrl_ = value.H();
            return;
        }
        throw new NullPointerException();
    }

    private void clearAppStoreUrl() {
        this.appStoreUrl_ = getDefaultInstance().getAppStoreUrl();
    }

    public String getAppName() {
        return this.appName_;
    }

    public f_2 getAppNameBytes() {
        return f_2.q(this.appName_);
    }

    private void setAppName(String value) {
        if (value != null) {
            this.appName_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setAppNameBytes(f_2 value) {
        if (value != null) {
            a.checkByteStringIsUtf8(value);
            this.appName_ = value.H();
            return;
        }
        throw new NullPointerException();
    }

    private void clearAppName() {
        this.appName_ = getDefaultInstance().getAppName();
    }

    public boolean hasText() {
        return this.text_ != null;
    }

    /**
     * Never returns null, so callers cannot use this to tell "absent" from "default". Use
     * hasText() for that.
     */
    public SpeechString getText() {
        return this.text_ == null ? SpeechString.getDefaultInstance() : this.text_;
    }

    private void setText(SpeechString value) {
        if (value != null) {
            this.text_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setText(SpeechString.Builder builderForValue) {
        this.text_ = (SpeechString) builderForValue.build();
    }

    private void mergeText(SpeechString value) {
        // Identity comparison. When there is no current value, or it is the shared default, the
        // incoming value is stored as is. Otherwise the two are combined through a builder.
        if (this.text_ == null || this.text_ == SpeechString.getDefaultInstance()) {
            this.text_ = value;
        } else {
            this.text_ = (SpeechString) SpeechString.newBuilder(this.text_).mergeFrom(value).buildPartial();
        }
    }

    private void clearText() {
        // Null makes hasText() false and drops field 7 from writeTo and getSerializedSize.
        this.text_ = null;
    }

    public boolean getHasRenderedContent() {
        return this.hasRenderedContent_;
    }

    private void setHasRenderedContent(boolean value) {
        this.hasRenderedContent_ = value;
    }

    private void clearHasRenderedContent() {
        // False is the unset value, so field 8 is then not written.
        this.hasRenderedContent_ = false;
    }

    /**
     * Fields are written in ascending field-number order, and default values (empty string, null
     * text, false) are skipped. The skip conditions must stay identical to those in
     * getSerializedSize.
     */
    public void writeTo(h_2 output) throws IOException {
        if (!this.uri_.isEmpty()) {
            output.R(1, getUri());
        }
        if (!this.payload_.isEmpty()) {
            output.R(2, getPayload());
        }
        if (!this.appId_.isEmpty()) {
            output.R(3, getAppId());
        }
        if (!this.appMinVersion_.isEmpty()) {
            output.R(4, getAppMinVersion());
        }
        if (!this.appStoreUrl_.isEmpty()) {
            output.R(5, getAppStoreUrl());
        }
        if (!this.appName_.isEmpty()) {
            output.R(6, getAppName());
        }
        if (this.text_ != null) {
            output.P(7, getText());
        }
        if (this.hasRenderedContent_) {
            output.I(8, this.hasRenderedContent_);
        }
    }

    /**
     * Cached in memoizedSerializedSize, where -1 marks "not yet computed". Each branch must match
     * writeTo, or the reported size will disagree with the bytes written.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.uri_.isEmpty()) {
            // The first possible term, so it assigns rather than adds.
            size = 0 + h_2.v(1, getUri());
        }
        if (!this.payload_.isEmpty()) {
            size += h_2.v(2, getPayload());
        }
        if (!this.appId_.isEmpty()) {
            size += h_2.v(3, getAppId());
        }
        if (!this.appMinVersion_.isEmpty()) {
            size += h_2.v(4, getAppMinVersion());
        }
        if (!this.appStoreUrl_.isEmpty()) {
            size += h_2.v(5, getAppStoreUrl());
        }
        if (!this.appName_.isEmpty()) {
            size += h_2.v(6, getAppName());
        }
        if (this.text_ != null) {
            size += h_2.r(7, getText());
        }
        if (this.hasRenderedContent_) {
            size += h_2.e(8, this.hasRenderedContent_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static AppLaunch parseFrom(f_2 data) throws r {
        return (AppLaunch) o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppLaunch parseFrom(f_2 data, l_2 extensionRegistry) throws r {
        return (AppLaunch) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppLaunch parseFrom(byte[] data) throws r {
        return (AppLaunch) o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppLaunch parseFrom(byte[] data, l_2 extensionRegistry) throws r {
        return (AppLaunch) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppLaunch parseFrom(InputStream input) throws r {
        return (AppLaunch) o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppLaunch parseFrom(InputStream input, l_2 extensionRegistry) throws r {
        return (AppLaunch) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Unlike parseFrom, reads a length-prefixed message from the stream.
     */
    public static AppLaunch parseDelimitedFrom(InputStream input) throws r {
        return (AppLaunch) o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AppLaunch parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
        return (AppLaunch) o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppLaunch parseFrom(g_2 input) throws r {
        return (AppLaunch) o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppLaunch parseFrom(g_2 input, l_2 extensionRegistry) throws r {
        return (AppLaunch) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The prototype's fields are merged onto a fresh builder. The prototype itself is not changed.
     */
    public static Builder newBuilder(AppLaunch prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Single dispatch point for the per-message operations selected by method. Cases that break
     * fall through to the final return of DEFAULT_INSTANCE.
     */
    protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AppLaunch();
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                o.k_2 visitor = (o.k_2) arg0;
                AppLaunch other = (AppLaunch) arg1;
                // Each string passes "non-empty" as its presence flag, matching how writeTo
                // decides whether to write it.
                this.uri_ = visitor.h(!this.uri_.isEmpty(), this.uri_, !other.uri_.isEmpty(), other.uri_);
                this.payload_ = visitor.h(!this.payload_.isEmpty(), this.payload_, !other.payload_.isEmpty(), other.payload_);
                this.appId_ = visitor.h(!this.appId_.isEmpty(), this.appId_, !other.appId_.isEmpty(), other.appId_);
                this.appMinVersion_ = visitor.h(!this.appMinVersion_.isEmpty(), this.appMinVersion_, !other.appMinVersion_.isEmpty(), other.appMinVersion_);
                this.appStoreUrl_ = visitor.h(!this.appStoreUrl_.isEmpty(), this.appStoreUrl_, !other.appStoreUrl_.isEmpty(), other.appStoreUrl_);
                this.appName_ = visitor.h(!this.appName_.isEmpty(), this.appName_, !other.appName_.isEmpty(), other.appName_);
                this.text_ = (SpeechString) visitor.b(this.text_, other.text_);
                // A boolean has no separate presence, so its own value is passed as the flag.
                this.hasRenderedContent_ = visitor.l(this.hasRenderedContent_, this.hasRenderedContent_, other.hasRenderedContent_, other.hasRenderedContent_);
                o.i_2 mergeFromVisitor = o.i_2.a;
                return this;
            case MAKE_IMMUTABLE:
                return null;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MERGE_FROM_STREAM:
                g_2 input = (g_2) arg0;
                l_2 extensionRegistry = (l_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // The tag is (field number << 3) | wire type. Strings and the nested
                        // message use type 2, e.g. field 1 gives 1<<3|2 = 10 and field 7 gives 58.
                        // The boolean is type 0: 8<<3 = 64. A tag of 0 ends the loop.
                        int tag = input.B();
                        if (tag != 0) {
                            SpeechString.Builder subBuilder;
                            if (tag == 10) {
                                this.uri_ = input.A();
                            } else if (tag == 18) {
                                this.payload_ = input.A();
                            } else if (tag == 26) {
                                this.appId_ = input.A();
                            } else if (tag == 34) {
                                this.appMinVersion_ = input.A();
                            } else if (tag == 42) {
                                this.appStoreUrl_ = input.A();
                            } else if (tag == 50) {
                                this.appName_ = input.A();
                            } else if (tag == 58) {
                                // If field 7 appears more than once, the later occurrence is
                                // merged into the earlier one instead of replacing it. That is why
                                // the old value is saved before reading.
                                subBuilder = this.text_ != null ? (SpeechString.Builder) this.text_.toBuilder() : null;
                                this.text_ = (SpeechString) input.r(SpeechString.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.text_);
                                    this.text_ = (SpeechString) subBuilder.buildPartial();
                                }
                            } else if (tag == 64) {
                                this.hasRenderedContent_ = input.j();
                            } else if (!input.H(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (r e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave as
                        // RuntimeException. An IOException is first wrapped in r, carrying its
                        // message.
                        throw new RuntimeException(e.h(this));
                    } catch (IOException e2) {
                        r e3 = new r(e2.getMessage());
                        throw new RuntimeException(e3.h(this));
                    }
                }
                break;
            case GET_PARSER:
                // Double-checked locking. The second test stops two threads that both saw null
                // from creating two parsers.
                if (PARSER == null) {
                    synchronized (AppLaunch.class) {
                        if (PARSER == null) {
                            PARSER = new o.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static AppLaunch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static z<AppLaunch> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because the field is declared above this block.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
