/*
 * A protobuf-lite message whose only field, field 1, holds a raw byte payload as a ByteString. It
 * follows the same dynamicMethod lifecycle as the other messages: making instances and builders,
 * merging through a visitor, parsing from a CodedInputStream, and a lazily built parser. An empty
 * payload is left out of the wire form, so the default message serializes to zero bytes.
 */
package app.audio;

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

public final class MediaBuffer extends GeneratedMessageLite<app.audio.MediaBuffer, app.audio.MediaBuffer.Builder> implements MessageLiteOrBuilder {
    private static final app.audio.MediaBuffer DEFAULT_INSTANCE;
    /**
     * Starts as ByteString.EMPTY; VISIT checks presence by reference against that exact instance,
     * not by length.
     */
    private ByteString mediaBuffer_;
    private static volatile Parser<app.audio.MediaBuffer> PARSER;

    private MediaBuffer() {
        // Using the shared EMPTY constant keeps a fresh message counted as absent by the reference
        // check in VISIT.
        this.mediaBuffer_ = ByteString.EMPTY;
    }

    private final void setMediaBuffer(ByteString value) {
        Objects.requireNonNull(value);
        this.mediaBuffer_ = value;
    }

    public ByteString getMediaBuffer() {
        return this.mediaBuffer_;
    }

    public static app.audio.MediaBuffer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<app.audio.MediaBuffer> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new app.audio.MediaBuffer();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new app.audio.MediaBuffer.Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                app.audio.MediaBuffer that = (app.audio.MediaBuffer) arg1;
                // Presence here comes from identity with ByteString.EMPTY, while writeTo and
                // getSerializedSize use isEmpty; a separately built empty ByteString counts as
                // present here but is still not written.
                this.mediaBuffer_ = visitor.visitByteString(this.mediaBuffer_ != ByteString.EMPTY, this.mediaBuffer_, that.mediaBuffer_ != ByteString.EMPTY, that.mediaBuffer_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        // A tag of 0 marks end of input and ends the loop through done = true.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // field 1, length-delimited
                            if (tag == 10) {
                                // readBytes returns the length-prefixed payload, and it replaces
                                // any earlier value when the field appears more than once.
                                this.mediaBuffer_ = input.readBytes();
                                continue;
                            }
                            // Unknown fields are skipped; a false result (end-group tag) stops
                            // parsing.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException ex) {
                        // Errors carry the partly parsed message; IOExceptions are first wrapped
                        // as InvalidProtocolBufferException.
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
                // Double-checked locking so that only one parser is created under concurrent first
                // use.
                if (PARSER == null) {
                    synchronized (app.audio.MediaBuffer.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after GET_DEFAULT_INSTANCE and after a stream merge finishes.
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Nothing is written for an empty payload.
        if (!this.mediaBuffer_.isEmpty()) {
            output.writeBytes(1, this.mediaBuffer_);
        }
    }

    @Override
    public int getSerializedSize() {
        // The cached size is reused once set, which assumes the payload is not replaced later. For
        // example, a 300-byte payload costs 1 tag byte, 2 length-varint bytes (300 exceeds 127)
        // and 300 data bytes, 303 in all.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.mediaBuffer_.isEmpty()) {
            size2 = 0 + CodedOutputStream.computeBytesSize(1, this.mediaBuffer_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }
    static {
        MediaBuffer mediaBuffer = new MediaBuffer();
        // Frozen before being assigned to DEFAULT_INSTANCE, so the field only ever points to the
        // immutable instance.
        mediaBuffer.makeImmutable();
        DEFAULT_INSTANCE = mediaBuffer;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<app.audio.MediaBuffer, app.audio.MediaBuffer.Builder> implements MessageLiteOrBuilder {
        /**
         * Builders start from the shared default instance.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
