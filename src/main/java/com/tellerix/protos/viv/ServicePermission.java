package com.tellerix.protos.viv;

import d.c.g.a;
import d.c.g.f_2;
import d.c.g.g_2;
import d.c.g.h_2;
import d.c.g.l_2;
import d.c.g.o;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;

/**
 * Immutable message with five fields numbered 1 to 5. Scalar fields count as absent when they are
 * 0 or empty, so only text has a has-method.
 */
public final class ServicePermission extends o<ServicePermission, ServicePermission.Builder> implements ServicePermissionOrBuilder {
  public static final int CAPSULEID_FIELD_NUMBER = 3;
  /**
   * Shared template. Parsing, builders and the clear methods all start from it, so it must never
   * be mutated after the static block.
   */
  private static final ServicePermission DEFAULT_INSTANCE = new ServicePermission();
  public static final int DISPLAYNAME_FIELD_NUMBER = 4;
  public static final int ICONURL_FIELD_NUMBER = 5;
  private static volatile z<ServicePermission> PARSER = null;
  public static final int PERMISSIONCODE_FIELD_NUMBER = 2;
  public static final int TEXT_FIELD_NUMBER = 1;
  private String capsuleId_ = "";
  private String displayName_ = "";
  private String iconUrl_ = "";
  private int permissionCode_;
  private SpeechString text_;

  public static final class Builder extends o.b_2<ServicePermission, Builder> implements ServicePermissionOrBuilder {
    private Builder() {
      // The builder starts from the frozen default. Every mutator calls copyOnWrite first so that
      // instance is never changed in place.
      super(ServicePermission.DEFAULT_INSTANCE);
    }

    @Override
    public boolean hasText() {
      return ((ServicePermission) this.instance).hasText();
    }

    @Override
    public SpeechString getText() {
      return ((ServicePermission) this.instance).getText();
    }

    public Builder setText(SpeechString value) {
      copyOnWrite();
      ((ServicePermission) this.instance).setText(value);
      return this;
    }

    public Builder setText(com.tellerix.protos.viv.SpeechString.Builder builderForValue) {
      copyOnWrite();
      ((ServicePermission) this.instance).setText(builderForValue);
      return this;
    }

    public Builder mergeText(SpeechString value) {
      copyOnWrite();
      ((ServicePermission) this.instance).mergeText(value);
      return this;
    }

    public Builder clearText() {
      copyOnWrite();
      ((ServicePermission) this.instance).clearText();
      return this;
    }

    @Override
    public int getPermissionCode() {
      return ((ServicePermission) this.instance).getPermissionCode();
    }

    public Builder setPermissionCode(int value) {
      copyOnWrite();
      ((ServicePermission) this.instance).setPermissionCode(value);
      return this;
    }

    public Builder clearPermissionCode() {
      copyOnWrite();
      ((ServicePermission) this.instance).clearPermissionCode();
      return this;
    }

    @Override
    public String getCapsuleId() {
      return ((ServicePermission) this.instance).getCapsuleId();
    }

    @Override
    public f_2 getCapsuleIdBytes() {
      return ((ServicePermission) this.instance).getCapsuleIdBytes();
    }

    public Builder setCapsuleId(String value) {
      copyOnWrite();
      ((ServicePermission) this.instance).setCapsuleId(value);
      return this;
    }

    public Builder clearCapsuleId() {
      copyOnWrite();
      ((ServicePermission) this.instance).clearCapsuleId();
      return this;
    }

    public Builder setCapsuleIdBytes(f_2 value) {
      copyOnWrite();
      ((ServicePermission) this.instance).setCapsuleIdBytes(value);
      return this;
    }

    @Override
    public String getDisplayName() {
      return ((ServicePermission) this.instance).getDisplayName();
    }

    @Override
    public f_2 getDisplayNameBytes() {
      return ((ServicePermission) this.instance).getDisplayNameBytes();
    }

    public Builder setDisplayName(String value) {
      copyOnWrite();
      ((ServicePermission) this.instance).setDisplayName(value);
      return this;
    }

    public Builder clearDisplayName() {
      copyOnWrite();
      ((ServicePermission) this.instance).clearDisplayName();
      return this;
    }

    public Builder setDisplayNameBytes(f_2 value) {
      copyOnWrite();
      ((ServicePermission) this.instance).setDisplayNameBytes(value);
      return this;
    }

    @Override
    public String getIconUrl() {
      return ((ServicePermission) this.instance).getIconUrl();
    }

    @Override
    public f_2 getIconUrlBytes() {
      return ((ServicePermission) this.instance).getIconUrlBytes();
    }

