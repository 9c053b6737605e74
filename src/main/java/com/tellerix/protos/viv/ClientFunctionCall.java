package com.tellerix.protos.viv;

import d.c.g.l_2;
import d.c.g.o;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Message with three string fields: service_call_id, action_id and arguments_json. An empty string
 * means a field is absent, so it is neither written nor counted in the size. Fields change only
 * through the private setters, which the Builder reaches after copyOnWrite().
 */
public  final class ClientFunctionCall extends
    o<
        ClientFunctionCall, ClientFunctionCall.Builder> implements
    ClientFunctionCallOrBuilder {
  /**
   * Fields start as "" rather than null. Serialization and merging call isEmpty() on them
   * directly.
   */
  private ClientFunctionCall() {
    serviceCallId_ = "";
    actionId_ = "";
    argumentsJson_ = "";
  }
  public static final int SERVICECALLID_FIELD_NUMBER = 1;
  private String serviceCallId_;
  /**
   * <code>string service_call_id = 1;</code>
   *
   * @return The serviceCallId.
   */
  @Override
  public String getServiceCallId() {
    return serviceCallId_;
  }
  /**
   * <code>string service_call_id = 1;</code>
   *
   * @return The bytes for serviceCallId.
   */
  @Override
  public d.c.g.f_2
      getServiceCallIdBytes() {
    return d.c.g.f_2.q(serviceCallId_);
  }
  /**
   * <code>string service_call_id = 1;</code>
   *
   * @param value The serviceCallId to set.
   */
  private void setServiceCallId(
      String value) {
    // A null value stops here, before serviceCallId_ changes, so the field never holds null.
    Objects.requireNonNull(value);

    serviceCallId_ = value;
  }
  /**
   * <code>string service_call_id = 1;</code>
   */
  private void clearServiceCallId() {

    // The default instance holds "", so clearing empties the field and drops it from the output.
    serviceCallId_ = getDefaultInstance().getServiceCallId();
  }
  /**
   * <code>string service_call_id = 1;</code>
   *
   * @param value The bytes for serviceCallId to set.
   */
  private void setServiceCallIdBytes(
      d.c.g.f_2 value) {
    Objects.requireNonNull(value);
    // The UTF-8 check runs before the assignment, so the field changes only after the bytes pass
    // it.
    d.c.g.a.checkByteStringIsUtf8(value);

    serviceCallId_ = value.H();
  }

  public static final int ACTIONID_FIELD_NUMBER = 2;
  private String actionId_;
  /**
   * <code>string action_id = 2;</code>
   *
   * @return The actionId.
   */
  @Override
  public String getActionId() {
    return actionId_;
  }
  /**
   * <code>string action_id = 2;</code>
   *
   * @return The bytes for actionId.
   */
  @Override
  public d.c.g.f_2
      getActionIdBytes() {
    return d.c.g.f_2.q(actionId_);
  }
  /**
   * <code>string action_id = 2;</code>
   *
   * @param value The actionId to set.
   */
  private void setActionId(
      String value) {
    // Same null rule as setServiceCallId.
    Objects.requireNonNull(value);

    actionId_ = value;
  }
  /**
   * <code>string action_id = 2;</code>
   */
  private void clearActionId() {

    actionId_ = getDefaultInstance().getActionId();
  }
  /**
   * <code>string action_id = 2;</code>
   *
   * @param value The bytes for actionId to set.
   */
  private void setActionIdBytes(
      d.c.g.f_2 value) {
    Objects.requireNonNull(value);
    // Same order as setServiceCallIdBytes: check first, then decode and store.
    d.c.g.a.checkByteStringIsUtf8(value);

    actionId_ = value.H();
  }

  public static final int ARGUMENTSJSON_FIELD_NUMBER = 3;
  private String argumentsJson_;
  /**
   * <code>string arguments_json = 3;</code>
   *
   * @return The argumentsJson.
   */
  @Override
  public String getArgumentsJson() {
    return argumentsJson_;
  }
  /**
   * <code>string arguments_json = 3;</code>
   *
   * @return The bytes for argumentsJson.
   */
  @Override
  public d.c.g.f_2
      getArgumentsJsonBytes() {
    return d.c.g.f_2.q(argumentsJson_);
  }
  /**
   * <code>string arguments_json = 3;</code>
   *
   * @param value The argumentsJson to set.
   */
  private void setArgumentsJson(
      String value) {
    // Same null rule as setServiceCallId. The text is stored as given.
    Objects.requireNonNull(value);

    argumentsJson_ = value;
  }
  /**
   * <code>string arguments_json = 3;</code>
   */
  private void clearArgumentsJson() {

    argumentsJson_ = getDefaultInstance().getArgumentsJson();
  }
  /**
   * <code>string arguments_json = 3;</code>
   *
   * @param value The bytes for argumentsJson to set.
   */
  private void setArgumentsJsonBytes(
      d.c.g.f_2 value) {
    Objects.requireNonNull(value);
    // Same order as setServiceCallIdBytes: check first, then decode and store.
    d.c.g.a.checkByteStringIsUtf8(value);

    argumentsJson_ = value.H();
  }

  /**
   * Fields go out in field-number order, 1 to 3, only when non-empty. These conditions must match
   * getSerializedSize exactly, or the reported size will disagree with the bytes written.
   */
  @Override
  public void writeTo(d.c.g.h_2 output)
      throws IOException {
    if (!serviceCallId_.isEmpty()) {
      output.R(1, getServiceCallId());
    }
    if (!actionId_.isEmpty()) {
      output.R(2, getActionId());
    }
    if (!argumentsJson_.isEmpty()) {
      output.R(3, getArgumentsJson());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed. Once stored, the size is returned without looking at the fields
    // again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // An empty field adds nothing, matching the skip in writeTo.
    if (!serviceCallId_.isEmpty()) {
      size += d.c.g.h_2
        .v(1, getServiceCallId());
    }
    if (!actionId_.isEmpty()) {
      size += d.c.g.h_2
        .v(2, getActionId());
    }
    if (!argumentsJson_.isEmpty()) {
      size += d.c.g.h_2
        .v(3, getArgumentsJson());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload reads into a message of this type by way of DEFAULT_INSTANCE and declares
   * r for failures.
   */
  public static ClientFunctionCall parseFrom(
      d.c.g.f_2 data)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ClientFunctionCall parseFrom(
      d.c.g.f_2 data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ClientFunctionCall parseFrom(byte[] data)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ClientFunctionCall parseFrom(
      byte[] data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ClientFunctionCall parseFrom(InputStream input)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ClientFunctionCall parseFrom(
      InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ClientFunctionCall parseDelimitedFrom(InputStream input)
      throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ClientFunctionCall parseDelimitedFrom(
      InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ClientFunctionCall parseFrom(
      d.c.g.g_2 input)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ClientFunctionCall parseFrom(
      d.c.g.g_2 input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Builders start from the default instance, so every field begins as "".
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from the default instance, then merges prototype into it.
   */
  public static Builder newBuilder(ClientFunctionCall prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * Getters read through to instance. Each mutator calls copyOnWrite(), then the message's private
   * setter, then returns this.
   */
  public static final class Builder extends
      o.b_2<
        ClientFunctionCall, Builder>
      implements
      ClientFunctionCallOrBuilder {
    // Construct using com.tellerix.protos.viv.ClientFunctionCall.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string service_call_id = 1;</code>
     *
     * @return The serviceCallId.
     */
    @Override
    public String getServiceCallId() {
      return instance.getServiceCallId();
    }
    /**
     * <code>string service_call_id = 1;</code>
     *
     * @return The bytes for serviceCallId.
     */
    @Override
    public d.c.g.f_2
        getServiceCallIdBytes() {
      return instance.getServiceCallIdBytes();
    }
    /**
     * <code>string service_call_id = 1;</code>
     *
     * @param value The serviceCallId to set.
     * @return This builder for chaining.
     */
    public Builder setServiceCallId(
        String value) {
      // Keep copyOnWrite() ahead of the change to instance in every mutator, including any new
      // one.
      copyOnWrite();
      instance.setServiceCallId(value);
      return this;
    }
    /**
     * <code>string service_call_id = 1;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearServiceCallId() {
      copyOnWrite();
      instance.clearServiceCallId();
      return this;
    }
    /**
     * <code>string service_call_id = 1;</code>
     *
     * @param value The bytes for serviceCallId to set.
     * @return This builder for chaining.
     */
    public Builder setServiceCallIdBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setServiceCallIdBytes(value);
      return this;
    }

    /**
     * <code>string action_id = 2;</code>
     *
     * @return The actionId.
     */
    @Override
    public String getActionId() {
      return instance.getActionId();
    }
    /**
     * <code>string action_id = 2;</code>
     *
     * @return The bytes for actionId.
     */
    @Override
    public d.c.g.f_2
        getActionIdBytes() {
      return instance.getActionIdBytes();
    }
    /**
     * <code>string action_id = 2;</code>
     *
     * @param value The actionId to set.
     * @return This builder for chaining.
     */
    public Builder setActionId(
        String value) {
      copyOnWrite();
      instance.setActionId(value);
      return this;
    }
    /**
     * <code>string action_id = 2;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearActionId() {
      copyOnWrite();
      instance.clearActionId();
      return this;
    }
    /**
     * <code>string action_id = 2;</code>
     *
     * @param value The bytes for actionId to set.
     * @return This builder for chaining.
     */
    public Builder setActionIdBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setActionIdBytes(value);
      return this;
    }

    /**
     * <code>string arguments_json = 3;</code>
     *
     * @return The argumentsJson.
     */
    @Override
    public String getArgumentsJson() {
      return instance.getArgumentsJson();
    }
    /**
     * <code>string arguments_json = 3;</code>
     *
     * @return The bytes for argumentsJson.
     */
    @Override
    public d.c.g.f_2
        getArgumentsJsonBytes() {
      return instance.getArgumentsJsonBytes();
    }
    /**
     * <code>string arguments_json = 3;</code>
     *
     * @param value The argumentsJson to set.
     * @return This builder for chaining.
     */
    public Builder setArgumentsJson(
        String value) {
      copyOnWrite();
      instance.setArgumentsJson(value);
      return this;
    }
    /**
     * <code>string arguments_json = 3;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearArgumentsJson() {
      copyOnWrite();
      instance.clearArgumentsJson();
      return this;
    }
    /**
     * <code>string arguments_json = 3;</code>
     *
     * @param value The bytes for argumentsJson to set.
     * @return This builder for chaining.
     */
    public Builder setArgumentsJsonBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setArgumentsJsonBytes(value);
      return this;
    }
  }
  /**
   * One switch answers every lifecycle request for this type. MERGE_FROM_STREAM and
   * GET_DEFAULT_INSTANCE fall through to the final return of DEFAULT_INSTANCE. Unlisted constants
   * throw UnsupportedOperationException.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      o.j_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ClientFunctionCall();
      }
      case IS_INITIALIZED: {
        // A non-null result reports the message as initialized. There are no required fields to
        // check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // All fields are immutable Strings, so nothing extra needs freezing.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        o.k_2 visitor = (o.k_2) arg0;
        ClientFunctionCall other = (ClientFunctionCall) arg1;
        // Each field is passed with a non-empty flag for both sides, keeping empty as the marker
        // for absence.
        serviceCallId_ = visitor.h(!serviceCallId_.isEmpty(), serviceCallId_,
            !other.serviceCallId_.isEmpty(), other.serviceCallId_);
        actionId_ = visitor.h(!actionId_.isEmpty(), actionId_,
            !other.actionId_.isEmpty(), other.actionId_);
        argumentsJson_ = visitor.h(!argumentsJson_.isEmpty(), argumentsJson_,
            !other.argumentsJson_.isEmpty(), other.argumentsJson_);
        // Resolves the merge-from visitor; the value itself is not used.
        o.i_2 mergeVisitor = o.i_2.a;
        return this;
      }
      case MERGE_FROM_STREAM: {
        d.c.g.g_2 input = (d.c.g.g_2) arg0;
        l_2 extensionRegistry = (l_2) arg1;
        boolean done = false;
        // Reads until tag 0 or until an unknown tag cannot be handled. A repeated field keeps its
        // last value.
        while (!done) {
          try {
            int tag = input.B();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag is field number times 8 plus wire type 2: service_call_id 1→10, action_id
              // 2→18, arguments_json 3→26.
              case 10:
                serviceCallId_ = input.A();
                break;
              case 18:
                actionId_ = input.A();
                break;
              case 26:
                argumentsJson_ = input.A();
                break;
              default:
                // Any tag not listed goes to input.H, and reading stops when that returns false.
                if (!input.H(tag)) {
                  done = true;
                }
                break;
            }
          } catch (r e) {
            // Both r and IOException leave as RuntimeException. An IOException is first turned
            // into an r that carries its message.
            throw new RuntimeException(e.h(this));
          } catch (IOException e) {
            throw new RuntimeException(new r(e.getMessage()).h(this));
          }
        }
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        break;
      }
      case GET_PARSER: {
        // Double-checked lazy init on the volatile PARSER, so at most one parser is built and
        // published.
        z<ClientFunctionCall> parser = PARSER;
        if (parser == null) {
          synchronized (ClientFunctionCall.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new o.c_2<
                      ClientFunctionCall>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    default:
      throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }


  /**
   * Built once with all fields "" and made immutable. Clear methods, new builders and parsing all
   * start from it.
   */
  private static final ClientFunctionCall DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ClientFunctionCall();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ClientFunctionCall getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request in dynamicMethod.
   */
  private static volatile z<ClientFunctionCall> PARSER;

  public static z<ClientFunctionCall> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
