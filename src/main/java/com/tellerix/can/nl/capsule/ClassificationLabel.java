/*
 * Wraps a string name as a label whose equality, hash code and ordering all come from that name
 * alone. The "rejected" and "unhandled" labels are shared constants, and any other label is
 * created on demand through from.
 */
package com.tellerix.can.nl.capsule;

/**
 * A classification label, identified by its name.
 */
public class ClassificationLabel implements Comparable<ClassificationLabel> {
  private static final ClassificationLabel UNHANDLED = new ClassificationLabel("unhandled");
  private static final ClassificationLabel REJECTED = new ClassificationLabel("rejected");

  private final String name;

  private ClassificationLabel(String name) {
    this.name = name;
  }

  public static ClassificationLabel from(String name) {
    return new ClassificationLabel(name);
  }

  public static ClassificationLabel rejected() {
    return REJECTED;
  }

  public static ClassificationLabel unhandled() {
    return UNHANDLED;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    return this.name.equals(((ClassificationLabel) other).name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  /**
   * Returns whether this is the "rejected" label.
   */
  public boolean isRejected() {
    // Labels compare by name, so a label built with from("rejected") also counts as rejected, not
    // only the shared constant. The same holds for isUnhandled.
    return this.equals(REJECTED);
  }

  /**
   * Returns whether this is the "unhandled" label.
   */
  public boolean isUnhandled() {
    return this.equals(UNHANDLED);
  }

  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }

  @Override
  public int compareTo(ClassificationLabel other) {
    // Ordering is lexicographic on the name, so it agrees with equals: two labels compare as zero
    // exactly when they are equal.
    return this.name.compareTo(other.name);
  }
}
