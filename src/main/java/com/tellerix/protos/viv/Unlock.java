package com.tellerix.protos.viv;

import d.c.g.l_2;
import d.c.g.o;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;

/**
 * Message with a SpeechString text (field 1) and a boolean voiceMatchBypass (field 2). Callers
 * change it only through Builder, which reaches the private setters.
 */
public final class Unlock extends
    o<Unlock, Unlock.Builder> implements
        UnlockOrBuilder {
  private Unlock() {
  }
  public static final int TEXT_FIELD_NUMBER = 1;
  private SpeechString text_;
  @Override
  public boolean hasText() {
    // Presence is tracked by null alone, so after clearText hasText is false again.
    return text_ != null;
  }
  @Override
  public SpeechString getText() {
    // Never returns null. An unset text reads as the SpeechString default instance.
    return text_ == null ? SpeechString.getDefaultInstance() : text_;
  }
  private void setText(SpeechString value) {
    // A null value is rejected here. Use clearText to unset the field.
    if (value == null) {
      throw new NullPointerException();
    }
    text_ = value;
    
    }
  private void setText(
      SpeechString.Builder builderForValue) {
    // A null builderForValue throws NullPointerException from the build call.
    text_ = builderForValue.build();
    
  }
  @SuppressWarnings("ReferenceEquality")
  private void mergeText(SpeechString value) {
    // The reference comparison against the default instance is intended, hence the suppressed
    // warning. An unset or default text is replaced by value outright. Otherwise value is merged
    // into a copy of the current text.
    if (text_ != null &&
        text_ != SpeechString.getDefaultInstance()) {
      text_ =
        SpeechString.newBuilder(text_).mergeFrom(value).buildPartial_2();
    } else {
      text_ = value;
    }
    
  }
  private void clearText() {  text_ = null;
    
  }

  public static final int VOICEMATCHBYPASS_FIELD_NUMBER = 2;
  private boolean voiceMatchBypass_;
  @Override
  public boolean getVoiceMatchBypass() {
    return voiceMatchBypass_;
  }
  /**
   * voiceMatchBypass has no has-method, so false and unset cannot be told apart.
   */
  private void setVoiceMatchBypass(boolean value) {
    
    voiceMatchBypass_ = value;
  }
  private void clearVoiceMatchBypass() {
    
    voiceMatchBypass_ = false;
  }

  @Override
  public void writeTo(d.c.g.h_2 output)
                      throws IOException {
    if (text_ != null) {
      output.P(1, getText());
    }
    // Only true is written. A missing field reads back as false.
    if (voiceMatchBypass_) {
      output.I(2, voiceMatchBypass_);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks the size as not yet computed. Later calls return the cached value, so fields must
    // not change after the first size call.
    if (size != -1) return size;

    size = 0;
    if (text_ != null) {
      size += d.c.g.h_2.r(1, getText());
    }
    if (voiceMatchBypass_) {
      size += d.c.g.h_2.e(2, voiceMatchBypass_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Unlock parseFrom(
      d.c.g.f_2 data)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Unlock parseFrom(
      d.c.g.f_2 data,
          l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Unlock parseFrom(byte[] data)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Unlock parseFrom(
      byte[] data,
          l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Unlock parseFrom(java.io.InputStream input)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Unlock parseFrom(
      java.io.InputStream input,
          l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Unlock parseDelimitedFrom(java.io.InputStream input)
      throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Unlock parseDelimitedFrom(
      java.io.InputStream input,
          l_2 extensionRegistry)
      throws r {
    return o.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Unlock parseFrom(
      d.c.g.g_2 input)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Unlock parseFrom(
      d.c.g.g_2 input,
          l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Both builders start from the shared default instance. The prototype overload then merges the
    // prototype over it.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Unlock prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      o.b_2<
        Unlock, Builder> implements
      UnlockOrBuilder {
    // Construct using com.tellerix.protos.viv.Unlock.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public boolean hasText() {
      return instance.hasText();
    }
    @Override
    public SpeechString getText() {
      return instance.getText();
    }
    public Builder setText(SpeechString value) {
      // copyOnWrite runs before every change to instance. Keep that order in any new mutator.
      copyOnWrite();
      instance.setText(value);
      return this;
      }
    public Builder setText(
        SpeechString.Builder builderForValue) {
      copyOnWrite();
      instance.setText(builderForValue);
      return this;
    }
    public Builder mergeText(SpeechString value) {
      copyOnWrite();
      instance.mergeText(value);
      return this;
      }
    public Builder clearText() {  copyOnWrite();
      instance.clearText();
      return this;
    }

    @Override
    public boolean getVoiceMatchBypass() {
      return instance.getVoiceMatchBypass();
    }
    public Builder setVoiceMatchBypass(boolean value) {
      copyOnWrite();
      instance.setVoiceMatchBypass(value);
      return this;
      }
    public Builder clearVoiceMatchBypass() {  copyOnWrite();
      instance.clearVoiceMatchBypass();
      return this;
    }

  }
  @Override
  protected final Object dynamicMethod(
      o.j_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Unlock();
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
        o.k_2 visitor = 
            (o.k_2) arg0;
        Unlock other = (Unlock) arg1;
        text_ = visitor.b(text_,
            other.text_);
        // For the boolean, the flag argument is the value itself, so false is passed as unset.
        voiceMatchBypass_ = visitor.l(voiceMatchBypass_,
            voiceMatchBypass_, other.voiceMatchBypass_,
            other.voiceMatchBypass_);
        o.i_2 mergeFromVisitor = o.i_2.a;
        return this;
      }
      case MERGE_FROM_STREAM: {
        d.c.g.g_2 input = 
            (d.c.g.g_2) arg0;
        l_2 extensionRegistry = (
            l_2) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Tag 0 ends the loop. Tags other than 10 and 16 go to H, and parsing stops when H
            // returns false.
            int tag = input.B();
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
              // Tag 10 is field 1 with wire type 2: (1 << 3) | 2 = 10. If text is already set, a
              // repeated occurrence is merged into it rather than replacing it.
              case 10: {
                SpeechString.Builder subBuilder = null;
                if (text_ != null) {
                  subBuilder = text_.toBuilder();
                }
                text_ = input.r(
                    SpeechString.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(text_);
                  text_ = subBuilder.buildPartial_2();
                }
                
                break;
              }
              // Tag 16 is field 2 with wire type 0: (2 << 3) | 0 = 16.
              case 16: {
                
                voiceMatchBypass_ = input.j();
                break;
              }
            }
          } catch (r e) {
            // Both failure kinds leave as an unchecked RuntimeException wrapping an r, since
            // dynamicMethod declares no checked exceptions.
            throw new RuntimeException(e.h(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new r(
                    e.getMessage()).h(this));
          }
        }
        // Falls through: once the stream is consumed the default instance is returned.
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked creation. PARSER is volatile, so a thread that skips the lock still sees
        // a fully constructed parser, and at most one is kept.
        if (PARSER == null) {        synchronized (Unlock.class) {
            if (PARSER == null) {
              PARSER = new o.c_2<Unlock>(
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


  private static final Unlock DEFAULT_INSTANCE;
  static {
    // Built once at class load and made immutable before any caller can reach it. Every parse and
    // newBuilder starts from it.
    DEFAULT_INSTANCE = new Unlock();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Unlock getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile z<Unlock> PARSER;

  public static z<Unlock> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
