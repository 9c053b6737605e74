package com.tellerix.protos.viv;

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
 * Immutable protobuf-lite message with a nested SpeechString text (field 1) and an int
 * permissionCode (field 2). Changes go through Builder, which copies before it writes.
 */
public final class PermissionDenied extends GeneratedMessageLite<PermissionDenied, PermissionDenied.Builder> implements PermissionDeniedOrBuilder {
   private int memoizedSerializedSize = -1;
   public static final int PERMISSIONCODE_FIELD_NUMBER = 2;
   private static final PermissionDenied DEFAULT_INSTANCE;
   private static volatile Parser<PermissionDenied> PARSER;
   public static final int TEXT_FIELD_NUMBER = 1;
   private int permissionCode_;
   private SpeechString text_;

   static {
      // The shared default instance is frozen at class load, so every builder that starts from it
      // must copy before its first change.
      PermissionDenied defaultInstance = new PermissionDenied();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(PermissionDenied.class, defaultInstance);
   }

   private PermissionDenied() {
   }

   private void clearPermissionCode() {
      this.permissionCode_ = 0;
   }

   private void clearText() {
      this.text_ = null;
   }

   public static PermissionDenied getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * An existing non-default text is merged field by field with the argument. An unset or default
    * text is simply replaced by it.
    */
   private void mergeText(SpeechString text) {
      SpeechString current = this.text_;
      if (current != null && current != SpeechString.getDefaultInstance()) {
         this.text_ = SpeechString.newBuilder(this.text_).mergeFrom(text).buildPartial();
      } else {
         this.text_ = text;
      }
   }

   public static PermissionDenied.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static PermissionDenied.Builder newBuilder(PermissionDenied prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public static PermissionDenied parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static PermissionDenied parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static PermissionDenied parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static PermissionDenied parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static PermissionDenied parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static PermissionDenied parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static PermissionDenied parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static PermissionDenied parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static PermissionDenied parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static PermissionDenied parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static Parser<PermissionDenied> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setPermissionCode(int permissionCode) {
      this.permissionCode_ = permissionCode;
   }

   /**
    * Null is rejected here; clearText is the way to unset the field.
    */
   private void setText(SpeechString text) {
      Objects.requireNonNull(text);
      this.text_ = text;
   }

   private void setText(SpeechString.Builder builder) {
      this.text_ = builder.build();
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      boolean done = false;
      switch (method) {
      case NEW_MUTABLE_INSTANCE:
         return new PermissionDenied();
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      case NEW_BUILDER:
         return new PermissionDenied.Builder();
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"text_", "permissionCode_"};
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // After the read loop ends, control falls into this case and the method returns the default
      // instance.
      case GET_DEFAULT_INSTANCE:
         break;
      case GET_PARSER:
         // Lazy double-checked creation. The volatile field makes the published parser visible to
         // other threads.
         if (PARSER == null) {
            synchronized(PermissionDenied.class) {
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
   public int getPermissionCode() {
      return this.permissionCode_;
   }

   @Override
   public int getSerializedSize() {
      int memoized = this.memoizedSerializedSize;
      // -1 means not yet computed. The size is cached on the first call, so it relies on the
      // fields no longer changing afterwards.
      if (memoized != -1) {
         return memoized;
      } else {
         int size = 0;
         // An unset text and a zero code add no bytes. Code 5 alone costs 2 bytes (one tag byte
         // and one varint byte), while code -1 costs 11, because a negative int32 takes a 10-byte
         // varint.
         if (this.text_ != null) {
            size = 0 + CodedOutputStream.computeMessageSize(1, this.getText());
         }

         int permissionCode = this.permissionCode_;
         if (permissionCode != 0) {
            size += CodedOutputStream.computeInt32Size(2, permissionCode);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public SpeechString getText() {
      SpeechString text = this.text_;
      // Unset text reads as the default instance, so hasText is the only way to tell unset from
      // empty.
      if (text == null) {
         text = SpeechString.getDefaultInstance();
      }

      return text;
   }

   @Override
   public boolean hasText() {
      return this.text_ != null;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.text_ != null) {
         output.writeMessage(1, this.getText());
      }

      int permissionCode = this.permissionCode_;
      // A zero code is omitted, so it reads back as 0 whether or not it was ever set.
      if (permissionCode != 0) {
         output.writeInt32(2, permissionCode);
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * Each mutator calls copyOnWrite first, so messages already built from this builder stay
    * unchanged.
    */
   public static final class Builder extends GeneratedMessageLite.Builder<PermissionDenied, PermissionDenied.Builder> implements PermissionDeniedOrBuilder {
      private Builder() {
         super(PermissionDenied.DEFAULT_INSTANCE);
      }

      public PermissionDenied.Builder clearPermissionCode() {
         this.copyOnWrite();
         this.instance.clearPermissionCode();
         return this;
      }

      public PermissionDenied.Builder clearText() {
         this.copyOnWrite();
         this.instance.clearText();
         return this;
      }

      @Override
      public int getPermissionCode() {
         return this.instance.getPermissionCode();
      }

      @Override
      public SpeechString getText() {
         return this.instance.getText();
      }

      @Override
      public boolean hasText() {
         return this.instance.hasText();
      }

      public PermissionDenied.Builder mergeText(SpeechString text) {
         this.copyOnWrite();
         this.instance.mergeText(text);
         return this;
      }

      public PermissionDenied.Builder setPermissionCode(int permissionCode) {
         this.copyOnWrite();
         this.instance.setPermissionCode(permissionCode);
         return this;
      }

      public PermissionDenied.Builder setText(SpeechString.Builder builder) {
         this.copyOnWrite();
         this.instance.setText(builder);
         return this;
      }

      public PermissionDenied.Builder setText(SpeechString text) {
         this.copyOnWrite();
         this.instance.setText(text);
         return this;
      }
   }
}
