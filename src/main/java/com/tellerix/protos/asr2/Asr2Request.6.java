package com.tellerix.protos.asr2;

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
import java.util.Objects;

public final class Asr2Request extends GeneratedMessageLite<Asr2Request,
    Asr2Request.Builder> implements Asr2RequestOrBuilder {

  public interface VocabDataOrBuilder extends
      MessageLiteOrBuilder {

    java.util.List<VocabData.VocabItem> 
        getVocabItemsList();
    VocabData.VocabItem getVocabItems(int index);
    int getVocabItemsCount();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * This message holds a repeated VocabItem list in field 1 and has no other fields.
   */
  public static final class VocabData extends
      GeneratedMessageLite<
          VocabData, VocabData.Builder> implements
      VocabDataOrBuilder {
    private VocabData() {
      vocabItems_ = emptyProtobufList();
    }
    public interface VocabItemOrBuilder extends
        MessageLiteOrBuilder {

      String getCategory();
      ByteString
          getCategoryBytes();

      String getItn();
      ByteString
          getItnBytes();

      java.util.List<String>
          getTnList();
      int getTnCount();
      String getTn(int index);
      ByteString
          getTnBytes(int index);

      @Override
      MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
    }
    /**
     * This message holds a category (field 1), itn (field 2) and a repeated tn list (field 3). All
     * are strings, and they are checked as UTF-8 when set from bytes or parsed.
     */
    public static final class VocabItem extends
        GeneratedMessageLite<
            VocabItem, VocabItem.Builder> implements
        VocabItemOrBuilder {
      /**
       * The fields start non-null because writeTo and getSerializedSize call isEmpty and size on
       * them without null checks.
       */
      private VocabItem() {
        category_ = "";
        itn_ = "";
        tn_ = emptyProtobufList();
      }
      private int bitField0_;
      public static final int CATEGORY_FIELD_NUMBER = 1;
      private String category_;
      @Override
      public String getCategory() {
        return category_;
      }
      @Override
      public ByteString
          getCategoryBytes() {
        // The string is encoded on every call; nothing is cached.
        return ByteString.copyFromUtf8(category_);
      }
      private void setCategory(
          String value) {
        Objects.requireNonNull(value);
        
        category_ = value;
      }
      private void clearCategory() {
        
        // This resets the field to the default, "".
        category_ = getDefaultInstance().getCategory();
      }
      private void setCategoryBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        // Invalid UTF-8 throws before assignment, so category_ keeps its old value.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        category_ = value.toStringUtf8();
      }

      public static final int ITN_FIELD_NUMBER = 2;
      private String itn_;
      @Override
      public String getItn() {
        return itn_;
      }
      @Override
      public ByteString
          getItnBytes() {
        return ByteString.copyFromUtf8(itn_);
      }
      private void setItn(
          String value) {
        Objects.requireNonNull(value);
        
        itn_ = value;
      }
      private void clearItn() {
        
        itn_ = getDefaultInstance().getItn();
      }
      private void setItnBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        // Invalid UTF-8 throws before assignment, so itn_ keeps its old value.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        itn_ = value.toStringUtf8();
      }

      public static final int TN_FIELD_NUMBER = 3;
      private Internal.ProtobufList<String> tn_;
      @Override
      public java.util.List<String>
          getTnList() {
        return tn_;
      }
      @Override
      public int getTnCount() {
        return tn_.size();
      }
      @Override
      public String getTn(int index) {
        return tn_.get(index);
      }
      @Override
      public ByteString
          getTnBytes(int index) {
        return ByteString.copyFromUtf8(tn_.get(index));
      }
      private void ensureTnIsMutable() {
        if (!tn_.isModifiable()) {
          tn_ = mutableCopy(tn_);
        }
      }
      private void setTn(
          int index, String value) {
        Objects.requireNonNull(value);
        ensureTnIsMutable();
        // index must be within 0 to size - 1, or the list throws IndexOutOfBoundsException.
        tn_.set(index, value);
      }
      private void addTn(
          String value) {
        Objects.requireNonNull(value);
        ensureTnIsMutable();
        tn_.add(value);
      }
      private void addAllTn(
          Iterable<String> values) {
        ensureTnIsMutable();
        // Null elements in values are rejected with a NullPointerException.
        AbstractMessageLite.addAll(values, tn_);
      }
      private void clearTn() {
        // This swaps in the shared empty list instead of clearing in place, so a list that was
        // returned earlier keeps its contents.
        tn_ = emptyProtobufList();
      }
      private void addTnBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        // Invalid UTF-8 throws before the list is touched, so no entry is added.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureTnIsMutable();
        tn_.add(value.toStringUtf8());
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        // An empty string is the default and is not written. Parsing input without field 1 leaves
        // category_ as "", so "" and absent cannot be told apart.
        if (!category_.isEmpty()) {
          output.writeString(1, getCategory());
        }
        if (!itn_.isEmpty()) {
          output.writeString(2, getItn());
        }
        // Every entry is written with its own tag, in list order, including empty strings. This
        // differs from the singular fields above, where an empty value is not written.
        for (int i = 0; i < tn_.size(); i++) {
          output.writeString(3, tn_.get(i));
        }
      }

      @Override
      public int getSerializedSize() {
        // -1 means the size has not been computed yet. Once computed it is cached, so it is only
        // correct while the message does not change after the first call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!category_.isEmpty()) {
          size += CodedOutputStream
            .computeStringSize(1, getCategory());
        }
        if (!itn_.isEmpty()) {
          size += CodedOutputStream
            .computeStringSize(2, getItn());
        }
        {
          int dataSize = 0;
          for (int i = 0; i < tn_.size(); i++) {
            // This counts the varint length prefix plus the UTF-8 bytes. For example, "abc" is 1 +
            // 3 = 4 bytes; the tag below adds 1 more, giving 5.
            dataSize += CodedOutputStream
              .computeStringSizeNoTag(tn_.get(i));
          }
          size += dataSize;
          // one tag byte per repeated entry
          size += 1 * getTnList().size();
        }
        memoizedSerializedSize = size;
        return size;
      }

      public static VocabItem parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static VocabItem parseFrom(
          ByteString data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static VocabItem parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static VocabItem parseFrom(
          byte[] data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static VocabItem parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static VocabItem parseFrom(
          InputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static VocabItem parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static VocabItem parseDelimitedFrom(
          InputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static VocabItem parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static VocabItem parseFrom(
          CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(VocabItem prototype) {
        // This starts from the default instance and then merges in prototype, so the prototype's
        // lists are appended to empty ones.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
              VocabItem, Builder> implements
          VocabItemOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public String getCategory() {
          return instance.getCategory();
        }
        @Override
        public ByteString
            getCategoryBytes() {
          return instance.getCategoryBytes();
        }
        public Builder setCategory(
            String value) {
          // Copying before the change keeps any message already returned by build() from seeing
          // later builder edits.
          copyOnWrite();
          instance.setCategory(value);
          return this;
        }
        public Builder clearCategory() {
          copyOnWrite();
          instance.clearCategory();
          return this;
        }
        public Builder setCategoryBytes(
            ByteString value) {
          copyOnWrite();
          instance.setCategoryBytes(value);
          return this;
        }

        @Override
        public String getItn() {
          return instance.getItn();
        }
        @Override
        public ByteString
            getItnBytes() {
          return instance.getItnBytes();
        }
        public Builder setItn(
            String value) {
          copyOnWrite();
          instance.setItn(value);
          return this;
        }
        public Builder clearItn() {
          copyOnWrite();
          instance.clearItn();
          return this;
        }
        public Builder setItnBytes(
            ByteString value) {
          copyOnWrite();
          instance.setItnBytes(value);
          return this;
        }

        @Override
        public java.util.List<String>
            getTnList() {
          // The builder hands out a read-only view, so changes must go through addTn, setTn and
          // the other mutators, which copy on write.
          return java.util.Collections.unmodifiableList(
              instance.getTnList());
        }
        @Override
        public int getTnCount() {
          return instance.getTnCount();
        }
        @Override
        public String getTn(int index) {
          return instance.getTn(index);
        }
        @Override
        public ByteString
            getTnBytes(int index) {
          return instance.getTnBytes(index);
        }
        public Builder setTn(
            int index, String value) {
          copyOnWrite();
          instance.setTn(index, value);
          return this;
        }
        public Builder addTn(
            String value) {
          copyOnWrite();
          instance.addTn(value);
          return this;
        }
        public Builder addAllTn(
            Iterable<String> values) {
          copyOnWrite();
          instance.addAllTn(values);
          return this;
        }
        public Builder clearTn() {
          copyOnWrite();
          instance.clearTn();
          return this;
        }
        public Builder addTnBytes(
            ByteString value) {
          copyOnWrite();
          instance.addTnBytes(value);
          return this;
        }
      }
      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      protected final Object dynamicMethod(MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new VocabItem();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            tn_.makeImmutable();
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            VocabItem other = (VocabItem) arg1;
            // When merging, a non-empty value in other replaces this one, and an empty value in
            // other leaves this one unchanged.
            category_ = visitor.visitString(
                !category_.isEmpty(), category_,
                !other.category_.isEmpty(), other.category_);
            itn_ = visitor.visitString(
                !itn_.isEmpty(), itn_,
                !other.itn_.isEmpty(), other.itn_);
            // When merging, other's entries are appended after this list's entries; they do not
            // replace them.
            tn_= visitor.visitList(tn_, other.tn_);
            // Presence bits are combined only for a merge, not for other visitors.
            if (visitor == MergeFromVisitor.INSTANCE) {
              bitField0_ |= other.bitField0_;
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
                switch (tag) {
                  // readTag returns 0 at the end of the input, which ends the loop normally.
                  case 0:
                    done = true;
                    break;
                  default: {
                    // Unknown tags are skipped and their data is not kept, so re-serializing drops
                    // them. skipField returns false on an end-group tag, which also stops parsing.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                  // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited type
                  // strings use. If category_ occurs more than once in the input, the last one
                  // read wins.
                  case 10: {
                    String s = input.readStringRequireUtf8();
                    

                    category_ = s;
                    break;
                  }
                  // Tag 18 is field 2, length-delimited (2 << 3 | 2).
                  case 18: {
                    String s = input.readStringRequireUtf8();
                    

                    itn_ = s;
                    break;
                  }
                  // Tag 26 is field 3, length-delimited (3 << 3 | 2). Each occurrence appends one
                  // entry, so the input order of tn values is kept.
                  case 26: {
                    String s = input.readStringRequireUtf8();
                    // tn_ may still be the shared immutable empty list from the constructor, so it
                    // is copied before the first add.
                    if (!tn_.isModifiable()) {
                      tn_ =
                          GeneratedMessageLite.mutableCopy(tn_);
                    }
                    tn_.add(s);
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // Parsing works by mutating this instance. The checked exception is wrapped with
                // the partly filled message attached, so the library parse entry points can
                // rethrow it with what was read so far.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
          }
          // fall through
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // This is double-checked locking; PARSER is volatile so that a parser built under the
            // lock is fully visible to threads that skip the lock.
            if (PARSER == null) {
              synchronized (VocabItem.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<VocabItem>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }


      /**
       * The default instance is shared by every newBuilder call and by parsing. Making it
       * immutable means its empty tn_ list rejects changes, which is why every mutator copies the
       * list first.
       */
      private static final VocabItem DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new VocabItem();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static VocabItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<VocabItem> PARSER;

      public static Parser<VocabItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    /**
     * Field number 1 gives tag 10 on the wire (1 << 3 | 2), matching the case in the stream merge.
     */
    public static final int VOCABITEMS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<VocabItem> vocabItems_;
    @Override
    public java.util.List<VocabItem> getVocabItemsList() {
      return vocabItems_;
    }
    public java.util.List<? extends VocabItemOrBuilder> 
        getVocabItemsOrBuilderList() {
      return vocabItems_;
    }
    @Override
    public int getVocabItemsCount() {
      return vocabItems_.size();
    }
    @Override
    public VocabItem getVocabItems(int index) {
      return vocabItems_.get(index);
    }
    public VocabItemOrBuilder getVocabItemsOrBuilder(
        int index) {
      return vocabItems_.get(index);
    }
    private void ensureVocabItemsIsMutable() {
      if (!vocabItems_.isModifiable()) {
        vocabItems_ =
            GeneratedMessageLite.mutableCopy(vocabItems_);
       }
    }
    private void setVocabItems(
        int index, VocabItem value) {
      Objects.requireNonNull(value);
      ensureVocabItemsIsMutable();
      vocabItems_.set(index, value);
    }
    private void setVocabItems(
        int index, VocabItem.Builder builderForValue) {
      ensureVocabItemsIsMutable();
      // The builder is built at call time, so later edits to builderForValue do not reach the
      // stored item.
      vocabItems_.set(index, builderForValue.build());
    }
    private void addVocabItems(VocabItem value) {
      Objects.requireNonNull(value);
      ensureVocabItemsIsMutable();
      vocabItems_.add(value);
    }
    private void addVocabItems(
        int index, VocabItem value) {
      Objects.requireNonNull(value);
      ensureVocabItemsIsMutable();
      // index may equal the size, which appends; anything larger throws IndexOutOfBoundsException.
      vocabItems_.add(index, value);
    }
    private void addVocabItems(
        VocabItem.Builder builderForValue) {
      ensureVocabItemsIsMutable();
      vocabItems_.add(builderForValue.build());
    }
    private void addVocabItems(
        int index, VocabItem.Builder builderForValue) {
      ensureVocabItemsIsMutable();
      vocabItems_.add(index, builderForValue.build());
    }
    private void addAllVocabItems(
        Iterable<? extends VocabItem> values) {
      ensureVocabItemsIsMutable();
      AbstractMessageLite.addAll(values, vocabItems_);
    }
    private void clearVocabItems() {
      // This swaps in the shared empty list rather than clearing in place, so a list that was
      // handed out earlier is not changed.
      vocabItems_ = emptyProtobufList();
    }
    private void removeVocabItems(int index) {
      ensureVocabItemsIsMutable();
      // index must be within 0 to size - 1; the entries after it shift down by one.
      vocabItems_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < vocabItems_.size(); i++) {
        // Each item is written as its own length-delimited field 1 entry. Empty items are written
        // too, as a tag followed by length 0.
        output.writeMessage(1, vocabItems_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < vocabItems_.size(); i++) {
        // This includes the tag, the length prefix and the nested size. For example, an item whose
        // category is "ab" has a nested size of 1 + 1 + 2 = 4, so its entry here costs 1 + 1 + 4 =
        // 6 bytes.
        size += CodedOutputStream
          .computeMessageSize(1, vocabItems_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static VocabData parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VocabData parseFrom(
        ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VocabData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VocabData parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VocabData parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static VocabData parseFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VocabData parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static VocabData parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VocabData parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static VocabData parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VocabData prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }


    public static final class Builder extends
        GeneratedMessageLite.Builder<
            VocabData, Builder> implements
        VocabDataOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public java.util.List<VocabItem> getVocabItemsList() {
        // The builder returns a read-only view; changes must go through the builder methods so
        // that copy on write runs.
        return java.util.Collections.unmodifiableList(
            instance.getVocabItemsList());
      }
      @Override
      public int getVocabItemsCount() {
        return instance.getVocabItemsCount();
      }
      @Override
      public VocabItem getVocabItems(int index) {
        return instance.getVocabItems(index);
      }
      public Builder setVocabItems(
          int index, VocabItem value) {
        copyOnWrite();
        instance.setVocabItems(index, value);
        return this;
      }
      public Builder setVocabItems(
          int index, VocabItem.Builder builderForValue) {
        copyOnWrite();
        instance.setVocabItems(index, builderForValue);
        return this;
      }
      public Builder addVocabItems(VocabItem value) {
        copyOnWrite();
        instance.addVocabItems(value);
        return this;
      }
      public Builder addVocabItems(
          int index, VocabItem value) {
        copyOnWrite();
        instance.addVocabItems(index, value);
        return this;
      }
      public Builder addVocabItems(
          VocabItem.Builder builderForValue) {
        copyOnWrite();
        instance.addVocabItems(builderForValue);
        return this;
      }
      public Builder addVocabItems(
          int index, VocabItem.Builder builderForValue) {
        copyOnWrite();
        instance.addVocabItems(index, builderForValue);
        return this;
      }
      public Builder addAllVocabItems(
          Iterable<? extends VocabItem> values) {
        copyOnWrite();
        instance.addAllVocabItems(values);
        return this;
      }
      public Builder clearVocabItems() {
        copyOnWrite();
        instance.clearVocabItems();
        return this;
      }
      public Builder removeVocabItems(int index) {
        copyOnWrite();
        instance.removeVocabItems(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new VocabData();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          vocabItems_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          VocabData other = (VocabData) arg1;
          // When merging, other's items are appended after the existing ones; items are never
          // merged field by field.
          vocabItems_= visitor.visitList(vocabItems_, other.vocabItems_);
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
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  if (!vocabItems_.isModifiable()) {
                    vocabItems_ =
                        GeneratedMessageLite.mutableCopy(vocabItems_);
                  }
                  // The nested item is parsed with its own length limit. UTF-8 errors inside it
                  // surface here as InvalidProtocolBufferException.
                  vocabItems_.add(
                      input.readMessage(VocabItem.parser(), extensionRegistry));
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // This is double-checked locking on the volatile PARSER, so at most one parser is
          // created and every thread sees it fully built.
          if (PARSER == null) {
            synchronized (VocabData.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<VocabData>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final VocabData DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new VocabData();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static VocabData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<VocabData> PARSER;

    public static Parser<VocabData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  private static volatile Parser<Asr2Request> PARSER;

}
