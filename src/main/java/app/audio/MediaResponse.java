/*
 * A protobuf lite message whose single oneof payload holds either a ContentInfo (field 1) or a
 * MediaBuffer (field 2), with payloadCase_ recording which one is present. The getters return the
 * matching type's default instance when the other case or no case is set, so they never return
 * null. parseFrom reads one length-prefixed message from a stream. The lite runtime drives
 * construction, merging, stream parsing and parser lookup through dynamicMethod. A shared,
 * immutable default instance created at class load is the starting point for builders and parsers.
 */
package app.audio;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class MediaResponse extends GeneratedMessageLite<MediaResponse, MediaResponse.MediaResponseBuilder> implements MessageLiteOrBuilder {
    private static final MediaResponse defaultInstance;
    private static volatile Parser<MediaResponse> parser;
    /**
     * Holds either a ContentInfo or a MediaBuffer; it may only be cast to the type that matches
     * payloadCase_.
     */
    private Object payload_;
    /**
     * 0 means no payload, 1 a ContentInfo and 2 a MediaBuffer, matching both the PayloadCase
     * numbers and the wire field numbers.
     */
    private int payloadCase_ = 0;

    private MediaResponse() {
    }

    public static final class MediaResponseBuilder extends GeneratedMessageLite.Builder<MediaResponse, MediaResponseBuilder> implements MessageLiteOrBuilder {
        private MediaResponseBuilder() {
            super(MediaResponse.defaultInstance);
        }
    }

    public enum PayloadCase implements Internal.EnumLite {
        MEDIAINFO(1),
        MEDIACHUNK(2),
        MEDIARESPONSETYPE_NOT_SET(0);
        
        private final int value;

        private PayloadCase(int value2) {
            this.value = value2;
        }

        @Override
        public int getNumber() {
            return this.value;
        }

        /**
         * Maps a stored case number back to the enum; any number other than 0, 1 or 2 yields null,
         * for example forNumber(3) returns null.
         */
        public static PayloadCase forNumber(int value2) {
            if (value2 == 0) {
                return MEDIARESPONSETYPE_NOT_SET;
            }
            if (value2 == 1) {
                return MEDIAINFO;
            }
            if (value2 != 2) {
                return null;
            }
            return MEDIACHUNK;
        }
    }

    public PayloadCase getMediaResponseTypeCase() {
        return PayloadCase.forNumber(this.payloadCase_);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several responses can be
     * read one after another from the same stream; at end of stream the library returns null
     * instead of a message.
     */
    public static MediaResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(defaultInstance, input);
    }

    public static MediaResponse getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * An unset payload or a ContentInfo payload gives the shared empty MediaBuffer, so callers
     * must check getMediaResponseTypeCase to tell an empty chunk from no chunk.
     */
    public MediaBuffer getMediaChunk() {
        if (this.payloadCase_ == 2) {
            return (MediaBuffer) this.payload_;
        }
        return MediaBuffer.getDefaultInstance();
    }

    /**
     * Setting one side of the oneof overwrites payload_ and switches the case to 2, so any
     * ContentInfo held before is dropped.
     */
    private void setMediaChunk(MediaBuffer value) {
        Objects.requireNonNull(value);
        this.payload_ = value;
        this.payloadCase_ = 2;
    }

    /**
     * Stores the built message, not the builder, under case 2.
     */
    private void setMediaChunk(MediaBuffer.Builder builderForValue) {
        this.payload_ = builderForValue.build();
        this.payloadCase_ = 2;
    }

    public ContentInfo getMediaInfo() {
        if (this.payloadCase_ == 1) {
            return (ContentInfo) this.payload_;
        }
        return ContentInfo.getDefaultInstance();
    }

    /**
     * Replaces any MediaBuffer held before, since both sides share payload_.
     */
    private void setMediaInfo(ContentInfo value) {
        Objects.requireNonNull(value);
        this.payload_ = value;
        this.payloadCase_ = 1;
    }

    private void setMediaInfo(ContentInfo.Builder builderForValue) {
        this.payload_ = builderForValue.build();
        this.payloadCase_ = 1;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MediaResponse();
            // Returning a non-null value tells the runtime the message is initialized; this
            // message declares no required fields to check.
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new MediaResponseBuilder();
            // Acts according to the other message's case: visitOneofMessage is told whether this
            // message already holds the same case, so a merge can combine two payloads of one type
            // or take the other's payload outright.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                MediaResponse other = (MediaResponse) arg1;
                switch (other.getMediaResponseTypeCase()) {
                    case MEDIAINFO:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 1, this.payload_, other.payload_);
                        break;
                    case MEDIACHUNK:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 2, this.payload_, other.payload_);
                        break;
                    case MEDIARESPONSETYPE_NOT_SET:
                        visitor.visitOneofNotSet(this.payloadCase_ != 0);
                        break;
                }
                // Only the merge visitor adopts the other message's case, and only when the other
                // has a payload, so merging an empty message keeps the current one.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE && other.payloadCase_ != 0) {
                    this.payloadCase_ = other.payloadCase_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left three bits OR the wire type;
                        // field 1 length-delimited gives 1<<3|2 = 10 and field 2 gives 2<<3|2 =
                        // 18, and a zero tag means end of input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                ContentInfo.Builder subBuilder = null;
                                // A repeated field 1 is merged into a ContentInfo already held
                                // rather than replacing it, as protobuf requires for message
                                // fields seen more than once.
                                if (this.payloadCase_ == 1) {
                                    subBuilder = (ContentInfo.Builder) ((ContentInfo) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(ContentInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ContentInfo) this.payload_);
                                    this.payload_ = subBuilder.buildPartial();
                                }
                                this.payloadCase_ = 1;
                            } else if (tag == 18) {
                                MediaBuffer.Builder subBuilder2 = null;
                                if (this.payloadCase_ == 2) {
                                    subBuilder2 = (MediaBuffer.Builder) ((MediaBuffer) this.payload_).toBuilder();
                                }
                                this.payload_ = input.readMessage(MediaBuffer.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom((MediaBuffer) this.payload_);
                                    this.payload_ = subBuilder2.buildPartial();
                                }
                                this.payloadCase_ = 2;
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The volatile field lets callers skip the lock once the parser exists, and the
                // second check inside the lock stops two threads from each creating a parser.
                if (parser == null) {
                    synchronized (MediaResponse.class) {
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes at most one field because payloadCase_ holds a single value; an unset payload
        // writes nothing, giving an empty encoding.
        if (this.payloadCase_ == 1) {
            output.writeMessage(1, (ContentInfo) this.payload_);
        }
        if (this.payloadCase_ == 2) {
            output.writeMessage(2, (MediaBuffer) this.payload_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until first computed and is cached afterwards, which relies
        // on the message not changing once it is built or parsed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.payloadCase_ == 1) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, (ContentInfo) this.payload_);
        }
        if (this.payloadCase_ == 2) {
            size2 += CodedOutputStream.computeMessageSize(2, (MediaBuffer) this.payload_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    static {
        // Created and frozen at class load, before any builder or parser can use it as its
        // starting point.
        MediaResponse defaultInstance2 = new MediaResponse();
        defaultInstance = defaultInstance2;
        defaultInstance2.makeImmutable();
    }
}