    public Builder setIconUrl(String value) {
      copyOnWrite();
      ((ServicePermission) this.instance).setIconUrl(value);
      return this;
    }

    public Builder clearIconUrl() {
      copyOnWrite();
      ((ServicePermission) this.instance).clearIconUrl();
      return this;
    }

    public Builder setIconUrlBytes(f_2 value) {
      copyOnWrite();
      ((ServicePermission) this.instance).setIconUrlBytes(value);
      return this;
    }
  }

  static {
    // Freezes the shared default before any builder or parser can reach it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  private ServicePermission() {
  }

  @Override
  public boolean hasText() {
    return this.text_ != null;
  }

  @Override
  public SpeechString getText() {
    // Never returns null. An unset text reads as SpeechString's default instance, so use hasText
    // to tell the two apart.
    return this.text_ == null ? SpeechString.getDefaultInstance() : this.text_;
  }

  private void setText(SpeechString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.text_ = value;
  }

  private void setText(com.tellerix.protos.viv.SpeechString.Builder builderForValue) {
    // The builder is built at call time. Later changes to that builder do not reach this field.
    this.text_ = (SpeechString) builderForValue.build();
  }

  /**
   * Replaces the field outright when it is unset or the exact default instance. Otherwise it
   * merges value over the existing text.
   */
  private void mergeText(SpeechString value) {
    if (this.text_ == null || this.text_ == SpeechString.getDefaultInstance()) {
      this.text_ = value;
    } else {
      this.text_ = (SpeechString) ((com.tellerix.protos.viv.SpeechString.Builder) SpeechString.newBuilder(this.text_).mergeFrom(value)).buildPartial_2();
    }
  }

  private void clearText() {
    this.text_ = null;
  }

  @Override
  public int getPermissionCode() {
    return this.permissionCode_;
  }

  private void setPermissionCode(int value) {
    this.permissionCode_ = value;
  }

  private void clearPermissionCode() {
    this.permissionCode_ = 0;
  }

  @Override
  public String getCapsuleId() {
    return this.capsuleId_;
  }

  @Override
  public f_2 getCapsuleIdBytes() {
    return f_2.q(this.capsuleId_);
  }

