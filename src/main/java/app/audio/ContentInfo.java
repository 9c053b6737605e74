/*
 * A protobuf-lite message that carries a content type string as field 1 and a content length as
 * field 2. Its setters are private, so other code only reads the values. The base class handles
 * each lifecycle request through dynamicMethod: making instances and builders, merging another
 * message through a visitor, parsing from a CodedInputStream, and handing out a parser built on
 * first use from the shared frozen default instance. Fields still at their defaults (empty string,
 * zero) are left out of writeTo, and getSerializedSize skips the same fields so the two stay in
 * agreement.
 */
package app.audio;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Objects;

public final class ContentInfo extends GeneratedMessageLite<app.audio.ContentInfo, app.audio.ContentInfo.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared empty instance, built and frozen in the static initializer; builders and the parser
     * start from it.
     */
    private static final app.audio.ContentInfo DEFAULT_INSTANCE;
    /**
     * Stays null until the first GET_PARSER request; volatile so the double-checked locking in
     * dynamicMethod publishes a fully built parser.
     */
    private static volatile Parser<app.audio.ContentInfo> PARSER;
    private long contentLength_;
    private String contentType_;

    private ContentInfo() {
        // Set to an empty string rather than null, so the isEmpty checks in VISIT, writeTo and
        // getSerializedSize never need a null test.
        this.contentType_ = "";
    }

    private final void setContentType(String value) {
        Objects.requireNonNull(value);
        this.contentType_ = value;
    }

    private final void setContentTypeBytes(ByteString value) {
        Objects.requireNonNull(value);
        // Rejects bytes that are not valid UTF-8 before decoding, so bad input throws instead of
        // being stored.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.contentType_ = value.toStringUtf8();
    }

    public String getContentType() {
        return this.contentType_;
    }

    public ByteString getContentTypeBytes() {
        // Encodes a new ByteString from the string on every call.
        return ByteString.copyFromUtf8(this.contentType_);
    }

    private final void setContentLength(long value) {
        this.contentLength_ = value;
    }

    public long getContentLength() {
        return this.contentLength_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new app.audio.ContentInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new app.audio.ContentInfo.Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
                app.audio.ContentInfo that = (app.audio.ContentInfo) arg2;
                // A field counts as present when it differs from its default (non-empty string,
                // non-zero long), and the visitor chooses between this value and that value from
                // those flags.
                this.contentType_ = visitor.visitString(!this.contentType_.isEmpty(), this.contentType_, !that.contentType_.isEmpty(), that.contentType_);
                this.contentLength_ = visitor.visitLong(this.contentLength_ != 0L, this.contentLength_, that.contentLength_ != 0L, that.contentLength_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg1;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
                while (!done) {
                    try {
                        // A tag of 0 means the input has ended, which falls through to done =
                        // true.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // field 1, length-delimited
                            if (tag == 10) {
                                // Malformed UTF-8 fails here, which matches the check in
                                // setContentTypeBytes.
                                this.contentType_ = input.readStringRequireUtf8();
                                continue;
                            }
                            // field 2, varint
                            if (tag == 16) {
                                this.contentLength_ = input.q();
                                continue;
                            }
                            // Unknown tags are skipped so the parse can go on; skipField returns
                            // false on an end-group tag, which also ends the loop.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException ex) {
                        // Parse errors leave as unchecked exceptions that carry the partly filled
                        // message; plain IOExceptions are wrapped in
                        // InvalidProtocolBufferException first.
                        throw new RuntimeException(ex.setUnfinishedMessage(this));
                    } catch (IOException ex) {
                        throw new RuntimeException(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The unlocked null check skips the lock once the parser exists; the second check
                // inside the lock stops two threads from each building one.
                if (PARSER == null) {
                    synchronized (ContentInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // GET_DEFAULT_INSTANCE and a finished MERGE_FROM_STREAM both reach this return.
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Default values are not written, so a message with an empty type and zero length
        // serializes to zero bytes.
        if (!this.contentType_.isEmpty()) {
            output.writeString(1, getContentType());
        }
        long contentLength = this.contentLength_;
        if (contentLength != 0) {
            output.O(2, contentLength);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet; later calls reuse the cached value, so it
        // relies on the fields not changing afterwards. For example, a 10-character ASCII type
        // gives 1 tag byte, 1 length byte and 10 data bytes, 12 in all.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.contentType_.isEmpty()) {
            size2 = 0 + CodedOutputStream.computeStringSize(1, getContentType());
        }
        long contentLength = this.contentLength_;
        if (contentLength != 0) {
            size2 += CodedOutputStream.o(2, contentLength);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static app.audio.ContentInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<app.audio.ContentInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    static {
        ContentInfo contentInfo = new ContentInfo();
        DEFAULT_INSTANCE = contentInfo;
        // The instance is frozen after it is assigned, and before any code outside the initializer
        // can reach it.
        contentInfo.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<app.audio.ContentInfo, app.audio.ContentInfo.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
