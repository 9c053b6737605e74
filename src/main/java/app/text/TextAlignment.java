/*
 * Wraps an int alignment code as a value type whose equality and hash depend only on that code.
 * toString maps 1 to 6 to Left, Right, Center, Justify, Start and End.
 */
package app.text;

public final class TextAlignment {
  public final int value;

  public TextAlignment(int value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof TextAlignment && value == ((TextAlignment) obj).value;
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(value);
  }

  @Override
  public String toString() {
    boolean start = value == 5, center = value == 3, end = value == 6, justify = value == 4,
        right = value == 2, left = value == 1;
    // The flags are mutually exclusive, so the order of checks does not change the result; for
    // example, 3 gives Center, while 0 or 7 give Invalid.
    return start ? "Start"
        : end ? "End"
            : center ? "Center"
                : justify ? "Justify" : right ? "Right" : left ? "Left" : "Invalid";
  }
}
