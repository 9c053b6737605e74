package com.tellerix.protos.observation;

import com.tellerix.protos.shared.GeoPosition;
import com.tellerix.protos.viv.VivRequest;

import d.c.g.a;
import d.c.g.f_2;
import d.c.g.g_2;
import d.c.g.h_2;
import d.c.g.l_2;
import d.c.g.o;
import d.c.g.q;
import d.c.g.r;
import d.c.g.w;
import d.c.g.x;
import d.c.g.z;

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
public final class ObservationsRequest extends o<ObservationsRequest, ObservationsRequest.Builder> implements ObservationsRequestOrBuilder {
   public static final int METADATA_FIELD_NUMBER = 2;
   public static final int OBSERVATIONS_FIELD_NUMBER = 1;
   private static volatile z<ObservationsRequest> PARSER;
   private static final ObservationsRequest DEFAULT_INSTANCE;
   private int bitField0_;
   private Metadata metadata_;
   private q.i_2<String> observations_;

   static {
      // The default instance is built once at class load and made immutable. newBuilder, the parse
      // methods and parser() all start from this instance.
      ObservationsRequest defaultInstance = new ObservationsRequest();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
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
      a.addAll(values, this.observations_);
   }

   private void addObservations(String value) {
      Objects.requireNonNull(value);
      this.ensureObservationsIsMutable();
      this.observations_.add(value);
   }

