package com.tellerix.protos.viv;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Immutable message with a double delaySeconds (field 1) and a string sixtree (field 2). A value
 * of 0.0 or "" counts as unset and is never written.
 */
public final class RefreshIntent extends GeneratedMessageLite<RefreshIntent, RefreshIntent.Builder> implements RefreshIntentOrBuilder {
   private int memoizedSerializedSize = -1;
   public static final int DELAYSECONDS_FIELD_NUMBER = 1;
   private static final RefreshIntent DEFAULT_INSTANCE;
   private static volatile Parser<RefreshIntent> PARSER;
   public static final int SIXTREE_FIELD_NUMBER = 2;
   private double delaySeconds_;
   private String sixtree_ = "";

   static {
      RefreshIntent defaultInstance = new RefreshIntent();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(RefreshIntent.class, defaultInstance);
   }

   private RefreshIntent() {
   }

   private void clearDelaySeconds() {
      this.delaySeconds_ = 0.0D;
   }

   private void clearSixtree() {
      // Resets to the default instance's value, so the field reads as unset again.
      this.sixtree_ = getDefaultInstance().getSixtree();
   }

   public static RefreshIntent getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static RefreshIntent.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static RefreshIntent.Builder newBuilder(RefreshIntent prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public static RefreshIntent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static RefreshIntent parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static RefreshIntent parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static RefreshIntent parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static RefreshIntent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static RefreshIntent parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static RefreshIntent parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static RefreshIntent parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static RefreshIntent parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static RefreshIntent parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static Parser<RefreshIntent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setDelaySeconds(double delaySeconds) {
      this.delaySeconds_ = delaySeconds;
   }

   private void setSixtree(String sixtree) {
      Objects.requireNonNull(sixtree);
      this.sixtree_ = sixtree;
   }

   private void setSixtreeBytes(ByteString bytes) {
      // The bytes must be valid UTF-8. Invalid input is rejected before the field changes.
      Objects.requireNonNull(bytes);
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.sixtree_ = bytes.toStringUtf8();
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      boolean otherHasDelay = false;
      boolean done = false;
      switch (method) {
      case NEW_MUTABLE_INSTANCE:
         return new RefreshIntent();
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      case NEW_BUILDER:
         return new RefreshIntent.Builder();
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"delaySeconds_", "sixtree_"};
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
         break;
      case GET_PARSER:
         // Lazy double-checked creation. The volatile field makes the published parser visible to
         // other threads.
         if (PARSER == null) {
            synchronized(RefreshIntent.class) {
               if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
               }
            }
         }

         return PARSER;
      default:
         throw new UnsupportedOperationException();
      }

      return DEFAULT_INSTANCE;
   }

   @Override
   public double getDelaySeconds() {
      return this.delaySeconds_;
   }

   @Override
   public int getSerializedSize() {
      int memoized = this.memoizedSerializedSize;
      // -1 means not yet computed. The cached size assumes the fields do not change after the
      // first call.
      if (memoized != -1) {
         return memoized;
      } else {
         double delaySeconds = this.delaySeconds_;
         int size = 0;
         // A delay of 1.5 costs 9 bytes: one tag byte plus 8 fixed bytes. A sixtree of "ab" costs
         // 4: tag, length, and two bytes.
         if (delaySeconds != 0.0D) {
            size = 0 + CodedOutputStream.computeDoubleSize(1, delaySeconds);
         }

         if (!this.sixtree_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.getSixtree());
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public String getSixtree() {
      return this.sixtree_;
   }

   @Override
   public ByteString getSixtreeBytes() {
      // Builds a new ByteString from the UTF-8 encoding on every call.
      return ByteString.copyFromUtf8(this.sixtree_);
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      double delaySeconds = this.delaySeconds_;
      // -0.0 is not written, so it reads back as +0.0.
      if (delaySeconds != 0.0D) {
         output.writeDouble(1, delaySeconds);
      }

      if (!this.sixtree_.isEmpty()) {
         output.writeString(2, this.getSixtree());
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * Each mutator calls copyOnWrite first, so messages already built from this builder stay
    * unchanged.
    */
   public static final class Builder extends GeneratedMessageLite.Builder<RefreshIntent, RefreshIntent.Builder> implements RefreshIntentOrBuilder {
      private Builder() {
         super(RefreshIntent.DEFAULT_INSTANCE);
      }

      public RefreshIntent.Builder clearDelaySeconds() {
         this.copyOnWrite();
         this.instance.clearDelaySeconds();
         return this;
      }

      public RefreshIntent.Builder clearSixtree() {
         this.copyOnWrite();
         this.instance.clearSixtree();
         return this;
      }

      @Override
      public double getDelaySeconds() {
         return this.instance.getDelaySeconds();
      }

      @Override
      public String getSixtree() {
         return this.instance.getSixtree();
      }

      @Override
      public ByteString getSixtreeBytes() {
         return this.instance.getSixtreeBytes();
      }

      public RefreshIntent.Builder setDelaySeconds(double delaySeconds) {
         this.copyOnWrite();
         this.instance.setDelaySeconds(delaySeconds);
         return this;
      }

      public RefreshIntent.Builder setSixtree(String sixtree) {
         this.copyOnWrite();
         this.instance.setSixtree(sixtree);
         return this;
      }

      public RefreshIntent.Builder setSixtreeBytes(ByteString bytes) {
         this.copyOnWrite();
         this.instance.setSixtreeBytes(bytes);
         return this;
      }
   }
}
