/*
 * Keeps one shared instance per equal value in a concurrent map whose keys are their own values,
 * and each intern form returns whichever equal instance was stored first.
 */
package com.tellerix.util;

import com.google.common.base.MoreObjects;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.function.BiFunction;
import java.util.function.Function;

public class Canonicalizer {
  private final ConcurrentMap<Object, Object> map = new ConcurrentHashMap<>();

  @SuppressWarnings("unchecked")
  public <E> E intern(final E element,
                      final BiFunction<? super E, Canonicalizer, ? extends E> mappingFn) {
    if (element == null) {
      return null;
    }
    Object value = map.get(element);
    if (value != null) {
      return (E) value;
    }
    // The map is not locked while mappingFn runs, since it receives this and may intern nested
    // values; two racing threads may both create, and putIfAbsent keeps one.
    E created = mappingFn.apply(element, this);
    Object existing = map.putIfAbsent(created, created);
    return (E) MoreObjects.firstNonNull(existing, created);
  }

  @SuppressWarnings("unchecked")
  public <E> E intern(
    E element,
    Function<? super E, ? extends E> mappingFn) {
    if (element == null) {
      return null;
    }
    // mappingFn must not intern through this object, because computeIfAbsent forbids changing the
    // map from inside it.
    return (E) map.computeIfAbsent(element, (Function<Object, Object>) mappingFn);
  }

  @SuppressWarnings("unchecked")
  public <E> E intern(E element) {
    if (element == null) {
      return null;
    }
    Object existing = map.putIfAbsent(element, element);
    return (E) MoreObjects.firstNonNull(existing, element);
  }
}
