package com.tellerix.protos.asr2;
import com.tellerix.protos.shared.GeoPosition;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class Asr2Request extends GeneratedMessageLite<Asr2Request, Asr2Request.Builder> implements Asr2RequestOrBuilder {
  private static volatile Parser<Asr2Request> PARSER;

  public static final class SpeechToText extends GeneratedMessageLite<SpeechToText, SpeechToText.Builder> implements SpeechToTextOrBuilder {
    private static volatile Parser<SpeechToText> PARSER;

    public interface WakeupOrBuilder extends MessageLiteOrBuilder {
      boolean getAcousticEchoCancellationEnabled();

      @Override
      MessageLite getDefaultInstanceForType();

      boolean getIsWakeupWord();

      boolean getVerbalBlsEnabled();

      String getWakeupServiceVersion();

      ByteString getWakeupServiceVersionBytes();

      String getWakeupWordText();

      ByteString getWakeupWordTextBytes();

      @Override
      boolean isInitialized();
    }

    public static final class Wakeup extends GeneratedMessageLite<Wakeup, Wakeup.Builder> implements WakeupOrBuilder {
      public static final int ACOUSTICECHOCANCELLATIONENABLED_FIELD_NUMBER = 3;
      public static final int ISWAKEUPWORD_FIELD_NUMBER = 1;
      private static volatile Parser<Wakeup> PARSER;
      public static final int VERBALBLSENABLED_FIELD_NUMBER = 5;
      public static final int WAKEUPWORDTEXT_FIELD_NUMBER = 2;
      private boolean acousticEchoCancellationEnabled_;
      private boolean isWakeupWord_;
      private boolean verbalBlsEnabled_;

      private Wakeup() {}

      @Override
      public boolean getIsWakeupWord() {
        return isWakeupWord_;
      }
      private void clearIsWakeupWord() {
        
        isWakeupWord_ = false;
      }
      private void setIsWakeupWord(boolean value) {
        
        isWakeupWord_ = value;
      }

      private String wakeupWordText_ = "";
      @Override
      public String getWakeupWordText() {
        return wakeupWordText_;
      }
      @Override
      public ByteString getWakeupWordTextBytes() {
        // Encodes the string again on every call; the result is not cached.
        return ByteString.copyFromUtf8(wakeupWordText_);
      }
      private void clearWakeupWordText() {

        // Resets the field to the default instance's value, which writeTo then omits.
        wakeupWordText_ = getDefaultInstance().getWakeupWordText();
      }
      private void setWakeupWordText(
          String value) {
        // Null is rejected with a NullPointerException. Clearing the field goes through
        // clearWakeupWordText.
        Objects.requireNonNull(value);
        
        wakeupWordText_ = value;
      }
      private void setWakeupWordTextBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        // Throws IllegalArgumentException when the bytes are not valid UTF-8, so the field always
        // holds decodable text.
        checkByteStringIsUtf8(value);
        wakeupWordText_ = value.toStringUtf8();
      }

      @Override
      public boolean getAcousticEchoCancellationEnabled() {
        return acousticEchoCancellationEnabled_;
      }
      private void clearAcousticEchoCancellationEnabled() {
        
        acousticEchoCancellationEnabled_ = false;
      }
      private void setAcousticEchoCancellationEnabled(boolean value) {
        
        acousticEchoCancellationEnabled_ = value;
      }

      private String wakeupServiceVersion_ = "";
      @Override
      public String getWakeupServiceVersion() {
        return wakeupServiceVersion_;
      }
      @Override
      public ByteString getWakeupServiceVersionBytes() {
        return ByteString.copyFromUtf8(wakeupServiceVersion_);
      }
      private void clearWakeupServiceVersion() {

        wakeupServiceVersion_ = getDefaultInstance().getWakeupServiceVersion();
      }
      private void setWakeupServiceVersion(
          String value) {
        Objects.requireNonNull(value);
        
        wakeupServiceVersion_ = value;
      }
      private void setWakeupServiceVersionBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        wakeupServiceVersion_ = value.toStringUtf8();
      }

      @Override
      public boolean getVerbalBlsEnabled() {
        return verbalBlsEnabled_;
      }
      private void clearVerbalBlsEnabled() {
        
        verbalBlsEnabled_ = false;
      }
      private void setVerbalBlsEnabled(boolean value) {
        
        verbalBlsEnabled_ = value;
      }

      private static final Wakeup DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Wakeup();
        // The shared default is frozen, because every parse, builder and clear starts from it.
        // Mutable copies come from NEW_MUTABLE_INSTANCE.
        DEFAULT_INSTANCE.makeImmutable();
      }

      @Override
      protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Wakeup();
          }
          // A non-null result means the message is initialized. No field here is required, so any
          // instance qualifies.
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Wakeup other = (Wakeup) arg1;
            // Each boolean passes its own value as its "present" flag. When merging, a false in
            // other never overwrites a true here; only a true is copied over.
            isWakeupWord_ = visitor.visitBoolean(
                isWakeupWord_, isWakeupWord_,
                other.isWakeupWord_, other.isWakeupWord_);
            // A string is copied from other only when it is non-empty. A default-valued field in
            // other leaves this one unchanged.
            wakeupWordText_ = visitor.visitString(
                !wakeupWordText_.isEmpty(), wakeupWordText_,
                !other.wakeupWordText_.isEmpty(), other.wakeupWordText_);
            acousticEchoCancellationEnabled_ = visitor.visitBoolean(
                acousticEchoCancellationEnabled_, acousticEchoCancellationEnabled_,
                other.acousticEchoCancellationEnabled_, other.acousticEchoCancellationEnabled_);
            wakeupServiceVersion_ = visitor.visitString(
                !wakeupServiceVersion_.isEmpty(), wakeupServiceVersion_,
                !other.wakeupServiceVersion_.isEmpty(), other.wakeupServiceVersion_);
            verbalBlsEnabled_ = visitor.visitBoolean(
                verbalBlsEnabled_, verbalBlsEnabled_,
                other.verbalBlsEnabled_, other.verbalBlsEnabled_);
            if (visitor == MergeFromVisitor.INSTANCE) {
            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                // Tags pack the field number and the wire type as (number << 3) | type. Field 1 as
                // a varint gives 8, field 2 as length-delimited gives 18 (2 << 3 | 2), and fields
                // 3, 4 and 5 give 24, 34 and 40.
                switch (tag) {
                  // A tag of 0 means the input has ended, so the loop stops.
                  case 0:
                    done = true;
                    break;
                  default: {
                    // Unknown fields are skipped and dropped, so they are not written back out.
                    // skipField returns false on an end-group tag, which also ends this message.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                  case 8: {

                    isWakeupWord_ = input.readBool();
                    break;
                  }
                  case 18: {
                    // Input that is not valid UTF-8 fails here with
                    // InvalidProtocolBufferException, so a bad string never reaches the field.
                    String s = input.readStringRequireUtf8();

                    wakeupWordText_ = s;
                    break;
                  }
                  case 24: {

                    acousticEchoCancellationEnabled_ = input.readBool();
                    break;
                  }
                  case 34: {
                    String s = input.readStringRequireUtf8();

                    wakeupServiceVersion_ = s;
                    break;
                  }
                  case 40: {

                    verbalBlsEnabled_ = input.readBool();
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // dynamicMethod cannot throw checked exceptions, so the parse error is carried
                // inside a RuntimeException. setUnfinishedMessage attaches the fields read before
                // the failure.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                // Plain I/O failures are turned into the same protobuf exception type, so callers
                // only handle one kind of error.
                throw new RuntimeException(
                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
            // falls through: parsing done, the default instance is returned
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Double-checked lazy creation. PARSER is volatile, so a thread that sees it as
            // non-null also sees a fully built parser.
            if (PARSER == null) {    synchronized (Wakeup.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }
      public static final int WAKEUPSERVICEVERSION_FIELD_NUMBER = 4;
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        boolean unusedIsWakeupWord = isWakeupWord_;
        // Fields holding their default value are not written, matching proto3 encoding. A parse of
        // the output will restore the same defaults.
        if (unusedIsWakeupWord != false) {
          output.writeBool(1, unusedIsWakeupWord);
        }
        if (!wakeupWordText_.isEmpty()) {
          output.writeString(2, getWakeupWordText());
        }
        boolean unusedAcousticEchoCancellationEnabled = acousticEchoCancellationEnabled_;
        if (unusedAcousticEchoCancellationEnabled != false) {
          output.writeBool(3, unusedAcousticEchoCancellationEnabled);
        }
        if (!wakeupServiceVersion_.isEmpty()) {
          output.writeString(4, getWakeupServiceVersion());
        }
        boolean unusedVerbalBlsEnabled = verbalBlsEnabled_;
        if (unusedVerbalBlsEnabled != false) {
          output.writeBool(5, unusedVerbalBlsEnabled);
        }
      }

      @Override
      public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet. The cached size is only valid
        // while the fields do not change after this call.
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        size = 0;
        // The conditions here must match writeTo exactly, or the memoized size will differ from
        // the bytes actually written.
        if (isWakeupWord_ != false) {
          size += CodedOutputStream.computeBoolSize(1, isWakeupWord_);
        }
        if (!wakeupWordText_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(2, getWakeupWordText());
        }
        if (acousticEchoCancellationEnabled_ != false) {
          size += CodedOutputStream.computeBoolSize(3, acousticEchoCancellationEnabled_);
        }
        if (!wakeupServiceVersion_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(4, getWakeupServiceVersion());
        }
        if (verbalBlsEnabled_ != false) {
          size += CodedOutputStream.computeBoolSize(5, verbalBlsEnabled_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Starts from the default instance and merges the prototype into it. The prototype itself is
       * not modified.
       */
      public static Builder newBuilder(Wakeup prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Every setter and clear calls copyOnWrite first. This keeps a message already handed out by
       * this builder from being changed by later edits.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<Wakeup, Builder>
          implements WakeupOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean getIsWakeupWord() {
          return instance.getIsWakeupWord();
        }
        public Builder setIsWakeupWord(boolean value) {
          // Must come before the mutation so that the change lands on a private copy.
          copyOnWrite();
          ((Wakeup) instance).setIsWakeupWord(value);
          return this;
        }
        public Builder clearIsWakeupWord() {  copyOnWrite();
          ((Wakeup) instance).clearIsWakeupWord();
          return this;
        }

        @Override
        public String getWakeupWordText() {
          return instance.getWakeupWordText();
        }
        @Override
        public ByteString getWakeupWordTextBytes() {
          return instance.getWakeupWordTextBytes();
        }
        public Builder setWakeupWordText(String value) {
          copyOnWrite();
          ((Wakeup) instance).setWakeupWordText(value);
          return this;
        }
        public Builder setWakeupWordTextBytes(ByteString value) {
          copyOnWrite();
          ((Wakeup) instance).setWakeupWordTextBytes(value);
          return this;
        }
        public Builder clearWakeupWordText() {  copyOnWrite();
          ((Wakeup) instance).clearWakeupWordText();
          return this;
        }

        @Override
        public boolean getAcousticEchoCancellationEnabled() {
          return instance.getAcousticEchoCancellationEnabled();
        }
        public Builder setAcousticEchoCancellationEnabled(boolean value) {
          copyOnWrite();
          ((Wakeup) instance).setAcousticEchoCancellationEnabled(value);
          return this;
        }
        public Builder clearAcousticEchoCancellationEnabled() {  copyOnWrite();
          ((Wakeup) instance).clearAcousticEchoCancellationEnabled();
          return this;
        }

        @Override
        public String getWakeupServiceVersion() {
          return instance.getWakeupServiceVersion();
        }
        @Override
        public ByteString getWakeupServiceVersionBytes() {
          return instance.getWakeupServiceVersionBytes();
        }
        public Builder setWakeupServiceVersion(String value) {
          copyOnWrite();
          ((Wakeup) instance).setWakeupServiceVersion(value);
          return this;
        }
        public Builder setWakeupServiceVersionBytes(ByteString value) {
          copyOnWrite();
          ((Wakeup) instance).setWakeupServiceVersionBytes(value);
          return this;
        }
        public Builder clearWakeupServiceVersion() {  copyOnWrite();
          ((Wakeup) instance).clearWakeupServiceVersion();
          return this;
        }

        @Override
        public boolean getVerbalBlsEnabled() {
          return instance.getVerbalBlsEnabled();
        }
        public Builder setVerbalBlsEnabled(boolean value) {
          copyOnWrite();
          ((Wakeup) instance).setVerbalBlsEnabled(value);
          return this;
        }
        public Builder clearVerbalBlsEnabled() {  copyOnWrite();
          ((Wakeup) instance).clearVerbalBlsEnabled();
          return this;
        }
      }

      public static Wakeup getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Wakeup parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Wakeup parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Wakeup parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Wakeup parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Wakeup parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Wakeup parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Wakeup parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Wakeup parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Wakeup parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Wakeup parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Parser<Wakeup> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
  }

  /**
   * Message-typed fields get has methods, so an unset field can be told apart from a set one.
   * Boolean and string fields have none, and their default values read the same as unset.
   */
  public interface SpeechToTextOrBuilder extends MessageLiteOrBuilder {
    GeoPosition getGeo();

    boolean getTriggerVoiceRecognition();

    AudioParams getAudioParams();

    SpeechToText.Wakeup getWakeup();

    @Override
    MessageLite getDefaultInstanceForType();

    String getDeviceOwnerOauthToken();

    ByteString getDeviceOwnerOauthTokenBytes();

    boolean hasAudioParams();

    boolean hasGeo();

    boolean hasWakeup();

    @Override
    boolean isInitialized();
  }
}
