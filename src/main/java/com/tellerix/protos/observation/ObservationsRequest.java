package com.tellerix.protos.observation;

import com.tellerix.protos.shared.GeoPosition;
import com.tellerix.protos.viv.VivRequest;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * This message holds a repeated string field, observations (field 1), and an optional Metadata
 * message (field 2). The private mutators change this object directly; outside code reaches them
 * only through Builder.
 */
public final class ObservationsRequest extends GeneratedMessageLite<ObservationsRequest, ObservationsRequest.Builder> implements ObservationsRequestOrBuilder {
   private int memoizedSerializedSize = -1;
   public static final int METADATA_FIELD_NUMBER = 2;
   public static final int OBSERVATIONS_FIELD_NUMBER = 1;
   private static volatile Parser<ObservationsRequest> PARSER;
   private static final ObservationsRequest DEFAULT_INSTANCE;
   private int bitField0_;
   private Metadata metadata_;
   private Internal.ProtobufList<String> observations_;

   static {
      // The default instance is built once at class load and made immutable. newBuilder, the parse
      // methods and parser() all start from this instance.
      ObservationsRequest defaultInstance = new ObservationsRequest();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(ObservationsRequest.class, defaultInstance);
   }

   /**
    * A new message starts with zero observations from emptyProtobufList, and with metadata_ null,
    * meaning absent.
    */
   private ObservationsRequest() {
      this.observations_ = emptyProtobufList();
   }

   private void addAllObservations(Iterable<String> values) {
      this.ensureObservationsIsMutable();
      AbstractMessageLite.addAll(values, this.observations_);
   }

   private void addObservations(String value) {
      Objects.requireNonNull(value);
      this.ensureObservationsIsMutable();
      this.observations_.add(value);
   }

   private void addObservationsBytes(ByteString value) {
      Objects.requireNonNull(value);
      // Both checks run before the list is copied or changed, so a rejected value leaves the list
      // as it was.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.ensureObservationsIsMutable();
      this.observations_.add(value.toStringUtf8());
   }

   private void clearMetadata() {
      this.metadata_ = null;
   }

   private void clearObservations() {
      // The list is replaced rather than emptied, so a list returned earlier by
      // getObservationsList keeps its elements.
      this.observations_ = emptyProtobufList();
   }

   private void ensureObservationsIsMutable() {
      // Every write path calls this first. A list that fails t1() is replaced by mutableCopy
      // before it is changed.
      if (!this.observations_.isModifiable()) {
         this.observations_ = mutableCopy(this.observations_);
      }
   }

   public static ObservationsRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeMetadata(Metadata value) {
      Metadata current = this.metadata_;
      // The merge happens only into a real existing value. If the field is null or is the default
      // instance itself (tested by identity, not equality), value replaces it outright. Otherwise
      // value's set fields are merged over the current ones into a new object.
      if (current != null && current != Metadata.getDefaultInstance()) {
         this.metadata_ = Metadata.newBuilder(this.metadata_).mergeFrom(value).buildPartial();
      } else {
         this.metadata_ = value;
      }
   }

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static ObservationsRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static ObservationsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser<ObservationsRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setMetadata(Metadata value) {
      Objects.requireNonNull(value);
      this.metadata_ = value;
   }

