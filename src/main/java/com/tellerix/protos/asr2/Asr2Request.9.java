package com.tellerix.protos.asr2;

import d.c.g.l_2;
import d.c.g.o;
import d.c.g.q;
import d.c.g.r;
import d.c.g.w;
import d.c.g.x;

import java.io.IOException;
import java.io.InputStream;

public final class Asr2Request extends
    o<
        Asr2Request, Asr2Request.Builder> implements
    Asr2RequestOrBuilder {
  /**
   * Oneof discriminator: 0 means no member is set, and type_ is only read when this holds a
   * member's field number.
   */
  private int typeCase_ = 0;
  private Object type_;
  /**
   * Each constant's wire number differs from its ordinal: VOCABDATAEVENT is declared before
   * ABORTSESSIONEVENT but carries 4, not 3. Code must compare by getNumber(), never by ordinal()
   * or declaration order.
   */
  public enum TypeCase
      implements q.c_2 {
    INITEVENT(1),
    AUDIODATAEVENT(2),
    VOCABDATAEVENT(4),
    ABORTSESSIONEVENT(3),
    TYPE_NOT_SET(0);
    private final int value;
    private TypeCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static TypeCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps a wire number to its case and returns null for any number not listed, for example 5.
     * Callers must handle null before switching on the result.
     */
    public static TypeCase forNumber(int value) {
      switch (value) {
        case 1: return INITEVENT;
        case 2: return AUDIODATAEVENT;
        case 4: return VOCABDATAEVENT;
        case 3: return ABORTSESSIONEVENT;
        case 0: return TYPE_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  /**
   * Carries the session settings plus at most one of speech_to_text or voice_enrollment. Setting
   * either member replaces whichever was set before.
   */
  public static final class Init extends
      o<
          Init, Init.Builder> implements
      InitOrBuilder {
    /**
     * Protobuf enum {@code com.tellerix.protos.asr2.Asr2Request.Init.AsrMode}
     */
    public enum AsrMode
        implements q.c_2 {
      /**
       * <code>UNSPECIFIED = 0;</code>
       */
      UNSPECIFIED(0),
      /**
       * <code>SERVER = 1;</code>
       */
      SERVER(1),
      /**
       * <code>ON_DEVICE = 2;</code>
       */
      ON_DEVICE(2),
      /**
       * Never returned by forNumber; it has no wire number of its own. getAsrMode() reports it for
       * any stored value outside 0..2, while getAsrModeValue() keeps the raw number, so an unknown
       * mode written back out is not lost.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>UNSPECIFIED = 0;</code>
       */
      public static final int UNSPECIFIED_VALUE = 0;
      /**
       * <code>SERVER = 1;</code>
       */
      public static final int SERVER_VALUE = 1;
      /**
       * <code>ON_DEVICE = 2;</code>
       */
      public static final int ON_DEVICE_VALUE = 2;


      public final int getNumber() {
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static AsrMode valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null rather than UNRECOGNIZED for unknown numbers such as -1 or 3.
       */
      public static AsrMode forNumber(int value) {
        switch (value) {
          case 0: return UNSPECIFIED;
          case 1: return SERVER;
          case 2: return ON_DEVICE;
          default: return null;
        }
      }

      /**
       * Lookup the parser uses to turn wire numbers into AsrMode. An unknown number yields null
       * here, the same as forNumber.
       */
      public static q.d_2<AsrMode>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final q.d_2<
          AsrMode> internalValueMap =
            new q.d_2<AsrMode>() {
              public AsrMode findValueByNumber(int number) {
                return AsrMode.forNumber(number);
              }
            };


      private final int value;

      private AsrMode(int value) {
        this.value = value;
      }
    }

    /**
     * Same discriminator scheme as the outer message. The only member numbers are 20 and 21, so
     * any other value reads as no member set.
     */
    private int typeCase_ = 0;
    private Object type_;
    public enum TypeCase
        implements q.c_2 {
      SPEECHTOTEXT(20),
      VOICEENROLLMENT(21),
      TYPE_NOT_SET(0);
      private final int value;
      private TypeCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static TypeCase valueOf(int value) {
        return forNumber(value);
      }

      public static TypeCase forNumber(int value) {
        switch (value) {
          case 20: return SPEECHTOTEXT;
          case 21: return VOICEENROLLMENT;
          case 0: return TYPE_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public TypeCase
    getTypeCase() {
      // Returns null if typeCase_ ever holds a number other than 0, 20 or 21.
      return TypeCase.forNumber(
          typeCase_);
    }

    /**
     * Starts from the default instance and merges the prototype in, so fields the prototype leaves
     * at default keep default values.
     */
    public static Builder newBuilder(Init prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    private int asrMode_;
    private boolean disableSavingAudio_;
    private boolean enableSavingAudio_;
    private long requestId_;
    private String conversationId_ = "";
    private String language_ = "";
    private String rampcode_ = "";
    private String deviceProfile_ = "";

    public String getConversationId() {
      return conversationId_;
    }
    public d.c.g.f_2 getConversationIdBytes() {
      return d.c.g.f_2.q(conversationId_);
    }

    public long getRequestId() {
      return requestId_;
    }

    public String getLanguage() {
      return language_;
    }
    public d.c.g.f_2 getLanguageBytes() {
      return d.c.g.f_2.q(language_);
    }

    public String getRampcode() {
      return rampcode_;
    }
    public d.c.g.f_2 getRampcodeBytes() {
      return d.c.g.f_2.q(rampcode_);
    }

    public String getDeviceProfile() {
      return deviceProfile_;
    }
    public d.c.g.f_2 getDeviceProfileBytes() {
      return d.c.g.f_2.q(deviceProfile_);
    }

    @Deprecated
    public boolean getDisableSavingAudio() {
      return disableSavingAudio_;
    }

    public boolean getEnableSavingAudio() {
      return enableSavingAudio_;
    }

    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.Init.AsrMode asr_mode = 8;</code>
     */
    public int getAsrModeValue() {
      return asrMode_;
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.Init.AsrMode asr_mode = 8;</code>
     */
    public AsrMode getAsrMode() {
      // Folds null into UNRECOGNIZED so callers never get null. A stored 7, for example, reads as
      // UNRECOGNIZED, and getAsrModeValue() still returns 7.
      AsrMode result = AsrMode.forNumber(asrMode_);
      return result == null ? AsrMode.UNRECOGNIZED : result;
    }

    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.Init.SpeechToText speech_to_text = 20;</code>
     * @return The speechToText.
     */
    public SpeechToText getSpeechToText() {
      // Both the cast and the return of type_ depend on typeCase_. A value left in type_ after the
      // case changes is never returned.
      if (typeCase_ == 20) {
         return (SpeechToText) type_;
      }
      // When another member or no member is set, this returns the shared default instance rather
      // than null.
      return SpeechToText.getDefaultInstance();
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.Init.SpeechToText speech_to_text = 20;</code>
     */
    private void setSpeechToText(
        SpeechToText.Builder builderForValue) {
      // The builder is built at this point, so later changes to that builder do not reach this
      // message. typeCase_ is set only after build() succeeds.
      type_ = builderForValue.build();
      typeCase_ = 20;
    }

    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.Init.VoiceEnrollment voice_enrollment = 21;</code>
     * @return The voiceEnrollment.
     */
    public VoiceEnrollment getVoiceEnrollment() {
      if (typeCase_ == 21) {
         return (VoiceEnrollment) type_;
      }
      return VoiceEnrollment.getDefaultInstance();
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.Init.VoiceEnrollment voice_enrollment = 21;</code>
     */
    private void setVoiceEnrollment(
        VoiceEnrollment.Builder builderForValue) {
      type_ = builderForValue.build();
      typeCase_ = 21;
    }

    /**
     * Fields are written in ascending field number. Scalars equal to their default (empty string,
     * 0, false, UNSPECIFIED) are skipped, so a requestId of 0 reads back the same as one never
     * set.
     */
    public void writeTo(d.c.g.h_2 output)
        throws IOException {
      if (!conversationId_.isEmpty()) {
        output.R(1, getConversationId());
      }
      if (requestId_ != 0L) {
        output.U(2, requestId_);
      }
      if (!language_.isEmpty()) {
        output.R(3, getLanguage());
      }
      if (!rampcode_.isEmpty()) {
        output.R(4, getRampcode());
      }
      if (!deviceProfile_.isEmpty()) {
        output.R(5, getDeviceProfile());
      }
      // Written independently of enableSavingAudio_. Both flags may be true together, and nothing
      // here reconciles them.
      if (disableSavingAudio_) {
        output.I(6, disableSavingAudio_);
      }
      if (enableSavingAudio_) {
        output.I(7, enableSavingAudio_);
      }
      // An unrecognized raw value such as 7 is still written, because only 0 is skipped.
      if (asrMode_ != AsrMode.UNSPECIFIED.getNumber()) {
        output.L(8, asrMode_);
      }
      if (typeCase_ == 20) {
        output.P(20, (SpeechToText) type_);
      }
      if (typeCase_ == 21) {
        output.P(21, (VoiceEnrollment) type_);
      }
    }

    /**
     * Must apply exactly the same skip conditions as writeTo. Any mismatch makes the reported size
     * disagree with the bytes actually written.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // A value of -1 means not yet computed. Any other value is returned as is, so the cached
      // size assumes this instance is not changed after the first call.
      if (size != -1) return size;

      size = 0;
      if (!conversationId_.isEmpty()) {
        size += d.c.g.h_2.v(1, getConversationId());
      }
      if (requestId_ != 0L) {
        size += d.c.g.h_2.A(2, requestId_);
      }
      if (!language_.isEmpty()) {
        size += d.c.g.h_2.v(3, getLanguage());
      }
      if (!rampcode_.isEmpty()) {
        size += d.c.g.h_2.v(4, getRampcode());
      }
      if (!deviceProfile_.isEmpty()) {
        size += d.c.g.h_2.v(5, getDeviceProfile());
      }
      if (disableSavingAudio_) {
        size += d.c.g.h_2.e(6, disableSavingAudio_);
      }
      if (enableSavingAudio_) {
        size += d.c.g.h_2.e(7, enableSavingAudio_);
      }
      if (asrMode_ != AsrMode.UNSPECIFIED.getNumber()) {
        size += d.c.g.h_2.k(8, asrMode_);
      }
      if (typeCase_ == 20) {
        size += d.c.g.h_2.r(20, (SpeechToText) type_);
      }
      if (typeCase_ == 21) {
        size += d.c.g.h_2.r(21, (VoiceEnrollment) type_);
      }
      // Caches the total, so later calls skip the per-field work. For example, only conversationId
      // "ab" set gives 1 tag byte + 1 length byte + 2 data bytes = 4.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload parses into a fresh message based on DEFAULT_INSTANCE and throws r
     * when the input cannot be parsed.
     */
    public static Init parseFrom(
        d.c.g.f_2 data,
        l_2 extensionRegistry)
        throws r {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Init parseFrom(byte[] data)
        throws r {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Init parseFrom(
        byte[] data,
        l_2 extensionRegistry)
        throws r {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Init parseFrom(InputStream input)
        throws r {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Init parseFrom(
        InputStream input,
        l_2 extensionRegistry)
        throws r {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Init parseDelimitedFrom(
        InputStream input,
        l_2 extensionRegistry)
        throws r {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Init parseFrom(
        d.c.g.g_2 input)
        throws r {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Init parseFrom(
        d.c.g.g_2 input,
        l_2 extensionRegistry)
        throws r {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static final class Builder extends
        o.b_2<
            Init, Builder> implements
        InitOrBuilder {
      /**
       * Private, so builders are obtained through the factory methods. Each starts from the shared
       * default instance.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * Getters read the current instance without copying. Only mutators call copyOnWrite first.
       */
      public String getConversationId() {
        return instance.getConversationId();
      }
      public d.c.g.f_2 getConversationIdBytes() {
        return instance.getConversationIdBytes();
      }
      public Builder setConversationId(String value) {
        // copyOnWrite must come before the mutation, so a message already returned from this
        // builder is not changed by later setters.
        copyOnWrite();
        instance.setConversationId(value);
        return this;
      }
      public Builder setConversationIdBytes(d.c.g.f_2 value) {
        copyOnWrite();
        instance.setConversationIdBytes(value);
        return this;
      }
      public Builder clearConversationId() {
        copyOnWrite();
        instance.clearConversationId();
        return this;
      }

      public long getRequestId() {
        return instance.getRequestId();
      }
      public Builder setRequestId(long value) {
        copyOnWrite();
        instance.setRequestId(value);
        return this;
      }
      public Builder clearRequestId() {
        copyOnWrite();
        instance.clearRequestId();
        return this;
      }

      public String getLanguage() {
        return instance.getLanguage();
      }
      public d.c.g.f_2 getLanguageBytes() {
        return instance.getLanguageBytes();
      }
      public Builder setLanguage(String value) {
        copyOnWrite();
        instance.setLanguage(value);
        return this;
      }
      public Builder setLanguageBytes(d.c.g.f_2 value) {
        copyOnWrite();
        instance.setLanguageBytes(value);
        return this;
      }
      public Builder clearLanguage() {
        copyOnWrite();
        instance.clearLanguage();
        return this;
      }

      public String getRampcode() {
        return instance.getRampcode();
      }
      public d.c.g.f_2 getRampcodeBytes() {
        return instance.getRampcodeBytes();
      }
      public Builder setRampcode(String value) {
        copyOnWrite();
        instance.setRampcode(value);
        return this;
      }
      public Builder setRampcodeBytes(d.c.g.f_2 value) {
        copyOnWrite();
        instance.setRampcodeBytes(value);
        return this;
      }
      public Builder clearRampcode() {
        copyOnWrite();
        instance.clearRampcode();
        return this;
      }

      public String getDeviceProfile() {
        return instance.getDeviceProfile();
      }
      public d.c.g.f_2 getDeviceProfileBytes() {
        return instance.getDeviceProfileBytes();
      }
      public Builder setDeviceProfile(String value) {
        copyOnWrite();
        instance.setDeviceProfile(value);
        return this;
      }
      public Builder setDeviceProfileBytes(d.c.g.f_2 value) {
        copyOnWrite();
        instance.setDeviceProfileBytes(value);
        return this;
      }
      public Builder clearDeviceProfile() {
        copyOnWrite();
        instance.clearDeviceProfile();
        return this;
      }

      @Deprecated
      public boolean getDisableSavingAudio() {
        return instance.getDisableSavingAudio();
      }
      @Deprecated
      public Builder setDisableSavingAudio(boolean value) {
        copyOnWrite();
        instance.setDisableSavingAudio(value);
        return this;
      }
      @Deprecated
      public Builder clearDisableSavingAudio() {
        copyOnWrite();
        instance.clearDisableSavingAudio();
        return this;
      }

      public boolean getEnableSavingAudio() {
        return instance.getEnableSavingAudio();
      }
      public Builder setEnableSavingAudio(boolean value) {
        copyOnWrite();
        instance.setEnableSavingAudio(value);
        return this;
      }
      public Builder clearEnableSavingAudio() {
        copyOnWrite();
        instance.clearEnableSavingAudio();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.AsrMode asr_mode = 8;</code>
       */
      public int getAsrModeValue() {
        return instance.getAsrModeValue();
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.AsrMode asr_mode = 8;</code>
       * @param value The enum numeric value on the wire for asrMode to set.
       * @return This builder for chaining.
       */
      public Builder setAsrModeValue(int value) {
        // Accepts any int, including numbers with no AsrMode constant. getAsrMode() then reports
        // UNRECOGNIZED for them.
        copyOnWrite();
        instance.setAsrModeValue(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.AsrMode asr_mode = 8;</code>
       */
      public AsrMode getAsrMode() {
        return instance.getAsrMode();
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.AsrMode asr_mode = 8;</code>
       * @param value The asrMode to set.
       * @return This builder for chaining.
       */
      public Builder setAsrMode(AsrMode value) {
        copyOnWrite();
        instance.setAsrMode(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.AsrMode asr_mode = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearAsrMode() {
        copyOnWrite();
        instance.clearAsrMode();
        return this;
      }

      public TypeCase
      getTypeCase() {
        return instance.getTypeCase();
      }

      /**
       * Clears whichever oneof member is set, leaving typeCase_ reporting TYPE_NOT_SET.
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }


      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.SpeechToText speech_to_text = 20;</code>
       */
      public SpeechToText getSpeechToText() {
        return instance.getSpeechToText();
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.SpeechToText speech_to_text = 20;</code>
       */
      public Builder setSpeechToText(SpeechToText value) {
        // Replaces voice_enrollment if it was set, since both share the single type_ slot.
        copyOnWrite();
        instance.setSpeechToText(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.SpeechToText speech_to_text = 20;</code>
       */
      public Builder setSpeechToText(SpeechToText.Builder builderForValue) {
        copyOnWrite();
        instance.setSpeechToText(builderForValue);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.SpeechToText speech_to_text = 20;</code>
       */
      public Builder mergeSpeechToText(SpeechToText value) {
        // Merges into the current speech_to_text only if that member is already set, so a set
        // voice_enrollment is not merged with it.
        copyOnWrite();
        instance.mergeSpeechToText(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.SpeechToText speech_to_text = 20;</code>
       */
      public Builder clearSpeechToText() {
        copyOnWrite();
        instance.clearSpeechToText();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.VoiceEnrollment voice_enrollment = 21;</code>
       */
      public VoiceEnrollment getVoiceEnrollment() {
        return instance.getVoiceEnrollment();
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.VoiceEnrollment voice_enrollment = 21;</code>
       */
      public Builder setVoiceEnrollment(VoiceEnrollment value) {
        copyOnWrite();
        instance.setVoiceEnrollment(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.VoiceEnrollment voice_enrollment = 21;</code>
       */
      public Builder setVoiceEnrollment(VoiceEnrollment.Builder builderForValue) {
        copyOnWrite();
        instance.setVoiceEnrollment(builderForValue);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.VoiceEnrollment voice_enrollment = 21;</code>
       */
      public Builder mergeVoiceEnrollment(VoiceEnrollment value) {
        copyOnWrite();
        instance.mergeVoiceEnrollment(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.VoiceEnrollment voice_enrollment = 21;</code>
       */
      public Builder clearVoiceEnrollment() {
        copyOnWrite();
        instance.clearVoiceEnrollment();
        return this;
      }
    }

    /**
     * Shared, never-modified instance used as the builder starting point and as the value that
     * getters return for unset message fields.
     */
    private static final Init DEFAULT_INSTANCE = new Init();
  }

  public interface InitOrBuilder extends
      x {

    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.Init.AsrMode asr_mode = 8;</code>
     */
    int getAsrModeValue();
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.Init.AsrMode asr_mode = 8;</code>
     */
    Init.AsrMode getAsrMode();

    String getConversationId();

    d.c.g.f_2 getConversationIdBytes();

    @Override
    w getDefaultInstanceForType();

    String getDeviceProfile();

    d.c.g.f_2 getDeviceProfileBytes();

    @Deprecated
    boolean getDisableSavingAudio();

    boolean getEnableSavingAudio();

    String getLanguage();

    d.c.g.f_2 getLanguageBytes();

    String getRampcode();

    d.c.g.f_2 getRampcodeBytes();

    long getRequestId();

    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.Init.SpeechToText speech_to_text = 20;</code>
     * @return The speechToText.
     */
    SpeechToText getSpeechToText();

    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.Init.VoiceEnrollment voice_enrollment = 21;</code>
     * @return The voiceEnrollment.
     */
    VoiceEnrollment getVoiceEnrollment();

    /**
     * Returns null for a case number outside the declared constants, mirroring TypeCase.forNumber.
     */
    public Init.TypeCase getTypeCase();

    @Override
    boolean isInitialized();
  }

  /**
   * Shared default of the outer message. Its typeCase_ is 0, so it reports TYPE_NOT_SET.
   */
  private static final Asr2Request DEFAULT_INSTANCE = new Asr2Request();

}
