package com.tellerix.protos.viv;

import d.c.g.o;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Message with four string fields numbered 1 to 4. No field is ever null: the constructor assigns
 * "" and every setter rejects null. The isEmpty checks in writeTo, getSerializedSize and VISIT
 * rely on this.
 */
public  final class AuthorizationPrompt extends
    d.c.g.o<AuthorizationPrompt, AuthorizationPrompt.Builder> implements
    AuthorizationPromptOrBuilder {
  private AuthorizationPrompt() {
    url_ = "";
    providerName_ = "";
    providerId_ = "";
    loginButtonLabel_ = "";
  }
  public static final int URL_FIELD_NUMBER = 1;
  private String url_;
  public String getUrl() {
    return url_;
  }
  public d.c.g.f_2 
      getUrlBytes() {
    return d.c.g.f_2.q(url_);
  }
  private void setUrl(
      String value) {
    // A null value throws here, before the field changes, which keeps the non-null rule.
    Objects.requireNonNull(value);
    url_ = value;
  }
  private void clearUrl() {
    
    // The default instance holds "", so a cleared field is left out of the output just like one
    // never set.
    url_ = getDefaultInstance().getUrl();
  }
  private void setUrlBytes(
      d.c.g.f_2 value) {
    Objects.requireNonNull(value);
    // The check runs before the assignment, so bytes that fail it never reach the field.
    d.c.g.a.checkByteStringIsUtf8(value);
    
    url_ = value.H();
  }

  public static final int PROVIDERNAME_FIELD_NUMBER = 2;
  private String providerName_;
  public String getProviderName() {
    return providerName_;
  }
  public d.c.g.f_2 
      getProviderNameBytes() {
    return d.c.g.f_2.q(providerName_);
  }
  private void setProviderName(
      String value) {
    Objects.requireNonNull(value);
    providerName_ = value;
  }
  private void clearProviderName() {
    
    providerName_ = getDefaultInstance().getProviderName();
  }
  private void setProviderNameBytes(
      d.c.g.f_2 value) {
    Objects.requireNonNull(value);
    d.c.g.a.checkByteStringIsUtf8(value);
    
    providerName_ = value.H();
  }

  public static final int PROVIDERID_FIELD_NUMBER = 3;
  private String providerId_;
  public String getProviderId() {
    return providerId_;
  }
  public d.c.g.f_2 
      getProviderIdBytes() {
    return d.c.g.f_2.q(providerId_);
  }
  private void setProviderId(
      String value) {
    Objects.requireNonNull(value);
    providerId_ = value;
  }
  private void clearProviderId() {
    
    providerId_ = getDefaultInstance().getProviderId();
  }
  private void setProviderIdBytes(
      d.c.g.f_2 value) {
    Objects.requireNonNull(value);
    d.c.g.a.checkByteStringIsUtf8(value);
    
    providerId_ = value.H();
  }

  public static final int LOGINBUTTONLABEL_FIELD_NUMBER = 4;
  private String loginButtonLabel_;
  public String getLoginButtonLabel() {
    return loginButtonLabel_;
  }
  public d.c.g.f_2 
      getLoginButtonLabelBytes() {
    return d.c.g.f_2.q(loginButtonLabel_);
  }
  private void setLoginButtonLabel(
      String value) {
    Objects.requireNonNull(value);
    loginButtonLabel_ = value;
  }
  private void clearLoginButtonLabel() {
    
    loginButtonLabel_ = getDefaultInstance().getLoginButtonLabel();
  }
  private void setLoginButtonLabelBytes(
      d.c.g.f_2 value) {
    Objects.requireNonNull(value);
    d.c.g.a.checkByteStringIsUtf8(value);
    
    loginButtonLabel_ = value.H();
  }

  @Override
  public void writeTo(d.c.g.h_2 output)
      throws IOException {
    // Empty strings are not written, so a default field costs no bytes. getSerializedSize must
    // test the same conditions, or its size will not match what is written here.
    if (!url_.isEmpty()) {
      output.R(1, getUrl());
    }
    if (!providerName_.isEmpty()) {
      output.R(2, getProviderName());
    }
    if (!providerId_.isEmpty()) {
      output.R(3, getProviderId());
    }
    if (!loginButtonLabel_.isEmpty()) {
      output.R(4, getLoginButtonLabel());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. The cached value is reused on later calls, so it holds
    // only while no field changes after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!url_.isEmpty()) {
      size += d.c.g.h_2.v(1, getUrl());
    }
    if (!providerName_.isEmpty()) {
      size += d.c.g.h_2.v(2, getProviderName());
    }
    if (!providerId_.isEmpty()) {
      size += d.c.g.h_2.v(3, getProviderId());
    }
    if (!loginButtonLabel_.isEmpty()) {
      size += d.c.g.h_2.v(4, getLoginButtonLabel());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static AuthorizationPrompt parseFrom(
      d.c.g.f_2 data)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AuthorizationPrompt parseFrom(
      d.c.g.f_2 data,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AuthorizationPrompt parseFrom(byte[] data)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AuthorizationPrompt parseFrom(
      byte[] data,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AuthorizationPrompt parseFrom(InputStream input)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AuthorizationPrompt parseFrom(
      InputStream input,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AuthorizationPrompt parseDelimitedFrom(InputStream input)
      throws d.c.g.r {
    return d.c.g.o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AuthorizationPrompt parseDelimitedFrom(
      InputStream input,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AuthorizationPrompt parseFrom(
      d.c.g.g_2 input)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AuthorizationPrompt parseFrom(
      d.c.g.g_2 input,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Builders start from the shared immutable default instance. The prototype overload then
    // merges the given message on top.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(AuthorizationPrompt prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Every mutator calls copyOnWrite before changing instance and returns this for chaining. A new
   * mutator should keep that order.
   */
  public static final class Builder extends
      d.c.g.o.b_2<
        AuthorizationPrompt, Builder> implements
      AuthorizationPromptOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public String getUrl() {
      return instance.getUrl();
    }
    public d.c.g.f_2 
        getUrlBytes() {
      return instance.getUrlBytes();
    }
    public Builder setUrl(
        String value) {
      copyOnWrite();
      instance.setUrl(value);
      return this;
    }
    public Builder clearUrl() {
      copyOnWrite();
      instance.clearUrl();
      return this;
    }
    public Builder setUrlBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setUrlBytes(value);
      return this;
    }

    public String getProviderName() {
      return instance.getProviderName();
    }
    public d.c.g.f_2 
        getProviderNameBytes() {
      return instance.getProviderNameBytes();
    }
    public Builder setProviderName(
        String value) {
      copyOnWrite();
      instance.setProviderName(value);
      return this;
    }
    public Builder clearProviderName() {
      copyOnWrite();
      instance.clearProviderName();
      return this;
    }
    public Builder setProviderNameBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setProviderNameBytes(value);
      return this;
    }

    public String getProviderId() {
      return instance.getProviderId();
    }
    public d.c.g.f_2 
        getProviderIdBytes() {
      return instance.getProviderIdBytes();
    }
    public Builder setProviderId(
        String value) {
      copyOnWrite();
      instance.setProviderId(value);
      return this;
    }
    public Builder clearProviderId() {
      copyOnWrite();
      instance.clearProviderId();
      return this;
    }
    public Builder setProviderIdBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setProviderIdBytes(value);
      return this;
    }

    public String getLoginButtonLabel() {
      return instance.getLoginButtonLabel();
    }
    public d.c.g.f_2 
        getLoginButtonLabelBytes() {
      return instance.getLoginButtonLabelBytes();
    }
    public Builder setLoginButtonLabel(
        String value) {
      copyOnWrite();
      instance.setLoginButtonLabel(value);
      return this;
    }
    public Builder clearLoginButtonLabel() {
      copyOnWrite();
      instance.clearLoginButtonLabel();
      return this;
    }
    public Builder setLoginButtonLabelBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setLoginButtonLabelBytes(value);
      return this;
    }
  }
  /**
   * Single dispatch point for the base class's per-type operations. MERGE_FROM_STREAM has no
   * return of its own. Once its loop ends it falls through into GET_DEFAULT_INSTANCE and returns
   * DEFAULT_INSTANCE, which is why fallthrough warnings are suppressed.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      o.j_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AuthorizationPrompt();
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
        AuthorizationPrompt other = (AuthorizationPrompt) arg1;
        // The visitor gets both values plus whether each side is non-empty, so emptiness, not
        // nullness, decides whether a field is present.
        url_ = visitor.h(!url_.isEmpty(), url_,
            !other.url_.isEmpty(), other.url_);
        providerName_ = visitor.h(!providerName_.isEmpty(), providerName_,
            !other.providerName_.isEmpty(), other.providerName_);
        providerId_ = visitor.h(!providerId_.isEmpty(), providerId_,
            !other.providerId_.isEmpty(), other.providerId_);
        loginButtonLabel_ = visitor.h(!loginButtonLabel_.isEmpty(), loginButtonLabel_,
            !other.loginButtonLabel_.isEmpty(), other.loginButtonLabel_);
        o.i_2 unknownFields = o.i_2.a;
        return this;
      }
      case MERGE_FROM_STREAM: {
        d.c.g.g_2 input = (d.c.g.g_2) arg0;
        d.c.g.l_2 extensionRegistry =
            (d.c.g.l_2) arg1;
        boolean done = false;
        while (!done) {
          try {
            // tag = (field number << 3) | wire type; 0 marks the end of input
            int tag = input.B();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Placing default before the field cases does not matter. It is taken only when no
              // case label equals tag, and it ends the loop only when its call returns false.
              default: {
                if (!input.H(tag)) {
                  done = true;
                }
                break;
              }
              // 10 = (1 << 3) | 2, which is field 1 with wire type 2 (length-delimited). Likewise
              // 18, 26 and 34 are fields 2, 3 and 4.
              case 10: {
                String s = input.A();

                // If a field appears more than once in the input, each read overwrites the earlier
                // one, so the last occurrence wins.
                url_ = s;
                break;
              }
              case 18: {
                String s = input.A();

                providerName_ = s;
                break;
              }
              case 26: {
                String s = input.A();

                providerId_ = s;
                break;
              }
              case 34: {
                String s = input.A();

                loginButtonLabel_ = s;
                break;
              }
            }
          } catch (d.c.g.r e) {
            // Parse failures leave as an unchecked RuntimeException. An IOException is first
            // wrapped in d.c.g.r, keeping its message.
            throw new RuntimeException(e.h(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new d.c.g.r(e.getMessage()).h(this));
          } finally {
          }
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked creation. PARSER is volatile so a thread that skips the lock still sees a
        // fully built parser, and the lock ensures only one parser is created.
        if (PARSER == null) {    synchronized (AuthorizationPrompt.class) {
            if (PARSER == null) {
              PARSER = new d.c.g.o.c_2<AuthorizationPrompt>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }


  private static final AuthorizationPrompt DEFAULT_INSTANCE;
  static {
    // Built and made immutable once at class load. getDefaultInstance, the parse methods and
    // newBuilder all share this one object.
    DEFAULT_INSTANCE = new AuthorizationPrompt();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static AuthorizationPrompt getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile z<AuthorizationPrompt> PARSER;

  public static z<AuthorizationPrompt> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