  private void setCapsuleId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.capsuleId_ = value;
  }

  private void clearCapsuleId() {
    // Resets to the default's value, which is the empty string, so the field is no longer written.
    this.capsuleId_ = getDefaultInstance().getCapsuleId();
  }

  private void setCapsuleIdBytes(f_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // This check runs before assignment, so if it throws, the field keeps its previous value.
    a.checkByteStringIsUtf8(value);
    this.capsuleId_ = value.H();
  }

  @Override
  public String getDisplayName() {
    return this.displayName_;
  }

  @Override
  public f_2 getDisplayNameBytes() {
    return f_2.q(this.displayName_);
  }

  private void setDisplayName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.displayName_ = value;
  }

  private void clearDisplayName() {
    this.displayName_ = getDefaultInstance().getDisplayName();
  }

  private void setDisplayNameBytes(f_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    a.checkByteStringIsUtf8(value);
    this.displayName_ = value.H();
  }

  @Override
  public String getIconUrl() {
    return this.iconUrl_;
  }

  @Override
  public f_2 getIconUrlBytes() {
    return f_2.q(this.iconUrl_);
  }

  private void setIconUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.iconUrl_ = value;
  }

  private void clearIconUrl() {
    this.iconUrl_ = getDefaultInstance().getIconUrl();
  }

  private void setIconUrlBytes(f_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    a.checkByteStringIsUtf8(value);
    this.iconUrl_ = value.H();
  }

  @Override
  public void writeTo(h_2 output) throws IOException {
    // Fields go out in ascending field number. Each condition must match the one in
    // getSerializedSize, or the computed size will disagree with the bytes written.
    if (this.text_ != null) {
      output.P(1, getText());
    }
    // A code of 0 is never written, so 0 cannot be told apart from "not set" after a round trip.
    if (this.permissionCode_ != 0) {
      output.N(2, this.permissionCode_);
    }
    if (!this.capsuleId_.isEmpty()) {
      output.R(3, getCapsuleId());
    }
    if (!this.displayName_.isEmpty()) {
      output.R(4, getDisplayName());
    }
    if (!this.iconUrl_.isEmpty()) {
      output.R(5, getIconUrl());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed. Caching is sound only because the message does not change once
    // built.
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (this.text_ != null) {
      size = 0 + h_2.r(1, getText());
    }
    if (this.permissionCode_ != 0) {
      size += h_2.m(2, this.permissionCode_);
    }
    if (!this.capsuleId_.isEmpty()) {
      size += h_2.v(3, getCapsuleId());
    }
    if (!this.displayName_.isEmpty()) {
      size += h_2.v(4, getDisplayName());
    }
    if (!this.iconUrl_.isEmpty()) {
      size += h_2.v(5, getIconUrl());
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  public static ServicePermission parseFrom(f_2 data) throws r {
    return (ServicePermission) o.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ServicePermission parseFrom(f_2 data, l_2 extensionRegistry) throws r {
    return (ServicePermission) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ServicePermission parseFrom(byte[] data) throws r {
    return (ServicePermission) o.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ServicePermission parseFrom(byte[] data, l_2 extensionRegistry) throws r {
    return (ServicePermission) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ServicePermission parseFrom(InputStream input) throws r {
    return (ServicePermission) o.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ServicePermission parseFrom(InputStream input, l_2 extensionRegistry) throws r {
    return (ServicePermission) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ServicePermission parseDelimitedFrom(InputStream input) throws r {
    return (ServicePermission) o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static ServicePermission parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
    return (ServicePermission) o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ServicePermission parseFrom(g_2 input) throws r {
    return (ServicePermission) o.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ServicePermission parseFrom(g_2 input, l_2 extensionRegistry) throws r {
    return (ServicePermission) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(ServicePermission prototype) {
    // Starts from the empty default and merges prototype into it, leaving prototype untouched.
    return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  @Override
  protected final Object dynamicMethod(j_2 method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ServicePermission();
      case IS_INITIALIZED:
        // A non-null result reports the message as initialized. No field here is required.
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new Builder();
      case VISIT:
        k_2 visitor = (k_2) arg0;
        ServicePermission other = (ServicePermission) arg1;
        // Each scalar merge passes presence flags (non-zero or non-empty) for both sides, so an
        // empty value on other does not overwrite a set one.
        this.text_ = visitor.b(this.text_, other.text_);
        this.permissionCode_ = visitor.e(this.permissionCode_ != 0, this.permissionCode_, other.permissionCode_ != 0, other.permissionCode_);
        this.capsuleId_ = visitor.h(!this.capsuleId_.isEmpty(), this.capsuleId_, !other.capsuleId_.isEmpty(), other.capsuleId_);
        this.displayName_ = visitor.h(!this.displayName_.isEmpty(), this.displayName_, !other.displayName_.isEmpty(), other.displayName_);
        this.iconUrl_ = visitor.h(!this.iconUrl_.isEmpty(), this.iconUrl_, !other.iconUrl_.isEmpty(), other.iconUrl_);
        i_2 mergeVisitor = i_2.a;
        return this;
      case MERGE_FROM_STREAM:
        g_2 input = (g_2) arg0;
        l_2 extensionRegistry = (l_2) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Each tag is (field number << 3) | wire type. For example, 26 = (3 << 3) | 2 is
            // capsuleId as a length-delimited string, and 16 = (2 << 3) | 0 is permissionCode as a
            // varint.
            int tag = input.B();
            // Tag 0 marks end of input.
            if (tag != 0) {
              if (tag == 10) {
                o.b_2 subBuilder = null;
                // If text occurs more than once in the stream, the later occurrence is merged into
                // the earlier one rather than replacing it.
                if (this.text_ != null) {
                  subBuilder = (com.tellerix.protos.viv.SpeechString.Builder) this.text_.toBuilder();
                }
                this.text_ = (SpeechString) input.r(SpeechString.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.text_);
                  this.text_ = (SpeechString) subBuilder.buildPartial_2();
                }
              } else if (tag == 16) {
                this.permissionCode_ = input.p();
              } else if (tag == 26) {
                this.capsuleId_ = input.A();
              } else if (tag == 34) {
                this.displayName_ = input.A();
              } else if (tag == 42) {
                this.iconUrl_ = input.A();
              } else if (!input.H(tag)) {
                done = true;
              }
            } else {
              done = true;
            }
          } catch (r e) {
            // Parse failures leave this method as unchecked RuntimeExceptions wrapping an r.
            throw new RuntimeException(e.h(this));
          } catch (IOException e2) {
            throw new RuntimeException(new r(e2.getMessage()).h(this));
          }
        }
        break;
      case GET_DEFAULT_INSTANCE:
        // Falls through to the final return, which yields the default instance.
        break;
      case GET_PARSER:
        // Double-checked locking on the volatile PARSER, so only one parser is created even under
        // concurrent first use.
        if (PARSER == null) {
          synchronized (ServicePermission.class) {
            if (PARSER == null) {
              PARSER = new o.c_2(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  public static ServicePermission getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static z<ServicePermission> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
