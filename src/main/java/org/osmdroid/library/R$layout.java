/*
 * Holds the int identifier of the bubble layout as a compile-time constant.
 */
package org.osmdroid.library;

public final class R$layout {
  public static final int bonuspack_bubble = 2131558437;
}
