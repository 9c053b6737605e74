/*
 * Lists two text field styles, Filled and Outlined, with ordinals 0 and 1.
 */
package app.material;

public enum TextFieldStyle {
  Filled, Outlined
}
