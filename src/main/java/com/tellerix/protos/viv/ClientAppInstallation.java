package com.tellerix.protos.viv;

import d.c.g.l_2;
import d.c.g.o;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Message with four string fields: id, store_url, version and name. An empty string means a field
 * is absent, so it is neither written nor counted in the size. Fields change only through the
 * private setters, which the Builder reaches after copyOnWrite().
 */
public  final class ClientAppInstallation extends
    o<
        ClientAppInstallation, ClientAppInstallation.Builder> implements
    ClientAppInstallationOrBuilder {
  /**
   * Every field starts as "" rather than null. writeTo, getSerializedSize and the VISIT merge call
   * isEmpty() on these fields directly and rely on that.
   */
  private ClientAppInstallation() {
    id_ = "";
    storeUrl_ = "";
    version_ = "";
    name_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private String id_;
  /**
   * <code>string id = 1;</code>
   */
  @Override
  public String getId() {
    return id_;
  }
  /**
   * <code>string id = 1;</code>
   */
  @Override
  public d.c.g.f_2
      getIdBytes() {
    return d.c.g.f_2.q(id_);
  }
  /**
   * <code>string id = 1;</code>
   */
  private void setId(
      String value) {
    // A null value stops here, before id_ changes, so id_ never holds null.
    Objects.requireNonNull(value);

    id_ = value;
  }
  /**
   * <code>string id = 1;</code>
   */
  private void clearId() {

    // The default instance holds "", so clearing empties id and drops it from the output.
    id_ = getDefaultInstance().getId();
  }
  /**
   * <code>string id = 1;</code>
   */
  private void setIdBytes(
      d.c.g.f_2 value) {
    Objects.requireNonNull(value);
    // The UTF-8 check runs before the assignment, so id_ changes only after the bytes pass it.
    d.c.g.a.checkByteStringIsUtf8(value);

    id_ = value.H();
  }

  public static final int STOREURL_FIELD_NUMBER = 2;
  private String storeUrl_;
  /**
   * <code>string store_url = 2;</code>
   *
   * @return The storeUrl.
   */
  @Override
  public String getStoreUrl() {
    return storeUrl_;
  }
  /**
   * <code>string store_url = 2;</code>
   *
   * @return The bytes for storeUrl.
   */
  @Override
  public d.c.g.f_2
      getStoreUrlBytes() {
    return d.c.g.f_2.q(storeUrl_);
  }
  /**
   * <code>string store_url = 2;</code>
   *
   * @param value The storeUrl to set.
   */
  private void setStoreUrl(
      String value) {
    // Same null rule as setId: storeUrl_ keeps its old value if value is null.
    Objects.requireNonNull(value);

    storeUrl_ = value;
  }
  /**
   * <code>string store_url = 2;</code>
   */
  private void clearStoreUrl() {

    storeUrl_ = getDefaultInstance().getStoreUrl();
  }
  /**
   * <code>string store_url = 2;</code>
   *
   * @param value The bytes for storeUrl to set.
   */
  private void setStoreUrlBytes(
      d.c.g.f_2 value) {
    Objects.requireNonNull(value);
    // Same order as setIdBytes: check first, then decode and store.
    d.c.g.a.checkByteStringIsUtf8(value);

    storeUrl_ = value.H();
  }

  public static final int VERSION_FIELD_NUMBER = 3;
  private String version_;
  /**
   * <code>string version = 3;</code>
   *
   * @return The version.
   */
  @Override
  public String getVersion() {
    return version_;
  }
  /**
   * <code>string version = 3;</code>
   *
   * @return The bytes for version.
   */
  @Override
  public d.c.g.f_2
      getVersionBytes() {
    return d.c.g.f_2.q(version_);
  }
  /**
   * <code>string version = 3;</code>
   *
   * @param value The version to set.
   */
  private void setVersion(
      String value) {
    // Same null rule as setId.
    Objects.requireNonNull(value);

    version_ = value;
  }
  /**
   * <code>string version = 3;</code>
   */
  private void clearVersion() {

    version_ = getDefaultInstance().getVersion();
  }
  /**
   * <code>string version = 3;</code>
   *
   * @param value The bytes for version to set.
   */
  private void setVersionBytes(
      d.c.g.f_2 value) {
    Objects.requireNonNull(value);
    // Same order as setIdBytes: check first, then decode and store.
    d.c.g.a.checkByteStringIsUtf8(value);

    version_ = value.H();
  }

  public static final int NAME_FIELD_NUMBER = 4;
  private String name_;
  /**
   * <code>string name = 4;</code>
   *
   * @return The name.
   */
  @Override
  public String getName() {
    return name_;
  }
  /**
   * <code>string name = 4;</code>
   *
   * @return The bytes for name.
   */
  @Override
  public d.c.g.f_2
      getNameBytes() {
    return d.c.g.f_2.q(name_);
  }
  /**
   * <code>string name = 4;</code>
   *
   * @param value The name to set.
   */
  private void setName(
      String value) {
    // Same null rule as setId.
    Objects.requireNonNull(value);

    name_ = value;
  }
  /**
   * <code>string name = 4;</code>
   */
  private void clearName() {

    name_ = getDefaultInstance().getName();
  }
  /**
   * <code>string name = 4;</code>
   *
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      d.c.g.f_2 value) {
    Objects.requireNonNull(value);
    // Same order as setIdBytes: check first, then decode and store.
    d.c.g.a.checkByteStringIsUtf8(value);

    name_ = value.H();
  }

  /**
   * Fields go out in field-number order, 1 to 4, and only when non-empty. These conditions must
   * match getSerializedSize one for one, or the size it reports will disagree with the bytes
   * written.
   */
  @Override
  public void writeTo(d.c.g.h_2 output)
      throws IOException {
    if (!id_.isEmpty()) {
      output.R(1, getId());
    }
    if (!storeUrl_.isEmpty()) {
      output.R(2, getStoreUrl());
    }
    if (!version_.isEmpty()) {
      output.R(3, getVersion());
    }
    if (!name_.isEmpty()) {
      output.R(4, getName());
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
    if (!id_.isEmpty()) {
      size += d.c.g.h_2
        .v(1, getId());
    }
    if (!storeUrl_.isEmpty()) {
      size += d.c.g.h_2
        .v(2, getStoreUrl());
    }
    if (!version_.isEmpty()) {
      size += d.c.g.h_2
        .v(3, getVersion());
    }
    if (!name_.isEmpty()) {
      size += d.c.g.h_2
        .v(4, getName());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload reads into a message of this type by way of DEFAULT_INSTANCE and declares
   * r for failures.
   */
  public static ClientAppInstallation parseFrom(
      d.c.g.f_2 data)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ClientAppInstallation parseFrom(
      d.c.g.f_2 data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ClientAppInstallation parseFrom(byte[] data)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ClientAppInstallation parseFrom(
      byte[] data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ClientAppInstallation parseFrom(InputStream input)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ClientAppInstallation parseFrom(
      InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ClientAppInstallation parseDelimitedFrom(InputStream input)
      throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ClientAppInstallation parseDelimitedFrom(
      InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ClientAppInstallation parseFrom(
      d.c.g.g_2 input)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ClientAppInstallation parseFrom(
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
  public static Builder newBuilder(ClientAppInstallation prototype) {
    // Starts from the default instance, then merges prototype into it.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * Getters read through to instance. Each mutator calls copyOnWrite(), then the message's private
   * setter, then returns this for chaining.
   */
  public static final class Builder extends
      o.b_2<
        ClientAppInstallation, Builder>
      implements
      ClientAppInstallationOrBuilder {
    // Construct using com.tellerix.protos.viv.ClientAppInstallation.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string id = 1;</code>
     */
    @Override
    public String getId() {
      return instance.getId();
    }
    /**
     * <code>string id = 1;</code>
     */
    @Override
    public d.c.g.f_2
        getIdBytes() {
      return instance.getIdBytes();
    }
    /**
     * <code>string id = 1;</code>
     *
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(
        String value) {
      // Keep copyOnWrite() ahead of the change to instance in every mutator, including any new
      // one.
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <code>string id = 1;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    /**
     * <code>string id = 1;</code>
     *
     * @param value The bytes for id to set.
     * @return This builder for chaining.
     */
    public Builder setIdBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setIdBytes(value);
      return this;
    }

    /**
     * <code>string store_url = 2;</code>
     *
     * @return The storeUrl.
     */
    @Override
    public String getStoreUrl() {
      return instance.getStoreUrl();
    }
    /**
     * <code>string store_url = 2;</code>
     *
     * @return The bytes for storeUrl.
     */
    @Override
    public d.c.g.f_2
        getStoreUrlBytes() {
      return instance.getStoreUrlBytes();
    }
    /**
     * <code>string store_url = 2;</code>
     *
     * @param value The storeUrl to set.
     * @return This builder for chaining.
     */
    public Builder setStoreUrl(
        String value) {
      copyOnWrite();
      instance.setStoreUrl(value);
      return this;
    }
    /**
     * <code>string store_url = 2;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearStoreUrl() {
      copyOnWrite();
      instance.clearStoreUrl();
      return this;
    }
    /**
     * <code>string store_url = 2;</code>
     *
     * @param value The bytes for storeUrl to set.
     * @return This builder for chaining.
     */
    public Builder setStoreUrlBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setStoreUrlBytes(value);
      return this;
    }

    /**
     * <code>string version = 3;</code>
     *
     * @return The version.
     */
    @Override
    public String getVersion() {
      return instance.getVersion();
    }
    /**
     * <code>string version = 3;</code>
     *
     * @return The bytes for version.
     */
    @Override
    public d.c.g.f_2
        getVersionBytes() {
      return instance.getVersionBytes();
    }
    /**
     * <code>string version = 3;</code>
     *
     * @param value The version to set.
     * @return This builder for chaining.
     */
    public Builder setVersion(
        String value) {
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }
    /**
     * <code>string version = 3;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearVersion() {
      copyOnWrite();
      instance.clearVersion();
      return this;
    }
    /**
     * <code>string version = 3;</code>
     *
     * @param value The bytes for version to set.
     * @return This builder for chaining.
     */
    public Builder setVersionBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setVersionBytes(value);
      return this;
    }

    /**
     * <code>string name = 4;</code>
     *
     * @return The name.
     */
    @Override
    public String getName() {
      return instance.getName();
    }
    /**
     * <code>string name = 4;</code>
     *
     * @return The bytes for name.
     */
    @Override
    public d.c.g.f_2
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <code>string name = 4;</code>
     *
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <code>string name = 4;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <code>string name = 4;</code>
     *
     * @param value The bytes for name to set.
     * @return This builder for chaining.
     */
    public Builder setNameBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }
  }
  /**
   * One switch answers every lifecycle request for this type. MERGE_FROM_STREAM and
   * GET_DEFAULT_INSTANCE break out to the final return of DEFAULT_INSTANCE. Any unlisted constant
   * throws UnsupportedOperationException.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      o.j_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ClientAppInstallation();
      }
      case IS_INITIALIZED: {
        // A non-null result reports the message as initialized. With no required fields there is
        // nothing to check.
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
        ClientAppInstallation other = (ClientAppInstallation) arg1;
        // Each field is passed with a non-empty flag for this side and for other, keeping empty as
        // the marker for absence.
        id_ = visitor.h(!id_.isEmpty(), id_,
            !other.id_.isEmpty(), other.id_);
        storeUrl_ = visitor.h(!storeUrl_.isEmpty(), storeUrl_,
            !other.storeUrl_.isEmpty(), other.storeUrl_);
        version_ = visitor.h(!version_.isEmpty(), version_,
            !other.version_.isEmpty(), other.version_);
        name_ = visitor.h(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        // Resolves the merge-from visitor; the value itself is not used.
        o.i_2 mergeVisitor = o.i_2.a;
        return this;
      }
      case MERGE_FROM_STREAM: {
        d.c.g.g_2 input = (d.c.g.g_2) arg0;
        l_2 extensionRegistry = (l_2) arg1;
        boolean done = false;
        // Reads until tag 0 or until an unknown tag cannot be handled. A field seen twice keeps
        // its last value, because each case overwrites.
        while (!done) {
          try {
            int tag = input.B();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag is field number times 8 plus wire type 2: id 1→10, store_url 2→18, version
              // 3→26, name 4→34. A new field needs its own case here.
              case 10:
                id_ = input.A();
                break;
              case 18:
                storeUrl_ = input.A();
                break;
              case 26:
                version_ = input.A();
                break;
              case 34:
                name_ = input.A();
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
        // Double-checked lazy init. PARSER is volatile, read once into a local, and checked again
        // under the class lock, so at most one parser is built and published.
        z<ClientAppInstallation> parser = PARSER;
        if (parser == null) {
          synchronized (ClientAppInstallation.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new o.c_2<
                      ClientAppInstallation>(DEFAULT_INSTANCE);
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
   * Built once with the private constructor, so all fields are "", then made immutable. Clear
   * methods, new builders and parsing all start from it.
   */
  private static final ClientAppInstallation DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ClientAppInstallation();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ClientAppInstallation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request in dynamicMethod.
   */
  private static volatile z<ClientAppInstallation> PARSER;

  public static z<ClientAppInstallation> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
