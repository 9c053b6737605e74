/*
 * Wraps an int code as a value type whose equality and hash depend only on that code. toString
 * delegates to nameOf, so the names are defined in one place.
 */
package app.text;

public final class ResampleStrategy {
  public final int value;

  public ResampleStrategy(int value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof ResampleStrategy && value == ((ResampleStrategy) obj).value;
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(value);
  }

  @Override
  public String toString() {
    return nameOf(value);
  }

  /**
   * Static, so a raw code can be named without an instance. Codes 1, 2 and 3 give Strategy.Simple,
   * Strategy.HighQuality and Strategy.Balanced, and any other code, such as 0 or 4, gives Invalid.
   */
  public static String nameOf(int value) {
    boolean simple = value == 1, highQuality = value == 2, balanced = value == 3;
    return simple ? "Strategy.Simple"
        : highQuality ? "Strategy.HighQuality"
            : balanced ? "Strategy.Balanced" : "Invalid";
  }

}
