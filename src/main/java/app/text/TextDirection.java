/*
 * Wraps an int direction code as a value type whose equality and hash depend only on that code.
 * toString maps 1 to 5 to Ltr, Rtl, Content, ContentOrLtr and ContentOrRtl.
 */
package app.text;

public final class TextDirection {
  public final int value;

  public TextDirection(int value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof TextDirection && value == ((TextDirection) obj).value;
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(value);
  }

  @Override
  public String toString() {
    boolean ltr = value == 1, rtl = value == 2, content = value == 3, contentOrLtr = value == 4,
        contentOrRtl = value == 5;
    // Only one flag can be true at a time; any code outside 1 to 5, such as 0, prints Invalid.
    return ltr ? "Ltr"
        : rtl ? "Rtl"
            : content ? "Content" : contentOrLtr ? "ContentOrLtr" : contentOrRtl ? "ContentOrRtl" : "Invalid";
  }
}
