/*
 * Groups two Class values with a ClassHandler in final public fields, each assigned once by the
 * constructor.
 */
package app.typeinfo;

import app.handlers.ClassHandler;

public final class ClassPair {
  public final Class first;
  public final Class second;
  public final ClassHandler handler;
  
  public ClassPair(Class a, Class b, ClassHandler h) {
    first = a;
    second = b;
    handler = h;
  }
}