   /**
    * The index must lie in 0 to getObservationsCount() - 1. A null value is rejected before the
    * list is copied.
    */
   private void setObservations(int index, String value) {
      Objects.requireNonNull(value);
      this.ensureObservationsIsMutable();
      this.observations_.set(index, value);
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new ObservationsRequest();
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         case NEW_BUILDER:
            return new Builder();
         case BUILD_MESSAGE_INFO: {
             Object[] objects = new Object[] {"observations_", "metadata_"};
             String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u021a\u0002\t";
             return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         }
         case GET_DEFAULT_INSTANCE:
            break;
         case GET_PARSER:
            // PARSER is volatile and is checked again under the class lock. Concurrent first calls
            // therefore create a single parser, and every thread sees it fully built.
            if (PARSER == null) {
               synchronized(ObservationsRequest.class) {
                  if (PARSER == null) {
                     PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
   public Metadata getMetadata() {
      // The default instance is returned in place of null, so callers never receive null.
      Metadata metadata = this.metadata_;
      if (metadata == null) {
         metadata = Metadata.getDefaultInstance();
      }

      return metadata;
   }

   @Override
   public String getObservations(int index) {
      return this.observations_.get(index);
   }

   @Override
   public ByteString getObservationsBytes(int index) {
      return ByteString.copyFromUtf8(this.observations_.get(index));
   }

   @Override
   public int getObservationsCount() {
      return this.observations_.size();
   }

   @Override
   public List<String> getObservationsList() {
      // This returns the internal list itself, not a copy. The Builder wraps it as unmodifiable
      // before handing it out.
      return this.observations_;
   }

   @Override
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      // A value of -1 means the size has not been computed yet. After that the cached value is
      // returned as it is, so the fields must not change once a size has been taken.
      if (size != -1) {
         return size;
      } else {
         int dataSize = 0;

         for(int i = 0; i < this.observations_.size(); ++i) {
            String value = this.observations_.get(i);
            dataSize += CodedOutputStream.computeStringSizeNoTag(value);
         }

         size = 0 + dataSize;
         // Each list element is written with its own tag, 10, which fits in one byte. The loop
         // above counts only the strings, so this line adds one byte per element: three
         // observations add 3 bytes.
         size += this.getObservationsList().size() * 1;
         if (this.metadata_ != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getMetadata());
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public boolean hasMetadata() {
      // Presence means non-null. getMetadata never returns null, so use this method to tell an
      // unset field from an empty one.
      return this.metadata_ != null;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Observations are written in list order under field 1, before metadata under field 2.
      // getSerializedSize must count exactly the same items.
      for(int i = 0; i < this.observations_.size(); ++i) {
         output.writeString(1, this.observations_.get(i));
      }

      // Only null is tested here. An unset metadata is skipped, but a set one is written even when
      // it equals the default instance.
      if (this.metadata_ != null) {
         output.writeMessage(2, this.getMetadata());
      }

      this.unknownFields.writeTo(output);
   }

   public static Builder newBuilder(ObservationsRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public static ObservationsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ObservationsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ObservationsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   /**
    * There is no null check here: a null builder throws NullPointerException from the build()
    * call.
    */
   private void setMetadata(Metadata.Builder builderForValue) {
      this.metadata_ = builderForValue.build();
   }

   public static ObservationsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ObservationsRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ObservationsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ObservationsRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ObservationsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   /**
    * Each mutator calls copyOnWrite before touching this.instance and returns this for chaining.
    * New mutators must keep that order.
    */
   public static final class Builder extends GeneratedMessageLite.Builder<ObservationsRequest, Builder> implements ObservationsRequestOrBuilder {
      private Builder() {
         super(ObservationsRequest.DEFAULT_INSTANCE);
      }

      public Builder addAllObservations(Iterable<String> values) {
         this.copyOnWrite();
         this.instance.addAllObservations(values);
         return this;
      }

      public Builder addObservations(String value) {
         this.copyOnWrite();
         this.instance.addObservations(value);
         return this;
      }

      public Builder addObservationsBytes(ByteString value) {
         this.copyOnWrite();
         this.instance.addObservationsBytes(value);
         return this;
      }

      public Builder clearMetadata() {
         this.copyOnWrite();
         this.instance.clearMetadata();
         return this;
      }

      public Builder clearObservations() {
         this.copyOnWrite();
         this.instance.clearObservations();
         return this;
      }

      @Override
      public Metadata getMetadata() {
         return this.instance.getMetadata();
      }

      @Override
      public String getObservations(int index) {
         return this.instance.getObservations(index);
      }

      @Override
      public ByteString getObservationsBytes(int index) {
         return this.instance.getObservationsBytes(index);
      }

      @Override
      public int getObservationsCount() {
         return this.instance.getObservationsCount();
      }

      @Override
      public List<String> getObservationsList() {
         // The wrapper stops callers from modifying the builder's message through this list. It is
         // a view, not a snapshot.
         return Collections.unmodifiableList(this.instance.getObservationsList());
      }

      @Override
      public boolean hasMetadata() {
         return this.instance.hasMetadata();
      }

      public Builder mergeMetadata(Metadata value) {
         this.copyOnWrite();
         this.instance.mergeMetadata(value);
         return this;
      }

      public Builder setMetadata(Metadata value) {
         this.copyOnWrite();
         this.instance.setMetadata(value);
         return this;
      }

      public Builder setMetadata(ObservationsRequest.Metadata.Builder builderForValue) {
         this.copyOnWrite();
         this.instance.setMetadata(builderForValue);
         return this;
      }

      public Builder setObservations(int index, String value) {
         this.copyOnWrite();
         this.instance.setObservations(index, value);
         return this;
      }
   }

   /**
    * A scalar field counts as absent when it holds its zero value. An empty string or 0 is neither
    * counted nor written, so it cannot be told apart from unset. Only can and geo track presence,
    * and they do it by null.
    */
   public static final class Metadata extends GeneratedMessageLite<Metadata, Metadata.Builder> implements MetadataOrBuilder {
      private int memoizedSerializedSize = -1;
      public static final int CAN_FIELD_NUMBER = 1;
      public static final int CONVERSATIONID_FIELD_NUMBER = 2;
      private static final Metadata DEFAULT_INSTANCE;
      public static final int GEO_FIELD_NUMBER = 6;
      private static volatile Parser<Metadata> PARSER;
      public static final int PRIORREQUESTIDSTR_FIELD_NUMBER = 8;
      public static final int PRIORREQUESTID_FIELD_NUMBER = 4;
      public static final int REQUESTIDSTR_FIELD_NUMBER = 7;
      public static final int REQUESTID_FIELD_NUMBER = 3;
      public static final int TIMEZONE_FIELD_NUMBER = 5;
      private VivRequest.CanDescriptor can_;
      private String conversationId_ = "";
      private GeoPosition geo_;
      private long priorRequestId_;
      private String priorRequestIdStr_ = "";
      private long requestId_;
      private String requestIdStr_ = "";
      private String timezone_ = "";

      static {
         Metadata defaultInstance = new Metadata();
         DEFAULT_INSTANCE = defaultInstance;
         GeneratedMessageLite.registerDefaultInstance(Metadata.class, defaultInstance);
      }

      private Metadata() {
      }

      private void clearCan() {
         this.can_ = null;
      }

      private void clearConversationId() {
         // The default instance holds the field initializer "", so this resets the field to unset.
         this.conversationId_ = getDefaultInstance().getConversationId();
      }

      private void clearGeo() {
         this.geo_ = null;
      }

      private void clearPriorRequestId() {
         this.priorRequestId_ = 0L;
      }

      private void clearPriorRequestIdStr() {
         this.priorRequestIdStr_ = getDefaultInstance().getPriorRequestIdStr();
      }

      private void clearRequestId() {
         this.requestId_ = 0L;
      }

      private void clearRequestIdStr() {
         this.requestIdStr_ = getDefaultInstance().getRequestIdStr();
      }

      private void clearTimezone() {
         this.timezone_ = getDefaultInstance().getTimezone();
      }

      public static Metadata getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      /**
       * This follows the same rule as mergeMetadata. An absent or default-instance can is replaced
       * by value; otherwise value is merged over it into a new object.
       */
      private void mergeCan(VivRequest.CanDescriptor value) {
         VivRequest.CanDescriptor current = this.can_;
         if (current != null && current != VivRequest.CanDescriptor.getDefaultInstance()) {
            this.can_ = VivRequest.CanDescriptor.newBuilder(this.can_).mergeFrom(value).buildPartial();
         } else {
            this.can_ = value;
         }
      }

      /**
       * The same replace-or-merge rule applies to geo.
       */
      private void mergeGeo(GeoPosition value) {
         GeoPosition current = this.geo_;
         if (current != null && current != GeoPosition.getDefaultInstance()) {
            this.geo_ = GeoPosition.newBuilder(this.geo_).mergeFrom(value).buildPartial();
         } else {
            this.geo_ = value;
         }
      }

      public static Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static Metadata parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static Metadata parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Parser<Metadata> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      private void setCan(VivRequest.CanDescriptor value) {
         Objects.requireNonNull(value);
         this.can_ = value;
      }

      private void setConversationId(String value) {
         Objects.requireNonNull(value);
         this.conversationId_ = value;
      }

      /**
       * Both checks run before the field is assigned, so a rejected value leaves the old one in
       * place.
       */
      private void setConversationIdBytes(ByteString value) {
         Objects.requireNonNull(value);
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.conversationId_ = value.toStringUtf8();
      }

      private void setGeo(GeoPosition value) {
         Objects.requireNonNull(value);
         this.geo_ = value;
      }

      /**
       * Any long is accepted, but 0 is the same as unset and is neither counted nor written.
       */
      private void setPriorRequestId(long value) {
         this.priorRequestId_ = value;
      }

      private void setPriorRequestIdStr(String value) {
         Objects.requireNonNull(value);
         this.priorRequestIdStr_ = value;
      }

      private void setPriorRequestIdStrBytes(ByteString value) {
         Objects.requireNonNull(value);
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.priorRequestIdStr_ = value.toStringUtf8();
      }

      private void setRequestId(long value) {
         this.requestId_ = value;
      }

      private void setRequestIdStr(String value) {
         Objects.requireNonNull(value);
         this.requestIdStr_ = value;
      }

      private void setRequestIdStrBytes(ByteString value) {
         Objects.requireNonNull(value);
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.requestIdStr_ = value.toStringUtf8();
      }

      private void setTimezone(String value) {
         Objects.requireNonNull(value);
         this.timezone_ = value;
      }

      private void setTimezoneBytes(ByteString value) {
         Objects.requireNonNull(value);
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.timezone_ = value.toStringUtf8();
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch (method) {
            case NEW_MUTABLE_INSTANCE:
               return new Metadata();
            case GET_MEMOIZED_IS_INITIALIZED:
               return (byte) 1;
            // Metadata holds no list, so this case has nothing to do.
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
               return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"can_", "conversationId_", "requestId_", "priorRequestId_", "timezone_", "geo_", "requestIdStr_", "priorRequestIdStr_"};
                String info = "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0003\u0004\u0003\u0005\u0208\u0006\t\u0007\u0208\b\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER:
               if (PARSER == null) {
                  synchronized(Metadata.class) {
                     if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     }
                  }
               }

               return PARSER;
            default:
               throw new UnsupportedOperationException();
         }
      }

      @Override
      public VivRequest.CanDescriptor getCan() {
         VivRequest.CanDescriptor can = this.can_;
         if (can == null) {
            can = VivRequest.CanDescriptor.getDefaultInstance();
         }

         return can;
      }

      @Override
      public String getConversationId() {
         return this.conversationId_;
      }

      @Override
      public ByteString getConversationIdBytes() {
         return ByteString.copyFromUtf8(this.conversationId_);
      }

      @Override
      public GeoPosition getGeo() {
         GeoPosition geo = this.geo_;
         if (geo == null) {
            geo = GeoPosition.getDefaultInstance();
         }

         return geo;
      }

      @Override
      public long getPriorRequestId() {
         return this.priorRequestId_;
      }

      @Override
      public String getPriorRequestIdStr() {
         return this.priorRequestIdStr_;
      }

      @Override
      public ByteString getPriorRequestIdStrBytes() {
         return ByteString.copyFromUtf8(this.priorRequestIdStr_);
      }

      @Override
      public long getRequestId() {
         return this.requestId_;
      }

      @Override
      public String getRequestIdStr() {
         return this.requestIdStr_;
      }

      @Override
      public ByteString getRequestIdStrBytes() {
         return ByteString.copyFromUtf8(this.requestIdStr_);
      }

      @Override
      public int getSerializedSize() {
         // This uses the same memoization as the outer message: -1 means not yet computed. Every
         // test below mirrors one in writeTo. If a field is counted here but skipped there, or the
         // reverse, the size disagrees with the bytes written.
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.can_ != null) {
               size = 0 + CodedOutputStream.computeMessageSize(1, this.getCan());
            }

            if (!this.conversationId_.isEmpty()) {
               size += CodedOutputStream.computeStringSize(2, this.getConversationId());
            }

            if (this.requestId_ != 0L) {
               size += CodedOutputStream.computeUInt64Size(3, this.requestId_);
            }

            if (this.priorRequestId_ != 0L) {
               size += CodedOutputStream.computeUInt64Size(4, this.priorRequestId_);
            }

            if (!this.timezone_.isEmpty()) {
               size += CodedOutputStream.computeStringSize(5, this.getTimezone());
            }

            if (this.geo_ != null) {
               size += CodedOutputStream.computeMessageSize(6, this.getGeo());
            }

            if (!this.requestIdStr_.isEmpty()) {
               size += CodedOutputStream.computeStringSize(7, this.getRequestIdStr());
            }

            if (!this.priorRequestIdStr_.isEmpty()) {
               size += CodedOutputStream.computeStringSize(8, this.getPriorRequestIdStr());
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
         }
      }

      @Override
      public String getTimezone() {
         return this.timezone_;
      }

      @Override
      public ByteString getTimezoneBytes() {
         return ByteString.copyFromUtf8(this.timezone_);
      }

      @Override
      public boolean hasCan() {
         return this.can_ != null;
      }

      @Override
      public boolean hasGeo() {
         return this.geo_ != null;
      }

      /**
       * Fields go out in ascending field number, 1 to 8, and each is written only when it is
       * non-default.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if (this.can_ != null) {
            output.writeMessage(1, this.getCan());
         }

         if (!this.conversationId_.isEmpty()) {
            output.writeString(2, this.getConversationId());
         }

         if (this.requestId_ != 0L) {
            output.writeUInt64(3, this.requestId_);
         }

         if (this.priorRequestId_ != 0L) {
            output.writeUInt64(4, this.priorRequestId_);
         }

         if (!this.timezone_.isEmpty()) {
            output.writeString(5, this.getTimezone());
         }

         if (this.geo_ != null) {
            output.writeMessage(6, this.getGeo());
         }

         if (!this.requestIdStr_.isEmpty()) {
            output.writeString(7, this.getRequestIdStr());
         }

         if (!this.priorRequestIdStr_.isEmpty()) {
            output.writeString(8, this.getPriorRequestIdStr());
         }

         this.unknownFields.writeTo(output);
      }

      public static Builder newBuilder(Metadata prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static Metadata parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Metadata parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Metadata parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      private void setCan(VivRequest.CanDescriptor.Builder builderForValue) {
         this.can_ = builderForValue.build();
      }

      private void setGeo(GeoPosition.Builder builderForValue) {
         this.geo_ = builderForValue.build();
      }

      public static Metadata parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Metadata parseFrom(InputStream input) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Metadata parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Metadata parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Metadata parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<Metadata, Builder> implements MetadataOrBuilder {
         private Builder() {
            super(Metadata.DEFAULT_INSTANCE);
         }

         public Builder clearCan() {
            this.copyOnWrite();
            this.instance.clearCan();
            return this;
         }

         public Builder clearConversationId() {
            this.copyOnWrite();
            this.instance.clearConversationId();
            return this;
         }

         public Builder clearGeo() {
            this.copyOnWrite();
            this.instance.clearGeo();
            return this;
         }

         public Builder clearPriorRequestId() {
            this.copyOnWrite();
            this.instance.clearPriorRequestId();
            return this;
         }

         public Builder clearPriorRequestIdStr() {
            this.copyOnWrite();
            this.instance.clearPriorRequestIdStr();
            return this;
         }

         public Builder clearRequestId() {
            this.copyOnWrite();
            this.instance.clearRequestId();
            return this;
         }

         public Builder clearRequestIdStr() {
            this.copyOnWrite();
            this.instance.clearRequestIdStr();
            return this;
         }

         public Builder clearTimezone() {
            this.copyOnWrite();
            this.instance.clearTimezone();
            return this;
         }

         @Override
         public VivRequest.CanDescriptor getCan() {
            return this.instance.getCan();
         }

         @Override
         public String getConversationId() {
            return this.instance.getConversationId();
         }

         @Override
         public ByteString getConversationIdBytes() {
            return this.instance.getConversationIdBytes();
         }

         @Override
         public GeoPosition getGeo() {
            return this.instance.getGeo();
         }

         @Override
         public long getPriorRequestId() {
            return this.instance.getPriorRequestId();
         }

         @Override
         public String getPriorRequestIdStr() {
            return this.instance.getPriorRequestIdStr();
         }

         @Override
         public ByteString getPriorRequestIdStrBytes() {
            return this.instance.getPriorRequestIdStrBytes();
         }

         @Override
         public long getRequestId() {
            return this.instance.getRequestId();
         }

         @Override
         public String getRequestIdStr() {
            return this.instance.getRequestIdStr();
         }

         @Override
         public ByteString getRequestIdStrBytes() {
            return this.instance.getRequestIdStrBytes();
         }

         @Override
         public String getTimezone() {
            return this.instance.getTimezone();
         }

         @Override
         public ByteString getTimezoneBytes() {
            return this.instance.getTimezoneBytes();
         }

         @Override
         public boolean hasCan() {
            return this.instance.hasCan();
         }

         @Override
         public boolean hasGeo() {
            return this.instance.hasGeo();
         }

         public Builder mergeCan(VivRequest.CanDescriptor value) {
            this.copyOnWrite();
            this.instance.mergeCan(value);
            return this;
         }

         public Builder mergeGeo(GeoPosition value) {
            this.copyOnWrite();
            this.instance.mergeGeo(value);
            return this;
         }

         public Builder setCan(VivRequest.CanDescriptor value) {
            this.copyOnWrite();
            this.instance.setCan(value);
            return this;
         }

         public Builder setCan(VivRequest.CanDescriptor.Builder builderForValue) {
            this.copyOnWrite();
            this.instance.setCan(builderForValue);
            return this;
         }

         public Builder setConversationId(String value) {
            this.copyOnWrite();
            this.instance.setConversationId(value);
            return this;
         }

         public Builder setConversationIdBytes(ByteString value) {
            this.copyOnWrite();
            this.instance.setConversationIdBytes(value);
            return this;
         }

         public Builder setGeo(GeoPosition value) {
            this.copyOnWrite();
            this.instance.setGeo(value);
            return this;
         }

         public Builder setGeo(GeoPosition.Builder builderForValue) {
            this.copyOnWrite();
            this.instance.setGeo(builderForValue);
            return this;
         }

         public Builder setPriorRequestId(long value) {
            this.copyOnWrite();
            this.instance.setPriorRequestId(value);
            return this;
         }

         public Builder setPriorRequestIdStr(String value) {
            this.copyOnWrite();
            this.instance.setPriorRequestIdStr(value);
            return this;
         }

         public Builder setPriorRequestIdStrBytes(ByteString value) {
            this.copyOnWrite();
            this.instance.setPriorRequestIdStrBytes(value);
            return this;
         }

         public Builder setRequestId(long value) {
            this.copyOnWrite();
            this.instance.setRequestId(value);
            return this;
         }

         public Builder setRequestIdStr(String value) {
            this.copyOnWrite();
            this.instance.setRequestIdStr(value);
            return this;
         }

         public Builder setRequestIdStrBytes(ByteString value) {
            this.copyOnWrite();
            this.instance.setRequestIdStrBytes(value);
            return this;
         }

         public Builder setTimezone(String value) {
            this.copyOnWrite();
            this.instance.setTimezone(value);
            return this;
         }

         public Builder setTimezoneBytes(ByteString value) {
            this.copyOnWrite();
            this.instance.setTimezoneBytes(value);
            return this;
         }
      }
   }

   public interface MetadataOrBuilder extends MessageLiteOrBuilder {
      VivRequest.CanDescriptor getCan();

      String getConversationId();

      ByteString getConversationIdBytes();

      @Override
      MessageLite getDefaultInstanceForType();

      GeoPosition getGeo();

      long getPriorRequestId();

      String getPriorRequestIdStr();

      ByteString getPriorRequestIdStrBytes();

      long getRequestId();

      String getRequestIdStr();

      ByteString getRequestIdStrBytes();

      String getTimezone();

      ByteString getTimezoneBytes();

      boolean hasCan();

      boolean hasGeo();

      @Override
      boolean isInitialized();
   }
}
