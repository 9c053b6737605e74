package app.model;

/**
 * Used as a mutable reference to a value.
 */
public final class ValueHolder {
  /**
   * Public and non-final: any holder of the reference can replace the value, including with null.
   */
  public Object value;

  public ValueHolder(Object v) {
    value = v;
  }
}
