/*
 * Declares a method-less interface, so implementing it only adds a checkable type.
 */
package app.marker;

public interface Marker {
}
