/*
 * Groups two Class values with a TypeHandler in final fields, each set once by the constructor.
 */
package app.reflection;

public final class TypePair {
  public final Class first;
  public final Class second;
  public final TypeHandler handler;
  
  public TypePair(Class a, Class b, TypeHandler h) {
    first = a;
    second = b;
    handler = h;
  }
}