   private void addObservationsBytes(f_2 value) {
      Objects.requireNonNull(value);
      // Both checks run before the list is copied or changed, so a rejected value leaves the list
      // as it was.
      a.checkByteStringIsUtf8(value);
      this.ensureObservationsIsMutable();
      this.observations_.add(value.H());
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
      if (!this.observations_.t1()) {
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
         this.metadata_ = Metadata.newBuilder(this.metadata_).mergeFrom(value).buildPartial_2();
      } else {
         this.metadata_ = value;
      }
   }

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static ObservationsRequest parseDelimitedFrom(InputStream input) throws r {
      return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static ObservationsRequest parseFrom(f_2 data) throws r {
      return o.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static z<ObservationsRequest> parser() {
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
   protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new ObservationsRequest();
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            this.observations_.J();
            return null;
         case NEW_BUILDER:
            return new Builder();
         case VISIT:
            k_2 visitor = (k_2)arg0;
            ObservationsRequest other = (ObservationsRequest)arg1;
            this.observations_ = visitor.k(this.observations_, other.observations_);
            this.metadata_ = visitor.b(this.metadata_, other.metadata_);
            // bitField0_ is merged only for the visitor o.i_2.a. Other visitors leave it
            // unchanged.
            if (visitor == o.i_2.a) {
               this.bitField0_ |= other.bitField0_;
            }

            return this;
         case MERGE_FROM_STREAM:
            g_2 input = (g_2)arg0;
            l_2 extensionRegistry = (l_2)arg1;
            boolean done = false;

            while(!done) {
               try {
                  // A tag of 0 marks the end of the input.
                  int tag = input.B();
                  if (tag != 0) {
                     // A tag is the field number times 8 plus the wire type. Tag 10 is field 1
                     // (observations) with wire type 2, length-delimited. Every occurrence appends
                     // one string, so order is kept and duplicates stay.
                     if (tag == 10) {
                        String s = input.A();
                        // This is the same t1() check as ensureObservationsIsMutable, written
                        // inline. Both places must stay alike so that a list failing the check is
                        // copied before the add.
                        if (!this.observations_.t1()) {
                           this.observations_ = mutableCopy(this.observations_);
                        }

                        this.observations_.add(s);
                     } else if (tag == 18) {
                        // Tag 18 is field 2 (metadata). If metadata is already present, the new
                        // message is merged into a builder of the old one. A second occurrence on
                        // the wire therefore adds to the first instead of replacing it.
                        o.b_2 builder = null;
                        if (this.metadata_ != null) {
                           builder = this.metadata_.toBuilder();
                        }

                        // This line overwrites metadata_, which is why the builder for the old
                        // value has to be taken first.
                        this.metadata_ = input.r(Metadata.parser(), extensionRegistry);
                        if (builder != null) {
                           builder.mergeFrom(this.metadata_);
                           this.metadata_ = (Metadata)builder.buildPartial_2();
                        }
                     } else if (!input.H(tag)) {
                        // Any other tag is handed to input.H. A false result ends the loop just as
                        // tag 0 does.
                        done = true;
                     }
                  } else {
                     done = true;
                  }
               } catch (r e) {
                  // dynamicMethod declares no checked exceptions, so a parse failure leaves as a
                  // RuntimeException wrapping an r.
                  throw new RuntimeException(e.h(this));
               } catch (IOException e) {
                  // An IOException is first turned into an r with the same message, so callers see
                  // one wrapped form for both kinds of failure.
                  throw new RuntimeException((new r(e.getMessage())).h(this));
               }
            }
            // The parsed fields stay in this object. The method then reaches the final return of
            // DEFAULT_INSTANCE, which is the same result the Metadata parser gets by falling
            // through.
            break;
         case GET_DEFAULT_INSTANCE:
            // This case shares the final return of DEFAULT_INSTANCE with MERGE_FROM_STREAM.
            break;
         case GET_PARSER:
            // PARSER is volatile and is checked again under the class lock. Concurrent first calls
            // therefore create a single parser, and every thread sees it fully built.
            if (PARSER == null) {
               synchronized(ObservationsRequest.class) {
                  if (PARSER == null) {
                     PARSER = new c_2<>(DEFAULT_INSTANCE);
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
   public f_2 getObservationsBytes(int index) {
      return f_2.q(this.observations_.get(index));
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
            dataSize += h_2.w(value);
         }

         size = 0 + dataSize;
         // Each list element is written with its own tag, 10, which fits in one byte. The loop
         // above counts only the strings, so this line adds one byte per element: three
         // observations add 3 bytes.
         size += this.getObservationsList().size() * 1;
         if (this.metadata_ != null) {
            size += h_2.r(2, this.getMetadata());
         }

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
   public void writeTo(h_2 output) throws IOException {
      // Observations are written in list order under field 1, before metadata under field 2.
      // getSerializedSize must count exactly the same items.
      for(int i = 0; i < this.observations_.size(); ++i) {
         output.R(1, this.observations_.get(i));
      }

      // Only null is tested here. An unset metadata is skipped, but a set one is written even when
      // it equals the default instance.
      if (this.metadata_ != null) {
         output.P(2, this.getMetadata());
      }

   }

   public static Builder newBuilder(ObservationsRequest prototype) {
      return ((Builder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
   }

   public static ObservationsRequest parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
      return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ObservationsRequest parseFrom(f_2 data, l_2 extensionRegistry) throws r {
      return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ObservationsRequest parseFrom(byte[] data) throws r {
      return o.parseFrom(DEFAULT_INSTANCE, data);
   }

   /**
    * There is no null check here: a null builder throws NullPointerException from the build()
    * call.
    */
   private void setMetadata(Metadata.Builder builderForValue) {
      this.metadata_ = builderForValue.build();
   }

   public static ObservationsRequest parseFrom(byte[] data, l_2 extensionRegistry) throws r {
      return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ObservationsRequest parseFrom(InputStream input) throws r {
      return o.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ObservationsRequest parseFrom(InputStream input, l_2 extensionRegistry) throws r {
      return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ObservationsRequest parseFrom(g_2 input) throws r {
      return o.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ObservationsRequest parseFrom(g_2 input, l_2 extensionRegistry) throws r {
      return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   /**
    * Each mutator calls copyOnWrite before touching this.instance and returns this for chaining.
    * New mutators must keep that order.
    */
   public static final class Builder extends b_2<ObservationsRequest, Builder> implements ObservationsRequestOrBuilder {
      private Builder() {
         super(ObservationsRequest.DEFAULT_INSTANCE);
      }

      public Builder addAllObservations(Iterable<String> values) {
         this.copyOnWrite();
         ((ObservationsRequest)this.instance).addAllObservations(values);
         return this;
      }

      public Builder addObservations(String value) {
         this.copyOnWrite();
         ((ObservationsRequest)this.instance).addObservations(value);
         return this;
      }

      public Builder addObservationsBytes(f_2 value) {
         this.copyOnWrite();
         ((ObservationsRequest)this.instance).addObservationsBytes(value);
         return this;
      }

      public Builder clearMetadata() {
         this.copyOnWrite();
         ((ObservationsRequest)this.instance).clearMetadata();
         return this;
      }

      public Builder clearObservations() {
         this.copyOnWrite();
         ((ObservationsRequest)this.instance).clearObservations();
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
      public f_2 getObservationsBytes(int index) {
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
         return Collections.unmodifiableList(((ObservationsRequest)this.instance).getObservationsList());
      }

      @Override
      public boolean hasMetadata() {
         return this.instance.hasMetadata();
      }

      public Builder mergeMetadata(Metadata value) {
         this.copyOnWrite();
         ((ObservationsRequest)this.instance).mergeMetadata(value);
         return this;
      }

      public Builder setMetadata(Metadata value) {
         this.copyOnWrite();
         ((ObservationsRequest)this.instance).setMetadata(value);
         return this;
      }

      public Builder setMetadata(ObservationsRequest.Metadata.Builder builderForValue) {
         this.copyOnWrite();
         ((ObservationsRequest)this.instance).setMetadata(builderForValue);
         return this;
      }

      public Builder setObservations(int index, String value) {
         this.copyOnWrite();
         ((ObservationsRequest)this.instance).setObservations(index, value);
         return this;
      }
   }

   /**
    * A scalar field counts as absent when it holds its zero value. An empty string or 0 is neither
    * counted nor written, so it cannot be told apart from unset. Only can and geo track presence,
    * and they do it by null.
    */
   public static final class Metadata extends o<Metadata, Metadata.Builder> implements MetadataOrBuilder {
      public static final int CAN_FIELD_NUMBER = 1;
      public static final int CONVERSATIONID_FIELD_NUMBER = 2;
      private static final Metadata DEFAULT_INSTANCE;
      public static final int GEO_FIELD_NUMBER = 6;
      private static volatile z<Metadata> PARSER;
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
         defaultInstance.makeImmutable();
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
            this.can_ = VivRequest.CanDescriptor.newBuilder(this.can_).mergeFrom(value).buildPartial_2();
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
            this.geo_ = GeoPosition.newBuilder(this.geo_).mergeFrom(value).buildPartial_2();
         } else {
            this.geo_ = value;
         }
      }

      public static Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static Metadata parseDelimitedFrom(InputStream input) throws r {
         return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static Metadata parseFrom(f_2 data) throws r {
         return o.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static z<Metadata> parser() {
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
      private void setConversationIdBytes(f_2 value) {
         Objects.requireNonNull(value);
         a.checkByteStringIsUtf8(value);
         this.conversationId_ = value.H();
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

      private void setPriorRequestIdStrBytes(f_2 value) {
         Objects.requireNonNull(value);
         a.checkByteStringIsUtf8(value);
         this.priorRequestIdStr_ = value.H();
      }

      private void setRequestId(long value) {
         this.requestId_ = value;
      }

      private void setRequestIdStr(String value) {
         Objects.requireNonNull(value);
         this.requestIdStr_ = value;
      }

      private void setRequestIdStrBytes(f_2 value) {
         Objects.requireNonNull(value);
         a.checkByteStringIsUtf8(value);
         this.requestIdStr_ = value.H();
      }

      private void setTimezone(String value) {
         Objects.requireNonNull(value);
         this.timezone_ = value;
      }

      private void setTimezoneBytes(f_2 value) {
         Objects.requireNonNull(value);
         a.checkByteStringIsUtf8(value);
         this.timezone_ = value.H();
      }

      @Override
      protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
         switch (method) {
            case NEW_MUTABLE_INSTANCE:
               return new Metadata();
            case IS_INITIALIZED:
               return DEFAULT_INSTANCE;
            // Metadata holds no list, so this case has nothing to do and the method returns null
            // at the end.
            case MAKE_IMMUTABLE:
               break;
            case NEW_BUILDER:
               return new Builder();
            case VISIT:
               k_2 visitor = (k_2)arg0;
               Metadata other = (Metadata)arg1;
               this.can_ = visitor.b(this.can_, other.can_);
               // Each scalar is passed together with a flag saying whether it is non-default on
               // each side. These are the same empty and zero tests that writeTo uses.
               this.conversationId_ = visitor.h(!this.conversationId_.isEmpty(), this.conversationId_, !other.conversationId_.isEmpty(), other.conversationId_);
               this.requestId_ = visitor.n(this.requestId_ != 0L, this.requestId_, other.requestId_ != 0L, other.requestId_);
               this.priorRequestId_ = visitor.n(this.priorRequestId_ != 0L, this.priorRequestId_, other.priorRequestId_ != 0L, other.priorRequestId_);
               this.timezone_ = visitor.h(!this.timezone_.isEmpty(), this.timezone_, !other.timezone_.isEmpty(), other.timezone_);
               this.geo_ = visitor.b(this.geo_, other.geo_);
               this.requestIdStr_ = visitor.h(!this.requestIdStr_.isEmpty(), this.requestIdStr_, !other.requestIdStr_.isEmpty(), other.requestIdStr_);
               this.priorRequestIdStr_ = visitor.h(!this.priorRequestIdStr_.isEmpty(), this.priorRequestIdStr_, !other.priorRequestIdStr_.isEmpty(), other.priorRequestIdStr_);
               // Metadata has no bitField0_, so this branch is empty.
               if (visitor == i_2.a) {
               }

               return this;
            case MERGE_FROM_STREAM:
               g_2 input = (g_2)arg0;
               l_2 extensionRegistry = (l_2)arg1;
               boolean done = false;

               while(!done) {
                  try {
                     // A tag of 0 marks the end of the input.
                     int tag = input.B();
                     if (tag != 0) {
                        // Tag 10 here is field 1 (can), length-delimited. As with metadata in the
                        // outer message, a second occurrence is merged into the first rather than
                        // replacing it.
                        if (tag == 10) {
                           o.b_2 builder = null;
                           if (this.can_ != null) {
                              builder = this.can_.toBuilder();
                           }

                           this.can_ = input.r(VivRequest.CanDescriptor.parser(), extensionRegistry);
                           if (builder != null) {
                              builder.mergeFrom(this.can_);
                              this.can_ = (VivRequest.CanDescriptor)builder.buildPartial_2();
                           }
                        } else if (tag == 18) {
                           // Strings and numbers are simply overwritten, so the last occurrence on
                           // the wire wins.
                           this.conversationId_ = input.A();
                        } else if (tag == 24) {
                           // Tag 24 is field 3 with wire type 0 (varint): 3 × 8 + 0 = 24. Tag 32
                           // below is field 4 by the same rule.
                           this.requestId_ = input.D();
                        } else if (tag == 32) {
                           this.priorRequestId_ = input.D();
                        } else if (tag == 42) {
                           // Tag 42 = 5 × 8 + 2, which is field 5, timezone. Tags 50, 58 and 66
                           // follow the same rule for fields 6, 7 and 8.
                           this.timezone_ = input.A();
                        } else if (tag == 50) {
                           o.b_2 builder = null;
                           if (this.geo_ != null) {
                              builder = this.geo_.toBuilder();
                           }

                           this.geo_ = input.r(GeoPosition.parser(), extensionRegistry);
                           if (builder != null) {
                              builder.mergeFrom(this.geo_);
                              this.geo_ = (GeoPosition)builder.buildPartial_2();
                           }
                        } else if (tag == 58) {
                           this.requestIdStr_ = input.A();
                        } else if (tag == 66) {
                           this.priorRequestIdStr_ = input.A();
                        } else if (!input.H(tag)) {
                           done = true;
                        }
                     } else {
                        done = true;
                     }
                  } catch (r e) {
                     throw new RuntimeException(e.h(this));
                  } catch (IOException e) {
                     throw new RuntimeException((new r(e.getMessage())).h(this));
                  }
               }
            // There is no break above, so once the stream loop ends control falls into this case
            // and returns DEFAULT_INSTANCE. The parsed fields live in this object, not in the
            // return value. Moving or reordering these cases changes what MERGE_FROM_STREAM
            // returns.
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER:
               if (PARSER == null) {
                  synchronized(Metadata.class) {
                     if (PARSER == null) {
                        PARSER = new c_2<>(DEFAULT_INSTANCE);
                     }
                  }
               }

               return PARSER;
            default:
               throw new UnsupportedOperationException();
         }

         return null;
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
      public f_2 getConversationIdBytes() {
         return f_2.q(this.conversationId_);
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
      public f_2 getPriorRequestIdStrBytes() {
         return f_2.q(this.priorRequestIdStr_);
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
      public f_2 getRequestIdStrBytes() {
         return f_2.q(this.requestIdStr_);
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
               size = 0 + h_2.r(1, this.getCan());
            }

            if (!this.conversationId_.isEmpty()) {
               size += h_2.v(2, this.getConversationId());
            }

            if (this.requestId_ != 0L) {
               size += h_2.A(3, this.requestId_);
            }

            if (this.priorRequestId_ != 0L) {
               size += h_2.A(4, this.priorRequestId_);
            }

            if (!this.timezone_.isEmpty()) {
               size += h_2.v(5, this.getTimezone());
            }

            if (this.geo_ != null) {
               size += h_2.r(6, this.getGeo());
            }

            if (!this.requestIdStr_.isEmpty()) {
               size += h_2.v(7, this.getRequestIdStr());
            }

            if (!this.priorRequestIdStr_.isEmpty()) {
               size += h_2.v(8, this.getPriorRequestIdStr());
            }

            this.memoizedSerializedSize = size;
            return size;
         }
      }

      @Override
      public String getTimezone() {
         return this.timezone_;
      }

      @Override
      public f_2 getTimezoneBytes() {
         return f_2.q(this.timezone_);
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
      public void writeTo(h_2 output) throws IOException {
         if (this.can_ != null) {
            output.P(1, this.getCan());
         }

         if (!this.conversationId_.isEmpty()) {
            output.R(2, this.getConversationId());
         }

         if (this.requestId_ != 0L) {
            output.U(3, this.requestId_);
         }

         if (this.priorRequestId_ != 0L) {
            output.U(4, this.priorRequestId_);
         }

         if (!this.timezone_.isEmpty()) {
            output.R(5, this.getTimezone());
         }

         if (this.geo_ != null) {
            output.P(6, this.getGeo());
         }

         if (!this.requestIdStr_.isEmpty()) {
            output.R(7, this.getRequestIdStr());
         }

         if (!this.priorRequestIdStr_.isEmpty()) {
            output.R(8, this.getPriorRequestIdStr());
         }

      }

      public static Builder newBuilder(Metadata prototype) {
         return ((Builder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
      }

      public static Metadata parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
         return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Metadata parseFrom(f_2 data, l_2 extensionRegistry) throws r {
         return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Metadata parseFrom(byte[] data) throws r {
         return o.parseFrom(DEFAULT_INSTANCE, data);
      }

      private void setCan(VivRequest.CanDescriptor.Builder builderForValue) {
         this.can_ = builderForValue.build();
      }

      private void setGeo(GeoPosition.Builder builderForValue) {
         this.geo_ = builderForValue.build();
      }

      public static Metadata parseFrom(byte[] data, l_2 extensionRegistry) throws r {
         return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Metadata parseFrom(InputStream input) throws r {
         return o.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Metadata parseFrom(InputStream input, l_2 extensionRegistry) throws r {
         return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Metadata parseFrom(g_2 input) throws r {
         return o.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Metadata parseFrom(g_2 input, l_2 extensionRegistry) throws r {
         return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static final class Builder extends b_2<Metadata, Builder> implements MetadataOrBuilder {
         private Builder() {
            super(Metadata.DEFAULT_INSTANCE);
         }

         public Builder clearCan() {
            this.copyOnWrite();
            ((Metadata)this.instance).clearCan();
            return this;
         }

         public Builder clearConversationId() {
            this.copyOnWrite();
            ((Metadata)this.instance).clearConversationId();
            return this;
         }

         public Builder clearGeo() {
            this.copyOnWrite();
            ((Metadata)this.instance).clearGeo();
            return this;
         }

         public Builder clearPriorRequestId() {
            this.copyOnWrite();
            ((Metadata)this.instance).clearPriorRequestId();
            return this;
         }

         public Builder clearPriorRequestIdStr() {
            this.copyOnWrite();
            ((Metadata)this.instance).clearPriorRequestIdStr();
            return this;
         }

         public Builder clearRequestId() {
            this.copyOnWrite();
            ((Metadata)this.instance).clearRequestId();
            return this;
         }

         public Builder clearRequestIdStr() {
            this.copyOnWrite();
            ((Metadata)this.instance).clearRequestIdStr();
            return this;
         }

         public Builder clearTimezone() {
            this.copyOnWrite();
            ((Metadata)this.instance).clearTimezone();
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
         public f_2 getConversationIdBytes() {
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
         public f_2 getPriorRequestIdStrBytes() {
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
         public f_2 getRequestIdStrBytes() {
            return this.instance.getRequestIdStrBytes();
         }

         @Override
         public String getTimezone() {
            return this.instance.getTimezone();
         }

         @Override
         public f_2 getTimezoneBytes() {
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
            ((Metadata)this.instance).mergeCan(value);
            return this;
         }

         public Builder mergeGeo(GeoPosition value) {
            this.copyOnWrite();
            ((Metadata)this.instance).mergeGeo(value);
            return this;
         }

         public Builder setCan(VivRequest.CanDescriptor value) {
            this.copyOnWrite();
            ((Metadata)this.instance).setCan(value);
            return this;
         }

         public Builder setCan(VivRequest.CanDescriptor.Builder builderForValue) {
            this.copyOnWrite();
            ((Metadata)this.instance).setCan(builderForValue);
            return this;
         }

         public Builder setConversationId(String value) {
            this.copyOnWrite();
            ((Metadata)this.instance).setConversationId(value);
            return this;
         }

         public Builder setConversationIdBytes(f_2 value) {
            this.copyOnWrite();
            ((Metadata)this.instance).setConversationIdBytes(value);
            return this;
         }

         public Builder setGeo(GeoPosition value) {
            this.copyOnWrite();
            ((Metadata)this.instance).setGeo(value);
            return this;
         }

         public Builder setGeo(GeoPosition.Builder builderForValue) {
            this.copyOnWrite();
            ((Metadata)this.instance).setGeo(builderForValue);
            return this;
         }

         public Builder setPriorRequestId(long value) {
            this.copyOnWrite();
            ((Metadata)this.instance).setPriorRequestId(value);
            return this;
         }

         public Builder setPriorRequestIdStr(String value) {
            this.copyOnWrite();
            ((Metadata)this.instance).setPriorRequestIdStr(value);
            return this;
         }

         public Builder setPriorRequestIdStrBytes(f_2 value) {
            this.copyOnWrite();
            ((Metadata)this.instance).setPriorRequestIdStrBytes(value);
            return this;
         }

         public Builder setRequestId(long value) {
            this.copyOnWrite();
            ((Metadata)this.instance).setRequestId(value);
            return this;
         }

         public Builder setRequestIdStr(String value) {
            this.copyOnWrite();
            ((Metadata)this.instance).setRequestIdStr(value);
            return this;
         }

         public Builder setRequestIdStrBytes(f_2 value) {
            this.copyOnWrite();
            ((Metadata)this.instance).setRequestIdStrBytes(value);
            return this;
         }

         public Builder setTimezone(String value) {
            this.copyOnWrite();
            ((Metadata)this.instance).setTimezone(value);
            return this;
         }

         public Builder setTimezoneBytes(f_2 value) {
            this.copyOnWrite();
            ((Metadata)this.instance).setTimezoneBytes(value);
            return this;
         }
      }
   }

   public interface MetadataOrBuilder extends x {
      VivRequest.CanDescriptor getCan();

      String getConversationId();

      f_2 getConversationIdBytes();

      @Override
      w getDefaultInstanceForType();

      GeoPosition getGeo();

      long getPriorRequestId();

      String getPriorRequestIdStr();

      f_2 getPriorRequestIdStrBytes();

      long getRequestId();

      String getRequestIdStr();

      f_2 getRequestIdStrBytes();

      String getTimezone();

      f_2 getTimezoneBytes();

      boolean hasCan();

      boolean hasGeo();

      @Override
      boolean isInitialized();
   }
}
