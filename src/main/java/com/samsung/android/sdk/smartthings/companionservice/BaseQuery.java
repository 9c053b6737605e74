/*
 * Holds the parameter map that each query subclass fills and that RequestExecutor later turns into
 * JSON. Subclasses supply the message id and the response type used to parse the reply. Builders
 * make a fresh query through a factory and then add their filters with putIfNotNull, so a filter
 * that is not set leaves no key at all.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

abstract class BaseQuery<R extends Response> {
  static final Type MAP_TYPE = new TypeToken<HashMap<String, Object>>() {
  }.getType();

  private final HashMap<String, Object> params = new HashMap<>(10);

  /**
   * Callback mode is the default, so RequestExecutor waits for the result on a remote callback
   * rather than on the direct return value.
   */
  boolean isCallbackMode() {
    return true;
  }

  boolean isOffloaded() {
    return false;
  }

  abstract int getMessageId();

  abstract Type responseType();

  final Map<String, Object> toParams() {
    // Returns a copy, so the libRevision entry never lands in params; a param of that name is
    // overwritten with 13 in the copy.
    Map<String, Object> map = new HashMap<>(this.params);
    map.put("libRevision", 13);
    return map;
  }

  final void putParam(String key, Object value) {
    this.params.put(key, value);
  }

  protected static class Builder<T extends BaseQuery<?>> {
    private final Callable<T> factory;

    Builder(Callable<T> factory) {
      this.factory = factory;
    }

    protected static void putIfNotNull(BaseQuery<? extends Response> result, String key, Object value) {
      if (Objects.nonNull(value)) {
        result.putParam(key, value);
      }
    }

    /**
     * beforeCreate runs first; a checked exception from the factory is rethrown wrapped in a
     * RuntimeException.
     */
    public T create() {
      this.beforeCreate();
      try {
        return this.factory.call();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    protected void beforeCreate() {
    }
  }
}
