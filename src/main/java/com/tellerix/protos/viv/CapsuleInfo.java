package com.tellerix.protos.viv;

import d.c.g.l_2;
import d.c.g.o;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;

/**
 * Message of four strings, fields 1 to 4. None is required, and each one falls back to "" when
 * unset.
 */
public  final class CapsuleInfo extends
        o<CapsuleInfo, CapsuleInfo.Builder> implements
        CapsuleInfoOrBuilder {
  /**
   * Each field starts as "" instead of null, so the isEmpty tests in writeTo, getSerializedSize
   * and VISIT always have a value to call on.
   */
  private CapsuleInfo() {
    id_ = "";
    displayName_ = "";
    iconUrl_ = "";
    androidAppId_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private String id_;
  @Override
  public String getId() {
    return id_;
  }
  @Override
  public d.c.g.f_2
      getIdBytes() {
    return d.c.g.f_2.q(id_);
  }
  private void setId(
      String value) {
    // Null is refused to keep the non-null invariant that writeTo and getSerializedSize depend on.
    if (value == null) {
    throw new NullPointerException();
  }

    id_ = value;
  }
  private void clearId() {

    // Reads the default instance, whose constructor set "", so clearing returns the field to its
    // unset encoding.
    id_ = getDefaultInstance().getId();
  }
  private void setIdBytes(
      d.c.g.f_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Validation happens before the assignment; bytes that fail it leave id_ unchanged. The same
    // order holds for the other Bytes setters.
    d.c.g.a.checkByteStringIsUtf8(value);

    id_ = value.H();
  }

  public static final int DISPLAYNAME_FIELD_NUMBER = 2;
  private String displayName_;
  @Override
  public String getDisplayName() {
    return displayName_;
  }
  @Override
  public d.c.g.f_2
      getDisplayNameBytes() {
    return d.c.g.f_2.q(displayName_);
  }
  private void setDisplayName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    displayName_ = value;
  }
  private void clearDisplayName() {

    displayName_ = getDefaultInstance().getDisplayName();
  }
  private void setDisplayNameBytes(
      d.c.g.f_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    d.c.g.a.checkByteStringIsUtf8(value);

    displayName_ = value.H();
  }

  public static final int ICONURL_FIELD_NUMBER = 3;
  private String iconUrl_;
  @Override
  public String getIconUrl() {
    return iconUrl_;
  }
  @Override
  public d.c.g.f_2
      getIconUrlBytes() {
    return d.c.g.f_2.q(iconUrl_);
  }
  private void setIconUrl(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    iconUrl_ = value;
  }
  private void clearIconUrl() {

    iconUrl_ = getDefaultInstance().getIconUrl();
  }
  private void setIconUrlBytes(
      d.c.g.f_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    d.c.g.a.checkByteStringIsUtf8(value);

    iconUrl_ = value.H();
  }

  public static final int ANDROIDAPPID_FIELD_NUMBER = 4;
  private String androidAppId_;
  @Override
  public String getAndroidAppId() {
    return androidAppId_;
  }
  @Override
  public d.c.g.f_2
      getAndroidAppIdBytes() {
    return d.c.g.f_2.q(androidAppId_);
  }
  private void setAndroidAppId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    androidAppId_ = value;
  }
  private void clearAndroidAppId() {

    androidAppId_ = getDefaultInstance().getAndroidAppId();
  }
  private void setAndroidAppIdBytes(
      d.c.g.f_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    d.c.g.a.checkByteStringIsUtf8(value);

    androidAppId_ = value.H();
  }

  @Override
  public void writeTo(d.c.g.h_2 output)
                      throws IOException {
    // A field is written only when non-empty, so setting "" is indistinguishable on the wire from
    // never setting it. Fields are written in field-number order.
    if (!id_.isEmpty()) {
      output.R(1, getId());
    }
    if (!displayName_.isEmpty()) {
      output.R(2, getDisplayName());
    }
    if (!iconUrl_.isEmpty()) {
      output.R(3, getIconUrl());
    }
    if (!androidAppId_.isEmpty()) {
      output.R(4, getAndroidAppId());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Must mirror writeTo field for field, or the cached size disagrees with the bytes actually
    // written. Example: displayName "Maps" under field 2 is 1 tag byte, 1 length byte and 4 data
    // bytes, 6 in all.
    if (!id_.isEmpty()) {
      size += d.c.g.h_2.v(1, getId());
    }
    if (!displayName_.isEmpty()) {
      size += d.c.g.h_2.v(2, getDisplayName());
    }
    if (!iconUrl_.isEmpty()) {
      size += d.c.g.h_2.v(3, getIconUrl());
    }
    if (!androidAppId_.isEmpty()) {
      size += d.c.g.h_2.v(4, getAndroidAppId());
    }
    // The result is cached in memoizedSerializedSize and returned directly on later calls.
    memoizedSerializedSize = size;
    return size;
  }

  public static CapsuleInfo parseFrom(
      d.c.g.f_2 data)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CapsuleInfo parseFrom(
      d.c.g.f_2 data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleInfo parseFrom(byte[] data)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CapsuleInfo parseFrom(
      byte[] data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleInfo parseFrom(java.io.InputStream input)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleInfo parseFrom(
      java.io.InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapsuleInfo parseDelimitedFrom(java.io.InputStream input)
      throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleInfo parseDelimitedFrom(
      java.io.InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapsuleInfo parseFrom(
      d.c.g.g_2 input)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleInfo parseFrom(
      d.c.g.g_2 input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CapsuleInfo prototype) {
    // Starts from the default instance and merges the prototype in, so only its non-empty fields
    // carry over.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      o.b_2<
          CapsuleInfo, Builder> implements
      CapsuleInfoOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public String getId() {
      return instance.getId();
    }
    @Override
    public d.c.g.f_2
        getIdBytes() {
      return instance.getIdBytes();
    }
    public Builder setId(
        String value) {
      // copyOnWrite comes before each mutation so messages already built from this builder keep
      // their values.
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    public Builder setIdBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setIdBytes(value);
      return this;
    }

    @Override
    public String getDisplayName() {
      return instance.getDisplayName();
    }
    @Override
    public d.c.g.f_2
        getDisplayNameBytes() {
      return instance.getDisplayNameBytes();
    }
    public Builder setDisplayName(
        String value) {
      copyOnWrite();
      instance.setDisplayName(value);
      return this;
    }
    public Builder clearDisplayName() {
      copyOnWrite();
      instance.clearDisplayName();
      return this;
    }
    public Builder setDisplayNameBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setDisplayNameBytes(value);
      return this;
    }

    @Override
    public String getIconUrl() {
      return instance.getIconUrl();
    }
    @Override
    public d.c.g.f_2
        getIconUrlBytes() {
      return instance.getIconUrlBytes();
    }
    public Builder setIconUrl(
        String value) {
      copyOnWrite();
      instance.setIconUrl(value);
      return this;
    }
    public Builder clearIconUrl() {
      copyOnWrite();
      instance.clearIconUrl();
      return this;
    }
    public Builder setIconUrlBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setIconUrlBytes(value);
      return this;
    }

    @Override
    public String getAndroidAppId() {
      return instance.getAndroidAppId();
    }
    @Override
    public d.c.g.f_2
        getAndroidAppIdBytes() {
      return instance.getAndroidAppIdBytes();
    }
    public Builder setAndroidAppId(
        String value) {
      copyOnWrite();
      instance.setAndroidAppId(value);
      return this;
    }
    public Builder clearAndroidAppId() {
      copyOnWrite();
      instance.clearAndroidAppId();
      return this;
    }
    public Builder setAndroidAppIdBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setAndroidAppIdBytes(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      o.j_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CapsuleInfo();
      }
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
        o.k_2 visitor = (o.k_2) arg0;
        CapsuleInfo other = (CapsuleInfo) arg1;
        // Each field's presence is judged by non-emptiness, so an empty string on either side
        // counts as unset.
        id_ = visitor.h(
            !id_.isEmpty(), id_,
            !other.id_.isEmpty(), other.id_);
        displayName_ = visitor.h(
            !displayName_.isEmpty(), displayName_,
            !other.displayName_.isEmpty(), other.displayName_);
        iconUrl_ = visitor.h(
            !iconUrl_.isEmpty(), iconUrl_,
            !other.iconUrl_.isEmpty(), other.iconUrl_);
        androidAppId_ = visitor.h(
            !androidAppId_.isEmpty(), androidAppId_,
            !other.androidAppId_.isEmpty(), other.androidAppId_);
        if (visitor == o.i_2.a) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        d.c.g.g_2 input = (d.c.g.g_2) arg0;
        l_2 extensionRegistry = (l_2) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Tag 0 marks the end of input; unknown tags are skipped
            int tag = input.B();
            // Java matches cases by value; the default branch's position ahead of the field cases
            // has no effect.
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.H(tag)) {
                  done = true;
                }
                break;
              }
              // Tags are field number shifted left 3 bits plus wire type 2: 10, 18, 26 and 34 for
              // fields 1 to 4. If a field appears twice, the later value wins.
              case 10: {
                String s = input.A();

                id_ = s;
                break;
              }
              case 18: {
                String s = input.A();

                displayName_ = s;
                break;
              }
              case 26: {
                String s = input.A();

                iconUrl_ = s;
                break;
              }
              case 34: {
                String s = input.A();

                androidAppId_ = s;
                break;
              }
            }
          }
        } catch (r e) {
          // Both failure kinds leave as RuntimeException; an IOException is first wrapped in an r
          // built from its message.
          throw new RuntimeException(e.h(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new r(e.getMessage()).h(this));
        }
      }
      // MERGE_FROM_STREAM has no return of its own and falls through to here after the loop, hence
      // the "fallthrough" suppression.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked creation: the second test under the lock keeps racing threads from
        // building two parsers, and volatile makes the unlocked read see a fully constructed one.
        if (PARSER == null) {
          synchronized (CapsuleInfo.class) {
            if (PARSER == null) {
              PARSER = new o.c_2<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final CapsuleInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CapsuleInfo();
    // Made immutable at class load; builders begin from this instance and copy it before changing
    // anything.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CapsuleInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile z<CapsuleInfo> PARSER;

  public static z<CapsuleInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
